/*
 * Inflates the load_more_layout layout, whose LinearLayout root doubles as loadMoreButtonRoot.
 * inflate leads into bind. bind checks the root for null and casts it, with no child lookups.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class LoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * References the same object as rootView.
   */
  @NonNull
  public final LinearLayout loadMoreButtonRoot;

  private LoadMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadMoreButtonRoot) {
    this.rootView = rootView;
    this.loadMoreButtonRoot = loadMoreButtonRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreLayoutBinding bind(@NonNull View rootView) {
    // Explicit check so a null root reports rootView instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout loadMoreButtonRoot = (LinearLayout) rootView;

    return new LoadMoreLayoutBinding((LinearLayout) rootView, loadMoreButtonRoot);
  }
}
