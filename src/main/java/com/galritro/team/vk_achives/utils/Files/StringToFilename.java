package com.galritro.team.vk_achives.utils.Files;

public class StringToFilename {

    /**
     * Replaces every character a file name cannot hold (\ / : * ? " < > | and control characters)
     * with '_'. For example, "a/b:c?.mp4" gives "a_b_c_.mp4".
     */
    public static String getFilename(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }

}
