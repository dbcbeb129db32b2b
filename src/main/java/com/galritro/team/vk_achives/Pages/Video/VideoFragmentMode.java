/*
 * Immutable pair of display mode and album id telling VideoFragment whether to load the user's
 * videos (USER) or one album's (ALBUM); the album id is read only in ALBUM mode.
 */
package com.galritro.team.vk_achives.Pages.Video;

public class VideoFragmentMode {
    private final int album_id;
    private final int mode;

    public static interface Mode{
        int USER =1;
        int ALBUM=2;
    }

    private VideoFragmentMode(int mode,int album_id){
        this.album_id=album_id;
        this.mode=mode;
    }

    public static VideoFragmentMode getInstance(int mode,int album_id){
        return new VideoFragmentMode(mode,album_id);
    }

    public int getMode(){
        return mode;
    }

    public int getAlbumId(){
        return album_id;
    }
}
