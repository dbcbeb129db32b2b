/*
 * Immutable holder for a login's user id and access token; the constructor takes the user id
 * first, then the token.
 */
package com.galritro.team.vk_achives.VKLogin.Object;

public class AuthUser {

    private final String access_token;
    private final String user_id;

    public AuthUser (String user_id , String access_token) {
        this.access_token = access_token;
        this.user_id = user_id;
    }

    public String getAccessToken() {
        return access_token;
    }

    public String getUserId() {
        return user_id;
    }
}
