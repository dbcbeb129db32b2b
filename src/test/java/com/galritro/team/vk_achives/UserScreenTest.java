/*
 * Checks that UserActivity stays usable after its start-up update check fails and no ad appears,
 * and that the music tab's store button opens its link. The first test signs in, builds the
 * activity, checks the update library's log, waits for the profile and asserts that nothing came
 * of the failed check before it switches to the audio tab. The second test recreates the activity
 * twice, on the profile tab and then on the video tab, and uses awaitProfile after each build.
 */
package com.galritro.team.vk_achives;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.Pages.Music.MusicFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after its start-up update check and ad load, and the music tab's store link. */
@RunWith(RobolectricTestRunner.class)
public class UserScreenTest {

    @Test
    public void failedUpdateCheckAndNoAdLeaveScreenUsableAndMusicOpensStore() {
        Harness.signIn();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The real update library reports that no Play Store answered (-9) to the check.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("onError(-9)")));
        TextView name = activity.findViewById(R.id.profile_name);
        Harness.waitUntil(() -> name.getText().length() > 0);
        // The failed check and the missing ad must not surface: no dialog, no started activity,
        // and the activity is not finishing.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        BottomNavigationView navigation = activity.findViewById(R.id.user_main_bottom_navigation);
        // Selecting the audio item must both mark it in the navigation and put MusicFragment in
        // the main container.
        navigation.findViewById(R.id.bottom_menu_audio_item).performClick();
        assertEquals(R.id.bottom_menu_audio_item, navigation.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.user_main_container) instanceof MusicFragment);

        // The inner google_play_button_clickable view takes the click; the expected data comes
        // from the music_store_link string, so the assertion follows that resource.
        activity.findViewById(R.id.music_google_play).findViewById(R.id.google_play_button_clickable).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.music_store_link), intent.getDataString());
    }

    @Test
    public void screenIsRebuiltAfterRecreationOnTheProfileAndVideoTabs() {
        Harness.signIn();
        ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class).setup();
        awaitProfile(controller.get());
        controller.recreate(); // the fragment manager restores ProfileFragment
        awaitProfile(controller.get());
        // Waiting for the video list's adapter makes the next recreation happen with VideoFragment
        // loaded, not while it is still starting.
        controller.get().findViewById(R.id.bottom_menu_video_item).performClick();
        RecyclerView videos = controller.get().findViewById(R.id.video_content_recyclerview);
        Harness.waitUntil(() -> videos.getAdapter() != null);
        controller.recreate(); // and now VideoFragment
        // awaitProfile looks up profile_name at once, so the rebuilt activity must have the
        // profile view in place even though the video tab was shown last.
        awaitProfile(controller.get());
    }

    /**
     * Matching the full name rather than any text means a stale or partial value does not end the
     * wait.
     */
    private static void awaitProfile(UserActivity activity) {
        TextView name = activity.findViewById(R.id.profile_name);
        Harness.waitUntil(() -> name.getText().toString().equals("Ivan Sokolov"));
    }
}
