package com.galritro.team.vk_achives.VKApp.Api.Stories;

import java.util.List;

/**
 * Parsed stories.get reply. loaded is false when the reply had no "response", for example an API
 * error.
 */
public class VKStoriesResult {
    private final List<VKStories> vkStoriesList;
    private final boolean loaded;

    private VKStoriesResult(List<VKStories> vkStoriesList, boolean loaded) {
        this.vkStoriesList = vkStoriesList;
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isHasStories() {
        return vkStoriesList.size() > 0;
    }

    public List<VKStories> getVkStoriesList() {
        return vkStoriesList;
    }

    public static VKStoriesResult create(List<VKStories> vkStoriesList, boolean loaded) {
        return new VKStoriesResult(vkStoriesList, loaded);
    }
}
