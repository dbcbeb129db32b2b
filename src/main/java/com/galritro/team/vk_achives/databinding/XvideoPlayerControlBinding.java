/*
 * Wraps the xvideo_player_control layout: a LinearLayout root with a play ImageView, a ProgressBar
 * and a restart ImageView. Either inflate overload inflates the layout and passes it to bind. bind
 * finds the play button, the progress bar and the restart button in that order and builds the
 * binding only when all three are found. The first missing view aborts the sequence with a
 * NullPointerException naming its id, and views after it are not looked up.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class XvideoPlayerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView xvideoPlayerPlayButton;

  @NonNull
  public final ProgressBar xvideoPlayerProgressBar;

  @NonNull
  public final ImageView xvideoPlayerRestartButton;

  /**
   * Private, so it is reached only from bind once every child is non-null.
   */
  private XvideoPlayerControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView xvideoPlayerPlayButton, @NonNull ProgressBar xvideoPlayerProgressBar,
      @NonNull ImageView xvideoPlayerRestartButton) {
    this.rootView = rootView;
    this.xvideoPlayerPlayButton = xvideoPlayerPlayButton;
    this.xvideoPlayerProgressBar = xvideoPlayerProgressBar;
    this.xvideoPlayerRestartButton = xvideoPlayerRestartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XvideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XvideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the layout params without attaching the view.
    View root = inflater.inflate(R.layout.xvideo_player_control, parent, false);
    // A null parent with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XvideoPlayerControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // If the play button exists but the progress bar does not, id still holds
    // R.id.xvideo_player_progress_bar when the break lands below. The restart lookup never runs.
    missingId: {
      id = R.id.xvideo_player_play_button;
      ImageView xvideoPlayerPlayButton = rootView.findViewById(id);
      if (xvideoPlayerPlayButton == null) {
        break missingId;
      }

      id = R.id.xvideo_player_progress_bar;
      ProgressBar xvideoPlayerProgressBar = rootView.findViewById(id);
      if (xvideoPlayerProgressBar == null) {
        break missingId;
      }

      id = R.id.xvideo_player_restart_button;
      ImageView xvideoPlayerRestartButton = rootView.findViewById(id);
      if (xvideoPlayerRestartButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new XvideoPlayerControlBinding((LinearLayout) rootView, xvideoPlayerPlayButton,
          xvideoPlayerProgressBar, xvideoPlayerRestartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
