/*
 * Wraps the music_fragment layout: a NestedScrollView root containing a description TextView and a
 * GooglePlayButton, both found by ID. inflate creates the tree and passes it to bind. bind checks
 * that the description and the button exist, in that order, and throws naming the first one
 * absent.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.GooglePlayButton.GooglePlayButton;
import com.galritro.team.vk_achives.R;

public final class MusicFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView musicDescription;

  @NonNull
  public final GooglePlayButton musicGooglePlay;

  private MusicFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView musicDescription, @NonNull GooglePlayButton musicGooglePlay) {
    this.rootView = rootView;
    this.musicDescription = musicDescription;
    this.musicGooglePlay = musicGooglePlay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent supplies layout params only. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.music_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding it. The description is checked before the
    // button, so it is reported first if both are missing.
    missingId: {
      id = R.id.music_description;
      TextView musicDescription = rootView.findViewById(id);
      if (musicDescription == null) {
        break missingId;
      }

      id = R.id.music_google_play;
      GooglePlayButton musicGooglePlay = rootView.findViewById(id);
      if (musicGooglePlay == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root, otherwise a ClassCastException is thrown.
      return new MusicFragmentBinding((NestedScrollView) rootView, musicDescription,
          musicGooglePlay);
    }
    // Resolves the failing ID to its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
