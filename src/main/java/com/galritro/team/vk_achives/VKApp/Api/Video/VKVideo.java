/*
 * Immutable, serializable description of one video, holding ids, duration, adding date, repeat
 * value, view count, size, text fields, two preview image links and the list of playable
 * qualities. VKVideoParser fills it through the constructor. VideoQuality pairs a label such as
 * "720p" with its link and is Serializable too, so the whole object can be serialized as long as
 * the list passed in is.
 */
package com.galritro.team.vk_achives.VKApp.Api.Video;

import java.io.Serializable;
import java.util.List;

public class VKVideo implements Serializable {

    private final String description;
    private final String title;
    private final String player;
    private final String type;
    private final String platform;

    private final String image_large;
    private final String image_medium;
    private final List<VideoQuality> videoQualities;

    private final int id;
    private final int owner_id;
    private final int duration;
    private final int adding_date;
    private final int repeat;
    private final int views;
    private final int width;
    private final int height;

    /**
     * Argument order differs from field order (views and platform come after the quality list, and
     * width and height come last), so positional calls must follow this signature exactly.
     */
    public VKVideo(int id, int owner_id, int duration, int adding_date, int repeat,
                   String title, String description, String player, String type,
                   String image_medium, String image_large, List<VideoQuality> videoQualities,
                   int views, String platform, int width, int height) {
        this.adding_date = adding_date;
        this.duration = duration;
        this.owner_id = owner_id;
        this.repeat = repeat;
        this.id = id;
        this.width = width;
        this.height = height;

        this.image_medium = image_medium;
        this.image_large = image_large;
        this.description = description;
        this.platform = platform;
        this.player = player;
        this.title = title;
        this.type = type;
        this.videoQualities = videoQualities;
        this.views = views;
    }

    public String getTitle(){
        return this.title;
    }

    public int getId(){
        return this.id;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration(){
        return this.duration;
    }

    public int getAddingDate(){
        return this.adding_date;
    }

    public int getOwnerId() {
        return owner_id;
    }

    public  int getRepeat(){
        return this.repeat;
    }

    public String getType() {
        return type;
    }

    public String getPlayer(){
        return this.player;
    }

    /**
     * Returns the same list instance passed to the constructor, so changes made through it are
     * seen by every holder of this video.
     */
    public List<VideoQuality> getQualities() {
        return videoQualities;
    }

    public String getImageLarge(){
        return this.image_large;
    }

    public String getImageMedium() {
        return this.image_medium;
    }

    public int getViews() {
        return views;
    }

    /**
     * A description made only of whitespace counts as absent, so "  " gives false just like null
     * or "".
     */
    public boolean hasDescription() {
        return description != null && description.trim().length() > 0;
    }

    public String getPlatform() {
        return platform;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public static class VideoQuality implements Serializable {

        private final String quality;
        private final String url;

        private VideoQuality(String quality, String url) {
            this.quality = quality;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getQuality() {
            return quality;
        }

        /**
         * Factory wrapping the private constructor, which stores both values as given without
         * checks.
         */
        public static VideoQuality create(String quality, String url) {
            return new VideoQuality(quality, url);
        }
    }
}
