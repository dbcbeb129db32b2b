package com.galritro.team.vk_achives.VKApp.Api.Stories;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The stories of one owner (a user or a group) with its name and avatar. Serializable, so it can
 * travel as the "vk_stories" extra.
 */
public class VKStories implements Serializable {

    private final String name;
    private final String photo;
    private final ArrayList<VKStory> stories;

    public VKStories(String name, String photo, ArrayList<VKStory> stories) {
        this.name = name;
        this.photo = photo;
        this.stories = stories;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public List<VKStory> getStories() {
        return stories;
    }
}
