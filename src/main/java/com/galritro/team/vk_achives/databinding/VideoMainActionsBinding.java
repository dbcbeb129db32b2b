/*
 * Wraps the video_main_actions layout, a HorizontalScrollView holding five FloatingActionButton
 * views, so callers reach each button through a typed final field instead of repeated lookups.
 * Callers get an instance from either inflate overload or from bind on an already inflated view,
 * and both inflate overloads end in bind. bind finds every button before it constructs anything,
 * so a returned binding never holds a null child. The first id that cannot be found ends in a
 * NullPointerException that names it.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.FloatingActionButton.FloatingActionButton;
import com.galritro.team.vk_achives.R;

public final class VideoMainActionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower HorizontalScrollView
   * type.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final FloatingActionButton videoMainActionDownload;

  @NonNull
  public final FloatingActionButton videoMainActionOtherPlayer;

  @NonNull
  public final FloatingActionButton videoMainActionPlayer;

  @NonNull
  public final FloatingActionButton videoMainActionWebPlayer;

  @NonNull
  public final FloatingActionButton videoMainActionYoutube;

  /**
   * Private so that bind is the only way to get an instance, and only after all five views were
   * found.
   */
  private VideoMainActionsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull FloatingActionButton videoMainActionDownload,
      @NonNull FloatingActionButton videoMainActionOtherPlayer,
      @NonNull FloatingActionButton videoMainActionPlayer,
      @NonNull FloatingActionButton videoMainActionWebPlayer,
      @NonNull FloatingActionButton videoMainActionYoutube) {
    this.rootView = rootView;
    this.videoMainActionDownload = videoMainActionDownload;
    this.videoMainActionOtherPlayer = videoMainActionOtherPlayer;
    this.videoMainActionPlayer = videoMainActionPlayer;
    this.videoMainActionWebPlayer = videoMainActionWebPlayer;
    this.videoMainActionYoutube = videoMainActionYoutube;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMainActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMainActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the
    // parent, while adding the view is left to the flag below.
    View root = inflater.inflate(R.layout.video_main_actions, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMainActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A break from any null check skips the constructor and lands on the error path below, with id
    // still set to the lookup that failed. For example, if download resolves but other_player does
    // not, id holds R.id.video_main_action_other_player.
    missingId: {
      id = R.id.video_main_action_download;
      FloatingActionButton videoMainActionDownload = rootView.findViewById(id);
      if (videoMainActionDownload == null) {
        break missingId;
      }

      id = R.id.video_main_action_other_player;
      FloatingActionButton videoMainActionOtherPlayer = rootView.findViewById(id);
      if (videoMainActionOtherPlayer == null) {
        break missingId;
      }

      id = R.id.video_main_action_player;
      FloatingActionButton videoMainActionPlayer = rootView.findViewById(id);
      if (videoMainActionPlayer == null) {
        break missingId;
      }

      id = R.id.video_main_action_web_player;
      FloatingActionButton videoMainActionWebPlayer = rootView.findViewById(id);
      if (videoMainActionWebPlayer == null) {
        break missingId;
      }

      id = R.id.video_main_action_youtube;
      FloatingActionButton videoMainActionYoutube = rootView.findViewById(id);
      if (videoMainActionYoutube == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a
      // HorizontalScrollView, even after all children were found.
      return new VideoMainActionsBinding((HorizontalScrollView) rootView,
          videoMainActionDownload, videoMainActionOtherPlayer, videoMainActionPlayer,
          videoMainActionWebPlayer, videoMainActionYoutube);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
