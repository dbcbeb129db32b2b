package com.galritro.team.vk_achives;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        assertEquals("Olga Smirnova,Family,Nature Films,Pavel Orlov,Work,Cooking Channel,", titles.toString());

        loadMore(list, tab.findViewById(R.id.load_more));
        awaitRows(list, 106);
        list.scrollBy(0, 1_000_000);
        Harness.waitUntil(() -> true);
        TextView last = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.title);
        assertEquals("Contact 100", last.getText().toString());
    }

    @Test
    public void chatVideosPageByCursorUntilEndAndOpenVideo() {
        RecyclerView chats = openMessages().findViewById(R.id.recyclerview);
        chats.getChildAt(0).performClick();

        ChatVideosActivity activity = Harness.next(ChatVideosActivity.class);
        assertEquals(2001, ((Chat) activity.getIntent().getSerializableExtra("chat")).getPeer_id());
        Harness.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoAttachmentsFragment);
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        View more = page.findViewById(R.id.load_more_button);
        awaitRows(list, 20);
        loadMore(list, more);
        awaitRows(list, 40);
        loadMore(list, more);
        awaitRows(list, 43);
        int dialogs = ShadowDialog.getShownDialogs().size();
        loadMore(list, more); // comes back empty and without a cursor: the end, so the next press sends nothing
        Harness.waitUntil(() -> ShadowDialog.getShownDialogs().size() == dialogs + 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(43, list.getAdapter().getItemCount());
        loadMore(list, more);
        Harness.waitUntil(() -> true);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        list.scrollToPosition(0);
        Harness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VKVideo video = (VKVideo) Harness.next(VideoActivity.class).getIntent().getSerializableExtra("video_info");
        assertEquals(2001, video.getOwnerId());
        assertEquals(502, video.getId());
    }

    private static View openMessages() {
        Harness.signIn();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.bottom_menu_messages_item).performClick();
        View tab = user.getSupportFragmentManager().findFragmentByTag(MessagesFragment.class.getName()).requireView();
        Harness.waitUntil(() -> tab.findViewById(R.id.recyclerview) != null);
        awaitRows(tab.findViewById(R.id.recyclerview), 100);
        return tab;
    }

    private static void awaitRows(RecyclerView list, int count) {
        Harness.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
    }

    /** Scrolls to the list's end as a user would, then presses the load-more button that shows there. */
    private static void loadMore(RecyclerView list, View more) {
        list.scrollBy(0, 1_000_000);
        Harness.waitUntil(() -> more.getVisibility() == View.VISIBLE);
        more.findViewById(R.id.load_more_button_root).performClick();
    }
}
