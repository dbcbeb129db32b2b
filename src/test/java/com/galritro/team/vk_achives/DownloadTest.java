package com.galritro.team.vk_achives;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.widget.ProgressBar;

import com.galritro.team.vk_achives.Pages.Video.Download.Constants;
import com.galritro.team.vk_achives.Pages.Video.Download.Dialog.VideoDownloadDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading a video from its screen: the saved file, the progress shown, and cancel. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** Opens 1001_1, taps download and picks 720p; returns the download dialog. */
    static Dialog startDownload() throws Exception {
        grantStorage();
        VideoActivity activity = VideoScreenTest.open("1001_1");
        activity.findViewById(R.id.video_main_action_download).performClick();
        PlayerTest.qualityList().getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoDownloadDialog);
        return ShadowDialog.getLatestDialog();
    }

    static final File SAVED = new File(Constants.rootDir, "Sea at dawn 1 720p.mp4");

    @Test
    public void savesServedBytesUnderDownloadsWithProgress() throws Exception {
        Dialog dialog = startDownload();
        ProgressBar progress = dialog.findViewById(R.id.video_download_dialog_progress);
        Harness.waitUntil(() -> !dialog.isShowing());
        assertTrue(Constants.rootDir.endsWith("/" + Environment.DIRECTORY_DOWNLOADS));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_download_finished) + " " + SAVED.getPath(),
                ShadowToast.getTextOfLatestToast());
        byte[] served = fetch(PlayerTest.media("v1001_1_720.mp4"));
        assertArrayEquals(served, Files.readAllBytes(SAVED.toPath()));
        assertEquals(served.length, progress.getMax());
        assertEquals(served.length, progress.getProgress());
    }

    @Test
    public void cancelRightAfterStartLeavesNoFile() throws Exception {
        SAVED.delete();
        Dialog dialog = startDownload();
        dialog.findViewById(R.id.video_download_dialog_cancel).findViewById(R.id.round_button_clickable).performClick();
        Harness.waitUntil(() -> !dialog.isShowing() && !SAVED.exists());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_download_canceled), ShadowToast.getTextOfLatestToast());
    }
}
