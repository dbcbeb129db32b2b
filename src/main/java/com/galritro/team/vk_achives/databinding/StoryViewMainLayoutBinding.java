/*
 * Binds the story viewer's main layout: a FrameLayout root with an avatar image view, a name text
 * view, a segmented progress bar and a ViewPager. inflate builds the tree and hands it to bind,
 * which finds the four children by ID in a fixed order and stores them in final fields. If a child
 * is absent, bind throws a NullPointerException naming the first missing ID, so callers either get
 * every field set or no binding at all; the root is cast to FrameLayout only after all lookups
 * pass.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.components.MultiProgressBar.MultiProgressBar;
import com.galritro.team.vk_achives.R;

public final class StoryViewMainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView storyMainAvatar;

  @NonNull
  public final TextView storyMainName;

  @NonNull
  public final MultiProgressBar storyMainProgressbar;

  @NonNull
  public final ViewPager storyMainViewpager;

  private StoryViewMainLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView storyMainAvatar, @NonNull TextView storyMainName,
      @NonNull MultiProgressBar storyMainProgressbar, @NonNull ViewPager storyMainViewpager) {
    this.rootView = rootView;
    this.storyMainAvatar = storyMainAvatar;
    this.storyMainName = storyMainName;
    this.storyMainProgressbar = storyMainProgressbar;
    this.storyMainViewpager = storyMainViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryViewMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryViewMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater while not attaching still gives the root layout params
    // from the parent's type; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.story_view_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryViewMainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first, so a break leaves the failing one there, e.g. a
    // missing ViewPager is reported as story_main_viewpager after the other three were found.
    missingId: {
      id = R.id.story_main_avatar;
      SimpleDraweeView storyMainAvatar = rootView.findViewById(id);
      if (storyMainAvatar == null) {
        break missingId;
      }

      id = R.id.story_main_name;
      TextView storyMainName = rootView.findViewById(id);
      if (storyMainName == null) {
        break missingId;
      }

      id = R.id.story_main_progressbar;
      MultiProgressBar storyMainProgressbar = rootView.findViewById(id);
      if (storyMainProgressbar == null) {
        break missingId;
      }

      id = R.id.story_main_viewpager;
      ViewPager storyMainViewpager = rootView.findViewById(id);
      if (storyMainViewpager == null) {
        break missingId;
      }

      // The cast follows all lookups, so a root that is not a FrameLayout raises
      // ClassCastException rather than the missing-ID exception.
      return new StoryViewMainLayoutBinding((FrameLayout) rootView, storyMainAvatar, storyMainName,
          storyMainProgressbar, storyMainViewpager);
    }
    // getResourceName renders the ID in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
