/*
 * Holds one user's profile fields and turns raw codes into display text. getSex and getRelation
 * map numeric codes to string resources through a Context, getBdate rewrites a dotted date with a
 * month name, and the nested Counters keeps non-negative audio and video totals. Every field is
 * set once by the constructor, and an id of -1 marks a user that was not read, which isNotNull
 * reports.
 */
package com.galritro.team.vk_achives.VKApp.Api.User;

import android.content.Context;

import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.utils.Time.Date.NumberToMonth;

public class VKUser {

    private final String first_name;
    private final String last_name;
    private final String bdate;
    private final String status;
    private final String photo_400_orig;
    private final String domain;
    private final String city;

    private final int relation;
    private final int sex;
    private final int verified;
    private final int id;

    private final boolean has_photo;
    private final boolean is_closed;

    private final Counters counters;

    public VKUser(String first_name, String last_name, int relation, int sex, String bdate,
                  String status, boolean has_photo, String photo_400_orig, String domain, int id,
                  int verified, Counters counters, String city, boolean is_closed) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.relation = relation;
        this.sex = sex;
        this.bdate = bdate;
        this.status = status;
        this.has_photo = has_photo;
        this.photo_400_orig = photo_400_orig;
        this.domain = domain;
        this.id = id;
        this.verified = verified;
        this.counters = counters;
        this.city = city;
        this.is_closed = is_closed;
    }

    public String getName() {
        // When last_name is null only the first name is returned; otherwise a space and the last
        // name follow, so "Ann" and "Lee" give "Ann Lee", while an empty last name gives "Ann "
        // with a trailing space.
        return   first_name + ((last_name != null) ? ' ' + last_name : "");
    }

    public String getSex(Context context) {
        String sex;
        // Code 1 maps to the female text, 2 to the male text, and every other value, including 0
        // and -1, to the unknown text.
        if (this.sex == 1) {
            sex = context.getString(R.string.sex_female);
        } else if (this.sex == 2) {
            sex = context.getString(R.string.sex_male);
        } else {
            sex = context.getString(R.string.sex_unknown);
        }
        return sex;
    }

    public String getBdate(Context context) {
        // The date is split on literal dots, and with at least three parts the first is the day,
        // the second becomes a month name through NumberToMonth and the last is the year, so
        // "5.3.1990" gives "5 <month> 1990", while "5.3" or an empty string gives null.
        String[] split = bdate.split("\\.");
        if (split.length >= 3) {
            return split[0] + ' ' + NumberToMonth.to(split[1], context) + ' ' + split[split.length - 1];
        }
        return null;
    }

    public String getRelation(Context context) {
        // Sex 2 and sex 0 both take the male wording, while 1 and any other value, such as the -1
        // the parser stores for a missing field, take the female wording.
        boolean maleWording = (sex == 2 || sex == 0);
        String relation;
        if (this.relation == 1) {
            relation = maleWording ? context.getString(R.string.relation_1_male) : context.getString(R.string.relation_1_female);
        } else if (this.relation == 2) {
            relation = maleWording ? context.getString(R.string.relation_2_male) : context.getString(R.string.relation_2_female);
        } else if (this.relation == 3) {
            relation = maleWording ? context.getString(R.string.relation_3_male) : context.getString(R.string.relation_3_female);
        } else if (this.relation == 4) {
            relation = maleWording ? context.getString(R.string.relation_4_male) : context.getString(R.string.relation_4_female);
        } else if (this.relation == 5) {
            relation = context.getString(R.string.relation_5);
        } else if (this.relation == 6) {
            relation = context.getString(R.string.relation_6);
        } else if (this.relation == 7) {
            relation = maleWording ? context.getString(R.string.relation_7_male) : context.getString(R.string.relation_7_female);
        } else if (this.relation == 8) {
            // Codes 5, 6 and 8 use one wording for both sexes, and any code outside 1 to 8 falls
            // back to relation_0.
            relation = context.getString(R.string.relation_8);
        } else {
            relation = context.getString(R.string.relation_0);
        }
        return relation;
    }

    public String getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo_400_orig;
    }

    public boolean isHasPhoto() {
        return has_photo;
    }

    public String getDomain() {
        return domain;
    }

    public boolean isVerified() {
        return verified == 1;
    }

    /**
     * True for any id except -1, the value left in place when no profile was parsed.
     */
    public boolean isNotNull() {
        return id != -1;
    }

    public Counters getCounters() {
        return counters;
    }

    public String getCity() {
        return city;
    }

    public boolean isClosed() {
        return is_closed;
    }

    public static class Counters {

        private final int audio;
        private final int video;

        /**
         * Set to 2, the number of counters this class holds.
         */
        public static final int item_count = 2;

        private Counters(int video, int audio) {
            this.video = video;
            this.audio = audio;
        }

        public int getAudio() {
            return audio;
        }

        public int getVideo() {
            return video;
        }

        /**
         * Negative inputs are clamped to 0, so a counter the parser reads as -1 because it was
         * missing is stored as 0, and the getters never return a negative number.
         */
        public static Counters create(int video, int audio) {
            return new Counters(Math.max(video,0),Math.max(audio,0));
        }

    }

}
