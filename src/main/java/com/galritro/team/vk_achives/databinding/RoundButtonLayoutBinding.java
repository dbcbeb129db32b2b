/*
 * Binds the round button layout: a LinearLayout root that doubles as the clickable area, plus an
 * icon image view and a text view. inflate builds the tree and hands it to bind; bind casts the
 * root for the clickable field, then finds the icon and the text by ID, throwing a
 * NullPointerException that names the first absent ID.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class RoundButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; no child lookup is made for it.
   */
  @NonNull
  public final LinearLayout roundButtonClickable;

  @NonNull
  public final ImageView roundButtonIcon;

  @NonNull
  public final TextView roundButtonText;

  private RoundButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roundButtonClickable, @NonNull ImageView roundButtonIcon,
      @NonNull TextView roundButtonText) {
    this.rootView = rootView;
    this.roundButtonClickable = roundButtonClickable;
    this.roundButtonIcon = roundButtonIcon;
    this.roundButtonText = roundButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater compute the root's layout params; attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.round_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundButtonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout roundButtonClickable = (LinearLayout) rootView;

    int id;
    // The icon is checked before the text, so a layout lacking both reports only
    // round_button_icon.
    missingId: {
      id = R.id.round_button_icon;
      ImageView roundButtonIcon = rootView.findViewById(id);
      if (roundButtonIcon == null) {
        break missingId;
      }

      id = R.id.round_button_text;
      TextView roundButtonText = rootView.findViewById(id);
      if (roundButtonText == null) {
        break missingId;
      }

      return new RoundButtonLayoutBinding((LinearLayout) rootView, roundButtonClickable,
          roundButtonIcon, roundButtonText);
    }
    // Converts the stored ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
