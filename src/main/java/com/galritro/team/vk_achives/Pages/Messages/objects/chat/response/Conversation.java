/*
 * Gson model of one conversation item. ConversationParser reads peer.type first, and that type
 * decides which fields matter. chat_settings is read only for "chat" peers, where its title,
 * owner_id and photo are used.
 */
package com.galritro.team.vk_achives.Pages.Messages.objects.chat.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Conversation implements Serializable {
    @SerializedName("conversation")
    public ConversationInfo conversation;

    public static class ConversationInfo implements Serializable{

        @SerializedName("peer")
        public Peer peer;


        @SerializedName("chat_settings")
        public ChatSettings chatSettings;

        public static class Peer implements Serializable{
            /**
             * Declared int; the parser widens it to long for peer_id.
             */
            @SerializedName("id")
            public int id;

            @SerializedName("type")
            public String type;
        }

        public static class ChatSettings implements Serializable {
            @SerializedName("owner_id")
            public long owner_id;

            @SerializedName("title")
            public String title;


            @SerializedName("photo")
            public Photo photo;


            /**
             * Chat photo URLs in three sizes. ConversationParser prefers photo_200, then
             * photo_100, then photo_50.
             */
            public static class Photo implements Serializable{
                @SerializedName("photo_50")
                public String photo_50;

                @SerializedName("photo_100")
                public String photo_100;


                @SerializedName("photo_200")
                public String photo_200;
            }
        }
    }
}
