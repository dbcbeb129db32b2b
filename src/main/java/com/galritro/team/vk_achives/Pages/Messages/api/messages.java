/*
 * Builds request URLs for two messages API methods and sends them through RequestResult, sharing
 * one reply path. Each URL carries the current user's access token, read anew for every request,
 * and the fixed API version. On success the raw text goes to the callback together with a parse
 * callback that leads to Finished, so Finished runs once the caller's parsing calls it. On
 * failure, Error runs and then Finished with null.
 */
package com.galritro.team.vk_achives.Pages.Messages.api;

import android.content.Context;

import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKApp.Constants;
import com.galritro.team.vk_achives.utils.http.RequestResult;

public class messages {
    private static final String VERSION = "5.131";
    private static final String METHOD = Constants.API_URL() + "/method/messages.";
    /**
     * Extra profile field asked for with extended replies; only getConversations sends it.
     */
    private static final String FIELDS = "photo_max";

    /**
     * offset and count select the page; extended and fields are sent on every call.
     */
    public static void getConversations(Context context, int count, int offset, MessagesApiCallback callback){

        get(
                METHOD + "getConversations?access_token=" + getToken(context) + "&offset=" + offset + "&count=" + count + "&extended=1&fields=" + FIELDS + "&v=" + VERSION, callback
        );

    }

    /**
     * With START_FROM null the parameter is left out and the first page is requested; later pages
     * pass the cursor given by the previous reply.
     */
    public static void getHistoryAttachments(Context context, Chat chat, String MEDIA_TYPE, int count, String START_FROM, MessagesApiCallback callback) {

        get(
                METHOD + "getHistoryAttachments?access_token=" + getToken(context) + ( START_FROM != null ? "&start_from=" + START_FROM : "") + "&count=" + count + "&media_type=" + MEDIA_TYPE + "&peer_id=" + chat.getPeer_id() + "&v=" + VERSION, callback
        );

    }

    private static void get(String url, MessagesApiCallback callback){
        RequestResult.get(new RequestResult.RequestResultListener() {
            @Override
            public void Success(String result) {
                // The method reference hands parsed output on to Finished without the parser
                // needing to know the outer callback.
                callback.Success(result, callback::Finished);
            }

            @Override
            public void Error() {
                callback.Error();
                callback.Finished(null);
            }
        }, url);
    }

    private static String getToken(Context context) {
        return new VKTokenManager(context).ReadUserToken().getAccessToken();
    }

    public interface MessagesApiCallback {
        void Success(String result, MessageApiParseCallback callback);

        void Error();

        void  Finished(Object object);
    }

    public interface MessageApiParseCallback {
        void parseFinished(Object object);
    }

}
