/*
 * Inflates the loader_button layout and forwards clicks on its clickable region to an
 * OnLoaderButtonClick listener, but only while the button is active. setActive never disables the
 * view: clicks still arrive and are dropped by the isActive check, while the whole button fades to
 * 35% opacity.
 */
package com.galritro.team.components.LoaderButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galritro.team.vk_achives.R;

public class LoaderButton extends LinearLayout {

    private TextView textView;
    private OnLoaderButtonClick onLoaderButtonClick;

    private boolean initialized = false;
    private boolean isActive = true;

    public LoaderButton(Context context) {
        super(context);
        initialize(context);
    }

    public LoaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LoaderButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        if (!initialized) {
            View view = inflate(context, R.layout.loader_button, this);
            textView = view.findViewById(R.id.loader_button_text);
            view.findViewById(R.id.loader_button_clickable).setOnClickListener(listener -> {
                // Clicks made before a listener is set, or while inactive, are dropped without any
                // feedback.
                if (onLoaderButtonClick != null && isActive) onLoaderButtonClick.OnClick();
            });
            initialized = true;
        }
    }

    public void setText(String text) {
        // textView is assigned in every constructor, so the null check matters only if the
        // inflated layout lacks that id.
        if (textView != null) textView.setText(text);
    }

    public void setActive(boolean active) {
        setAlpha(active ? 1F : 0.35F);
        isActive = active;
    }

    public void setOnLoaderButtonClick(OnLoaderButtonClick listener) {
        onLoaderButtonClick = listener;
    }
}
