/*
 * Inflates the loading_dialog layout, whose root is a single ImageView that also serves as
 * loadingDialogProgress. bind checks the root for null and casts it, with no child lookups.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ImageView loadingDialogProgress;

  private LoadingDialogBinding(@NonNull ImageView rootView,
      @NonNull ImageView loadingDialogProgress) {
    this.rootView = rootView;
    this.loadingDialogProgress = loadingDialogProgress;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The later addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Null roots are rejected with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView. Any other type fails with ClassCastException.
    ImageView loadingDialogProgress = (ImageView) rootView;

    return new LoadingDialogBinding((ImageView) rootView, loadingDialogProgress);
  }
}
