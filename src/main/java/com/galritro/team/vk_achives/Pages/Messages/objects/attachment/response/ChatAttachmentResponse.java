/*
 * Top-level Gson envelope for a page of attachments: response carries the item list that
 * AttachmentParser.parse takes, together with the next_from string sent with that page.
 */
package com.galritro.team.vk_achives.Pages.Messages.objects.attachment.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatAttachmentResponse implements Serializable {
    @SerializedName("response")
    public Response response;

    public static class Response implements Serializable{
        @SerializedName("items")
        public List<ChatAttachmentMessage> items;

        @SerializedName("next_from")
        public String next_from;
    }
}
