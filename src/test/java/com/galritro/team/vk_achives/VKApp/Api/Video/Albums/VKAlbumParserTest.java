/*
 * Parses a two-album reply with VKAlbumParser and checks each album's fields, along with which
 * image becomes the cover and what an album without any image reports.
 */
package com.galritro.team.vk_achives.VKApp.Api.Video.Albums;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;

/** VKAlbumParser: albums with and without a cover. */
@RunWith(RobolectricTestRunner.class)
public class VKAlbumParserTest {

    @Test
    public void readsAlbumsAndTheLastImageAsCover() {
        // Travel lists two images and the parser takes the last one, a800; Drafts has no image key
        // at all, so hasImage must be false.
        List<VKAlbum> albums = VKAlbumParser.parseAlbums(("{'response':{'count':2,'items':["
                + "{'id':1,'title':'Travel','count':26,'updated_time':1650000000,"
                + "'image':[{'url':'a160','width':160},{'url':'a800','width':800}]},"
                + "{'id':3,'title':'Drafts','count':0,'updated_time':1640000000}]}}").replace('\'', '"'));
        assertEquals(2, albums.size());
        VKAlbum travel = albums.get(0);
        assertEquals("Travel", travel.getTitle());
        assertEquals(26, travel.getCount());
        assertEquals("a800", travel.getImage());
        assertTrue(travel.hasImage());
        assertEquals(3, albums.get(1).getId());
        assertFalse(albums.get(1).hasImage());
    }
}
