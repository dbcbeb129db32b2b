/*
 * Immutable pair of one page of videos and the count reported by the response, built only through
 * create because the constructor is private.
 */
package com.galritro.team.vk_achives.VKApp.Api.Video;

import java.util.List;

public class VKVideos {
    private final List<VKVideo> vkVideos;
    private final int count;

    private VKVideos(List<VKVideo> videos, int count) {
        this.vkVideos = videos;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public List<VKVideo> getVideoList() {
        return vkVideos;
    }

    public static VKVideos create(List<VKVideo> videos, int count) {
        return new VKVideos(videos, count);
    }
}
