/*
 * Parses a conversations response with ConversationParser and checks type, title, photo and peer
 * id for each of five peers. The parser hands its list to a callback, which collects it with
 * addAll; the Robolectric runner and Harness.waitUntil are there because the list may arrive after
 * parse returns.
 */
package com.galritro.team.vk_achives.Pages.Messages.parser;

import com.galritro.team.vk_achives.Harness;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.response.MessageResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** ConversationParser: names, photos and peers. */
@RunWith(RobolectricTestRunner.class)
public class ConversationParserTest {

    @Test
    public void namesAndPhotosComeFromChatSettingsProfilesAndGroups() {
        String json = ("{'response':{'count':5,'items':[{'conversation':{'peer':{'id':2000000001,'type':'chat'},"
                + "'chat_settings':{'owner_id':1001,'title':'Family','photo':{'photo_100':'c100','photo_200':'c200'}}}},"
                + "{'conversation':{'peer':{'id':2000000002,'type':'chat'},'chat_settings':{'owner_id':2002,'title':'Work'}}},"
                + "{'conversation':{'peer':{'id':2001,'type':'user'}}},{'conversation':{'peer':{'id':-5,'type':'group'}}},"
                + "{'conversation':{'peer':{'id':9,'type':'email'}}}],'profiles':["
                + "{'id':2001,'first_name':'Olga','last_name':'Smirnova','photo_max':'u'}],'groups':[{'id':5,'name':'Nature Films','photo_max':'g'}]}}")
                .replace('\'', '"');
        List<Chat> chats = new ArrayList<>();
        ConversationParser.parse(new Gson().fromJson(json, MessageResponse.class).response, chats::addAll);
        // waitUntil idles the main looper, so a callback posted there also gets to run.
        Harness.waitUntil(() -> !chats.isEmpty());

        // Family takes its chat settings' photo_200; Work has no photo and gets the default camera
        // image; the user's title is first and last name; peer -5 matches group 5; the email peer
        // is UNDEFINED with empty title and photo, hence the three spaces.
        String[] expected = {"CHAT Family c200 2000000001", "CHAT Work https://vk.com/images/camera_200.png 2000000002",
                "USER Olga Smirnova u 2001", "GROUP Nature Films g -5", "UNDEFINED   9"};
        List<String> actual = new ArrayList<>();
        for (Chat c : chats) actual.add(c.getType() + " " + c.getTitle() + " " + c.getPhoto() + " " + c.getPeer_id());
        assertEquals(List.of(expected), actual);
    }
}
