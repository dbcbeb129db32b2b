/*
 * Callbacks through which the video screen's buttons hand the chosen video to its host.
 */
package com.galritro.team.vk_achives.Pages.Video.Actions;

import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

public interface OnVideoActionListener {
    void OnPlayInPlayer(VKVideo video);
    void OnPlayInOtherPlayer(VKVideo video);
    void OnDownloadVideo(VKVideo video);
}
