/*
 * Told whether the latest bound row lies before or inside the list's last three.
 */
package com.galritro.team.vk_achives.Pages.Video.Adapter.ScrollListener;

public interface OnAdapterEndScrollListener {
    void OnScrolling();
    void OnEndScroll();
}
