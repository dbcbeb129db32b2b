/*
 * Wraps the video_main_header layout: a LinearLayout root with a description TextView and a
 * SimpleDraweeView image. Either inflate overload inflates the layout and hands the root to bind.
 * bind finds both children, description first, and builds the binding only when neither is null. A
 * missing child ends in a NullPointerException naming the first id that failed.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.vk_achives.R;

public final class VideoMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoMainDescription;

  /**
   * A Fresco SimpleDraweeView, so an image shown in the header goes through that library's view
   * rather than a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView videoMainImage;

  /**
   * Private, so instances come only from bind.
   */
  private VideoMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoMainDescription, @NonNull SimpleDraweeView videoMainImage) {
    this.rootView = rootView;
    this.videoMainDescription = videoMainDescription;
    this.videoMainImage = videoMainImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is decided separately by the
    // flag.
    View root = inflater.inflate(R.layout.video_main_header, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMainHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // If both children are missing, only the description id is reported, because the first failed
    // lookup breaks out.
    missingId: {
      id = R.id.video_main_description;
      TextView videoMainDescription = rootView.findViewById(id);
      if (videoMainDescription == null) {
        break missingId;
      }

      id = R.id.video_main_image;
      SimpleDraweeView videoMainImage = rootView.findViewById(id);
      if (videoMainImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new VideoMainHeaderBinding((LinearLayout) rootView, videoMainDescription,
          videoMainImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
