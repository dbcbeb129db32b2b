/*
 * Binds the profile info item layout, a LinearLayout holding a label and a value text view.
 * inflate builds the tree and passes it to bind, which finds both text views by ID, label first. A
 * missing view raises a NullPointerException naming its resource ID.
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

import com.galritro.team.vk_achives.R;

public final class ProfileInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileInfoItemLabel;

  @NonNull
  public final TextView profileInfoItemValue;

  private ProfileInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileInfoItemLabel, @NonNull TextView profileInfoItemValue) {
    this.rootView = rootView;
    this.profileInfoItemLabel = profileInfoItemLabel;
    this.profileInfoItemValue = profileInfoItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater can build the root's layout params even when not
    // attaching; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.profile_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when the label is missing the value view is never
    // searched and the label's ID is reported.
    missingId: {
      id = R.id.profile_info_item_label;
      TextView profileInfoItemLabel = rootView.findViewById(id);
      if (profileInfoItemLabel == null) {
        break missingId;
      }

      id = R.id.profile_info_item_value;
      TextView profileInfoItemValue = rootView.findViewById(id);
      if (profileInfoItemValue == null) {
        break missingId;
      }

      // The root cast is done only after both lookups succeed; a root of another type fails with
      // ClassCastException.
      return new ProfileInfoItemBinding((LinearLayout) rootView, profileInfoItemLabel,
          profileInfoItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
