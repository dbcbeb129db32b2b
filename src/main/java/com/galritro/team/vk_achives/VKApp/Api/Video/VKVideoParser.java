/*
 * Turns video.get JSON text into VKVideo objects. parseVideos reads the entries of response.items
 * plus response.count into VKVideos, and parseVideoOnce returns the first entry that parses. Each
 * entry goes through parseVideo, which reads scalar fields with JSONUtil, picks a medium and a
 * large preview from the image array with getImage, and collects the available playback links from
 * the files object with getQuality. Entries that raise JSONException are logged and skipped.
 */
package com.galritro.team.vk_achives.VKApp.Api.Video;

import com.galritro.team.vk_achives.utils.JSON.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VKVideoParser {

    public static VKVideo parseVideoOnce(String current) {
        String response = JSONUtil.get("response", current).toString();
        JSONArray array;
        // A missing items array yields null instead of a VKVideo.
        if (JSONUtil.has("items", response)) {
            array = (JSONArray) JSONUtil.get("items", response);
            for (int i = 0; i <= array.length(); i++) {
                try {
                    // The first entry that reads without JSONException is returned at once, and
                    // later entries are never parsed.
                    return parseVideo(array.getJSONObject(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static VKVideo parseVideo(String content) {
        int id = JSONUtil.getValueInt("id", content);
        int owner_id = JSONUtil.getValueInt("owner_id", content);
        int repeat = JSONUtil.getValueInt("repeat", content);
        int duration = JSONUtil.getValueInt("duration", content);
        int adding_date = JSONUtil.getValueInt("adding_date", content);
        int views = JSONUtil.getValueInt("views", content);
        int width = JSONUtil.getValueInt("width", content);
        int height = JSONUtil.getValueInt("height", content);

        String title = JSONUtil.getValue("title", content);
        String description = JSONUtil.getValue("description", content);
        String player = JSONUtil.getValue("player", content);
        String type = JSONUtil.getValue("type", content);
        String platform = JSONUtil.getValue("platform", content);

        // The image array is read twice, once per size: index 0 asks getImage for the middle entry
        // and index 1 for the last.
        String image_medium = getImage(JSONUtil.getJSONArray("image", content), 0);
        String image_large = getImage(JSONUtil.getJSONArray("image", content), 1);

        List<VKVideo.VideoQuality> qualities = getQuality(JSONUtil.getJSONObject("files", content));

        return new VKVideo(
                id, owner_id, duration, adding_date, repeat, title, description,
                player, type, image_medium, image_large, qualities, views, platform,
                width, height
        );
    }

    public static VKVideos parseVideos(String current) {
        List<VKVideo> list = new ArrayList<>();
        String response = JSONUtil.get("response", current).toString();
        JSONArray array = (JSONArray) JSONUtil.get("items", response);

        for (int i = 0; i <= array.length(); i++) {
            try {
                list.add(parseVideo(array.getJSONObject(i).toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // count comes from the response, not from the list, so it can exceed the number of videos
        // parsed for this page.
        return VKVideos.create(list, JSONUtil.getValueInt("count", response));
    }

    private static String getImage(JSONArray array, int index) {
        List<Integer> widths = new ArrayList<>();
        List<String> urls = new ArrayList<>();

        for (int i = 0; i <= array.length(); i++) {
            try {
                // Entries that cannot be read as objects are logged and left out, so widths and
                // urls keep matching positions for the remaining ones.
                String current = array.getJSONObject(i).toString();
                widths.add(JSONUtil.getValueInt("width", current));
                urls.add(JSONUtil.getValue("url", current));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // index 0 picks the middle image, any other index the last one
        int c = widths.size();
        // With five images c starts at 5, so index 0 gives 5/2 = 2, the third image, and any other
        // index gives 4, the last; with one image both give 0, and with none urls.get throws
        // IndexOutOfBoundsException.
        if (index == 0) {
            c /= 2;
        } else {
            c -= 1;
        }
        return urls.get(c);
    }

    private static List<VKVideo.VideoQuality> getQuality(JSONObject content) {
        String json = content + "";
        List<VKVideo.VideoQuality> qualities = new ArrayList<>();

        // formats and qualitiesText are parallel arrays: formats[i] is the key in files and
        // qualitiesText[i] is its label. They are ordered from highest to lowest, so the result
        // lists qualities best first, and files holding mp4_360 and mp4_720 give [720p, 360p].
        String[] formats = {
                "mp4_2160",
                "mp4_1440",
                "mp4_1080",
                "mp4_720",
                "mp4_480",
                "mp4_360",
                "mp4_240",
                "mp4_144"
        };

        String[] qualitiesText = {
                "2160p",
                "1440p",
                "1080p",
                "720p",
                "480p",
                "360p",
                "240p",
                "144p"
        };

        VKVideo.VideoQuality current;
        for (int i = 0; i < formats.length; i++) {
            current = getQuality(formats[i], qualitiesText[i], json);
            if (current != null) {
                qualities.add(current);
            }
        }

        return qualities;
    }

    /**
     * Returns null when the key is absent, and the caller drops it, so a missing format simply
     * does not appear in the list.
     */
    private static VKVideo.VideoQuality getQuality(String format, String quality, String json) {
        return JSONUtil.has(format, json) ? VKVideo.VideoQuality.create(quality, (String) JSONUtil.get(format, json)) : null;
    }
}
