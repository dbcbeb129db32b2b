/*
 * Checks the profile tab of UserActivity under Robolectric, from the data it shows to leaving the
 * account. open() signs in, builds the activity and returns only once the name field has text, so
 * both tests start from a loaded profile. rows() lays out a RecyclerView at a fixed size and hands
 * each bound row to collect(), which flattens the texts of visible TextViews depth-first into one
 * list that the assertions compare. The first test also follows a counter tap to the video tab.
 * The second drives the exit dialog through cancel and then confirm.
 */
package com.galritro.team.vk_achives;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.Pages.Video.VideoFragment;
import com.galritro.team.vk_achives.VKApp.Account.Dialog.ExitAccountDialog;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile tab of UserActivity: the signed-in user's data, its counters and leaving the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Sign-in comes before the activity is built, so setup finds a signed-in user; the wait on a
     * non-empty name is the sign that the profile data has arrived, since asserting earlier would
     * read an empty field.
     */
    private UserActivity open() {
        Harness.signIn();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.profile_name);
        Harness.waitUntil(() -> name.getText().length() > 0);
        return activity;
    }

    /** Texts of the visible TextViews of each bound row, in order. */
    private static List<String> rows(RecyclerView list) {
        // A RecyclerView adds its row views only during layout, so an unlaid list reports no
        // children; the 1080x1920 frame leaves room for every row these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible view cuts off its whole subtree, so hidden labels inside a row never reach
        // the list; a TextView adds its own text before any children are visited, keeping screen
        // order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void profileShowsUserAndCounterOpensItsTab() {
        UserActivity activity = open();
        assertEquals("Ivan Sokolov", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());
        assertEquals("Archiving everything", ((TextView) activity.findViewById(R.id.profile_status)).getText().toString());
        // Each row adds its visible texts in order, so a row with one visible TextView adds one
        // entry, as the last one here does.
        assertEquals(Arrays.asList("Birthday:", "14 March 1992", "Gender:", "Male", "City:", "Moscow", "Single"),
                rows(activity.findViewById(R.id.profile_info_list)));
        RecyclerView counters = activity.findViewById(R.id.profile_counters_list);
        assertEquals(Arrays.asList("Videos", "30", "Audio", "12"), rows(counters));

        // Child 0 is the Videos row; tapping it must select the video item in the bottom
        // navigation and place VideoFragment in the main container.
        counters.getChildAt(0).performClick();
        BottomNavigationView navigation = activity.findViewById(R.id.user_main_bottom_navigation);
        assertEquals(R.id.bottom_menu_video_item, navigation.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.user_main_container) instanceof VideoFragment);
        RecyclerView videos = activity.findViewById(R.id.video_content_recyclerview);
        Harness.waitUntil(() -> videos.getAdapter() != null); // the tab's first page, so that it lands in this test
    }

    @Test
    public void exitDialogCancelKeepsTokenAndConfirmSignsOut() {
        UserActivity activity = open();
        // A separate VKTokenManager on the same context reads the stored token, so the assertions
        // see what the dialog's buttons wrote to storage rather than any state held by the
        // activity.
        VKTokenManager manager = new VKTokenManager(activity);
        // The click goes to the inner round_button_clickable view of the RoundButton, not to the
        // outer button id; ButtonsTest uses the same pattern.
        View exit = activity.findViewById(R.id.profile_exit_account_button).findViewById(R.id.round_button_clickable);

        exit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitAccountDialog && dialog.isShowing());
        // Cancel path: the dialog closes, the token stays authorized and the activity keeps
        // running.
        dialog.findViewById(R.id.exit_dialog__cancel).findViewById(R.id.round_button_clickable).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(manager.ReadUserToken().isAuthorize());
        assertFalse(activity.isFinishing());

        // Each exit tap opens a new dialog, so getLatestDialog is read again instead of reusing
        // the dismissed one.
        exit.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_dialog__exit).findViewById(R.id.round_button_clickable).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(manager.ReadUserToken().isAuthorize());
        assertTrue(activity.isFinishing());
        // After sign-out the started activities are expected in this order: MainActivity first,
        // then LoginActivity.
        Harness.next(MainActivity.class);
        Harness.next(LoginActivity.class);
    }
}
