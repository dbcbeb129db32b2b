/*
 * Stores and clears the account token in a private SharedPreferences file under two keys. Reads
 * never return null because both keys default to "", which VKAccountToken treats as not
 * authorized.
 */
package com.galritro.team.vk_achives.VKApp.Account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the account token in private SharedPreferences.
 */
public class VKTokenManager {
    private static final String PREFERENCES = "vk_account";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_ID = "user_id";

    private final SharedPreferences preferences;

    public VKTokenManager(Context context) {
        // MODE_PRIVATE limits the file to this app.
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Never null: with nothing saved both values are "", so isAuthorize() is false.
     */
    public VKAccountToken ReadUserToken() {
        return new VKAccountToken(preferences.getString(ACCESS_TOKEN, ""), preferences.getString(USER_ID, ""));
    }

    public void SaveUserToken(VKAccountToken vkAccountToken) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a ReadUserToken right after sees the new token.
        preferences.edit()
                .putString(USER_ID, vkAccountToken.getUserId())
                .putString(ACCESS_TOKEN, vkAccountToken.getAccessToken())
                .apply();
    }

    public void DeleteUserToken() {
        // Both keys are removed together, so a later read falls back to "" for each and the
        // account is no longer authorized.
        preferences.edit()
                .remove(USER_ID)
                .remove(ACCESS_TOKEN)
                .apply();
    }
}
