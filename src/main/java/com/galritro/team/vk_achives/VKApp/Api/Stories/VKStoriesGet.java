package com.galritro.team.vk_achives.VKApp.Api.Stories;

import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.Method;
import com.galritro.team.vk_achives.VKApp.Api.Param;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VKStoriesGet {

    /**
     * Blocking call: execute() runs on the calling thread. Returns the parsed stories, or throws
     * ApiError on a non-2xx status, a missing body or an IOException.
     */
    public static VKStoriesResult get(VKAccountToken token) throws ApiExceptions.ApiError {
        OkHttpClient client = new OkHttpClient.Builder().build();
        ArrayList<Param> params = new ArrayList<>();

        // Add Params
        // extended=1 adds the profiles and groups that name the owners.
        params.add(new Param("extended", "1"));

        // Execute
        Request request = Method.getMethod("stories.get", token, params);

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String current = response.body().string();
                if (current != null) {
                    return VKStoriesParser.parse(current);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Error Return
        throw new ApiExceptions.ApiError();
    }
}
