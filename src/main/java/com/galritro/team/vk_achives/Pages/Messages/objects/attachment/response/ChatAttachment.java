/*
 * Gson model of one attachment, holding its type string and, under the video key, the wrapper that
 * contains the Video.
 */
package com.galritro.team.vk_achives.Pages.Messages.objects.attachment.response;

import com.google.gson.annotations.SerializedName;
import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.ChatVideoAttachment;

import java.io.Serializable;

public class ChatAttachment implements Serializable {
    @SerializedName("type")
    public String type;

    @SerializedName("video")
    public ChatVideoAttachment video;
}
