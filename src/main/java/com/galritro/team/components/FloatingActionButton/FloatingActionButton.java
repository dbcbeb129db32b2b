package com.galritro.team.components.FloatingActionButton;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

    /**
     * Tracks the last show or hide request and starts true; setVisibility and other direct changes
     * do not update it.
     */
    private boolean show = true;

    public FloatingActionButton(Context context) {
        super(context);
        init();
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void show() { // Use the FAB as normal, it just ignores calls if already showing
        if(!show) {
            // A null listener means no callback when the animation ends.
            super.show(null);
            show = true;
        }
    }

    @Override
    public void hide() { // Use the FAB as normal, it just ignores calls if already hidden
        if(show) {
            super.hide(null);
            show = false;
        }
    }
}
