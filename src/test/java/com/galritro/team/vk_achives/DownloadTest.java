/*
 * Robolectric tests of downloading a video from VideoActivity. startDownload grants storage, taps
 * download and picks a quality, then returns the dialog that shows progress. The first test waits
 * for the dialog to close and compares the saved file and the progress bar with the bytes the test
 * server serves. The second points the video at a local socket that sends part of a body and
 * stalls, then presses cancel and checks that the partial file is removed. Both tests share the
 * SAVED path, so the second deletes it first.
 */
package com.galritro.team.vk_achives;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;

import com.galritro.team.vk_achives.Pages.Video.Download.Constants;
import com.galritro.team.vk_achives.Pages.Video.Download.Dialog.VideoDownloadDialog;
import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Api.Method;
import com.galritro.team.vk_achives.VKApp.Api.Param;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideoParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading a video from its screen: the saved file, the progress shown, and cancel. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Grants write and read external storage to the Robolectric application before a download is
     * started.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Reads the whole body of a plain GET to url, used to get the served bytes and the API reply
     * text.
     */
    static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** Taps download on the activity's video and picks 720p; returns the download dialog. */
    static Dialog startDownload(VideoActivity activity) {
        grantStorage();
        activity.findViewById(R.id.video_main_action_download).performClick();
        PlayerTest.qualityList().getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoDownloadDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The path both tests watch for the 720p file of video 1001_1 in the downloads folder.
     */
    static final File SAVED = new File(Constants.rootDir, "Sea at dawn 1 720p.mp4");

    @Test
    public void savesServedBytesUnderDownloadsWithProgress() throws Exception {
        Dialog dialog = startDownload(VideoScreenTest.open("1001_1"));
        ProgressBar progress = dialog.findViewById(R.id.video_download_dialog_progress);
        // The dialog closing marks the end of the download.
        Harness.waitUntil(() -> !dialog.isShowing());
        assertTrue(Constants.rootDir.endsWith("/" + Environment.DIRECTORY_DOWNLOADS));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_download_finished) + " " + SAVED.getPath(),
                ShadowToast.getTextOfLatestToast());
        byte[] served = fetch(PlayerTest.media("v1001_1_720.mp4"));
        assertArrayEquals(served, Files.readAllBytes(SAVED.toPath()));
        // Max and progress both equal the byte count, so the bar counts bytes.
        assertEquals(served.length, progress.getMax());
        assertEquals(served.length, progress.getProgress());
    }

    @Test
    public void cancelDuringTransferLeavesNoFile() throws Exception {
        // Removes any file left by the other test, so the wait below sees only this download's
        // file.
        SAVED.delete();
        String served = Harness.server().url();
        // A server that sends the headers and the first kilobyte of 1001_1's 720p file, then stalls.
        ServerSocket stalling = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket socket = stalling.accept()) {
                // The header promises 6144 bytes but only 1024 follow, so the client keeps waiting
                // for the rest.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 6144\r\n\r\n".getBytes());
                socket.getOutputStream().write(new byte[1024]);
                while (socket.getInputStream().read() != -1) ;
            } catch (Exception ignored) {
            }
        }).start();
        // The video.get URL is built with the same Method.getMethod the app uses, and its reply is
        // fetched as text.
        String reply = new String(fetch(Method.getMethod("video.get", new VKAccountToken(Harness.TOKEN, Harness.USER_ID),
                new ArrayList<>(List.of(new Param("videos", "1001_1")))).url().toString()));
        // Every URL of the served host in the reply is pointed at the stalling socket, so the
        // video's files are fetched from there.
        VKVideo video = VKVideoParser.parseVideoOnce(reply.replace(served, "http://127.0.0.1:" + stalling.getLocalPort()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("video_info", video);
        Dialog dialog = startDownload(Robolectric.buildActivity(VideoActivity.class, intent).setup().get());
        // The file appearing shows the transfer has started before cancel is pressed.
        Harness.waitUntil(SAVED::exists);
        // The click goes to the inner clickable view of the round button, which holds the
        // listener.
        dialog.findViewById(R.id.video_download_dialog_cancel).findViewById(R.id.round_button_clickable).performClick();
        // Waits for both the dialog to close and the partial file to be deleted.
        Harness.waitUntil(() -> !dialog.isShowing() && !SAVED.exists());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_download_canceled), ShadowToast.getTextOfLatestToast());
        // Closing the listening socket after the test frees its port.
        stalling.close();
    }
}
