/*
 * Immutable name and value pair that Method.getMethod turns into one query entry.
 */
package com.galritro.team.vk_achives.VKApp.Api;

/**
 * One query parameter of an API method.
 */
public class Param {
    private final String name;
    private final String value;

    public Param(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
