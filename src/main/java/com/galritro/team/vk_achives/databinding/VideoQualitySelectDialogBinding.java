/*
 * Wraps the video_quality_select_dialog layout, a LinearLayout root with a label TextView and a
 * RecyclerView list. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the label and then the list, and constructs the binding only when both are present. The
 * binding sets no adapter or data; filling the list is left to whoever uses the list field.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class VideoQualitySelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoQualitySelectDialogLabel;

  /**
   * Handed out as it was inflated; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView videoQualitySelectDialogList;

  /**
   * Private, so bind is its only caller.
   */
  private VideoQualitySelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoQualitySelectDialogLabel,
      @NonNull RecyclerView videoQualitySelectDialogList) {
    this.rootView = rootView;
    this.videoQualitySelectDialogLabel = videoQualitySelectDialogLabel;
    this.videoQualitySelectDialogList = videoQualitySelectDialogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQualitySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQualitySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.video_quality_select_dialog, parent, false);
    // A null parent with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQualitySelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The label is looked up first, so a layout lacking both views reports the label id.
    missingId: {
      id = R.id.video_quality_select_dialog_label;
      TextView videoQualitySelectDialogLabel = rootView.findViewById(id);
      if (videoQualitySelectDialogLabel == null) {
        break missingId;
      }

      id = R.id.video_quality_select_dialog_list;
      RecyclerView videoQualitySelectDialogList = rootView.findViewById(id);
      if (videoQualitySelectDialogList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VideoQualitySelectDialogBinding((LinearLayout) rootView,
          videoQualitySelectDialogLabel, videoQualitySelectDialogList);
    }
    // Builds the message from the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
