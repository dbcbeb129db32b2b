/*
 * Turns a page of attachment messages into a flat list of videos, filling in missing owners and
 * computing preview image URLs.
 */
package com.galritro.team.vk_achives.Pages.Messages.parser;

import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.ChatVideoAttachment;
import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.response.ChatAttachmentMessage;

import java.util.ArrayList;
import java.util.List;

public class AttachmentParser {
    /**
     * messages must not be null. An item whose attachment is null throws a NullPointerException,
     * which is logged, and the item is skipped. Videos keep the message order and are changed in
     * place, not copied.
     */
    public static List<ChatVideoAttachment.Video> parse(List<ChatAttachmentMessage> messages){

        List<ChatVideoAttachment.Video> videos = new ArrayList<>();

        for (ChatAttachmentMessage message : messages){

            ChatVideoAttachment.Video video = null;

            try{
                video = message.attachment.video;
            }catch (NullPointerException e){
                e.printStackTrace();
            }

            if(video != null){
                // 0 or -1 counts as having no owner, so the sender's from_id takes its place.
                if(video.owner_id == 0 || video.owner_id == -1){
                    video.owner_id = message.from_id;
                }
                // Large must run before medium, because searchMediumImage bounds its search by the
                // resolution found here.
                video.searchLargeImage();
                video.searchMediumImage();

                videos.add(video);
            }
        }

        return videos;
    }
}
