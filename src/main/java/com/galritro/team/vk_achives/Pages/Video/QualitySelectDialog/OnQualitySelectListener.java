/*
 * Receives the quality the user taps in the quality selection list.
 */
package com.galritro.team.vk_achives.Pages.Video.QualitySelectDialog;

import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

public interface OnQualitySelectListener
{
    void OnSelect(VKVideo.VideoQuality videoQuality);
}
