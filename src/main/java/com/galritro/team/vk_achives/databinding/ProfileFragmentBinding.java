/*
 * Exposes the profile screen's root ViewFlipper and its error refresh button as typed fields.
 * inflate builds the tree and passes it to bind; bind finds the one button by ID and reuses the
 * root itself as the flipper, throwing a NullPointerException that names the ID when the button is
 * absent.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final RoundButton profileErrorRefresh;

  /**
   * Same object as rootView: bind casts the root rather than searching, so a root that is not a
   * ViewFlipper fails with ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final ViewFlipper profileViewflipper;

  private ProfileFragmentBinding(@NonNull ViewFlipper rootView,
      @NonNull RoundButton profileErrorRefresh, @NonNull ViewFlipper profileViewflipper) {
    this.rootView = rootView;
    this.profileErrorRefresh = profileErrorRefresh;
    this.profileViewflipper = profileViewflipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater derive the root's layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the refresh button is searched; a break leaves its ID in id for the message built after
    // the block.
    missingId: {
      id = R.id.profile_error_refresh;
      RoundButton profileErrorRefresh = rootView.findViewById(id);
      if (profileErrorRefresh == null) {
        break missingId;
      }

      ViewFlipper profileViewflipper = (ViewFlipper) rootView;

      return new ProfileFragmentBinding((ViewFlipper) rootView, profileErrorRefresh,
          profileViewflipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
