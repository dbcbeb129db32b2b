/*
 * Loads a page of the account's videos with video.get, either across all videos or within one
 * album. It passes count, offset and extended=1 and turns the body into VKVideos through
 * VKVideoParser.parseVideos. Both methods build a fresh OkHttp client per call and share the same
 * error handling, where an unsuccessful status, a missing body or an IOException leads to
 * ApiError.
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

public class VKVideoGet {

    public static VKVideos get(VKAccountToken token, int count, int offset) throws ApiExceptions.ApiError {
        OkHttpClient client = new OkHttpClient.Builder().build();
        ArrayList<Param> params = new ArrayList<>();

        // Add Params
        params.add(new Param("count", "" + count));
        params.add(new Param("offset", "" + offset));
        params.add(new Param("extended", "1"));


        // Execute
        Request request = Method.getMethod("video.get", token, params);

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String current = response.body().string();
                if (current != null) {
                    return VKVideoParser.parseVideos(current);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Error Return
        throw new ApiExceptions.ApiError();
    }

    /**
     * Builds the same request as get with an added album_id parameter that limits it to that
     * album.
     */
    public static VKVideos getByAlbum(VKAccountToken token, int album_id, int count, int offset) throws ApiExceptions.ApiError {
        OkHttpClient client = new OkHttpClient.Builder().build();
        ArrayList<Param> params = new ArrayList<>();

        // Add Params
        params.add(new Param("album_id", "" + album_id));
        params.add(new Param("count", "" + count));
        params.add(new Param("offset", "" + offset));
        params.add(new Param("extended", "1"));

        // Execute
        Request request = Method.getMethod("video.get", token, params);

        // try-with-resources closes the response on every path, including before ApiError is
        // thrown.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String current = response.body().string();
                if (current != null) {
                    return VKVideoParser.parseVideos(current);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Error Return
        throw new ApiExceptions.ApiError();
    }

}
