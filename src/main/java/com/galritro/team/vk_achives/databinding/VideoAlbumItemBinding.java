/*
 * Binds the video_album_item layout: a FrameLayout root holding a SimpleDraweeView image, a title
 * TextView and an update-time TextView. inflate builds the view tree and bind resolves the three
 * children by ID. If one cannot be found, bind throws with that view's resource name. The root is
 * exposed twice, through getRoot and as videoAlbumItemClickable, so every instance holds views
 * that all belong to one inflated item.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.vk_achives.R;

public final class VideoAlbumItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView. The layout's root carries this view, so it is taken directly and
     * never looked up.
     */
    @NonNull
    public final FrameLayout videoAlbumItemClickable;

    @NonNull
    public final SimpleDraweeView videoAlbumItemImage;

    @NonNull
    public final TextView videoAlbumItemTitle;

    @NonNull
    public final TextView videoAlbumItemUpdateTime;

    private VideoAlbumItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout videoAlbumItemClickable,
            @NonNull SimpleDraweeView videoAlbumItemImage, @NonNull TextView videoAlbumItemTitle,
            @NonNull TextView videoAlbumItemUpdateTime) {
        this.rootView = rootView;
        this.videoAlbumItemClickable = videoAlbumItemClickable;
        this.videoAlbumItemImage = videoAlbumItemImage;
        this.videoAlbumItemTitle = videoAlbumItemTitle;
        this.videoAlbumItemUpdateTime = videoAlbumItemUpdateTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the root take layout params suited to
        // that container without being added to it yet.
        View root = inflater.inflate(R.layout.video_album_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoAlbumItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is this view, so no lookup is needed and no null check can fail. The
            // cast throws ClassCastException if the root is not a FrameLayout.
            FrameLayout videoAlbumItemClickable = (FrameLayout) rootView;

            // Each lookup sets id first, so a break reports exactly the view that was missing.
            id = R.id.video_album_item_image;
            SimpleDraweeView videoAlbumItemImage = rootView.findViewById(id);
            if (videoAlbumItemImage == null) {
                break missingId;
            }

            id = R.id.video_album_item_title;
            TextView videoAlbumItemTitle = rootView.findViewById(id);
            if (videoAlbumItemTitle == null) {
                break missingId;
            }

            // This is the last check. Reaching the return means all three children exist.
            id = R.id.video_album_item_update_time;
            TextView videoAlbumItemUpdateTime = rootView.findViewById(id);
            if (videoAlbumItemUpdateTime == null) {
                break missingId;
            }

            return new VideoAlbumItemBinding((FrameLayout) rootView, videoAlbumItemClickable,
                    videoAlbumItemImage, videoAlbumItemTitle, videoAlbumItemUpdateTime);
        }
        // The resource name of the failed ID goes into the message, so the exception points
        // straight at the view that is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
