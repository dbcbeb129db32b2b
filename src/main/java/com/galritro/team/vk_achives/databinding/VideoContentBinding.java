/*
 * Binds the video_content layout, in which a SwipeRefreshLayout is the root and wraps a
 * RecyclerView. bind looks up only the RecyclerView. The root is reused as
 * videoContentSwiperefreshlayout, so getRoot and that field return the same object.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class VideoContentBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView videoContentRecyclerview;

    /**
     * Same instance as rootView. It is kept as a named field so callers can reach it by ID name.
     */
    @NonNull
    public final SwipeRefreshLayout videoContentSwiperefreshlayout;

    private VideoContentBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView videoContentRecyclerview,
            @NonNull SwipeRefreshLayout videoContentSwiperefreshlayout) {
        this.rootView = rootView;
        this.videoContentRecyclerview = videoContentRecyclerview;
        this.videoContentSwiperefreshlayout = videoContentSwiperefreshlayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching is a separate step below.
        View root = inflater.inflate(R.layout.video_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoContentBinding bind(@NonNull View rootView) {
        // This is the single lookup that can fail, so the error is thrown inline without the
        // labeled block used where there are several children.
        int id = R.id.video_content_recyclerview;
        RecyclerView videoContentRecyclerview = rootView.findViewById(id);
        if (videoContentRecyclerview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Taken by cast, not by lookup, because the root is this view. A root of another type
        // throws ClassCastException.
        SwipeRefreshLayout videoContentSwiperefreshlayout = (SwipeRefreshLayout) rootView;

        return new VideoContentBinding((SwipeRefreshLayout) rootView,
                videoContentRecyclerview, videoContentSwiperefreshlayout);
    }
}
