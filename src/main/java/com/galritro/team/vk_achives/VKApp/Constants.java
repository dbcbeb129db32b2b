package com.galritro.team.vk_achives.VKApp;

import android.os.Build;

/**
 * Client identity and API version sent to VK. The two hosts are settings, read from system
 * properties on every call, so they can point at another server.
 */
public class Constants {
    public static final String CLIENT_ID = "100001";
    public static final String CLIENT_SECRET = "archive-client-secret";
    public static final String VERSION = "5.131";

    public static String USER_AGENT() {
        return "VKArchive/12.2 (Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * Base of the API methods, without a trailing slash; "vk.api" overrides it.
     */
    public static String API_URL() {
        return System.getProperty("vk.api", "https://api.vk.com");
    }

    /**
     * Base of the login token endpoint, without a trailing slash; "vk.oauth" overrides it.
     */
    public static String OAUTH_URL() {
        return System.getProperty("vk.oauth", "https://oauth.vk.com");
    }
}
