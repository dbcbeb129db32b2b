/*
 * Binds the single-story layout: a FrameLayout root holding a download icon, a preview image view,
 * a progress bar and a video view. inflate builds the tree and hands it to bind, which looks up
 * the four children by ID in a fixed order and keeps them in final fields. If one is absent, bind
 * throws a NullPointerException naming the first missing ID, and no binding object is created; the
 * root is cast only after every lookup succeeds.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.vk_achives.R;

public final class StoryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView storyFragmentDownload;

  @NonNull
  public final SimpleDraweeView storyFragmentPreview;

  @NonNull
  public final ProgressBar storyFragmentProgressbar;

  @NonNull
  public final VideoView storyFragmentVideoview;

  private StoryFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView storyFragmentDownload, @NonNull SimpleDraweeView storyFragmentPreview,
      @NonNull ProgressBar storyFragmentProgressbar, @NonNull VideoView storyFragmentVideoview) {
    this.rootView = rootView;
    this.storyFragmentDownload = storyFragmentDownload;
    this.storyFragmentPreview = storyFragmentPreview;
    this.storyFragmentProgressbar = storyFragmentProgressbar;
    this.storyFragmentVideoview = storyFragmentVideoview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching still lets the inflater set the root's layout params;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.story_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each search, a break reports the first failing view only,
    // e.g. a missing progress bar reports story_fragment_progressbar and the video view is not
    // searched.
    missingId: {
      id = R.id.story_fragment_download;
      ImageView storyFragmentDownload = rootView.findViewById(id);
      if (storyFragmentDownload == null) {
        break missingId;
      }

      id = R.id.story_fragment_preview;
      SimpleDraweeView storyFragmentPreview = rootView.findViewById(id);
      if (storyFragmentPreview == null) {
        break missingId;
      }

      id = R.id.story_fragment_progressbar;
      ProgressBar storyFragmentProgressbar = rootView.findViewById(id);
      if (storyFragmentProgressbar == null) {
        break missingId;
      }

      id = R.id.story_fragment_videoview;
      VideoView storyFragmentVideoview = rootView.findViewById(id);
      if (storyFragmentVideoview == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all lookups, so a root of another type surfaces as
      // ClassCastException, not the missing-ID exception.
      return new StoryFragmentLayoutBinding((FrameLayout) rootView, storyFragmentDownload,
          storyFragmentPreview, storyFragmentProgressbar, storyFragmentVideoview);
    }
    // getResourceName supplies the full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
