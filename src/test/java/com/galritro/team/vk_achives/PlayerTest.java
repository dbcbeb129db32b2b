/*
 * Opens a video through VideoScreenTest.open, then checks the quality dialog and what each action
 * does with the choice: the in-app PlayerActivity, an ACTION_VIEW intent for another player, and
 * the web player link. Media URLs are built from the server's base url, so the expected file names
 * tie the chosen row to its quality. The player tests fire ShadowVideoView's prepared and
 * completion listeners by hand and advance the main looper's clock to run the position polling.
 */
package com.galritro.team.vk_achives;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quality choice, the in-app player's controls, and the hand-offs to other and web players. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** The rows of the quality dialog the last action opened, laid out so that row i is child i. */
    static RecyclerView qualityList() {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.video_quality_select_dialog_list);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its rows, so
        // getChildAt works right after the dialog opens.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String media(String path) {
        return Harness.server().url() + "/media/" + path;
    }

    @Test
    public void chosenQualityPlaysPausesAndRestartsAtEnd() throws Exception {
        VideoActivity activity = VideoScreenTest.open("1001_1");
        activity.findViewById(R.id.video_main_action_player).performClick();
        RecyclerView list = qualityList();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.video_quality_select_item_label)).getText().toString());
        }
        // The rows run from highest to lowest quality, so child 1 is 720p.
        assertEquals(Arrays.asList("1080p", "720p", "480p", "360p", "240p"), labels);
        list.getChildAt(1).performClick();
        // Picking a row closes the dialog before PlayerActivity starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        PlayerActivity player = Harness.next(PlayerActivity.class);
        VideoView video = player.findViewById(R.id.xvideo_player_videoview);
        ShadowVideoView shadow = shadowOf(video);
        // The 720p choice plays the matching file from the server's media path.
        assertEquals(media("v1001_1_720.mp4"), shadow.getVideoURIString());
        // The prepared callback is fired by hand since no media is really loaded; it starts
        // playback.
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        ImageView play = player.findViewById(R.id.xvideo_player_play_button);
        play.performClick();
        assertFalse(video.isPlaying());
        // The button's drawable shows play while paused and pause while playing.
        assertEquals(R.drawable.ic_play_24_white, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.ic_pause_24_white, shadowOf(play.getDrawable()).getCreatedFromResId());

        // Completion hides the play button and shows restart; pressing restart plays again and
        // brings back the play button.
        shadow.getOnCompletionListener().onCompletion(null);
        View restart = player.findViewById(R.id.xvideo_player_restart_button);
        assertEquals(View.VISIBLE, restart.getVisibility());
        assertEquals(View.GONE, play.getVisibility());
        restart.performClick();
        assertTrue(video.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void closingThePlayerStopsItsPositionPolling() throws Exception {
        VideoActivity activity = VideoScreenTest.open("1001_1");
        activity.findViewById(R.id.video_main_action_player).performClick();
        qualityList().getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent goes into an ActivityController rather than Harness.next so the
        // activity can later be paused, stopped and destroyed.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, started).setup();
        PlayerActivity player = controller.get();
        VideoView video = player.findViewById(R.id.xvideo_player_videoview);
        TextView position = player.findViewById(R.id.xvideo_player_current_duration);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        video.seekTo(5000);
        // After a seek to 5000 ms, two seconds of looper time let the polling write 0:05 into the
        // position text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:05", position.getText().toString());
        // Once destroyed, the polling must stop: a later seek to 9000 ms and two more seconds
        // leave the text at 0:05.
        controller.pause().stop().destroy();
        video.seekTo(9000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:05", position.getText().toString());
    }

    @Test
    public void otherAndWebPlayersGetViewIntents() throws Exception {
        VideoActivity activity = VideoScreenTest.open("1001_1");
        activity.findViewById(R.id.video_main_action_other_player).performClick();
        // Row 0 is 1080p, which the intent's data URL and video/mp4 type confirm.
        qualityList().getChildAt(0).performClick();
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals(media("v1001_1_1080.mp4"), other.getDataString());
        assertEquals("video/mp4", other.getType());

        // The web player needs no quality choice and starts at once with the server's player page
        // for 1001_1.
        activity.findViewById(R.id.video_main_action_web_player).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Harness.server().url() + "/player/1001_1", web.getDataString());
    }
}
