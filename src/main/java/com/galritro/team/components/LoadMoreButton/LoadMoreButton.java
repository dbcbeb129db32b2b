/*
 * Shows a white, elevated load-more bar that starts hidden and reports clicks to an
 * OnLoadMoreListener. A click sets the is_loaded latch, so later clicks are ignored until the
 * caller calls loaded() after its data arrives. The cycle is show(), then a click that fires
 * OnLoad, then loaded(true) to also hide the bar, or loaded(false) to leave it visible for another
 * click.
 */
package com.galritro.team.components.LoadMoreButton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galritro.team.vk_achives.R;

@SuppressWarnings("unused")
public class LoadMoreButton extends LinearLayout {
    private OnLoadMoreListener onLoadMoreListener;
    private boolean initialized = false;
    private boolean is_loaded = false;

    public LoadMoreButton(Context context) {
        super(context);
        initialize(context);
    }

    public LoadMoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LoadMoreButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public LoadMoreButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        if (!initialized) {
            // Hidden until show() is called.
            setVisibility(GONE);
            View view = inflate(context, R.layout.load_more_layout, this);
            setBackgroundColor(Color.WHITE);
            setElevation(6F);
            view.findViewById(R.id.load_more_button_root).setOnClickListener(listener -> {
                // The latch is set even when no listener is registered, so without one every later
                // click is ignored until loaded() clears it.
                if (!is_loaded) {
                    load();
                    is_loaded = true;
                }
            });
            initialized = true;
        }
    }

    private void load() {
        if (onLoadMoreListener != null) {
            onLoadMoreListener.OnLoad();
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Clears the latch so the next click requests another load; passing true also hides the
     * button.
     */
    public void loaded(boolean hideButton) {
        is_loaded = false;
        if (hideButton) {
            hide();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public boolean hasListener() {
        return onLoadMoreListener != null;
    }
}
