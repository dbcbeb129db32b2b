/*
 * Callbacks for the retry and cancel buttons of ErrorRetryDialog.
 */
package com.galritro.team.vk_achives.VKApp.ErrorRetryDialog;

public interface OnErrorRetryListener {
    void OnRetry();

    void OnCancel();
}
