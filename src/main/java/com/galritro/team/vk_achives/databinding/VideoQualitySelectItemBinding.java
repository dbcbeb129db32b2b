/*
 * Wraps the video_quality_select_item layout, a LinearLayout row whose root doubles as the
 * clickable area and which holds one label TextView. inflate builds the view and passes it to
 * bind. bind casts the root, looks up the label and builds the binding only if the label exists.
 * The same root object is stored in both the private root field and the clickable field.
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

public final class VideoQualitySelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, so a listener set here applies to the whole row.
   */
  @NonNull
  public final LinearLayout videoQualitySelectItemClickable;

  @NonNull
  public final TextView videoQualitySelectItemLabel;

  /**
   * Private, so only bind creates instances.
   */
  private VideoQualitySelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoQualitySelectItemClickable,
      @NonNull TextView videoQualitySelectItemLabel) {
    this.rootView = rootView;
    this.videoQualitySelectItemClickable = videoQualitySelectItemClickable;
    this.videoQualitySelectItemLabel = videoQualitySelectItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQualitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQualitySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the flag.
    View root = inflater.inflate(R.layout.video_quality_select_item, parent, false);
    // parent must be non-null when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs first, outside the labeled block. A root that is not a LinearLayout
   * therefore throws ClassCastException before the label is ever checked.
   */
  @NonNull
  public static VideoQualitySelectItemBinding bind(@NonNull View rootView) {
    // The clickable item is the root view itself.
    LinearLayout videoQualitySelectItemClickable = (LinearLayout) rootView;

    // Only the label is looked up, so the error path always names the label id.
    int id;
    missingId: {
      id = R.id.video_quality_select_item_label;
      TextView videoQualitySelectItemLabel = rootView.findViewById(id);
      if (videoQualitySelectItemLabel == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the clickable view.
      return new VideoQualitySelectItemBinding((LinearLayout) rootView,
          videoQualitySelectItemClickable, videoQualitySelectItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
