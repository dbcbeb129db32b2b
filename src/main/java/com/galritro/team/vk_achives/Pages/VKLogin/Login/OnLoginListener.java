/*
 * Receives login results from LoginFragment on the main thread: either an access token with a user
 * id, or two-factor data.
 */
package com.galritro.team.vk_achives.Pages.VKLogin.Login;

import com.galritro.team.vk_achives.VKLogin.Object.TwoFactor;

public interface OnLoginListener {
    void Authorized(String accessToken, String user_id);
    void twoFactor(TwoFactor twoFactor);
}
