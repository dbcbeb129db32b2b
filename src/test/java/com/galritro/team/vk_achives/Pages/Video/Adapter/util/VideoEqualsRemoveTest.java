/*
 * Checks VideoEqualsRemove, which takes the current list and a new page and returns the page's
 * videos whose ids are not already current. videos builds VKVideo objects that differ only in id,
 * and ids prints a list's ids for comparison.
 */
package com.galritro.team.vk_achives.Pages.Video.Adapter.util;

import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** VideoEqualsRemove: repeated ids dropped, order kept. */
public class VideoEqualsRemoveTest {
    static List<VKVideo> videos(int... ids) {
        List<VKVideo> list = new ArrayList<>();
        for (int id : ids) list.add(new VKVideo(id, 1001, 1, 1, 0, "V", "", "", "video", "", "", new ArrayList<>(), 0, "", 0, 0));
        return list;
    }

    static String ids(List<VKVideo> list) {
        StringBuilder s = new StringBuilder();
        for (VKVideo v : list) s.append(v.getId()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void dropsVideosAlreadyListedAndKeepsPageOrder() {
        List<VKVideo> current = videos(1, 2, 3, 4, 5), page = videos(4, 101, 5, 102, 103);
        // 4 and 5 are already current, so only 101, 102 and 103 are kept, in the page's order.
        assertEquals("101 102 103", ids(new VideoEqualsRemove(current, page).get()));
        // Neither input list is changed by the filtering.
        assertEquals("4 101 5 102 103", ids(page));
        assertEquals("1 2 3 4 5", ids(current));
        // An empty current list keeps the whole page, and a page of only known ids gives an empty
        // result.
        assertEquals("1 2", ids(new VideoEqualsRemove(new ArrayList<>(), videos(1, 2)).get()));
        assertEquals("", ids(new VideoEqualsRemove(current, videos(3, 1)).get()));
    }
}
