/*
 * Wraps the messages_fragment layout: a LinearLayout root holding a FrameLayout container, a
 * LoadMoreButton and a SwipeRefreshLayout, all found by ID. inflate builds the tree and defers to
 * bind. bind returns a binding only when all three lookups succeed, and otherwise throws naming
 * the first missing ID.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.LoadMoreButton.LoadMoreButton;
import com.galritro.team.vk_achives.R;

public final class MessagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the plain ID container, so the nearest match in the tree wins if that ID appears more
   * than once.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadMoreButton loadMore;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private MessagesFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LoadMoreButton loadMore, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.loadMore = loadMore;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params because attach is false. The explicit addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.messages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go container, load_more, swipe_refresh_layout. A break leaves id at the first one
    // missing, and that ID is what the exception reports.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.load_more;
      LoadMoreButton loadMore = rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise a ClassCastException is thrown.
      return new MessagesFragmentBinding((LinearLayout) rootView, container, loadMore,
          swipeRefreshLayout);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
