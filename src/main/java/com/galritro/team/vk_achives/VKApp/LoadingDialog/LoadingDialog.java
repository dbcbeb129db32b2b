/*
 * Non-cancelable dialog that plays a frame animation from its layout while work runs; since back
 * press can't close it, the caller must dismiss it.
 */
package com.galritro.team.vk_achives.VKApp.LoadingDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.galritro.team.vk_achives.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        setCancelable(false);
        Window window = this.getWindow();
        if (window != null) {
            // Replaces the window background with a drawable resource before the content is shown.
            window.setBackgroundDrawableResource(R.drawable.abc_dialog_background);
        }
        ImageView imageView = findViewById(R.id.loading_dialog_progress);
        // The cast expects the ImageView's background in the layout to be an animation-list
        // drawable; any other drawable type throws ClassCastException here, while the null check
        // covers only a missing background.
        AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();

        // Start the animation
        if (frameAnimation != null) {
            frameAnimation.start();
        }
    }
}
