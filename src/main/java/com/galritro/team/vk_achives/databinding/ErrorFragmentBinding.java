/*
 * View binding for the error_fragment layout, holding its LinearLayout root and one RoundButton
 * with id video_error_refresh. Inflation goes through bind, which throws a NullPointerException
 * naming that id if the button is absent, so the button field is never null.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class ErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton videoErrorRefresh;

  private ErrorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton videoErrorRefresh) {
    this.rootView = rootView;
    this.videoErrorRefresh = videoErrorRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens through addView below, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.video_error_refresh;
      RoundButton videoErrorRefresh = rootView.findViewById(id);
      if (videoErrorRefresh == null) {
        break missingId;
      }

      // Only reached when the button was found; the root must be a LinearLayout for this cast.
      return new ErrorFragmentBinding((LinearLayout) rootView, videoErrorRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
