/*
 * Integer codes from which VKLoginParser.getErrorCode picks one to classify a failed login
 * response.
 */
package com.galritro.team.vk_achives.VKLogin.Parser;

public interface VKLoginErrorCode {
   int ACCOUNT_BLOCKED = 1;
   int BAD_PASSWORD = 2;
   int TWO_FACTOR = 3;
   int CAPTCHA_NEEDED = 4;
   int UNKNOWN_ERROR = 5;
   int INCORRECT_CODE = 6;
}
