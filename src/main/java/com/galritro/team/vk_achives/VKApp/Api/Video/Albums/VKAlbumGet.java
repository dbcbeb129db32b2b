/*
 * Fetches one page of the account's video albums. It builds count, offset and extended=1
 * parameters, turns them into a "video.getAlbums" request through Method.getMethod, runs it
 * synchronously with OkHttp and hands the body text to VKAlbumParser. Every failure path ends in
 * ApiError instead of a partial result.
 */
package com.galritro.team.vk_achives.VKApp.Api.Video.Albums;

import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.Method;
import com.galritro.team.vk_achives.VKApp.Api.Param;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VKAlbumGet {

    /**
     * Blocks the calling thread on network I/O, so run it off the main thread.
     */
    public static List<VKAlbum> get(VKAccountToken accountToken, int count, int offset) throws ApiExceptions.ApiError {
        OkHttpClient client = new OkHttpClient.Builder().build();
        ArrayList<Param> list = new ArrayList<>();
        list.add(new Param("count", "" + count));
        list.add(new Param("offset", "" + offset));
        list.add(new Param("extended", "1"));

        Request request = Method.getMethod("video.getAlbums", accountToken, list);

        // try-with-resources closes the response, and with it the body, on every path including
        // the early return.
        try (Response response = client.newCall(request).execute()) {


            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    String responseString = body.string();
                    if (responseString != null) {
                        return VKAlbumParser.parseAlbums(responseString);

                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on a non-2xx status, a missing body or an IOException, which is only logged, so
        // callers see one error type for all of these.
        throw new ApiExceptions.ApiError();
    }
}
