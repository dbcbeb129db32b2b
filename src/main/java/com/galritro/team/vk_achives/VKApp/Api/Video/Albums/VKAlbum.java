/*
 * Immutable, serializable holder for one video album as filled in by the parser: id, update time,
 * video count, title and an optional cover URL. Values are stored exactly as given, so title or
 * image may be null.
 */
package com.galritro.team.vk_achives.VKApp.Api.Video.Albums;

import java.io.Serializable;

public class VKAlbum implements Serializable {

    private final int updated_time;
    private final int count;
    private final int id;
    private final String image;
    private final String title;

    public VKAlbum(int id, int updated_time, int count, String album_title, String image) {
        this.updated_time = updated_time;
        this.count = count;
        this.id = id;
        this.image=image;
        this.title=album_title;
    }

    /**
     * Название альбома
     * @return
     */
    public String getTitle() {
        return title;
    }

    /**
     * Количество видеозаписей в альбоме
     * @return
     */
    public int getCount() {
        return count;
    }

    /**
     * id
     * @return
     */
    public int getId() {
        return id;
    }

    /**
     * Дата время последнего обновления
     * @return
     */
    public int getUpdatedTime() {
        return updated_time;
    }

    /**
     * Обложка альбома
     * @return
     */
    public String getImage() {
        return image;
    }

    /**
     * True only for a non-null, non-empty cover URL; the parser leaves image null when the album
     * JSON has no "image" key.
     */
    public boolean hasImage() {
      return (image != null && image.length() > 0);
    }
}
