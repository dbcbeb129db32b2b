// Stand-in for PRDownloader (com.downloader), which no registry here serves: entry point that
// builds download requests and cancels running downloads by id.
package com.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader
{
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();

    private PRDownloader()
    {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName)
    {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /**
     * Stops the download with this id, removes its partial file and calls its cancel listener.
     * Does nothing when the id is unknown or the download has already ended.
     */
    public static void cancel(int downloadId)
    {
        DownloadRequest request = running.remove(downloadId);
        if (request != null) request.cancel();
    }

    static int register(DownloadRequest request)
    {
        int id = nextId.getAndIncrement();
        running.put(id, request);
        return id;
    }

    static void unregister(int downloadId)
    {
        running.remove(downloadId);
    }
}
