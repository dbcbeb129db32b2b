/*
 * Callbacks for the photo, audio, video and stories sections; ProfileFragment hands it to
 * ProfileCountersAdapter unchanged.
 */
package com.galritro.team.vk_achives.Pages.Profile;

public interface OnProfilePageChangeListener {
    void Photo();


    void Audio();

    void Video();

    void Stories();
}
