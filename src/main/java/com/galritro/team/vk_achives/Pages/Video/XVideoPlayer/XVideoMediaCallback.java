/*
 * Control actions from the holder; Seek takes seconds, PlayPause returns playing state.
 */
package com.galritro.team.vk_achives.Pages.Video.XVideoPlayer;

public interface XVideoMediaCallback {
    boolean PlayPause();
    void Restart();
    void Seek(int second);
    void StartSeek();
    void StopSeek();
}
