package com.galritro.team.vk_achives.VKApp.Api;

public class ApiExceptions {

    /**
     * Thrown by the API calls when the request fails or the reply cannot be read.
     */
    public static class ApiError extends Exception {
        public ApiError() {
            super();
        }
    }
}
