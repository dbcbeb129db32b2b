/*
 * Checks that VKLoginParser maps each login reply to a result: error types to VKLoginErrorCode
 * values, captcha and validation replies to their extra data, and a finished login to a token and
 * user id. Every reply goes through parser(), which also checks the error and authorized flags.
 */
package com.galritro.team.vk_achives.VKLogin.Parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.galritro.team.vk_achives.VKLogin.Parser.VKLoginErrorCode.*;
import static org.junit.Assert.*;

/** VKLoginParser: error codes, captcha and validation data, a finished login. */
@RunWith(RobolectricTestRunner.class)
public class VKLoginParserTest {
    /**
     * The flags must be exact opposites and must follow whether the raw JSON contains "error", so
     * a success reply used here must not contain that word anywhere.
     */
    static VKLoginParser parser(String json) {
        VKLoginParser parser = new VKLoginParser(json.replace('\'', '"'));
        assertEquals(json.contains("error"), parser.isError());
        assertEquals(!json.contains("error"), parser.isAuthorized());
        return parser;
    }

    @Test
    public void errorRepliesMapToTheirCodes() {
        // error_type decides the code: the password and one-time-code types each have their own
        // code, and an error with no error_type maps to UNKNOWN_ERROR.
        assertEquals(BAD_PASSWORD, parser("{'error':'invalid_client','error_type':'username_or_password_is_incorrect'}").getErrorCode());
        assertEquals(INCORRECT_CODE, parser("{'error':'invalid_request','error_type':'wrong_otp'}").getErrorCode());
        assertEquals(UNKNOWN_ERROR, parser("{'error':'unsupported_grant_type'}").getErrorCode());
        // A captcha reply keeps its sid and image URL for the next login attempt.
        VKLoginParser captcha = parser("{'error':'need_captcha','captcha_sid':'771002','captcha_img':'http://h/c.png'}");
        assertEquals(CAPTCHA_NEEDED, captcha.getErrorCode());
        assertEquals("771002", captcha.getCaptcha().getSid());
        assertEquals("http://h/c.png", captcha.getCaptcha().getImg());
        // A validation reply maps to TWO_FACTOR and carries its validation_sid.
        VKLoginParser validation = parser("{'error':'need_validation','validation_sid':'2fa_881003','redirect_uri':'http://h/v'}");
        assertEquals(TWO_FACTOR, validation.getErrorCode());
        assertEquals("2fa_881003", validation.getTwoFactor().getValidation_sid());
    }

    @Test
    public void finishedLoginGivesTokenAndNumericUserId() {
        // The numeric user_id 1001 comes back as the string "1001".
        VKLoginParser parser = parser("{'access_token':'token-1001-plain','expires_in':0,'user_id':1001}");
        assertEquals("1001", parser.getUserData().getUserId());
        assertEquals("token-1001-plain", parser.getUserData().getAccessToken());
    }
}
