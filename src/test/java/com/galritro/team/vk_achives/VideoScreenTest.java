/*
 * Opens VideoActivity with a video fetched by id and checks its title, the id encoded in its QR
 * image, and which action views are shown for the video's platform. open() builds the intent the
 * way the list does, and assertVisibility checks a group of views against one visibility value.
 */
package com.galritro.team.vk_achives;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideoGetById;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The video screen: title, the QR code of the video's id and the actions its platform gets. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

    /** Opens the video screen as the video list does, with the video the server gives for id. */
    static VideoActivity open(String id) throws Exception {
        // The server is started before VKVideoGetById.get, whose result goes into "video_info",
        // the same extra the video list passes.
        Harness.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video_info", VKVideoGetById.get(new VKAccountToken(Harness.TOKEN, Harness.USER_ID), id));
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    /**
     * Every id listed must have the same visibility; the first one that differs fails the test.
     */
    static void assertVisibility(VideoActivity activity, int visibility, int... ids) {
        for (int id : ids) assertEquals(visibility, activity.findViewById(id).getVisibility());
    }

    @Test
    public void showsTitleQrCodeAndInAppActions() throws Exception {
        VideoActivity activity = open("1001_1");
        assertEquals("Sea at dawn", activity.getSupportActionBar().getTitle());
        ImageView qrImage = activity.findViewById(R.id.video_main_qr_image);
        // The QR bitmap's pixels are copied row by row into one int array for ZXing; the decoded
        // text must equal the id the screen was opened with, "1001_1".
        Bitmap qr = ((BitmapDrawable) qrImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        assertEquals("1001_1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        // A video with its own files gets the in-app player, the other-player choice, the download
        // action and the web player, but no YouTube action.
        assertVisibility(activity, View.VISIBLE, R.id.video_main_action_player, R.id.video_main_action_other_player,
                R.id.video_main_action_download, R.id.video_main_action_web_player);
        assertVisibility(activity, View.GONE, R.id.video_main_action_youtube);
    }

    @Test
    public void youtubeVideoGetsOnlyExternalActions() throws Exception {
        // For the YouTube video the in-app actions are hidden, and only the YouTube action and the
        // web player remain.
        VideoActivity activity = open("1001_4");
        assertVisibility(activity, View.GONE, R.id.video_main_action_player, R.id.video_main_action_other_player,
                R.id.video_main_action_download);
        assertVisibility(activity, View.VISIBLE, R.id.video_main_action_youtube, R.id.video_main_action_web_player);
        // The YouTube action starts an ACTION_VIEW intent whose data is an embed URL for the
        // video.
        activity.findViewById(R.id.video_main_action_youtube).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", started.getDataString());
    }
}
