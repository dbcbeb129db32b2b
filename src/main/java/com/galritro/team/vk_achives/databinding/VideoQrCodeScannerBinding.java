/*
 * Wraps the video_qr_code_scanner layout, a FrameLayout root with a close FloatingActionButton and
 * a SurfaceView, and gives callers typed access to both. inflate always ends in bind, which looks
 * up the close button and then the surface view. It builds the binding only when both exist. The
 * first view that is absent stops the search and causes a NullPointerException whose message
 * carries that view's resource name.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.FloatingActionButton.FloatingActionButton;
import com.galritro.team.vk_achives.R;

public final class VideoQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton videoQrScannerCloseButton;

  @NonNull
  public final SurfaceView videoQrScannerSurfaceview;

  /**
   * Private, so bind constructs it once both children are non-null.
   */
  private VideoQrCodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton videoQrScannerCloseButton,
      @NonNull SurfaceView videoQrScannerSurfaceview) {
    this.rootView = rootView;
    this.videoQrScannerCloseButton = videoQrScannerCloseButton;
    this.videoQrScannerSurfaceview = videoQrScannerSurfaceview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only lends layout params.
    View root = inflater.inflate(R.layout.video_qr_code_scanner, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQrCodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The close button is looked up first, so if both views are absent, the close button id is the
    // one reported.
    missingId: {
      id = R.id.video_qr_scanner_close_button;
      FloatingActionButton videoQrScannerCloseButton = rootView.findViewById(id);
      if (videoQrScannerCloseButton == null) {
        break missingId;
      }

      id = R.id.video_qr_scanner_surfaceview;
      SurfaceView videoQrScannerSurfaceview = rootView.findViewById(id);
      if (videoQrScannerSurfaceview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a FrameLayout.
      return new VideoQrCodeScannerBinding((FrameLayout) rootView, videoQrScannerCloseButton,
          videoQrScannerSurfaceview);
    }
    // getResourceName turns the stored id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
