/*
 * Callback that RoundButton invokes when its active body is clicked.
 */
package com.galritro.team.components.RoundButton;

public interface OnRoundButtonClickListener {
    void OnClick();
}
