/*
 * Callbacks a VideoDownloader reports through: finished with the saved path, byte progress,
 * failure or cancellation.
 */
package com.galritro.team.vk_achives.Pages.Video.Download.Downloader;

public interface OnVideoDownloaderListener
{

    void Finished(String filePath);
    void OnProgress(int current, int all);
    void Error();
    void Canceled();
}
