/*
 * Outcomes of VKLogin.login as unchecked exceptions, so its throws clause is only documentary and
 * callers are not forced to catch them. CaptchaNeeded and TwoFactor carry what the next login
 * attempt needs.
 */
package com.galritro.team.vk_achives.VKLogin;

import com.galritro.team.vk_achives.VKLogin.Object.Captcha;

public class VKLoginExceptions {
    public static class BadPassword extends RuntimeException {
    }

    public static class AccountBlocked extends RuntimeException {

    }

    public static class UnknownError extends RuntimeException {

    }

    /**
     * Holds the captcha to show and the credentials of the failed attempt, for a repeat login call
     * that adds the user's captcha answer.
     */
    public static class CaptchaNeeded extends RuntimeException {
        private final String username, password;
        private final Captcha captcha;

        public CaptchaNeeded(Captcha captcha, String username, String password) {
            this.username = username;
            this.password = password;
            this.captcha = captcha;
        }

        public String getPassword() {
            return password;
        }

        public String getUsername() {
            return username;
        }

        public Captcha getCaptcha() {
            return captcha;
        }

    }

    /**
     * Wraps the parser's two-factor details; the nested class shares its simple name with that
     * object type, so the fully qualified name is needed.
     */
    public static class TwoFactor extends RuntimeException {
        private final com.galritro.team.vk_achives.VKLogin.Object.TwoFactor twoFactor;

        public TwoFactor(com.galritro.team.vk_achives.VKLogin.Object.TwoFactor twoFactor) {
            this.twoFactor = twoFactor;
        }

        public com.galritro.team.vk_achives.VKLogin.Object.TwoFactor getTwoFactor() {
            return twoFactor;
        }
    }

    /**
     * Thrown when the reply carries the INCORRECT_CODE error for the submitted verification code.
     */
    public static class IncorrectCode extends RuntimeException {


    }
}
