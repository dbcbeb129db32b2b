/*
 * Inflates the google_play_button layout and wraps its LinearLayout root. The root itself is also
 * exposed as the clickable view, so bind performs no ID lookups and only checks for null and
 * casts.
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

public final class GooglePlayButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes one view for both.
   */
  @NonNull
  public final LinearLayout googlePlayButtonClickable;

  private GooglePlayButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout googlePlayButtonClickable) {
    this.rootView = rootView;
    this.googlePlayButtonClickable = googlePlayButtonClickable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePlayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.google_play_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePlayButtonBinding bind(@NonNull View rootView) {
    // The null check runs despite the annotation, so a null root fails with the message rootView
    // before reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast fails with ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout googlePlayButtonClickable = (LinearLayout) rootView;

    return new GooglePlayButtonBinding((LinearLayout) rootView, googlePlayButtonClickable);
  }
}
