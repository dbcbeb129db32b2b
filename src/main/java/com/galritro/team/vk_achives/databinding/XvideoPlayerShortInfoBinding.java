/*
 * Wraps the xvideo_player_short_info layout, a LinearLayout root holding a close ImageView and two
 * TextViews for description and label. Either inflate overload inflates the layout and passes the
 * root to bind. bind finds the close button, the description and the label in that order, and
 * constructs the binding only if all three exist. The first missing view ends the lookups with a
 * NullPointerException naming its id.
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

public final class XvideoPlayerShortInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView xvideoPlayerCloseButton;

  @NonNull
  public final TextView xvideoPlayerDescription;

  @NonNull
  public final TextView xvideoPlayerLabel;

  /**
   * Private, so only bind calls it.
   */
  private XvideoPlayerShortInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView xvideoPlayerCloseButton, @NonNull TextView xvideoPlayerDescription,
      @NonNull TextView xvideoPlayerLabel) {
    this.rootView = rootView;
    this.xvideoPlayerCloseButton = xvideoPlayerCloseButton;
    this.xvideoPlayerDescription = xvideoPlayerDescription;
    this.xvideoPlayerLabel = xvideoPlayerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XvideoPlayerShortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XvideoPlayerShortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, provides layout params only.
    View root = inflater.inflate(R.layout.xvideo_player_short_info, parent, false);
    // parent must be non-null when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XvideoPlayerShortInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // For a layout with the close button but no description, id is R.id.xvideo_player_description
    // at the break, and the label is never looked up.
    missingId: {
      id = R.id.xvideo_player_close_button;
      ImageView xvideoPlayerCloseButton = rootView.findViewById(id);
      if (xvideoPlayerCloseButton == null) {
        break missingId;
      }

      id = R.id.xvideo_player_description;
      TextView xvideoPlayerDescription = rootView.findViewById(id);
      if (xvideoPlayerDescription == null) {
        break missingId;
      }

      id = R.id.xvideo_player_label;
      TextView xvideoPlayerLabel = rootView.findViewById(id);
      if (xvideoPlayerLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new XvideoPlayerShortInfoBinding((LinearLayout) rootView, xvideoPlayerCloseButton,
          xvideoPlayerDescription, xvideoPlayerLabel);
    }
    // getResourceName maps the failing id to its full name; an id that the resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
