/*
 * Shared static defaults: the public Downloads directory on external storage and the mp4 extension
 * for video files.
 */
package com.galritro.team.vk_achives.utils.DownloadDialog;

import android.os.Environment;

public class DownloadConstants
{
    public static String rootDir = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS;
    public static String videoType = "mp4";
}
