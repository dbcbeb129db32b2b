/*
 * Logs in through the OAuth token endpoint with a password grant, optionally resending a captcha
 * answer or a two-factor code. The reply text goes to VKLoginParser; each known error code becomes
 * its own VKLoginExceptions type and a successful reply becomes an AuthUser. Anything else ends in
 * UnknownError.
 */
package com.galritro.team.vk_achives.VKLogin;

import android.net.Uri;

import com.galritro.team.vk_achives.VKApp.Constants;
import com.galritro.team.vk_achives.VKLogin.Object.AuthUser;
import com.galritro.team.vk_achives.VKLogin.Parser.VKLoginErrorCode;
import com.galritro.team.vk_achives.VKLogin.Parser.VKLoginParser;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VKLogin {

    /**
     * Blocking call, so run it off the main thread. Pass sid and key after a CaptchaNeeded, and
     * validation_sid and code after a TwoFactor; each pair is sent only when both of its values
     * are non-null.
     */
    public static AuthUser login(String username, String password, String sid, String key, String validation_sid, String code) throws VKLoginExceptions.BadPassword, VKLoginExceptions.AccountBlocked, VKLoginExceptions.UnknownError, VKLoginExceptions.CaptchaNeeded, VKLoginExceptions.TwoFactor, VKLoginExceptions.IncorrectCode {
        OkHttpClient client = new OkHttpClient.Builder().build();
        // Username, password and captcha key are URL-encoded, while captcha sid, validation sid
        // and code are appended as given; 2fa_supported=1 tells the server the client can answer a
        // two-factor challenge.
        Request.Builder builder = new Request.Builder().get().url(Constants.OAUTH_URL() + "/token?grant_type=password&client_id=" + Constants.CLIENT_ID + "&client_secret=" + Constants.CLIENT_SECRET + "&username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&v=" + Constants.VERSION + ((sid != null && key != null) ? "&captcha_sid=" + sid + "&captcha_key=" + Uri.encode(key) : "") + ((validation_sid != null && code != null) ? "&validation_sid=" + validation_sid + "&code=" + code : "") + "&2fa_supported=1").header("User-Agent", Constants.USER_AGENT());
        try {
            Response response = client.newCall(builder.build()).execute();
            if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    VKLoginParser loginParser = new VKLoginParser(body.string());
                    if (loginParser.isError()) {
                        // An error code that matches no case falls out of the switch to the
                        // UnknownError at the end.
                        switch (loginParser.getErrorCode()) {
                            case VKLoginErrorCode.BAD_PASSWORD:
                                throw new VKLoginExceptions.BadPassword();
                            case VKLoginErrorCode.UNKNOWN_ERROR:
                                throw new VKLoginExceptions.UnknownError();
                            case VKLoginErrorCode.CAPTCHA_NEEDED:
                                // The credentials travel in the exception so the caller can retry
                                // with the captcha answer without asking for them again.
                                throw new VKLoginExceptions.CaptchaNeeded(loginParser.getCaptcha(), username, password);
                            case VKLoginErrorCode.TWO_FACTOR:
                                throw new VKLoginExceptions.TwoFactor(loginParser.getTwoFactor());
                            case VKLoginErrorCode.INCORRECT_CODE:
                                throw new VKLoginExceptions.IncorrectCode();
                        }
                    } else if (loginParser.isAuthorized()) {
                        return loginParser.getUserData();
                    }
                }
            }
        } catch (IOException e) {
            // An IOException is only logged and then reported as UnknownError like any other
            // failure.
            e.printStackTrace();
        }
        throw new VKLoginExceptions.UnknownError();
    }
}
