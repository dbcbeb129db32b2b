package com.galritro.team.vk_achives;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import vkserver.VKServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine, where Robolectric is its host: it starts the replacement VK
 * server of stubs/, points the app's settings at it, launches MainActivity and follows each
 * activity that is started, printing which screen is showing. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        VKServer server = VKServer.start();
        System.setProperty("vk.api", server.url());
        System.setProperty("vk.oauth", server.url());
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            while (activity != null) {
                System.out.println("Screen: " + activity.getClass().getSimpleName());
                activity = next();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Lets the main looper and the background requests run for up to ten seconds, until an
     * activity is started; that activity is created and returned, or null when none was.
     */
    @SuppressWarnings("unchecked")
    private static Activity next() throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            Thread.sleep(100);
        }
        return null;
    }
}
