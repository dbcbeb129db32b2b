/*
 * Wraps the video_main layout, whose NestedScrollView root holds a Toolbar, behind a typed field.
 * Both inflate overloads end in bind, which looks up the toolbar. It either builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class VideoMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Toolbar videoMainToolbar;

  /**
   * Private, so only bind constructs an instance, and only after the toolbar was found.
   */
  private VideoMainBinding(@NonNull NestedScrollView rootView,
      @NonNull Toolbar videoMainToolbar) {
    this.rootView = rootView;
    this.videoMainToolbar = videoMainToolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below only when the flag asks
    // for it.
    View root = inflater.inflate(R.layout.video_main, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.video_main_toolbar;
      Toolbar videoMainToolbar = rootView.findViewById(id);
      if (videoMainToolbar == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException.
      return new VideoMainBinding((NestedScrollView) rootView, videoMainToolbar);
    }
    // Reached only by the break above, so id is always the toolbar id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
