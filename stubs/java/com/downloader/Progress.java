// Stand-in for PRDownloader (com.downloader), which no registry here serves: bytes written so far
// and the expected total (-1 when the server does not say).
package com.downloader;

public class Progress
{
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes)
    {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
