package com.galritro.team.vk_achives;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import vkserver.VKServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the replacement VK server of stubs/ (started once and pointed at through
 * the app's vk.api / vk.oauth settings), a saved sign-in of its plain account, and waiting for
 * the app's background requests and main-thread posts.
 */
public final class Harness {
    public static final String TOKEN = "token-1001-plain";
    public static final String USER_ID = "1001";

    private static VKServer server;

    public static VKServer server() {
        if (server == null) {
            server = VKServer.start();
            System.setProperty("vk.api", server.url());
            System.setProperty("vk.oauth", server.url());
        }
        return server;
    }

    /** Saves the token of the data file's plain account, as a finished login does. */
    public static void signIn() {
        server();
        new VKTokenManager(RuntimeEnvironment.getApplication()).SaveUserToken(new VKAccountToken(TOKEN, USER_ID));
    }

    /** Runs the main looper (its clock included) and lets background threads work until done holds. */
    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Waits for the next started activity and creates it, or fails when none starts. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (started[0].getComponent() == null || !started[0].getComponent().getClassName().equals(type.getName())) {
            fail("started " + started[0]);
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
