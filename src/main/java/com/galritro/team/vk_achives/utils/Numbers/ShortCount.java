/*
 * Abbreviates counts with truncating integer division, so 1999999 shows as 1M and 999 stays
 * unchanged.
 */
package com.galritro.team.vk_achives.utils.Numbers;

public class ShortCount {

    public static String shortCount(int number) {
        if (number >= 1000000) return (number / 1000000) + "M";
        else if (number < 1000000 && number >= 1000) return (number / 1000) + "K";
        else return "" + number;
    }

}
