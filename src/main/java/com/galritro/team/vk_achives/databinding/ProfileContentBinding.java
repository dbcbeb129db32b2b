/*
 * Wraps the profile_content layout, whose root is a SwipeRefreshLayout holding two RecyclerViews
 * found by ID. The root is also exposed as profileSwiperefreshlayout. inflate builds the tree and
 * defers to bind. bind checks both lists and throws naming the first absent one, then casts the
 * root, so a returned binding has every field set.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class ProfileContentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView profileCountersList;

  @NonNull
  public final RecyclerView profileInfoList;

  /**
   * Same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout profileSwiperefreshlayout;

  private ProfileContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView profileCountersList, @NonNull RecyclerView profileInfoList,
      @NonNull SwipeRefreshLayout profileSwiperefreshlayout) {
    this.rootView = rootView;
    this.profileCountersList = profileCountersList;
    this.profileInfoList = profileInfoList;
    this.profileSwiperefreshlayout = profileSwiperefreshlayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is false. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileContentBinding bind(@NonNull View rootView) {
    int id;
    // The counters list is looked up before the info list. A break leaves id at the first one
    // missing, which the exception then reports.
    missingId: {
      id = R.id.profile_counters_list;
      RecyclerView profileCountersList = rootView.findViewById(id);
      if (profileCountersList == null) {
        break missingId;
      }

      id = R.id.profile_info_list;
      RecyclerView profileInfoList = rootView.findViewById(id);
      if (profileInfoList == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. A root that is not a SwipeRefreshLayout
      // fails here with ClassCastException.
      SwipeRefreshLayout profileSwiperefreshlayout = (SwipeRefreshLayout) rootView;

      return new ProfileContentBinding((SwipeRefreshLayout) rootView, profileCountersList,
          profileInfoList, profileSwiperefreshlayout);
    }
    // Translates the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
