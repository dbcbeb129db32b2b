package com.galritro.team.vk_achives.utils.Time.Date;

import android.content.Context;

import com.galritro.team.vk_achives.R;

public class NumberToMonth {

    /**
     * "3" gives the third name of R.array.months. A value that is not a month number from 1 to 12
     * is returned unchanged.
     */
    public static String to(String month, Context context) {
        String[] months = context.getResources().getStringArray(R.array.months);
        try {
            int index = Integer.parseInt(month) - 1;
            if (index >= 0 && index < months.length) {
                return months[index];
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return month;
    }

}
