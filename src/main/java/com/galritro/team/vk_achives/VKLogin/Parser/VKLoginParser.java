/*
 * Reads a raw login response string through JSONUtil and answers questions about it: whether it
 * carries an error, which VKLoginErrorCode that error maps to, and the captcha, two-factor or user
 * data it holds. Each method looks the response up again, so calls can come in any order. When any
 * needed key is absent, the object getters return objects with empty fields rather than null.
 */
package com.galritro.team.vk_achives.VKLogin.Parser;

import com.galritro.team.vk_achives.VKLogin.Object.AuthUser;
import com.galritro.team.vk_achives.VKLogin.Object.Captcha;
import com.galritro.team.vk_achives.VKLogin.Object.TwoFactor;
import com.galritro.team.vk_achives.utils.JSON.JSONUtil;

public class VKLoginParser {

    private final String response;

    public VKLoginParser(String response) {
        this.response = response;
    }

    public boolean isError() {
        return JSONUtil.has("error", response);
    }

    /**
     * error_type is checked before error, so a response whose error_type is
     * username_or_password_is_incorrect yields BAD_PASSWORD even if error is need_captcha. An
     * error_type with another value falls through to the error check. Anything unmatched,
     * including a response with neither key, gives UNKNOWN_ERROR.
     */
    public int getErrorCode() {
        if (JSONUtil.has("error_type" , response)) {
            String error_type = (String)JSONUtil.get("error_type" , response);
            if (error_type.equals("username_or_password_is_incorrect")) return VKLoginErrorCode.BAD_PASSWORD;
            else if (error_type.equals("wrong_otp")) return VKLoginErrorCode.INCORRECT_CODE;
        }
        if (JSONUtil.has("error", response)) {
            String error = (String)JSONUtil.get("error" , response);
            if (error.equals("need_captcha")) return VKLoginErrorCode.CAPTCHA_NEEDED;
            else if (error.equals("need_validation")) return VKLoginErrorCode.TWO_FACTOR;
        }
        return VKLoginErrorCode.UNKNOWN_ERROR;
    }

    public String getErrorType () {
        if (JSONUtil.has("error_type" , response)) return (String)JSONUtil.get("error_type" , response);
        return "";
    }

    public Captcha getCaptcha() {
        String captcha_sid = "" , captcha_img = "";
        if (JSONUtil.hasMulti(new String[] {"captcha_sid", "captcha_img"}, response)) {
            captcha_sid = (String)JSONUtil.get("captcha_sid" , response);
            captcha_img = (String)JSONUtil.get("captcha_img" , response);
        }
        return new Captcha(captcha_sid , captcha_img);
    }

    public TwoFactor getTwoFactor() {
        String redirect_url = "" , validation_sid = "";
        if (JSONUtil.hasMulti(new String[]{"validation_sid", "redirect_uri"}, response)) {
            validation_sid = (String)JSONUtil.get("validation_sid" , response);
            redirect_url = (String)JSONUtil.get("redirect_uri", response);
        }
        return new TwoFactor(validation_sid , redirect_url);
    }

    public AuthUser getUserData() {
        String user_id = "" , access_token = "";
        if (JSONUtil.hasMulti(new String[]{"user_id", "access_token"}, response)) {
            // toString accepts a user_id value that is not a string, while access_token must
            // already be a String.
            user_id = JSONUtil.get("user_id" , response).toString();
            access_token = (String)JSONUtil.get("access_token" , response);
        }
        return new AuthUser(user_id , access_token);
    }

    public boolean isAuthorized() {
        return JSONUtil.has("user_id", response) && JSONUtil.has("access_token", response);
    }
}
