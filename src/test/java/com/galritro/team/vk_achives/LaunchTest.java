/*
 * Starts MainActivity against the replacement server and checks where it routes: to LoginActivity
 * with no saved token or with one the server rejects, to UserActivity with the plain account's
 * token, and to an ErrorRetryDialog when the API address can't be reached. Each test builds
 * MainActivity itself and then waits through Harness.next or Harness.waitUntil, because the
 * session check runs in the background and its answer is posted to the main looper.
 */
package com.galritro.team.vk_achives;

import android.app.Dialog;


import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKApp.ErrorRetryDialog.ErrorRetryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher's routing by the saved token and the session check. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void withoutTokenLoginOpens() {
        Harness.server();
        Robolectric.buildActivity(MainActivity.class).setup();
        Harness.next(LoginActivity.class);
    }

    @Test
    public void validTokenReachesMainScreen() {
        Harness.signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        Harness.next(UserActivity.class);
    }

    @Test
    public void invalidTokenIsDeletedAndLoginOpens() {
        Harness.server();
        VKTokenManager manager = new VKTokenManager(RuntimeEnvironment.getApplication());
        // The server doesn't know this token; user id 1001 is the plain account's, so only the
        // token differs from a valid sign-in.
        manager.SaveUserToken(new VKAccountToken("no-such-token", "1001"));
        Robolectric.buildActivity(MainActivity.class).setup();
        Harness.next(LoginActivity.class);
        assertFalse(manager.ReadUserToken().isAuthorize());
    }

    @Test
    public void failingServerShowsRetryDialog() {
        Harness.signIn();
        String api = System.getProperty("vk.api");
        // Nothing is expected to listen on port 1 of the loopback address, so the session request
        // fails instead of reaching the server.
        System.setProperty("vk.api", "http://127.0.0.1:1");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Harness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ErrorRetryDialog);
        } finally {
            // Restored in finally because the property is process-wide and Harness.server() starts
            // the server only once, so later tests would otherwise keep the broken address.
            System.setProperty("vk.api", api);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
