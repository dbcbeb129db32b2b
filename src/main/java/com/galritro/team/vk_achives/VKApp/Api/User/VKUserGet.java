/*
 * Fetches the profile of the account that owns the token by calling users.get with a fixed field
 * list through OkHttp, then hands the body to VKUserParser. A new client is built for each call.
 * An unsuccessful status, a missing body or an IOException all end in ApiError instead of a return
 * value.
 */
package com.galritro.team.vk_achives.VKApp.Api.User;

import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.Method;
import com.galritro.team.vk_achives.VKApp.Api.Param;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VKUserGet {

    public static VKUser get(VKAccountToken token) throws ApiExceptions.ApiError{
        OkHttpClient client = new OkHttpClient.Builder().build();
        ArrayList<Param> params = new ArrayList<>();

        // Add Params
        String fields = "sex,relation,status,counters,bdate,photo_400_orig,has_photo,domain,verified," + "city";
        params.add(new Param("fields", fields));

        // Execute
        Request request = Method.getMethod("users.get", token, params);

        // try-with-resources closes the response whether parsing returns or throws.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String current = response.body().string();
                if (current != null) {
                    return VKUserParser.parse(current);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Error Return
        throw new ApiExceptions.ApiError();
    }
}
