/*
 * Drives the user's video tab and the albums screens under Robolectric. The first test waits for
 * the first page of 25, opens a row, then loads more until the list reaches its total of 30 and
 * the button hides. The second test opens the albums menu, checks the album order, taps Travel and
 * pages its list from 25 to 26. awaitRows waits for an exact item count, and loadMore scrolls to
 * the end and presses the button that appears there.
 */
package com.galritro.team.vk_achives;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.VKApp.Api.Video.Albums.VKAlbum;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user's video list with its load-more paging, and the albums menu down to an album's list. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void videoTabPagesByLoadMoreUntilEndAndRowOpensVideo() {
        Harness.signIn();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.bottom_menu_video_item).performClick();
        RecyclerView list = user.findViewById(R.id.video_content_recyclerview);
        View more = user.findViewById(R.id.video_load_more_button);
        // The first page holds 25 rows, fewer than the total, so load-more is still possible.
        awaitRows(list, 25);

        // The first row opens VideoActivity and passes the serialized VKVideo under "video_info";
        // owner 1001 and id 1 tie it to row 0.
        list.getChildAt(0).performClick();
        VKVideo video = (VKVideo) Harness.next(VideoActivity.class).getIntent().getSerializableExtra("video_info");
        assertEquals(1001, video.getOwnerId());
        assertEquals(1, video.getId());

        loadMore(list, more);
        awaitRows(list, 30);
        list.scrollBy(0, 1_000_000);
        Harness.waitUntil(() -> true);
        // The last laid-out child is adapter position 29, the 30th item, so scrolling reached the
        // true end; since 30 is the total, the load-more button must stay GONE there.
        assertEquals(29, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void albumsMenuListsAlbumsAndTravelPagesItsVideos() {
        Harness.signIn();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.bottom_menu_video_item).performClick();
        Toolbar toolbar = user.findViewById(R.id.user_main_toolbar);
        // The albums item exists only after the video tab sets up its menu, so the test waits for
        // it before checking visibility.
        Harness.waitUntil(() -> toolbar.getMenu().findItem(R.id.video_menu_albums) != null);
        assertTrue(toolbar.getMenu().findItem(R.id.video_menu_albums).isVisible());
        // performIdentifierAction runs the menu item just as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.video_menu_albums, 0);

        VideoAlbumsActivity albums = Harness.next(VideoAlbumsActivity.class);
        RecyclerView albumList = albums.findViewById(R.id.video_albums_recyclerview);
        awaitRows(albumList, 3);
        View travel = null;
        StringBuilder titles = new StringBuilder();
        // Rows are read in layout order, and each title is followed by a comma, which gives the
        // trailing comma in the expected string; the Travel row is kept for the click.
        for (int i = 0; i < albumList.getChildCount(); i++) {
            View row = albumList.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.video_album_item_title)).getText().toString();
            titles.append(title).append(',');
            if (title.equals("Travel")) travel = row;
        }
        assertEquals("Travel,Family,Drafts,", titles.toString());
        travel.performClick();

        AlbumVideoActivity album = Harness.next(AlbumVideoActivity.class);
        // The album screen receives Travel, id 1, under "album_data".
        assertEquals(1, ((VKAlbum) album.getIntent().getSerializableExtra("album_data")).getId());
        RecyclerView list = album.findViewById(R.id.video_content_recyclerview);
        // The album shows 25 videos first, and one load-more adds its last one, for 26.
        awaitRows(list, 25);
        loadMore(list, album.findViewById(R.id.video_load_more_button));
        awaitRows(list, 26);
    }

    /**
     * The count must match exactly, so an extra page would keep the wait from ending; the child
     * check makes sure rows are laid out and can be clicked.
     */
    private static void awaitRows(RecyclerView list, int count) {
        Harness.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
    }

    /** Scrolls to the list's end as a user would, then presses the load-more button that shows there. */
    private static void loadMore(RecyclerView list, View more) {
        // The button must be hidden before the scroll, so this check proves that reaching the end,
        // not some earlier state, is what reveals it.
        assertEquals(View.GONE, more.getVisibility());
        list.scrollBy(0, 1_000_000);
        Harness.waitUntil(() -> more.getVisibility() == View.VISIBLE);
        more.findViewById(R.id.load_more_button_root).performClick();
    }
}
