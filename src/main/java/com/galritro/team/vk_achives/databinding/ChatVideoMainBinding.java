/*
 * View binding for the chat_video_main layout, holding a container, a LoadMoreButton, a
 * SwipeRefreshLayout and a toolbar under a LinearLayout root. Inflating always runs bind, which
 * checks the four views in field order and throws a NullPointerException naming the first id it
 * cannot find. Callers either get every view or an exception.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.LoadMoreButton.LoadMoreButton;
import com.galritro.team.vk_achives.R;

public final class ChatVideoMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadMoreButton loadMoreButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ChatVideoMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LoadMoreButton loadMoreButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.loadMoreButton = loadMoreButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent gives only layout params; the addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.chat_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // A missing container breaks out before this point, so a layout lacking both container and
      // load_more_button reports container.
      id = R.id.load_more_button;
      LoadMoreButton loadMoreButton = rootView.findViewById(id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups found views; the root cast requires a LinearLayout top
      // view.
      return new ChatVideoMainBinding((LinearLayout) rootView, container, loadMoreButton,
          swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
