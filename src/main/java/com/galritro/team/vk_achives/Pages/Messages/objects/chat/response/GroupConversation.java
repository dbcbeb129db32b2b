/*
 * Group entry from the groups list of a conversations response. ConversationParser compares its id
 * with the absolute value of a group peer id, then takes name and photo_max.
 */
package com.galritro.team.vk_achives.Pages.Messages.objects.chat.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupConversation implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("photo_max")
    public String photo_max;
}
