package com.galritro.team.vk_achives.utils.Numbers;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** ShortCount's thousand and million thresholds. */
public class ShortCountTest {

    @Test
    public void shortensAtThousandAndMillion() {
        assertEquals("999", ShortCount.shortCount(999));
        assertEquals("1K", ShortCount.shortCount(1000));
        assertEquals("1K", ShortCount.shortCount(1999));
        assertEquals("999K", ShortCount.shortCount(999999));
        assertEquals("1M", ShortCount.shortCount(1000000));
    }
}
