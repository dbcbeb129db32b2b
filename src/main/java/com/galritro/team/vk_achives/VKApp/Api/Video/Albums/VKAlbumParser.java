/*
 * Turns the JSON text of an album list reply into VKAlbum objects. It unwraps "response", walks
 * its "items" array and reads each album's fields through JSONUtil helpers that take JSON strings,
 * so each item is turned back into text before its fields are read. An item that throws
 * JSONException is logged and skipped, so the returned list can be shorter than "items".
 */
package com.galritro.team.vk_achives.VKApp.Api.Video.Albums;

import static com.galritro.team.vk_achives.utils.JSON.JSONUtil.get;
import static com.galritro.team.vk_achives.utils.JSON.JSONUtil.getJSONArray;
import static com.galritro.team.vk_achives.utils.JSON.JSONUtil.getValue;
import static com.galritro.team.vk_achives.utils.JSON.JSONUtil.getValueInt;
import static com.galritro.team.vk_achives.utils.JSON.JSONUtil.has;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VKAlbumParser {


    /**
     * Returns an empty list when "items" is empty.
     */
    public static List<VKAlbum> parseAlbums(String source) {
        List<VKAlbum> albums = new ArrayList<>();
        source = get("response", source).toString();
        JSONArray items = (JSONArray) get("items", source);
        for (int i = 0; i < items.length(); i++) {
            try {
                String val = items.getJSONObject(i).toString();
                int updated_time = getValueInt("updated_time", val);
                int count = getValueInt("count", val);
                int id = getValueInt("id", val);
                String name = getValue("title", val);
                String image = null;
                // image stays null when the key is absent, which VKAlbum.hasImage then reports as
                // false.
                if (has("image", val)) {
                    image = getImage(getJSONArray("image", val));
                }
                albums.add(new VKAlbum(id, updated_time, count, name, image));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return albums;
    }

    /**
     * Gathers width and url from each entry of the image array and returns the url in the last
     * position, so the chosen cover depends on the order the reply lists its sizes in; for entries
     * of width 130, 320 and 800 in that order, the 800 one's url is returned.
     */
    private static String getImage(JSONArray image) {
        List<Integer> size = new ArrayList<>();
        List<String> url = new ArrayList<>();
        for (int i = 0; i < image.length(); i++) {
            try {
                String file = image.getJSONObject(i).toString();
                size.add(getValueInt("width", file));
                url.add(getValue("url", file));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return url.get(size.size() - 1);
    }
}
