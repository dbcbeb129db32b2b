/*
 * Fetches a URL with an HTTP GET on a background thread and reports back on the main thread
 * through a listener. get returns immediately. Success receives the body text, while a non-success
 * status, a null body or an IOException leads to Error.
 */
package com.galritro.team.vk_achives.utils.http;

import java.io.IOException;

import needle.Needle;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestResult {

    public static void get(RequestResultListener requestResultListener, String url) {
        // A new client is built for every request.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Call call = client.newCall(new Request.Builder().url(url).get().build());
        // call.execute blocks, so it runs off the main thread.
        Needle.onBackgroundThread().execute(() -> {
            // try-with-resources closes the response after the body has been read into a string.
            try (Response response = call.execute()) {
                if (!response.isSuccessful()){
                    error(requestResultListener);
                } else {
                    ResponseBody body = response.body();
                    if(body != null){
                        success(requestResultListener, body.string());
                    } else {
                        error(requestResultListener);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                error(requestResultListener);
            }
        });
    }

    /**
     * Callbacks are posted to the main thread, so listener code never runs on the background
     * thread.
     */
    private static void error(RequestResultListener requestResultListener){
        Needle.onMainThread().execute(requestResultListener::Error);
    }

    private static void success(RequestResultListener requestResultListener, String result){
        Needle.onMainThread().execute(() -> requestResultListener.Success(result));
    }

    /**
     * Implemented by callers; both methods are invoked on the main thread.
     */
    public interface RequestResultListener {
        void Success(String result);
        void Error();
    }

}
