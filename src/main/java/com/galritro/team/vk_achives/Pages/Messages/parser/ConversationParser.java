/*
 * Converts a conversations response into Chat objects on a background thread, then hands the list
 * to a callback on the main thread. For each item, the peer type picks where title and photo come
 * from: the chat settings, the profiles list or the groups list. Matched profiles and groups are
 * removed from the response's own lists, so the response object is changed by parsing.
 */
package com.galritro.team.vk_achives.Pages.Messages.parser;

import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.response.Conversation;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.response.GroupConversation;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.response.MessageResponse;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.response.ProfileConversation;

import java.util.ArrayList;
import java.util.List;

import needle.Needle;

public class ConversationParser {
    /**
     * response.items must not be null, and neither must profiles when a user peer occurs or groups
     * when a group peer occurs. The callback fires once, after every item has been turned into a
     * Chat, even when the list is empty.
     */
    public static void parse(MessageResponse.Response response, ConversationParseFinished finished){
        Needle.onBackgroundThread().execute(() -> {
            List<Chat> chats = new ArrayList<>();

            List<Conversation> items = response.items;
            List<ProfileConversation> profileConversations = response.profiles;
            List<GroupConversation> groupConversations = response.groups;

            for (Conversation conversation : items){

                // Each item is expected to carry a conversation with a peer whose type is set; a
                // null type would throw at the equals calls below.
                Conversation.ConversationInfo.Peer peer = conversation.conversation.peer;

                Chat.ChatType chatType = Chat.ChatType.UNDEFINED;

                // peer_id keeps the raw peer id. id may be replaced below.
                long peer_id = peer.id;
                long id = peer_id;

                // Both stay empty when no matching profile or group is found, and for unknown peer
                // types.
                String title = "";
                String photoUrl = "";


                if (peer.type.equals("chat")) {
                    Conversation.ConversationInfo.ChatSettings chatSettings = conversation.conversation.chatSettings;
                    title = chatSettings.title;

                    // Fallback order is photo_200, photo_100, then photo_50. If all three are null
                    // the URL becomes null, and if there is no photo object at all a fixed
                    // placeholder image URL is used.
                    if (chatSettings.photo != null) {
                        if (chatSettings.photo.photo_200 != null) {
                            photoUrl = chatSettings.photo.photo_200;
                        } else if (chatSettings.photo.photo_100 != null) {
                            photoUrl = chatSettings.photo.photo_100;
                        } else if (chatSettings.photo.photo_50 != null) {
                            photoUrl = chatSettings.photo.photo_50;
                        } else {
                            photoUrl = null;
                        }
                    }else{
                        photoUrl = "https://vk.com/images/camera_200.png";
                    }

                    // Takes the absolute value, so an owner_id of -42 gives id 42.
                    id = chatSettings.owner_id < 0 ? -chatSettings.owner_id : chatSettings.owner_id;

                    chatType = Chat.ChatType.CHAT;
                } else if (peer.type.equals("user")) {

                    chatType = Chat.ChatType.USER;

                    ProfileConversation temp = null;

                    // Linear search that stops at the first profile whose id equals the peer id.
                    for (ProfileConversation p : profileConversations){
                        if(p.id == peer_id){
                            title = p.first_name + " " + p.last_name;
                            photoUrl = p.photo_max;

                            temp = p;
                            break;
                        }
                    }

                    // Removing the matched profile makes later searches shorter. A second
                    // conversation with the same peer id would then find no match and keep an
                    // empty title.
                    if(temp != null)
                        profileConversations.remove(temp);
                } else if (peer.type.equals("group")) {

                    chatType = Chat.ChatType.GROUP;

                    // Group peer ids are compared by absolute value, so peer id -15 matches group
                    // id 15.
                    long searchId = peer_id < 0 ? -peer_id : peer_id;

                    GroupConversation temp = null;

                    for(GroupConversation g : groupConversations){
                        if(g.id == searchId){
                            title = g.name;
                            photoUrl = g.photo_max;

                            temp = g;

                            break;
                        }
                    }

                    if(temp != null)
                        groupConversations.remove(temp);
                } else {
                    // Unknown peer types give an UNDEFINED chat with id -1 and an empty title and
                    // photo.
                    id = -1;
                }


                chats.add(new Chat(chatType, title, photoUrl, peer_id, id));
            }


            // Posting back to the main thread lets the callback update views directly.
            Needle.onMainThread().execute(() -> finished.parsed(chats));
        });
    }


    /**
     * Receives the parsed chats on the main thread.
     */
    public interface ConversationParseFinished{
        void parsed(List<Chat> chats);
    }
}
