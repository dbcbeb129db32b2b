/*
 * Immutable description of one download: source URL, base file name, target directory, display
 * label and file extension. It is built only through getInstance.
 */
package com.galritro.team.vk_achives.utils.DownloadDialog;

import com.galritro.team.vk_achives.utils.Files.StringToFilename;

public class DownloadRequest
{
    private final String url;
    private final String filename;
    private final String path;
    private final String label;
    private final String type;
    private DownloadRequest(String url, String filename, String path, String label, String type)
    {
        this.filename = filename;
        this.label = label;
        this.path = path;
        this.type = type;
        this.url = url;
    }
    public String getUrl()
    {
        return url;
    }
    /**
     * Joins the name and extension before passing them through StringToFilename, so the name
     * "clip" with type "mp4" is cleaned as "clip.mp4". The stored fields stay unchanged.
     */
    public String getFilename()
    {
        return StringToFilename.getFilename(filename+"."+ type);
    }
    public String getLabel()
    {
        return label;
    }
    public String getPath()
    {
        return path;
    }
    public static DownloadRequest getInstance(String url, String filename, String path, String label, String type)
    {
        return new DownloadRequest(url, filename, path, label, type);
    }
}
