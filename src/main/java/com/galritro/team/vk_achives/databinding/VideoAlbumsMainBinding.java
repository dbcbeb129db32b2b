/*
 * Binds the video_albums_main layout, a LinearLayout root with a single toolbar. Because there is
 * only one required child, bind needs no labeled block. It looks up the toolbar, throws a
 * NullPointerException naming its resource ID if the toolbar is absent, and otherwise wraps the
 * root and the toolbar.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class VideoAlbumsMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar videoAlbumsMainToolbar;

    private VideoAlbumsMainBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar videoAlbumsMainToolbar) {
        this.rootView = rootView;
        this.videoAlbumsMainToolbar = videoAlbumsMainToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoAlbumsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoAlbumsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach set to false yields layout params matched to the container
        // while leaving the root unattached until the check below.
        View root = inflater.inflate(R.layout.video_albums_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoAlbumsMainBinding bind(@NonNull View rootView) {
        // This is the only lookup that can fail, so the error path is written inline.
        int id = R.id.video_albums_main_toolbar;
        Toolbar videoAlbumsMainToolbar = rootView.findViewById(id);
        if (videoAlbumsMainToolbar == null) {
            // Converts the int ID into its resource name so the message identifies the toolbar by
            // name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException after the
        // toolbar lookup has already succeeded.
        return new VideoAlbumsMainBinding((LinearLayout) rootView, videoAlbumsMainToolbar);
    }
}
