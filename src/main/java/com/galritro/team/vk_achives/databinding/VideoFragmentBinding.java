/*
 * Binds the video_fragment layout, a ViewFlipper root holding a RoundButton and a LoadMoreButton.
 * bind reuses the root as videoContentViewflipper and finds the two buttons by ID. Any missing
 * button jumps to one shared throw that names the first missing ID. A successful call yields a
 * binding whose three view fields and getRoot are all non-null.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.LoadMoreButton.LoadMoreButton;
import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class VideoFragmentBinding implements ViewBinding {
    @NonNull
    private final ViewFlipper rootView;

    /**
     * Same object as rootView, since the root is this flipper.
     */
    @NonNull
    public final ViewFlipper videoContentViewflipper;

    @NonNull
    public final RoundButton videoErrorRefresh;

    @NonNull
    public final LoadMoreButton videoLoadMoreButton;

    private VideoFragmentBinding(@NonNull ViewFlipper rootView,
            @NonNull ViewFlipper videoContentViewflipper, @NonNull RoundButton videoErrorRefresh,
            @NonNull LoadMoreButton videoLoadMoreButton) {
        this.rootView = rootView;
        this.videoContentViewflipper = videoContentViewflipper;
        this.videoErrorRefresh = videoErrorRefresh;
        this.videoLoadMoreButton = videoLoadMoreButton;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below, when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.video_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before any lookup. A cast cannot produce null, but it throws
            // ClassCastException if the root is not a ViewFlipper.
            ViewFlipper videoContentViewflipper = (ViewFlipper) rootView;

            // Setting id before each lookup keeps the error message accurate. Here a missing
            // refresh button is reported as video_error_refresh.
            id = R.id.video_error_refresh;
            RoundButton videoErrorRefresh = rootView.findViewById(id);
            if (videoErrorRefresh == null) {
                break missingId;
            }

            id = R.id.video_load_more_button;
            LoadMoreButton videoLoadMoreButton = rootView.findViewById(id);
            if (videoLoadMoreButton == null) {
                break missingId;
            }

            // Reached only when both buttons were found.
            return new VideoFragmentBinding((ViewFlipper) rootView, videoContentViewflipper,
                    videoErrorRefresh, videoLoadMoreButton);
        }
        // Converts the failed int ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
