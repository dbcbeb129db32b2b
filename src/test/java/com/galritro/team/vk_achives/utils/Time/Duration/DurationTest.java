package com.galritro.team.vk_achives.utils.Time.Duration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Duration's m:ss and h:mm:ss forms around the minute and hour thresholds. */
public class DurationTest {

    @Test
    public void formatsMinutesAndHours() {
        assertEquals("0:00", Duration.create(0));
        assertEquals("0:59", Duration.create(59));
        assertEquals("1:00", Duration.create(60));
        assertEquals("59:59", Duration.create(3599));
        assertEquals("1:00:00", Duration.create(3600));
        assertEquals("1:02:05", Duration.create(3725));
        assertEquals("10:30:00", Duration.create(37800));
    }
}
