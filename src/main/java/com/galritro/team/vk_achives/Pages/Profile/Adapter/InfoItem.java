/*
 * Immutable record of an icon value, a name and a value string, built only through the static
 * create factory.
 */
package com.galritro.team.vk_achives.Pages.Profile.Adapter;

public class InfoItem {

    private final String value;
    private final String name;
    private final int icon;

    /**
     * Private so that create is the only way to build an item.
     */
    private InfoItem(int icon, String name, String value){
        this.value = value;
        this.name = name;
        this.icon = icon;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public static InfoItem create(int icon, String name, String value){
        return new InfoItem(icon, name, value);
    }

}
