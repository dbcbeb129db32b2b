/*
 * Callbacks that FileDownloader uses to report cancel, progress in bytes, the saved path and
 * failure.
 */
package com.galritro.team.vk_achives.utils.DownloadDialog.Downloader;

public interface OnFileDownloaderListener
{
    void Canceled();
    void OnProgress(int progress, int max);
    void Finished(String path);
    void Error();
}
