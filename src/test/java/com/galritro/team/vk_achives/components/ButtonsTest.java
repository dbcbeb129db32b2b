/*
 * Checks how the app's custom buttons handle an active and an inactive state. Each test builds a
 * button on a bare Activity, wires a listener that counts clicks, and clicks the inner clickable
 * view to confirm that inactive buttons ignore clicks and turn translucent. LoadMoreButton instead
 * accepts one click per load until loaded() is reported.
 */
package com.galritro.team.vk_achives.components;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galritro.team.components.GooglePlayButton.GooglePlayButton;
import com.galritro.team.components.LoadMoreButton.LoadMoreButton;
import com.galritro.team.components.LoaderButton.LoaderButton;
import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Active states of the app's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity and
     * clicks starts at 0.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    int clicks;

    @Test
    public void roundButtonFromLayoutIgnoresClicksWhileInactive() {
        // Inflating error_retry_dialog gives a RoundButton configured from XML, here with the text
        // "Retry".
        RoundButton button = LayoutInflater.from(activity).inflate(R.layout.error_retry_dialog, null).findViewById(R.id.error_retry_dialog__retry);
        View clickable = button.findViewById(R.id.round_button_clickable);
        assertEquals("Retry", ((TextView) button.findViewById(R.id.round_button_text)).getText().toString());
        button.setOnRoundButtonClickListener(() -> clicks++);
        // While inactive, clicks are dropped and the clickable view fades to alpha 0.5.
        button.setActive(false);
        clickable.performClick();
        assertEquals(0, clicks);
        assertEquals(0.5f, clickable.getAlpha(), 0);
        button.setActive(true);
        clickable.performClick();
        assertEquals(1, clicks);
    }

    @Test
    public void loaderButtonIgnoresClicksWhileInactive() {
        LoaderButton button = new LoaderButton(activity);
        button.setOnLoaderButtonClick(() -> clicks++);
        button.setActive(false);
        button.findViewById(R.id.loader_button_clickable).performClick();
        assertEquals(0, clicks);
        // Unlike RoundButton, LoaderButton fades the whole button, to 0.35.
        assertEquals(0.35f, button.getAlpha(), 0);
        button.setActive(true);
        button.findViewById(R.id.loader_button_clickable).performClick();
        assertEquals(1, clicks);
    }

    @Test
    public void loadMoreButtonLoadsOnceUntilLoaded() {
        LoadMoreButton button = new LoadMoreButton(activity);
        View clickable = button.findViewById(R.id.load_more_button_root);
        button.setOnLoadMoreListener(() -> clicks++);
        // The button starts GONE; show() makes it clickable, and a second click before loaded() is
        // ignored, so only 1 click is counted.
        assertEquals(View.GONE, button.getVisibility());
        button.show();
        clickable.performClick();
        clickable.performClick();
        assertEquals(1, clicks);
        // loaded(false) accepts clicks again for the next page, while loaded(true) means the end
        // was reached and hides the button.
        button.loaded(false);
        clickable.performClick();
        assertEquals(2, clicks);
        button.loaded(true);
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void googlePlayButtonOpensItsLinkOnlyWhileActive() {
        GooglePlayButton button = new GooglePlayButton(activity);
        View clickable = button.findViewById(R.id.google_play_button_clickable);
        // The link is opened with ACTION_VIEW only while the button is active; an inactive click
        // starts nothing and fades the clickable view to 0.5.
        button.setLink("market://details?id=x");
        button.setActive(false);
        clickable.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0.5f, clickable.getAlpha(), 0);
        button.setActive(true);
        clickable.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=x", opened.getDataString());
    }
}
