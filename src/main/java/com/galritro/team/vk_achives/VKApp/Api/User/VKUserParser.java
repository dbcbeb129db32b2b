/*
 * Builds a VKUser from a JSON string by reading each field out of the "response" value through
 * JSONUtil and falling back to fixed defaults for missing fields. Missing strings become "",
 * missing ints -1 and missing booleans false. When "response" itself is absent, the starting
 * values at the top of parse are kept, so id stays -1, the result reports isNotNull false, and
 * counters stays null.
 */
package com.galritro.team.vk_achives.VKApp.Api.User;

import com.galritro.team.vk_achives.utils.JSON.JSONUtil;

public class VKUserParser {

    public static VKUser parse(String current) {
        String first_name = "";
        String last_name = "";
        String bdate = "";
        String status = "";
        String photo_400_orig = "";
        String domain = "";
        String city = "";

        int relation = 0;
        int sex = 0;
        int verified = 0;
        int id = -1;

        boolean has_photo = false;
        boolean is_closed = false;

        VKUser.Counters counters = null;

        if (JSONUtil.has("response", current)) {
            String response = JSONUtil.get("response", current).toString();

            first_name = getValue("first_name", response);
            last_name = getValue("last_name", response);
            relation = getValueInt("relation", response);
            sex = getValueInt("sex", response);
            bdate = getValue("bdate", response);
            status = getValue("status", response);
            // has_photo is true only when the field is present and equals 1, because a missing
            // field reads as -1 and gives false.
            has_photo = getValueInt("has_photo", response) == 1;
            photo_400_orig = getValue("photo_400_orig", response);
            domain = getValue("domain", response);
            id = getValueInt("id", response);
            verified = getValueInt("verified", response);
            counters = getCounters(response);
            is_closed = getValueBoolean("is_closed", response);

            // City is a nested object of which only the title is kept; a missing city or a missing
            // title leaves "".
            if (JSONUtil.has("city", response)) {
                city = getCity(JSONUtil.get("city", response).toString());
            }

        }

        return new VKUser(
                first_name, last_name, relation, sex, bdate, status, has_photo,
                photo_400_orig, domain, id, verified, counters, city, is_closed
        );
    }

    private static String getValue(String name, String response) {
        return JSONUtil.has(name, response) ? (String) JSONUtil.get(name, response) : "";
    }

    /**
     * A missing field reads as -1, which is why relation -1 falls through to relation_0 and sex -1
     * to the unknown text in VKUser.
     */
    private static int getValueInt(String name, String response) {
        return JSONUtil.has(name, response) ? (int) JSONUtil.get(name, response) : -1;
    }

    private static boolean getValueBoolean(String name, String response) {
        return JSONUtil.has(name, response) && (boolean) JSONUtil.get(name, response);
    }

    private static String getCity(String response) {
        return JSONUtil.has("title", response) ? (String) JSONUtil.get("title", response) : "";
    }

    /**
     * A missing counters object, or a missing audios or videos entry, yields -1, which
     * Counters.create raises to 0.
     */
    private static VKUser.Counters getCounters(String response) {
        int audio = -1;
        int video = -1;

        if (JSONUtil.has("counters", response)) {
            response = JSONUtil.get("counters", response).toString();

            audio = getValueInt("audios", response);
            video = getValueInt("videos", response);
        }

        return VKUser.Counters.create(video, audio);
    }
}
