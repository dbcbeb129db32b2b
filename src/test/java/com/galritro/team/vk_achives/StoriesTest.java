/*
 * Drives the stories grid, the StoryViewActivity pager and a story download under Robolectric.
 * playing() finds the VideoView of the resumed StoryFragment, and the tests poll it because pages
 * come up asynchronously; name() reads one grid row's owner text. The first test opens the tab,
 * taps the second owner, then fires each page's completion callback until the activity finishes.
 * The second builds the activity straight from a fetched stories entry, recreates it, downloads
 * the shown story and compares the saved bytes with the served media.
 */
package com.galritro.team.vk_achives;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galritro.team.vk_achives.Pages.Stories.Player.StoryFragment;
import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStoriesGet;
import com.galritro.team.vk_achives.utils.DownloadDialog.DownloadConstants;
import com.galritro.team.vk_achives.utils.DownloadDialog.DownloadDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The stories tab, the story player's advance and close, and a story's download. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    /** The video view of the story page now resumed, or null while the pager has none. */
    static VideoView playing(StoryViewActivity activity) {
        // The fragment manager can hold pages besides the shown one, so the isResumed check keeps
        // the search from returning an off-screen page's video view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoryFragment && f.isResumed()) return f.requireView().findViewById(R.id.story_fragment_videoview);
        }
        return null;
    }

    /**
     * Index i is a laid-out child of the grid, not an adapter position, so the grid must be
     * measured and laid out first.
     */
    static String name(RecyclerView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.story_list_item_name)).getText().toString();
    }

    @Test
    public void tabListsOwnersAndPlayerAdvancesThenCloses() {
        Harness.signIn();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.bottom_menu_stories_item).performClick();
        RecyclerView grid = user.findViewById(R.id.stories_content_recyclerview);
        Harness.waitUntil(() -> grid.getAdapter() != null);
        // Layout is forced here so the grid has children to count and to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getChildCount());
        assertEquals("Olga Smirnova", name(grid, 0));
        assertEquals("Nature Films", name(grid, 1));
        // Row 1 is the second owner; tapping it opens StoryViewActivity with that owner's stories.
        grid.getChildAt(1).performClick();

        StoryViewActivity stories = Harness.next(StoryViewActivity.class);
        assertEquals("Nature Films", ((TextView) stories.findViewById(R.id.story_main_name)).getText().toString());
        ViewPager pager = stories.findViewById(R.id.story_main_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        Harness.waitUntil(() -> playing(stories) != null);
        assertEquals(PlayerTest.media("s-5_11_720.mp4"), shadowOf(playing(stories)).getVideoURIString());
        // Calling the completion listener by hand acts as the end of playback; the pager must then
        // move to page 1 and load the next file.
        shadowOf(playing(stories)).getOnCompletionListener().onCompletion(null);
        Harness.waitUntil(() -> pager.getCurrentItem() == 1 && playing(stories) != null);
        assertEquals(PlayerTest.media("s-5_12_720.mp4"), shadowOf(playing(stories)).getVideoURIString());
        // Completing the last of the two stories finishes the activity instead of advancing.
        shadowOf(playing(stories)).getOnCompletionListener().onCompletion(null);
        Harness.waitUntil(stories::isFinishing);
    }

    @Test
    public void downloadActionSavesStoryVideo() throws Exception {
        // The server comes before the VKStoriesGet.get call below, which fetches the list
        // directly; entry 1 plays the same first file, s-5_11, as the second owner does in the
        // first test.
        Harness.server();
        DownloadTest.grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryViewActivity.class).putExtra("vk_stories",
                VKStoriesGet.get(new VKAccountToken(Harness.TOKEN, Harness.USER_ID)).getVkStoriesList().get(1));
        ActivityController<StoryViewActivity> controller = Robolectric.buildActivity(StoryViewActivity.class, intent).setup();
        controller.recreate(); // the pager's restored page keeps its story
        StoryViewActivity stories = controller.get();
        Harness.waitUntil(() -> playing(stories) != null);
        ((View) playing(stories).getParent()).findViewById(R.id.story_fragment_download).performClick();
        // A DownloadDialog that has been shown and is no longer showing is taken as the end of the
        // download.
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog && !ShadowDialog.getLatestDialog().isShowing());
        // The saved file under DownloadConstants.rootDir must hold exactly the bytes a fresh fetch
        // of the same media URL returns.
        File saved = new File(DownloadConstants.rootDir, "11_-5_1652050000.mp4");
        assertArrayEquals(DownloadTest.fetch(PlayerTest.media("s-5_11_720.mp4")), Files.readAllBytes(saved.toPath()));
    }
}
