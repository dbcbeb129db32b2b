/*
 * Exercises UserActivity's messages tab and the chat videos screen against the replacement
 * server's conversations and attachments. openMessages signs in, opens the tab and waits for its
 * first 100 conversations; loadMore scrolls to the end so the load-more button appears and presses
 * it; awaitRows waits for an exact adapter count with at least one laid-out child. pullToRefresh
 * reaches the SwipeRefreshLayout's listener and serverConversations edits the server's own list,
 * both by reflection. Loading dialogs, counted through ShadowDialog, tell when a request has
 * ended.
 */
package com.galritro.team.vk_achives;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galritro.team.vk_achives.Pages.Messages.MessagesFragment;
import com.galritro.team.vk_achives.Pages.Messages.fragment.VideoAttachmentsFragment;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import vkserver.VKServer;

import static org.junit.Assert.assertEquals;

/** The conversations tab with its load-more paging, and a chat's video attachments paged by cursor. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    @Config(qualifiers = "h800dp")
    public void messagesTabListsConversationsAndLoadsTheRest() {
        View tab = openMessages();
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText()).append(',');
        }
        // Children 0 to 5 are the first six rows because the list has not been scrolled yet.
        assertEquals("Olga Smirnova,Family,Nature Films,Pavel Orlov,Work,Cooking Channel,", titles.toString());

        loadMore(list, tab.findViewById(R.id.load_more));
        // 106 rows means the second page added 6 conversations to the first 100.
        awaitRows(list, 106);
        list.scrollBy(0, 1_000_000);
        // A condition that holds at once still idles the main looper for 50 ms, which lets the
        // scroll lay out the last rows.
        Harness.waitUntil(() -> true);
        TextView last = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.title);
        assertEquals("Contact 100", last.getText().toString());
    }

    @Test
    public void chatVideosPageByCursorUntilEndAndOpenVideo() {
        RecyclerView chats = openMessages().findViewById(R.id.recyclerview);
        // Row 0 is the chat with peer 2001, as the extra check below confirms.
        chats.getChildAt(0).performClick();

        ChatVideosActivity activity = Harness.next(ChatVideosActivity.class);
        assertEquals(2001, ((Chat) activity.getIntent().getSerializableExtra("chat")).getPeer_id());
        Harness.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoAttachmentsFragment);
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        View more = page.findViewById(R.id.load_more_button);
        // Pages arrive as 20, 20 and then 3 videos, so the counts go 20, 40, 43.
        awaitRows(list, 20);
        loadMore(list, more);
        awaitRows(list, 40);
        loadMore(list, more);
        awaitRows(list, 43);
        // Counting shown dialogs before the next press tells whether that press opened a loading
        // dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        loadMore(list, more); // comes back empty and without a cursor: the end, so the next press sends nothing
        // The empty reply still shows exactly one loading dialog and closes it, and the list stays
        // at 43.
        Harness.waitUntil(() -> ShadowDialog.getShownDialogs().size() == dialogs + 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(43, list.getAdapter().getItemCount());
        loadMore(list, more);
        Harness.waitUntil(() -> true);
        // No new dialog after the last press shows no request was sent once the cursor ran out.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        list.scrollToPosition(0);
        // Scrolling back and waiting for a view holder makes sure position 0 is bound before it is
        // clicked.
        Harness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VKVideo video = (VKVideo) Harness.next(VideoActivity.class).getIntent().getSerializableExtra("video_info");
        // The first video row opens VideoActivity for video 502 of owner 2001.
        assertEquals(2001, video.getOwnerId());
        assertEquals(502, video.getId());
    }

    @Test
    public void pullToRefreshRightAfterTheFirstPageShowsTheNewList() throws Exception {
        View tab = openMessages();
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // This is the server's live list, so removing from it changes what the next request
        // returns.
        List<Object> chats = serverConversations();
        Object first = chats.remove(0); // the server's list changes: its first chat is gone
        try {
            pullToRefresh(tab);
            // With the former first chat gone, Family becomes row 0 after the refresh.
            Harness.waitUntil(() -> "Family".equals(((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString()));
        } finally {
            // Put back in finally since the server and its data are shared by every test in the
            // JVM.
            chats.add(0, first);
        }
    }

    @Test
    public void pagesThatArriveWhileAnotherTabIsShownAreKeptAndOpenTheirChat() throws Exception {
        View tab = openMessages();
        UserActivity user = (UserActivity) tab.getContext();
        // The load-more request starts, then the profile tab is shown until it finishes, so the
        // page arrives while the messages tab is off screen; 106 rows afterwards show the page was
        // kept.
        loadMore(tab.findViewById(R.id.recyclerview), tab.findViewById(R.id.load_more));
        tab = leaveUntilLoadedAndReturn(user);
        awaitRows(tab.findViewById(R.id.recyclerview), 106);

        // The refresh likewise finishes while away, and the list returns to the first page's 100
        // rows.
        pullToRefresh(tab);
        tab = leaveUntilLoadedAndReturn(user);
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        awaitRows(list, 100);
        list.scrollToPosition(0);
        Harness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row delivered while away still opens its chat, peer 2001.
        assertEquals(2001, ((Chat) Harness.next(ChatVideosActivity.class).getIntent().getSerializableExtra("chat")).getPeer_id());
    }

    /** Shows the profile tab while the messages tab's request runs, then the messages tab again. */
    private static View leaveUntilLoadedAndReturn(UserActivity user) {
        // The tab is left before the caller's request returns; the latest dialog closing marks
        // that request as finished.
        user.findViewById(R.id.bottom_menu_profile_item).performClick();
        Harness.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        user.findViewById(R.id.bottom_menu_messages_item).performClick();
        // The view is looked up again by the fragment's class-name tag because the one from before
        // leaving may have been replaced.
        return user.getSupportFragmentManager().findFragmentByTag(MessagesFragment.class.getName()).requireView();
    }

    private static void pullToRefresh(View tab) throws ReflectiveOperationException {
        // mListener is SwipeRefreshLayout's non-public refresh listener; calling onRefresh on it
        // runs the tab's refresh without simulating a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.findViewById(R.id.swipe_refresh_layout))).onRefresh();
    }

    /** The replacement server's conversations of the signed-in user, as it pages them. */
    @SuppressWarnings("unchecked")
    private static List<Object> serverConversations() throws ReflectiveOperationException {
        Field conversations = VKServer.class.getDeclaredField("conversations");
        conversations.setAccessible(true);
        // The server keeps conversations per user id, so the plain account's list is looked up by
        // USER_ID 1001.
        return ((Map<Integer, List<Object>>) conversations.get(Harness.server())).get(Integer.valueOf(Harness.USER_ID));
    }

    private static View openMessages() {
        Harness.signIn();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.bottom_menu_messages_item).performClick();
        View tab = user.getSupportFragmentManager().findFragmentByTag(MessagesFragment.class.getName()).requireView();
        // The list is awaited before rows are counted, since the tab's view can exist before the
        // RecyclerView is in it.
        Harness.waitUntil(() -> tab.findViewById(R.id.recyclerview) != null);
        awaitRows(tab.findViewById(R.id.recyclerview), 100);
        return tab;
    }

    private static void awaitRows(RecyclerView list, int count) {
        Harness.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
    }

    /** Scrolls to the list's end as a user would, then presses the load-more button that shows there. */
    private static void loadMore(RecyclerView list, View more) {
        // A very large scroll reaches the end whatever the row heights, which is when the
        // load-more button becomes visible.
        list.scrollBy(0, 1_000_000);
        Harness.waitUntil(() -> more.getVisibility() == View.VISIBLE);
        more.findViewById(R.id.load_more_button_root).performClick();
    }
}
