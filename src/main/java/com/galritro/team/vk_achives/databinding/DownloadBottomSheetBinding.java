/*
 * View binding for the download_bottom_sheet layout, exposing a cancel button, label, path text,
 * progress bar, progress text and type text as final fields over a LinearLayout root. Both inflate
 * overloads inflate the layout and hand the root to bind. bind checks the six views in field order
 * and, on the first missing one, leaves the labeled block and throws a NullPointerException with
 * that view's resource name. No binding is ever built with a null field.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class DownloadBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton downloadBottomSheetCancel;

  @NonNull
  public final TextView downloadBottomSheetLabel;

  @NonNull
  public final TextView downloadBottomSheetPath;

  @NonNull
  public final ProgressBar downloadBottomSheetProgress;

  @NonNull
  public final TextView downloadBottomSheetProgressText;

  @NonNull
  public final TextView downloadBottomSheetType;

  private DownloadBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton downloadBottomSheetCancel, @NonNull TextView downloadBottomSheetLabel,
      @NonNull TextView downloadBottomSheetPath, @NonNull ProgressBar downloadBottomSheetProgress,
      @NonNull TextView downloadBottomSheetProgressText, @NonNull TextView downloadBottomSheetType) {
    this.rootView = rootView;
    this.downloadBottomSheetCancel = downloadBottomSheetCancel;
    this.downloadBottomSheetLabel = downloadBottomSheetLabel;
    this.downloadBottomSheetPath = downloadBottomSheetPath;
    this.downloadBottomSheetProgress = downloadBottomSheetProgress;
    this.downloadBottomSheetProgressText = downloadBottomSheetProgressText;
    this.downloadBottomSheetType = downloadBottomSheetType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent supplies only layout params. The attach
    // itself is the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.download_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.download_bottom_sheet_cancel;
      RoundButton downloadBottomSheetCancel = rootView.findViewById(id);
      if (downloadBottomSheetCancel == null) {
        break missingId;
      }

      // Each lookup overwrites id before calling findViewById, so after a break it names exactly
      // the view that failed. If the label is missing, the message names
      // download_bottom_sheet_label, and path and the later views are never searched.
      id = R.id.download_bottom_sheet_label;
      TextView downloadBottomSheetLabel = rootView.findViewById(id);
      if (downloadBottomSheetLabel == null) {
        break missingId;
      }

      id = R.id.download_bottom_sheet_path;
      TextView downloadBottomSheetPath = rootView.findViewById(id);
      if (downloadBottomSheetPath == null) {
        break missingId;
      }

      id = R.id.download_bottom_sheet_progress;
      ProgressBar downloadBottomSheetProgress = rootView.findViewById(id);
      if (downloadBottomSheetProgress == null) {
        break missingId;
      }

      id = R.id.download_bottom_sheet_progress_text;
      TextView downloadBottomSheetProgressText = rootView.findViewById(id);
      if (downloadBottomSheetProgressText == null) {
        break missingId;
      }

      id = R.id.download_bottom_sheet_type;
      TextView downloadBottomSheetType = rootView.findViewById(id);
      if (downloadBottomSheetType == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; another root type throws
      // ClassCastException.
      return new DownloadBottomSheetBinding((LinearLayout) rootView, downloadBottomSheetCancel,
          downloadBottomSheetLabel, downloadBottomSheetPath, downloadBottomSheetProgress,
          downloadBottomSheetProgressText, downloadBottomSheetType);
    }
    // getResourceName gives the full package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
