/*
 * Binds the video_by_url_dialog layout, a LinearLayout holding an EditText and a RoundButton. Both
 * inflate overloads end in bind, which resolves the input first and the submit button second and
 * throws at the first one missing. The resulting object exposes both views as public final fields,
 * and getRoot returns the root.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class VideoByUrlDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only gives access to this input. It does not read, validate or listen to its
     * text.
     */
    @NonNull
    public final EditText videoUrlInput;

    @NonNull
    public final RoundButton videoUrlSubmit;

    private VideoByUrlDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText videoUrlInput,
            @NonNull RoundButton videoUrlSubmit) {
        this.rootView = rootView;
        this.videoUrlInput = videoUrlInput;
        this.videoUrlSubmit = videoUrlSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoByUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent is accepted here because attachToParent is false, so addView is never
        // reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoByUrlDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies the layout params. Adding the root to it is left to the
        // check below.
        View root = inflater.inflate(R.layout.video_by_url_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoByUrlDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id already set, so the single throw after the block
        // names the right view.
        missingId: {
            id = R.id.video_url_input;
            EditText videoUrlInput = rootView.findViewById(id);
            if (videoUrlInput == null) {
                break missingId;
            }

            id = R.id.video_url_submit;
            RoundButton videoUrlSubmit = rootView.findViewById(id);
            if (videoUrlSubmit == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new VideoByUrlDialogBinding((LinearLayout) rootView, videoUrlInput,
                    videoUrlSubmit);
        }
        // Only reachable through a break, so id is always an ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
