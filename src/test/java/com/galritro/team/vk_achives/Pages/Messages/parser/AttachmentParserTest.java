/*
 * Feeds AttachmentParser a hand-written history response and checks which items become Video
 * objects and with what id, owner and images. Single quotes are swapped for double quotes so the
 * JSON can sit inside a Java string.
 */
package com.galritro.team.vk_achives.Pages.Messages.parser;

import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.ChatVideoAttachment.Video;
import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.response.ChatAttachmentResponse;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** AttachmentParser: only videos, owner fallback, image choice. */
public class AttachmentParserTest {

    @Test
    public void keepsVideosWithOwnerFallbackAndPicksImages() {
        String json = ("{'response':{'items':[{'from_id':2001,'attachment':{'type':'video','video':{'id':502,'image':["
                + "{'url':'i160','width':160,'height':90},{'url':'i800','width':800,'height':450},"
                + "{'url':'i320','width':320,'height':180},{'url':'i640','width':640,'height':360}]}}},"
                + "{'from_id':2001,'attachment':{'type':'photo','photo':{'id':1}}},{'from_id':2001},"
                + "{'from_id':2001,'attachment':{'type':'video','video':{'id':701,'owner_id':-5,'image':[]}}}]}}").replace('\'', '"');
        // Of the four items only the two videos remain; the photo item and the item with no
        // attachment are dropped.
        List<Video> videos = AttachmentParser.parse(new Gson().fromJson(json, ChatAttachmentResponse.class).response.items);
        assertEquals(2, videos.size());
        // Video 502 has no owner_id, so it takes from_id 2001; of four image sizes the 800-wide
        // one becomes large and the 640-wide one medium, regardless of list order.
        assertEquals("502 2001 i800 i640", videos.get(0).id + " " + videos.get(0).owner_id + " " + videos.get(0).large_image + " " + videos.get(0).medium_image);
        // Video 701 keeps its own owner -5 over from_id, and an empty image list leaves both
        // images null.
        assertEquals("701 -5 null null", videos.get(1).id + " " + videos.get(1).owner_id + " " + videos.get(1).large_image + " " + videos.get(1).medium_image);
    }
}
