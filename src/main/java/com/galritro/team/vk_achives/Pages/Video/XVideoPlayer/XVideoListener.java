/*
 * Callbacks the player fires on close, playback error and completion.
 */
package com.galritro.team.vk_achives.Pages.Video.XVideoPlayer;

public interface XVideoListener {
    void OnClose();
    void OnError();
    void OnComplete();
}
