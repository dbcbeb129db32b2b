/*
 * Integer color modes that RoundButton.setColorMode matches; other values change nothing.
 */
package com.galritro.team.components.RoundButton;

public interface RoundButtonColor{
    int DEFAULT=0;
    int RED=1;
}
