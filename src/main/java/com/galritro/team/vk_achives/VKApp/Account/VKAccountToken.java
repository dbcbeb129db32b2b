package com.galritro.team.vk_achives.VKApp.Account;

/**
 * Stored login of the account: the access token and the id of its user.
 */
public class VKAccountToken {

    private final String access_token;
    private final String user_id;

    public VKAccountToken(String access_token, String user_id) {
        this.access_token = access_token;
        this.user_id = user_id;
    }

    /**
     * Only a non-empty access token counts; VKTokenManager returns an empty one when nothing is
     * saved.
     */
    public boolean isAuthorize() {
        return access_token != null && access_token.length() > 0;
    }

    public String getAccessToken() {
        return access_token;
    }

    public String getUserId() {
        return user_id;
    }
}
