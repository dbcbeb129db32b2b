// Stand-in for PRDownloader (com.downloader), which no registry here serves: one download. It
// fetches the URL with OkHttp on a background thread into dirPath/fileName (creating dirPath) and
// reports start, progress, completion, errors and cancellation on the main thread. A failed or
// cancelled download leaves no partial file behind. There is no pause/resume.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest
{
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private int downloadId;

    // Guarded by this.
    private Call call;
    private boolean fileOpened;
    private boolean cancelled;
    private boolean ended;

    DownloadRequest(String url, String dirPath, String fileName)
    {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener)
    {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener)
    {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener)
    {
        this.onProgressListener = listener;
        return this;
    }

    /**
     * Queues the download and returns its id for PRDownloader.cancel(id).
     */
    public int start(OnDownloadListener listener)
    {
        this.onDownloadListener = listener;
        downloadId = PRDownloader.register(this);
        executor.execute(this::run);
        return downloadId;
    }

    private void run()
    {
        File file = new File(dirPath, fileName);
        Call newCall;
        try
        {
            synchronized (this)
            {
                if (cancelled) return;
                newCall = client.newCall(new Request.Builder().url(url).build());
                call = newCall;
            }
        }
        catch (RuntimeException e)
        {
            // Bad or null URL.
            fail(file, e.toString());
            return;
        }
        post(() ->
        {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });

        try (Response response = newCall.execute())
        {
            if (!response.isSuccessful())
            {
                fail(file, "HTTP " + response.code());
                return;
            }
            ResponseBody body = response.body();
            long totalBytes = body.contentLength();
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            synchronized (this)
            {
                if (cancelled) return;
                fileOpened = true;
            }
            long currentBytes = 0;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file))
            {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while (!isCancelled() && (read = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, read);
                    currentBytes += read;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS)
                    {
                        lastReport = now;
                        postProgress(currentBytes, totalBytes);
                    }
                }
            }
            if (!isCancelled()) postProgress(currentBytes, totalBytes);
        }
        catch (IOException | RuntimeException e)
        {
            fail(file, e.toString());
            return;
        }
        finish(file);
    }

    private void finish(File file)
    {
        synchronized (this)
        {
            if (cancelled)
            {
                file.delete();
                return;
            }
            ended = true;
        }
        PRDownloader.unregister(downloadId);
        post(() ->
        {
            if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
        });
    }

    private void fail(File file, String message)
    {
        boolean report;
        boolean delete;
        synchronized (this)
        {
            report = !cancelled && !ended;
            delete = fileOpened;
            ended = true;
        }
        // A file that was never opened here may be an older download of the same name; keep it.
        if (delete) file.delete();
        if (!report) return;
        PRDownloader.unregister(downloadId);
        post(() ->
        {
            if (onDownloadListener != null) onDownloadListener.onError(new Error(message));
        });
    }

    /**
     * Called by PRDownloader.cancel(id): stops the transfer, removes the partial file and reports
     * the cancel. Does nothing once the download has completed or failed.
     */
    void cancel()
    {
        Call toCancel;
        boolean delete;
        synchronized (this)
        {
            if (ended || cancelled) return;
            cancelled = true;
            toCancel = call;
            delete = fileOpened;
        }
        if (toCancel != null) toCancel.cancel();
        if (delete) new File(dirPath, fileName).delete();
        post(() ->
        {
            if (onCancelListener != null) onCancelListener.onCancel();
        });
    }

    private synchronized boolean isCancelled()
    {
        return cancelled;
    }

    private void postProgress(long currentBytes, long totalBytes)
    {
        Progress progress = new Progress(currentBytes, totalBytes);
        post(() ->
        {
            if (onProgressListener != null) onProgressListener.onProgress(progress);
        });
    }

    private static void post(Runnable runnable)
    {
        mainHandler.post(runnable);
    }
}
