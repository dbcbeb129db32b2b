/*
 * One item of a history-attachments response. AttachmentParser reads attachment.video and uses
 * from_id as the owner when the video has none.
 */
package com.galritro.team.vk_achives.Pages.Messages.objects.attachment.response;

import com.google.gson.annotations.SerializedName;
import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.ChatVideoAttachment;

import java.io.Serializable;

public class ChatAttachmentMessage implements Serializable {
    @SerializedName("attachment")
    public ChatVideoAttachment attachment;

    @SerializedName("from_id")
    public long from_id;
}
