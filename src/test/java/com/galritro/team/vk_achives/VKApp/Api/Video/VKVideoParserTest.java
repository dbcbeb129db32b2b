/*
 * Builds video-list replies from compact helpers and checks VKVideoParser: the page keeps the
 * server's total count, each video gets its images and its ordered quality list, and videos with
 * only an external link or no files at all get no qualities. parseVideoOnce is checked on a
 * one-item list and on an empty one.
 */
package com.galritro.team.vk_achives.VKApp.Api.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** VKVideoParser: paging count, images, qualities, videos without files. */
@RunWith(RobolectricTestRunner.class)
public class VKVideoParserTest {
    /**
     * count is the server total and is written independently of how many items follow, so a page
     * can claim 30 while holding 3.
     */
    static String reply(int count, String... videos) {
        return ("{'response':{'count':" + count + ",'items':[" + String.join(",", videos) + "]}}").replace('\'', '"');
    }

    /**
     * images is a space-separated list of widths, each turned into {url:'i'+w, width:w}; for
     * example "160 320" gives i160 and i320. deleteCharAt drops the trailing comma, so at least
     * one width is needed, and extra is appended raw and must start with a comma.
     */
    static String video(int id, String images, String extra) {
        StringBuilder s = new StringBuilder("{'id':" + id + ",'owner_id':1001,'player':'p" + id + "','image':[");
        for (String w : images.split(" ")) s.append("{'url':'i").append(w).append("','width':").append(w).append("},");
        return s.deleteCharAt(s.length() - 1) + "]" + extra + "}";
    }

    @Test
    public void pageKeepsServerCountAndReadsEachVideo() {
        VKVideos videos = VKVideoParser.parseVideos(reply(30,
                video(1, "160 320 640 800", ",'files':{'mp4_240':'u240','mp4_1080':'u1080','mp4_720':'u720','hls':'m'}"),
                video(4, "320", ",'platform':'YouTube','files':{'external':'https://youtube.com/watch?v=x'}"),
                video(5, "160 320", "")));
        // The count comes from the server total (30), not from the three parsed items.
        assertEquals(30, videos.getCount());
        assertEquals(3, videos.getVideoList().size());

        VKVideo first = videos.getVideoList().get(0);
        assertEquals(1, first.getId());
        // Out of the widths 160, 320, 640 and 800, medium is taken from 640 and large from 800.
        assertEquals("i640", first.getImageMedium());
        assertEquals("i800", first.getImageLarge());
        List<String> labels = new ArrayList<>();
        for (VKVideo.VideoQuality q : first.getQualities()) labels.add(q.getQuality() + "=" + q.getUrl());
        // Qualities are listed from highest to lowest whatever order the files came in, and the
        // hls entry is not listed.
        assertEquals(List.of("1080p=u1080", "720p=u720", "240p=u240"), labels);

        VKVideo external = videos.getVideoList().get(1);
        assertTrue(external.getQualities().isEmpty());
        assertEquals("YouTube", external.getPlatform());
        assertEquals("p4", external.getPlayer());

        VKVideo noFiles = videos.getVideoList().get(2);
        assertTrue(noFiles.getQualities().isEmpty());
        // With only 160 and 320 available, both medium and large fall back to the widest image,
        // i320.
        assertEquals("i320", noFiles.getImageMedium());
        assertEquals("i320", noFiles.getImageLarge());
    }

    @Test
    public void parseVideoOnceGivesFirstVideoOrNullForAnEmptyList() {
        assertEquals(502, VKVideoParser.parseVideoOnce(reply(1, video(502, "320", ""))).getId());
        // An empty item list gives null instead of throwing.
        assertNull(VKVideoParser.parseVideoOnce(reply(0)));
    }
}
