/*
 * Binds the profile header layout: an avatar image view, a container field named profileClosed, an
 * exit button and two text views, all under a LinearLayout root. inflate creates the tree and
 * hands it to bind, which resolves all five children by ID in a fixed order and stores them in
 * final fields. If any child is absent, bind throws a NullPointerException naming the first ID
 * that failed, so a partly bound object never exists.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class ProfileImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView profileAvatar;

  @NonNull
  public final LinearLayout profileClosed;

  @NonNull
  public final RoundButton profileExitAccountButton;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileStatus;

  private ProfileImageBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView profileAvatar, @NonNull LinearLayout profileClosed,
      @NonNull RoundButton profileExitAccountButton, @NonNull TextView profileName,
      @NonNull TextView profileStatus) {
    this.rootView = rootView;
    this.profileAvatar = profileAvatar;
    this.profileClosed = profileClosed;
    this.profileExitAccountButton = profileExitAccountButton;
    this.profileName = profileName;
    this.profileStatus = profileStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when attachToParent is false; with
    // attachToParent true the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; id is set before each search, so
    // after a break it holds exactly that failing ID, e.g. a missing profile_exit_account_button
    // reports that ID and leaves the name and status views unchecked.
    missingId: {
      id = R.id.profile_avatar;
      SimpleDraweeView profileAvatar = rootView.findViewById(id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_closed;
      LinearLayout profileClosed = rootView.findViewById(id);
      if (profileClosed == null) {
        break missingId;
      }

      id = R.id.profile_exit_account_button;
      RoundButton profileExitAccountButton = rootView.findViewById(id);
      if (profileExitAccountButton == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = rootView.findViewById(id);
      if (profileStatus == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException rather than the missing-ID exception.
      return new ProfileImageBinding((LinearLayout) rootView, profileAvatar, profileClosed,
          profileExitAccountButton, profileName, profileStatus);
    }
    // The resource name, not the raw integer, goes into the message, so the failure reads as a
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
