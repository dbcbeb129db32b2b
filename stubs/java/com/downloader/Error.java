// Stand-in for PRDownloader (com.downloader), which no registry here serves: the reason passed to
// OnDownloadListener.onError (an HTTP error status or an I/O failure).
package com.downloader;

public class Error
{
    private final String message;

    public Error(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return "com.downloader.Error: " + message;
    }
}
