/*
 * Tests whether a saved token still works by loading the user with it on a background thread, then
 * reports valid, invalid or error back on the main thread through the listener.
 */
package com.galritro.team.vk_achives.VKApp.Session;

import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.User.VKUser;
import com.galritro.team.vk_achives.VKApp.Api.User.VKUserGet;

import needle.Needle;

public class VKSessionChecker {


    public static void Check(VKAccountToken accountToken, OnSessionListener onSessionListener) {
        // With a null token or listener nothing runs and no callback ever fires.
        if (accountToken == null || onSessionListener == null) {
            return;
        }

        Needle.onBackgroundThread().execute(() -> {
            try {
                final VKUser user = VKUserGet.get(accountToken);
                Needle.onMainThread().execute(() -> {
                    // user.isNotNull() picks between valid and invalid; only an ApiError leads to
                    // OnError.
                    if (user.isNotNull()) {
                        onSessionListener.OnValidSession();
                    } else {
                        onSessionListener.OnInvalidSession();
                    }
                });

            } catch (ApiExceptions.ApiError apiError) {
                Needle.onMainThread().execute(onSessionListener::OnError);
            }

        });
    }
}
