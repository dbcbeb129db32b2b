/*
 * Wraps the xvideo_player_duration layout, a LinearLayout root holding two TextViews and a
 * SeekBar. Both inflate overloads end in bind, which looks up the current duration text, then the
 * duration text, then the seek bar. It builds the binding only when all three are found. Any
 * missing view stops the lookups and raises a NullPointerException carrying that view's resource
 * name.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class XvideoPlayerDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xvideoPlayerCurrentDuration;

  @NonNull
  public final TextView xvideoPlayerDuration;

  /**
   * A plain SeekBar; this class sets no listener or range on it.
   */
  @NonNull
  public final SeekBar xvideoPlayerSeekbar;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private XvideoPlayerDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView xvideoPlayerCurrentDuration, @NonNull TextView xvideoPlayerDuration,
      @NonNull SeekBar xvideoPlayerSeekbar) {
    this.rootView = rootView;
    this.xvideoPlayerCurrentDuration = xvideoPlayerCurrentDuration;
    this.xvideoPlayerDuration = xvideoPlayerDuration;
    this.xvideoPlayerSeekbar = xvideoPlayerSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XvideoPlayerDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XvideoPlayerDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params; attaching depends on the flag.
    View root = inflater.inflate(R.layout.xvideo_player_duration, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XvideoPlayerDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Order matters only for the message: with both text views missing, the current duration id is
    // reported.
    missingId: {
      id = R.id.xvideo_player_current_duration;
      TextView xvideoPlayerCurrentDuration = rootView.findViewById(id);
      if (xvideoPlayerCurrentDuration == null) {
        break missingId;
      }

      id = R.id.xvideo_player_duration;
      TextView xvideoPlayerDuration = rootView.findViewById(id);
      if (xvideoPlayerDuration == null) {
        break missingId;
      }

      id = R.id.xvideo_player_seekbar;
      SeekBar xvideoPlayerSeekbar = rootView.findViewById(id);
      if (xvideoPlayerSeekbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new XvideoPlayerDurationBinding((LinearLayout) rootView, xvideoPlayerCurrentDuration,
          xvideoPlayerDuration, xvideoPlayerSeekbar);
    }
    // Turns the failing id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
