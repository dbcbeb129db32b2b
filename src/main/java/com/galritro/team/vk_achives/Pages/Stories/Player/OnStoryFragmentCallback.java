/*
 * Receives playback events and download requests for one story, keyed by its id, when
 * StoryPageCallback's receiver gets a matching broadcast.
 */
package com.galritro.team.vk_achives.Pages.Stories.Player;

import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStory;

public interface OnStoryFragmentCallback {
    // Lecture
    void OnStart(int storyId);
    void OnEnd(int storyId);
    void OnError(int storyId);

    // positions
    void onSeek(int storyId, int position);
    void onMax(int storyId, int duration);

    // Action
    void OnDownload(VKStory vkStory);
}
