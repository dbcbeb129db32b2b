/*
 * Binds the video_list_item layout: a row under a LinearLayout root with an image, a title, a
 * description, a duration and a view count. inflate builds the row, and bind resolves the five
 * child views by ID in the order description, duration, image, title, views. bind stops at the
 * first one missing and throws with its resource name. The root doubles as videoItemClickable, so
 * a click listener set on that field covers the whole row, and getRoot returns the same
 * LinearLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.vk_achives.R;

public final class VideoListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final LinearLayout videoItemClickable;

    @NonNull
    public final TextView videoItemDescription;

    @NonNull
    public final TextView videoItemDuration;

    @NonNull
    public final SimpleDraweeView videoItemImage;

    @NonNull
    public final TextView videoItemTitle;

    @NonNull
    public final TextView videoItemViews;

    /**
     * Private, so instances come only from bind, which checks every child before calling it.
     */
    private VideoListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout videoItemClickable, @NonNull TextView videoItemDescription,
            @NonNull TextView videoItemDuration, @NonNull SimpleDraweeView videoItemImage,
            @NonNull TextView videoItemTitle, @NonNull TextView videoItemViews) {
        this.rootView = rootView;
        this.videoItemClickable = videoItemClickable;
        this.videoItemDescription = videoItemDescription;
        this.videoItemDuration = videoItemDuration;
        this.videoItemImage = videoItemImage;
        this.videoItemTitle = videoItemTitle;
        this.videoItemViews = videoItemViews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given and attachToParent false, the row gets that container's layout
        // params but stays detached, so whoever owns the parent decides when to add it.
        View root = inflater.inflate(R.layout.video_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoListItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that failed. For example, a row that has the description and duration but lacks the
        // image reports video_item_image.
        int id;
        missingId: {
            // The root is this view, so it is cast rather than searched for. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout videoItemClickable = (LinearLayout) rootView;

            id = R.id.video_item_description;
            TextView videoItemDescription = rootView.findViewById(id);
            if (videoItemDescription == null) {
                break missingId;
            }

            id = R.id.video_item_duration;
            TextView videoItemDuration = rootView.findViewById(id);
            if (videoItemDuration == null) {
                break missingId;
            }

            id = R.id.video_item_image;
            SimpleDraweeView videoItemImage = rootView.findViewById(id);
            if (videoItemImage == null) {
                break missingId;
            }

            id = R.id.video_item_title;
            TextView videoItemTitle = rootView.findViewById(id);
            if (videoItemTitle == null) {
                break missingId;
            }

            id = R.id.video_item_views;
            TextView videoItemViews = rootView.findViewById(id);
            if (videoItemViews == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which differs from the
            // lookup order above. The call and the constructor must be kept in step when a view is
            // added or removed.
            return new VideoListItemBinding((LinearLayout) rootView, videoItemClickable,
                    videoItemDescription, videoItemDuration, videoItemImage, videoItemTitle,
                    videoItemViews);
        }
        // Thrown as a NullPointerException with the resource name, so a row with any of the five
        // views missing fails at bind time rather than later, when a field is used.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
