// Stand-in for PRDownloader (com.downloader), which no registry here serves: called on the main
// thread when PRDownloader.cancel(id) stops a download.
package com.downloader;

public interface OnCancelListener
{
    void onCancel();
}
