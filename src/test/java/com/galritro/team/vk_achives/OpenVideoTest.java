/*
 * Checks the two ways UserActivity opens a video by id: the link dialog from the toolbar menu, and
 * the QR scanner whose answer is handed back as an activity result. Both paths end in a started
 * VideoActivity, whose video_info extra is compared by owner and id in assertVideo. menu waits for
 * the toolbar's menu to be filled before any item is used, and submitLink opens a new
 * VideoUrlDialog on each call.
 */
package com.galritro.team.vk_achives;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.galritro.team.vk_achives.Dialog.VideoUrlDialog;
import com.galritro.team.vk_achives.Pages.Video.QR.QRConstants;
import com.galritro.team.vk_achives.Pages.Video.QR.QRVideoScannerActivity;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a video by a pasted link and by a QR scanner result handed back to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenVideoTest {

    @Test
    public void linkDialogRefusesBadLinkOpensKnownVideoAndReportsUnknownOne() {
        Harness.signIn();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();

        // An http link is refused: the dialog stays open with an error on its input, and is
        // dismissed by hand so the next submitLink starts from a closed dialog.
        Dialog dialog = submitLink(user, "http://vk.com/video2001_502");
        assertTrue(dialog.isShowing());
        assertNotNull(((EditText) dialog.findViewById(R.id.video_url_input)).getError());
        dialog.dismiss();

        // The https form of the same link closes the dialog and opens the known video.
        assertFalse(submitLink(user, "https://vk.com/video2001_502").isShowing());
        assertVideo(Harness.next(VideoActivity.class), 2001, 502);

        // Video 999 of owner 2001 is unknown to the server, so the app shows the not-found toast
        // and starts no activity.
        submitLink(user, "https://vk.com/video2001_999");
        String notFound = user.getString(R.string.video_by_id_not_found);
        Harness.waitUntil(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void scannerAsksCameraThenItsResultOpensPrivateVideo() {
        Harness.signIn();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.bottom_menu_video_item).performClick();
        assertTrue(menu(user).findItem(R.id.video_menu_qr_scanner).isVisible());
        menu(user).performIdentifierAction(R.id.video_menu_qr_scanner, 0);
        // Without camera permission the app first asks for it with request code 3, through the
        // system permission activity.
        assertEquals(3, shadowOf(user).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(user).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is made in the shadow application and then reported with the same request code
        // 3, after which the app starts QRVideoScannerActivity.
        user.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(user).getNextStartedActivity();
        assertEquals(QRVideoScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer comes back with RESULT_OK under SCANNER_RESULT_EXTRA, and the video
        // it names is checked as owner 2001, id 501.
        shadowOf(user).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(QRConstants.SCANNER_RESULT_EXTRA, "2001_501_ak501priv"));
        assertVideo(Harness.next(VideoActivity.class), 2001, 501);
    }

    private static Menu menu(UserActivity user) {
        Toolbar toolbar = user.findViewById(R.id.user_main_toolbar);
        // The toolbar's menu is filled after setup, so the by-url item is awaited before the menu
        // is returned.
        Harness.waitUntil(() -> toolbar.getMenu().findItem(R.id.video_menu_by_url) != null);
        return toolbar.getMenu();
    }

    /** Opens the link dialog from the menu, types the link and presses its submit button. */
    private static Dialog submitLink(UserActivity user, String link) {
        menu(user).performIdentifierAction(R.id.video_menu_by_url, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is taken as the one the menu action just opened, so it must be a
        // VideoUrlDialog.
        assertTrue(dialog instanceof VideoUrlDialog);
        ((EditText) dialog.findViewById(R.id.video_url_input)).setText(link);
        dialog.findViewById(R.id.video_url_submit).findViewById(R.id.round_button_clickable).performClick();
        return dialog;
    }

    private static void assertVideo(VideoActivity activity, int owner, int id) {
        VKVideo video = (VKVideo) activity.getIntent().getSerializableExtra("video_info");
        assertEquals(owner, video.getOwnerId());
        assertEquals(id, video.getId());
    }
}
