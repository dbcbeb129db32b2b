/*
 * Holds the download folder path: the external storage root joined with the standard Downloads
 * directory name.
 */
package com.galritro.team.vk_achives.Pages.Video.Download;

import android.os.Environment;

public class Constants {
    public static String rootDir = Environment.getExternalStorageDirectory()
            +"/"
            +Environment.DIRECTORY_DOWNLOADS;
}
