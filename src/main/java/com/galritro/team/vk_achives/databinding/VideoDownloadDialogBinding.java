/*
 * Binds the video_download_dialog layout: a LinearLayout with a cancel RoundButton and a
 * ProgressBar. Callers inflate the layout, or bind a view they already have, and then drive the
 * progress bar and the cancel button through the fields. The binding itself sets no progress and
 * adds no listeners.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class VideoDownloadDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundButton videoDownloadDialogCancel;

    /**
     * The starting values and range come from the layout, and nothing here changes them.
     */
    @NonNull
    public final ProgressBar videoDownloadDialogProgress;

    /**
     * Private, so a binding exists only once bind has found both children.
     */
    private VideoDownloadDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RoundButton videoDownloadDialogCancel,
            @NonNull ProgressBar videoDownloadDialogProgress) {
        this.rootView = rootView;
        this.videoDownloadDialogCancel = videoDownloadDialogCancel;
        this.videoDownloadDialogProgress = videoDownloadDialogProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The root is added to it afterwards, only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.video_download_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDownloadDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cancel button is checked first. If both views are missing, the message names
            // video_download_dialog_cancel.
            id = R.id.video_download_dialog_cancel;
            RoundButton videoDownloadDialogCancel = rootView.findViewById(id);
            if (videoDownloadDialogCancel == null) {
                break missingId;
            }

            id = R.id.video_download_dialog_progress;
            ProgressBar videoDownloadDialogProgress = rootView.findViewById(id);
            if (videoDownloadDialogProgress == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new VideoDownloadDialogBinding((LinearLayout) rootView,
                    videoDownloadDialogCancel, videoDownloadDialogProgress);
        }
        // Reached only after a break, with id naming the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
