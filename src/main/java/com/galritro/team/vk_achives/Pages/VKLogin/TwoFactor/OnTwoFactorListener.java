/*
 * Receives the outcome of a two-factor login: the access token and user id on success, or a bare
 * failure signal.
 */
package com.galritro.team.vk_achives.Pages.VKLogin.TwoFactor;

public interface OnTwoFactorListener {
    void Success(String access_token, String user_id);

    void Error();
}
