/*
 * Wraps the xvideo_player_layout layout, a RelativeLayout root that holds a LinearLayout content
 * area and a VideoView. bind looks up the content view, reuses the root itself as the toggle
 * field, then looks up the video view. It builds the binding only when both lookups succeed. Both
 * inflate overloads go through bind, and a missing child yields a NullPointerException naming its
 * id.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class XvideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout xvideoPlayerContent;

  /**
   * This is the same object as the root, so anything set on the toggle affects the whole layout.
   */
  @NonNull
  public final RelativeLayout xvideoPlayerToggle;

  @NonNull
  public final VideoView xvideoPlayerVideoview;

  /**
   * Private, so instances come only from bind.
   */
  private XvideoPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout xvideoPlayerContent, @NonNull RelativeLayout xvideoPlayerToggle,
      @NonNull VideoView xvideoPlayerVideoview) {
    this.rootView = rootView;
    this.xvideoPlayerContent = xvideoPlayerContent;
    this.xvideoPlayerToggle = xvideoPlayerToggle;
    this.xvideoPlayerVideoview = xvideoPlayerVideoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XvideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XvideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.xvideo_player_layout, parent, false);
    // A null parent with a true flag throws when addView runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XvideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The content lookup runs before the toggle cast, so a missing content view is reported even
    // when the root is not a RelativeLayout.
    missingId: {
      id = R.id.xvideo_player_content;
      LinearLayout xvideoPlayerContent = rootView.findViewById(id);
      if (xvideoPlayerContent == null) {
        break missingId;
      }

      // The cast sets no id, so it cannot lead to the error path; a root of the wrong type throws
      // ClassCastException instead.
      RelativeLayout xvideoPlayerToggle = (RelativeLayout) rootView;

      id = R.id.xvideo_player_videoview;
      VideoView xvideoPlayerVideoview = rootView.findViewById(id);
      if (xvideoPlayerVideoview == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once as the toggle.
      return new XvideoPlayerLayoutBinding((RelativeLayout) rootView, xvideoPlayerContent,
          xvideoPlayerToggle, xvideoPlayerVideoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
