/*
 * Binds the stories screen, whose root is a ViewFlipper holding a recycler view inside a
 * swipe-refresh layout and two refresh buttons. inflate builds the tree and hands it to bind,
 * which finds the four children by ID and reuses the root as the content flipper. bind either
 * returns a binding with every field set or throws a NullPointerException naming the first missing
 * ID, and a root that is not a ViewFlipper fails with ClassCastException.
 * storiesContentViewflipper and the private root are the same object, so switching displayed
 * children through either one affects the same view.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class StoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final RecyclerView storiesContentRecyclerview;

  @NonNull
  public final SwipeRefreshLayout storiesContentSwiperefreshlayout;

  /**
   * Refers to the root itself, not a nested flipper, because bind casts rootView to fill it.
   */
  @NonNull
  public final ViewFlipper storiesContentViewflipper;

  @NonNull
  public final RoundButton storiesEmptyRefresh;

  @NonNull
  public final RoundButton storiesErrorRefresh;

  private StoriesFragmentBinding(@NonNull ViewFlipper rootView,
      @NonNull RecyclerView storiesContentRecyclerview,
      @NonNull SwipeRefreshLayout storiesContentSwiperefreshlayout,
      @NonNull ViewFlipper storiesContentViewflipper, @NonNull RoundButton storiesEmptyRefresh,
      @NonNull RoundButton storiesErrorRefresh) {
    this.rootView = rootView;
    this.storiesContentRecyclerview = storiesContentRecyclerview;
    this.storiesContentSwiperefreshlayout = storiesContentSwiperefreshlayout;
    this.storiesContentViewflipper = storiesContentViewflipper;
    this.storiesEmptyRefresh = storiesEmptyRefresh;
    this.storiesErrorRefresh = storiesErrorRefresh;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater the type needed for the root's layout params even when not
    // attaching; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; id is set before each, so the first null leaves its ID for the
    // message and skips the rest, e.g. a missing swipe-refresh layout stops before either button
    // is searched.
    missingId: {
      id = R.id.stories_content_recyclerview;
      RecyclerView storiesContentRecyclerview = rootView.findViewById(id);
      if (storiesContentRecyclerview == null) {
        break missingId;
      }

      id = R.id.stories_content_swiperefreshlayout;
      SwipeRefreshLayout storiesContentSwiperefreshlayout = rootView.findViewById(id);
      if (storiesContentSwiperefreshlayout == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root of the wrong type is only detected once the
      // recycler view and the swipe-refresh layout have been found.
      ViewFlipper storiesContentViewflipper = (ViewFlipper) rootView;

      id = R.id.stories_empty_refresh;
      RoundButton storiesEmptyRefresh = rootView.findViewById(id);
      if (storiesEmptyRefresh == null) {
        break missingId;
      }

      id = R.id.stories_error_refresh;
      RoundButton storiesErrorRefresh = rootView.findViewById(id);
      if (storiesErrorRefresh == null) {
        break missingId;
      }

      return new StoriesFragmentBinding((ViewFlipper) rootView, storiesContentRecyclerview,
          storiesContentSwiperefreshlayout, storiesContentViewflipper, storiesEmptyRefresh,
          storiesErrorRefresh);
    }
    // The resource name, not the integer ID, is used so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
