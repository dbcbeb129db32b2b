/*
 * Inflates the google_play_button layout into this LinearLayout. A click on its inner clickable
 * region becomes an ACTION_VIEW intent for the URL given through setLink. The link and the active
 * flag are read only at click time, so setLink and setActive may be called in any order after
 * construction.
 */
package com.galritro.team.components.GooglePlayButton;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galritro.team.vk_achives.R;

public class GooglePlayButton extends LinearLayout {
    private LinearLayout clickableLayout;
    private String link;

    private boolean initialized = false;
    private boolean active = true;

    public GooglePlayButton(Context context) {
        super(context);
        initialize(context);
    }

    public GooglePlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public GooglePlayButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        if (!initialized) {
            View view = View.inflate(context, R.layout.google_play_button, this);
            clickableLayout = view.findViewById(R.id.google_play_button_clickable);
            clickableLayout.setOnClickListener(view1 -> {
                // A null or empty link, or an inactive button, makes the click do nothing.
                // Otherwise the stored string is parsed into a Uri and opened through the context
                // passed to the constructor.
                if (active && link != null && link.length() > 0) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(link));
                    context.startActivity(i);
                }
            });
            initialized = true;
        }
    }

    public void setActive(boolean active) {
        this.active = active;
        // Inactive means disabled and drawn at half opacity. clickableLayout is already set here
        // because every constructor inflates the layout first.
        clickableLayout.setEnabled(active);
        clickableLayout.setAlpha(active ? 1F : 0.5F);
    }

    public void setLink(String url) {
        link = url;
    }
}
