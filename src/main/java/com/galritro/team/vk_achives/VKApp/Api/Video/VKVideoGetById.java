/*
 * Fetches a single video named by the videos argument through video.get with count 1 and offset 0,
 * and returns the first item VKVideoParser.parseVideoOnce can read. A failed status, a missing
 * body or an IOException throws ApiError, while a body with no items list returns null, so callers
 * must handle both outcomes.
 */
package com.galritro.team.vk_achives.VKApp.Api.Video;

import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.Method;
import com.galritro.team.vk_achives.VKApp.Api.Param;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VKVideoGetById {

    public static VKVideo get(VKAccountToken token, String videos) throws ApiExceptions.ApiError {
        OkHttpClient client = new OkHttpClient.Builder().build();
        ArrayList<Param> params = new ArrayList<>();

        // Add Params
        params.add(new Param("videos", videos));
        params.add(new Param("count", "1"));
        params.add(new Param("offset", "0"));
        params.add(new Param("extended", "1"));

        // Execute
        Request request = Method.getMethod("video.get", token, params);

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String current = response.body().string();
                if (current != null) {
                    return VKVideoParser.parseVideoOnce(current);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Error Return
        throw new ApiExceptions.ApiError();
    }
}
