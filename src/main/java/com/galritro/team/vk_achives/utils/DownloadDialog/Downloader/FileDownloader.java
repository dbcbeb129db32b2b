/*
 * Wraps one PRDownloader transfer for a DownloadRequest and turns its callbacks into
 * OnFileDownloaderListener calls. start() must run before cancel() can act, because cancel() uses
 * the id that start() stores. A null listener means events are dropped. On completion, a file that
 * exists is passed to the media scanner so the media store indexes it.
 */
package com.galritro.team.vk_achives.utils.DownloadDialog.Downloader;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.galritro.team.vk_achives.utils.DownloadDialog.DownloadRequest;

import java.io.File;

public class FileDownloader
{
    private final DownloadRequest downloadRequest;
    /**
     * -1 means no transfer has started, and cancel() does nothing then.
     */
    private int downloadId = -1;
    private final OnFileDownloaderListener onFileDownloaderListener;
    private final Context context;
    public FileDownloader(Context context, OnFileDownloaderListener listener, DownloadRequest downloadRequest)
    {
        this.onFileDownloaderListener = listener;
        this.downloadRequest = downloadRequest;
        this.context = context;
    }

    public void start()
    {
        // The directory and name are read once and reused below, so the completion path is built
        // from the same directory and name that were given to PRDownloader.
        final String path = downloadRequest.getPath();
        final String filename = downloadRequest.getFilename();
        downloadId = PRDownloader.download(downloadRequest.getUrl(), path, filename)
                .build()
                .setOnStartOrResumeListener(() ->
                {

                })
                .setOnCancelListener(() ->
                {
                    if(onFileDownloaderListener != null) onFileDownloaderListener.Canceled();
                })
                .setOnProgressListener(progress->
                {
                    // Byte counts are narrowed to int here; the dialog widens them back to long
                    // when it computes the percentage.
                    if(onFileDownloaderListener != null) onFileDownloaderListener.OnProgress((int) progress.currentBytes, (int) progress.totalBytes);
                })
                .start(new OnDownloadListener()
                {
                    @Override
                    public void onDownloadComplete()
                    {
                        // The file's existence is checked only before scanning; Finished gets the
                        // joined path either way.
                        if(new File(path + "/" + filename ).exists())
                        {
                            MediaScannerConnection.scanFile(context, new String[]{path + "/" + filename }, null, null);
                        }
                        if(onFileDownloaderListener != null) onFileDownloaderListener.Finished(path + "/" + filename);
                    }
                    @Override
                    public void onError(com.downloader.Error error)
                    {
                        // The library's error details are not passed on; the listener only learns
                        // that the download failed.
                        if(onFileDownloaderListener != null) onFileDownloaderListener.Error();
                    }
                });
    }
    public void cancel()
    {
        if(downloadId != -1)
        {
            PRDownloader.cancel(downloadId);
        }
    }
}
