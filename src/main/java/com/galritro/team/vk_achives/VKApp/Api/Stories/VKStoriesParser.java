/*
 * Turns stories.get JSON text into a VKStoriesResult. parse walks response.items, builds each
 * story with parseStory, which picks the best video file with getVideo and the widest preview with
 * getImage, and names each group of stories from the profiles or groups arrays through find. A
 * reply without "response" yields an empty, not-loaded result; any other reply is loaded, with
 * malformed items skipped.
 */
package com.galritro.team.vk_achives.VKApp.Api.Stories;

import com.galritro.team.vk_achives.utils.JSON.JSONUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VKStoriesParser {

    /**
     * One VKStories per item of response.items. Stories without a "video" object are skipped, and
     * so is an item left with no stories, so every group holds at least one story.
     */
    public static VKStoriesResult parse(String current) {
        List<VKStories> list = new ArrayList<>();

        // An API error reply has no "response" key, so the empty list is returned with loaded
        // false.
        if (!JSONUtil.has("response", current)) {
            return VKStoriesResult.create(list, false);
        }

        // The response object is turned back into text because the JSONUtil helpers here take JSON
        // strings.
        String response = JSONUtil.get("response", current).toString();
        JSONArray items = JSONUtil.getJSONArray("items", response);
        JSONArray profiles = JSONUtil.getJSONArray("profiles", response);
        JSONArray groups = JSONUtil.getJSONArray("groups", response);

        // Missing items gives an empty list that still counts as loaded.
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                // The try wraps one item, so a malformed item is dropped and the loop goes on with
                // the next.
                try {
                    String item = items.getJSONObject(i).toString();
                    JSONArray stories = JSONUtil.getJSONArray("stories", item);
                    ArrayList<VKStory> storyList = new ArrayList<>();

                    if (stories != null) {
                        for (int j = 0; j < stories.length(); j++) {
                            VKStory story = parseStory(stories.getJSONObject(j).toString());
                            if (story != null) {
                                storyList.add(story);
                            }
                        }
                    }

                    if (storyList.size() > 0) {
                        // The owner of the first story names the whole group.
                        int owner_id = storyList.get(0).getOwnerId();
                        // Name and photo stay "" when the owner is not in profiles or groups.
                        String name = "";
                        String photo = "";

                        // Positive ids are users. An owner id of 0 goes to the group branch and
                        // looks up group 0.
                        if (owner_id > 0) {
                            String profile = find(profiles, owner_id);
                            if (profile != null) {
                                // A user's name is first and last name joined by a space.
                                name = JSONUtil.getValue("first_name", profile) + " " + JSONUtil.getValue("last_name", profile);
                                photo = JSONUtil.getValue("photo_100", profile);
                            }
                        } else {
                            // Group owners are negative: owner -5 is group 5.
                            String group = find(groups, -owner_id);
                            if (group != null) {
                                name = JSONUtil.getValue("name", group);
                                photo = JSONUtil.getValue("photo_100", group);
                            }
                        }

                        list.add(new VKStories(name, photo, storyList));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Loaded is true even when no item produced a group.
        return VKStoriesResult.create(list, true);
    }

    /**
     * Returns null for a story without a "video" object.
     */
    private static VKStory parseStory(String content) {
        // Stories without a video object, such as photo stories, are left out here.
        if (!JSONUtil.has("video", content)) {
            return null;
        }

        String video = JSONUtil.get("video", content).toString();

        // These numbers come from the story object, but duration comes from its nested video
        // object.
        int id = JSONUtil.getValueInt("id", content);
        int owner_id = JSONUtil.getValueInt("owner_id", content);
        int date = JSONUtil.getValueInt("date", content);
        int views = JSONUtil.getValueInt("views", content);
        int is_private = JSONUtil.getValueInt("is_private", content);
        int duration = JSONUtil.getValueInt("duration", video);

        String player = JSONUtil.getValue("player", video);
        String videoURL = getVideo(JSONUtil.getJSONObject("files", video));
        String imageURL = getImage(JSONUtil.getJSONArray("image", video));

        return new VKStory(videoURL, imageURL, player, owner_id, id, views, date, duration, is_private);
    }

    /**
     * The mp4_* file with the highest number, for example mp4_720 over mp4_480; "" without files.
     */
    private static String getVideo(JSONObject files) {
        String url = "";
        // Starting at -1 lets the first mp4 key with any non-negative number win.
        int best = -1;

        if (files != null) {
            Iterator<String> keys = files.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.startsWith("mp4_")) {
                    try {
                        // "mp4_720" gives 720; a key such as "mp4_hd" throws NumberFormatException
                        // and is skipped.
                        int quality = Integer.parseInt(key.substring(4));
                        // Strictly greater, so of two keys with equal numbers the first one met is
                        // kept; key order does not change which quality wins.
                        if (quality > best) {
                            best = quality;
                            url = files.getString(key);
                        }
                    } catch (NumberFormatException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return url;
    }

    /**
     * The url of the widest image; "" without images.
     */
    private static String getImage(JSONArray images) {
        String url = "";
        // Starting at -1 lets the first image with any width of 0 or more be taken.
        int width = -1;

        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                try {
                    String image = images.getJSONObject(i).toString();
                    int current = JSONUtil.getValueInt("width", image);
                    // Equal widths keep the earlier image.
                    if (current > width) {
                        width = current;
                        url = JSONUtil.getValue("url", image);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return url;
    }

    /**
     * The object of the array whose "id" equals id, as a string, or null.
     */
    private static String find(JSONArray array, int id) {
        // A null array, such as a reply without profiles or groups, gives null.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    String current = array.getJSONObject(i).toString();
                    // The first object with a matching id is returned; malformed entries are
                    // skipped by the catch.
                    if (JSONUtil.getValueInt("id", current) == id) {
                        return current;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
