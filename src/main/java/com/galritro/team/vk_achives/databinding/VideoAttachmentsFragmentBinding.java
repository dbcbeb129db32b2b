/*
 * Binds the video_attachments_fragment layout: a LinearLayout root holding a LoadMoreButton and a
 * RecyclerView. inflate creates the tree from the layout and passes it to bind. bind finds both
 * children by ID in that order and builds the binding only when both exist. Otherwise it throws
 * with the name of the first missing ID.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.LoadMoreButton.LoadMoreButton;
import com.galritro.team.vk_achives.R;

public final class VideoAttachmentsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoadMoreButton loadMoreButton;

    /**
     * The IDs here carry no layout prefix. findViewById searches only this root and its
     * descendants, so a view with the same ID elsewhere in the window is not picked up.
     */
    @NonNull
    public final RecyclerView recyclerview;

    private VideoAttachmentsFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LoadMoreButton loadMoreButton, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.loadMoreButton = loadMoreButton;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoAttachmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoAttachmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. It is attached afterwards, and only on
        // request.
        View root = inflater.inflate(R.layout.video_attachments_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoAttachmentsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The shared exit keeps id at the ID that failed. If load_more_button is missing,
        // recyclerview is never looked up.
        missingId: {
            id = R.id.load_more_button;
            LoadMoreButton loadMoreButton = rootView.findViewById(id);
            if (loadMoreButton == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            // Requires a LinearLayout root. A different root type throws ClassCastException.
            return new VideoAttachmentsFragmentBinding((LinearLayout) rootView, loadMoreButton, recyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
