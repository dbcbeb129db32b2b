/*
 * Binds the video_albums_content layout. Its root is a ViewFlipper that contains a RoundButton,
 * two separate SwipeRefreshLayouts and a RecyclerView. bind checks the four children in a fixed
 * order and stops at the first one missing, then reuses the root as videoAlbumsViewflipper.
 * Callers reach every view through public final fields. The binding holds no other state and is
 * built only through inflate or bind.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class VideoAlbumsContentBinding implements ViewBinding {
    @NonNull
    private final ViewFlipper rootView;

    @NonNull
    public final RoundButton videoAlbumsErrorRefresh;

    @NonNull
    public final SwipeRefreshLayout videoAlbumsMainSwiperefreshlayout;

    /**
     * A second, distinct SwipeRefreshLayout with its own ID. Both must exist in the layout or bind
     * throws.
     */
    @NonNull
    public final SwipeRefreshLayout videoAlbumsMainSwiperefreshlayout2;

    @NonNull
    public final RecyclerView videoAlbumsRecyclerview;

    /**
     * Same instance as rootView, because the root is the flipper.
     */
    @NonNull
    public final ViewFlipper videoAlbumsViewflipper;

    /**
     * Private, so only bind creates instances, and it does so only after every lookup has returned
     * non-null.
     */
    private VideoAlbumsContentBinding(@NonNull ViewFlipper rootView,
            @NonNull RoundButton videoAlbumsErrorRefresh,
            @NonNull SwipeRefreshLayout videoAlbumsMainSwiperefreshlayout,
            @NonNull SwipeRefreshLayout videoAlbumsMainSwiperefreshlayout2,
            @NonNull RecyclerView videoAlbumsRecyclerview, @NonNull ViewFlipper videoAlbumsViewflipper) {
        this.rootView = rootView;
        this.videoAlbumsErrorRefresh = videoAlbumsErrorRefresh;
        this.videoAlbumsMainSwiperefreshlayout = videoAlbumsMainSwiperefreshlayout;
        this.videoAlbumsMainSwiperefreshlayout2 = videoAlbumsMainSwiperefreshlayout2;
        this.videoAlbumsRecyclerview = videoAlbumsRecyclerview;
        this.videoAlbumsViewflipper = videoAlbumsViewflipper;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoAlbumsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoAlbumsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.video_albums_content, parent, false);
        // Needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoAlbumsContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which ID is reported when several are absent. For example,
            // if both the refresh button and the recycler view were gone, the message would name
            // only video_albums_error_refresh.
            id = R.id.video_albums_error_refresh;
            RoundButton videoAlbumsErrorRefresh = rootView.findViewById(id);
            if (videoAlbumsErrorRefresh == null) {
                break missingId;
            }

            id = R.id.video_albums_main_swiperefreshlayout;
            SwipeRefreshLayout videoAlbumsMainSwiperefreshlayout = rootView.findViewById(id);
            if (videoAlbumsMainSwiperefreshlayout == null) {
                break missingId;
            }

            id = R.id.video_albums_main_swiperefreshlayout2;
            SwipeRefreshLayout videoAlbumsMainSwiperefreshlayout2 = rootView.findViewById(id);
            if (videoAlbumsMainSwiperefreshlayout2 == null) {
                break missingId;
            }

            id = R.id.video_albums_recyclerview;
            RecyclerView videoAlbumsRecyclerview = rootView.findViewById(id);
            if (videoAlbumsRecyclerview == null) {
                break missingId;
            }

            // Taken after all lookups succeed. A cast cannot yield null, so no check is needed,
            // but it throws ClassCastException if the root is another type.
            ViewFlipper videoAlbumsViewflipper = (ViewFlipper) rootView;

            return new VideoAlbumsContentBinding((ViewFlipper) rootView, videoAlbumsErrorRefresh,
                    videoAlbumsMainSwiperefreshlayout, videoAlbumsMainSwiperefreshlayout2,
                    videoAlbumsRecyclerview, videoAlbumsViewflipper);
        }
        // Reached only through a break. id then holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
