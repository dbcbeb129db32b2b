/*
 * Envelope for a conversations response. ConversationParser walks items in order and uses profiles
 * and groups as lookup lists, searched by id and shrunk as matches are found; the parser does not
 * read count.
 */
package com.galritro.team.vk_achives.Pages.Messages.objects.chat.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessageResponse implements Serializable {
    @SerializedName("response")
    public Response response;

    public static class Response implements Serializable{
        @SerializedName("count")
        public int count;

        @SerializedName("items")
        public List<Conversation> items;

        @SerializedName("profiles")
        public List<ProfileConversation> profiles;

        @SerializedName("groups")
        public List<GroupConversation> groups;
    }
}
