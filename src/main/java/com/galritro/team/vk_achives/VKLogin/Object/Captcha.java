/*
 * Immutable pair of a captcha's sid and image URI string, built by VKLoginParser.getCaptcha.
 */
package com.galritro.team.vk_achives.VKLogin.Object;

public class Captcha {

    private final String sid , img;

    public Captcha (String sid , String img) {
        this.img = img;
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public String getImg() {
        return img;
    }
}
