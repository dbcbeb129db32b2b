/*
 * View binding for the album_videos_main layout: it inflates or takes a root view, looks up the
 * container and toolbar by id and holds them in final fields. Both inflate overloads end in bind.
 * A layout missing either view fails at creation with a NullPointerException naming that id, and
 * the root must be a LinearLayout for the cast in bind to succeed.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class AlbumVideosMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout albumVideosMainContainer;

  @NonNull
  public final Toolbar albumVideosMainToolbar;

  private AlbumVideosMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout albumVideosMainContainer, @NonNull Toolbar albumVideosMainToolbar) {
    this.rootView = rootView;
    this.albumVideosMainContainer = albumVideosMainContainer;
    this.albumVideosMainToolbar = albumVideosMainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumVideosMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumVideosMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent without adding it. The add happens below only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.album_videos_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumVideosMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.album_videos_main_container;
      FrameLayout albumVideosMainContainer = rootView.findViewById(id);
      if (albumVideosMainContainer == null) {
        break missingId;
      }

      id = R.id.album_videos_main_toolbar;
      Toolbar albumVideosMainToolbar = rootView.findViewById(id);
      if (albumVideosMainToolbar == null) {
        break missingId;
      }

      return new AlbumVideosMainBinding((LinearLayout) rootView, albumVideosMainContainer,
          albumVideosMainToolbar);
    }
    // getResourceName turns the int held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
