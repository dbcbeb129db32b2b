/*
 * Wraps the video_main_qr_code layout, a LinearLayout root holding one ImageView, behind a typed
 * field. inflate builds the view tree and passes it to bind. bind returns a binding only when the
 * image is found and otherwise throws a NullPointerException naming the id.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class VideoMainQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoMainQrImage;

  /**
   * Private, so bind is its only caller.
   */
  private VideoMainQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView videoMainQrImage) {
    this.rootView = rootView;
    this.videoMainQrImage = videoMainQrImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMainQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMainQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params; it is not attached yet.
    View root = inflater.inflate(R.layout.video_main_qr_code, parent, false);
    // A true flag with a null parent throws when addView runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMainQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.video_main_qr_image;
      ImageView videoMainQrImage = rootView.findViewById(id);
      if (videoMainQrImage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new VideoMainQrCodeBinding((LinearLayout) rootView, videoMainQrImage);
    }
    // This is the only lookup, so id always names the QR image view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
