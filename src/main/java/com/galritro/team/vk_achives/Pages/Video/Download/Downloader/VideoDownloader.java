/*
 * Downloads one quality of a video with PRDownloader into Constants.rootDir and forwards cancel,
 * progress, completion and error events to a listener that may be null. start queues the download
 * and keeps its id, which cancel needs; before start the id is still -1 and cancel does nothing.
 */
package com.galritro.team.vk_achives.Pages.Video.Download.Downloader;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.galritro.team.vk_achives.Pages.Video.Download.Constants;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;
import com.galritro.team.vk_achives.utils.Files.StringToFilename;

import java.io.File;

public class VideoDownloader
{
    private final OnVideoDownloaderListener onVideoDownloaderListener;
    private final VKVideo vkVideo;
    private final VKVideo.VideoQuality videoQuality;
    private final Context context;
    private int downloadId = -1;

    public VideoDownloader(Context context, OnVideoDownloaderListener onVideoDownloaderListener, VKVideo.VideoQuality videoQuality, VKVideo vkVideo)
    {
        this.onVideoDownloaderListener = onVideoDownloaderListener;
        this.videoQuality = videoQuality;
        this.context = context;
        this.vkVideo = vkVideo;
    }

    public void start()
    {
        String rootDir = Constants.rootDir;
        // Title, id and quality label are joined with spaces and then cleaned by StringToFilename;
        // title Cat, id 5 and quality 720 give Cat 5 720.mp4 before cleaning.
        String fileName = StringToFilename.getFilename(vkVideo.getTitle() + " " + vkVideo.getId() + " " + videoQuality.getQuality() + ".mp4");

        downloadId = PRDownloader
                .download(videoQuality.getUrl(), rootDir, fileName)
                .build()
                .setOnStartOrResumeListener(() -> {})
                .setOnCancelListener(() ->
                {
                    if (onVideoDownloaderListener != null) onVideoDownloaderListener.Canceled();
                })
                .setOnProgressListener(progress ->
                {
                    // PRDownloader reports byte counts as long; both are cast to int for the
                    // listener.
                    if (onVideoDownloaderListener != null) onVideoDownloaderListener.OnProgress((int)progress.currentBytes, (int)progress.totalBytes);
                })
                .start(new OnDownloadListener()
                {
                    @Override
                    public void onDownloadComplete()
                    {
                        File downloadedFile = new File(rootDir + "/" + fileName);
                        if (downloadedFile.exists())
                        {
                            // The media scanner is told about the new file so it can show up in
                            // media apps; no scan callback is used.
                            MediaScannerConnection.scanFile(context, new String[] { rootDir + "/" + fileName }, null, null);
                        }
                        // The path is reported even when the existence check above failed.
                        if (onVideoDownloaderListener != null) onVideoDownloaderListener.Finished(rootDir + "/" + fileName);
                    }

                    @Override
                    public void onError(com.downloader.Error e) {
                        // The library's Error details are dropped, so the listener only learns
                        // that the download failed.
                        if (onVideoDownloaderListener != null) onVideoDownloaderListener.Error();
                    }
                });
    }

    public void cancel()
    {
        if (downloadId != -1) PRDownloader.cancel(downloadId);
    }
}
