/*
 * Immutable, serializable record of one story, holding its media links, player, owner and story
 * ids, view count, date, duration and a privacy flag, all set once by the constructor and read
 * through getters.
 */
package com.galritro.team.vk_achives.VKApp.Api.Stories;

import java.io.Serializable;

public class VKStory implements Serializable{

    private final String videoURL;
    private final String imageURL;
    private final String player;

    private final int views;
    private final int date;
    private final int duration;
    private final int owner_id;
    private final int id;

    private final boolean is_private;

    /**
     * Arguments come in a different order from the fields (owner_id before id, views before date),
     * so positional callers must follow this signature; is_private is an int flag where only 1
     * means private, and any other value such as 0 or 2 gives false.
     */
    public VKStory(String videoURL, String imageURL, String player, int owner_id, int id, int views, int date, int duration, int is_private) {
        this.is_private = is_private == 1;
        this.duration = duration;
        this.owner_id = owner_id;
        this.videoURL = videoURL;
        this.imageURL = imageURL;
        this.player = player;
        this.views = views;
        this.date = date;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getOwnerId() {
        return owner_id;
    }

    public int getDuration() {
        return duration;
    }

    public int getDate() {
        return date;
    }

    public int getViews() {
        return views;
    }

    public boolean isPrivate() {
        return is_private;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getPlayer() {
        return player;
    }

}
