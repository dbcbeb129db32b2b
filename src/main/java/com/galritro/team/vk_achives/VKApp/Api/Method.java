/*
 * Builds OkHttp GET requests for VK API methods from a method name, a token and a list of
 * parameters.
 */
package com.galritro.team.vk_achives.VKApp.Api;

import android.net.Uri;

import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Constants;

import java.util.ArrayList;

import okhttp3.Request;

public class Method {

    /**
     * GET request for API_URL/method/<method>?name=value&...&access_token=..&v=VERSION. Values are
     * URI-encoded, the token is sent as stored.
     */
    public static Request getMethod(String method, VKAccountToken token, ArrayList<Param> params) {
        // The method name is appended as given, without encoding.
        StringBuilder url = new StringBuilder(Constants.API_URL() + "/method/" + method + "?");
        for (Param param : params) {
            // Only values are encoded; names go in raw. Every parameter ends with "&", so with
            // params [("extended","1")] the query is "extended=1&access_token=...&v=5.131".
            url.append(param.getName()).append("=").append(Uri.encode(param.getValue())).append("&");
        }
        url.append("access_token=").append(token.getAccessToken()).append("&v=").append(Constants.VERSION);
        return new Request.Builder().get().url(url.toString()).build();
    }
}
