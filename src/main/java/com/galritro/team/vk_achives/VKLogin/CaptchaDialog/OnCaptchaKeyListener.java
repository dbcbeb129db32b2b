/*
 * Callback through which CaptchaDialog hands back the non-empty typed text.
 */
package com.galritro.team.vk_achives.VKLogin.CaptchaDialog;

public interface OnCaptchaKeyListener {
    void OnKey(String text);
}
