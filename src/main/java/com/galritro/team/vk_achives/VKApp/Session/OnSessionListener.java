/*
 * Outcome callbacks from VKSessionChecker.Check, delivered on the main thread.
 */
package com.galritro.team.vk_achives.VKApp.Session;

public interface OnSessionListener {
    void OnValidSession();

    void OnInvalidSession();

    void OnError();
}
