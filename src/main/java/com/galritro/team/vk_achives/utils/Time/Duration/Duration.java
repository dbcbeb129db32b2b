/*
 * Formats a count of seconds as M:SS, or as H:MM:SS once it reaches an hour.
 */
package com.galritro.team.vk_achives.utils.Time.Duration;

public class Duration {

    public static String create(long durationSeconds) {
        long duration = durationSeconds,
                min = duration / 60,
                totalHours = min / 60,
                remainingMinutes = 0;
        if (totalHours > 0) {
            // For 3725 s, min is 62 and totalHours is 1, so 60 minutes belong to the hours and
            // remainingMinutes becomes 2.
            remainingMinutes = totalHours * 60;
        }
        remainingMinutes = min - remainingMinutes;
        // What is left is the seconds part: 3725 - (120 + 3600) = 5, giving 1:02:05.
        duration = duration - (remainingMinutes * 60 + totalHours * 60 * 60);
        String minutes = "",
                hours = "" + totalHours;
        if (totalHours > 0) {
            // Minutes are zero-padded only when hours are shown, so 65 s prints as 1:05.
            minutes = (remainingMinutes < 10) ? "0" + remainingMinutes : minutes + remainingMinutes;
        } else {
            minutes += remainingMinutes;
        }
        String seconds = (duration < 10) ? "0" + duration : "" + duration;
        String time;
        if (totalHours > 0) {
            time = hours + ":" + minutes + ":" + seconds;
        } else {
            time = minutes + ":" + seconds;
        }
        time = time.trim();
        return time;
    }

}
