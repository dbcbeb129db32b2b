/*
 * Callback LoaderButton invokes for each click made while it is active.
 */
package com.galritro.team.components.LoaderButton;

 public interface OnLoaderButtonClick {
    void OnClick();
}
