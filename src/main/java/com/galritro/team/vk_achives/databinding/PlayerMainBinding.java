/*
 * Wraps the player_main layout: a LinearLayout root containing one XVideoView found by ID. inflate
 * builds the tree and calls bind. bind either returns a binding with the video view set or throws
 * naming its ID.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.Pages.Video.XVideoPlayer.XVideoView;
import com.galritro.team.vk_achives.R;

public final class PlayerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVideoView playerMainXvideoview;

  private PlayerMainBinding(@NonNull LinearLayout rootView,
      @NonNull XVideoView playerMainXvideoview) {
    this.rootView = rootView;
    this.playerMainXvideoview = playerMainXvideoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent supplies layout params only. attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMainBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still lets a miss fall through to the shared error
    // path with id set.
    missingId: {
      id = R.id.player_main_xvideoview;
      XVideoView playerMainXvideoview = rootView.findViewById(id);
      if (playerMainXvideoview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException.
      return new PlayerMainBinding((LinearLayout) rootView, playerMainXvideoview);
    }
    // Gives the missing view's resource name rather than a bare number in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
