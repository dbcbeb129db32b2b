/*
 * Gson-mapped profile of a conversation member: id, first and last name, and a photo URL, each
 * read from the JSON key named in its annotation.
 */
package com.galritro.team.vk_achives.Pages.Messages.objects.chat.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileConversation implements Serializable {
    /**
     * Matched against the peer id of a user conversation.
     */
    @SerializedName("id")
    public int id;

    /**
     * Filled from the JSON key in the annotation, not from the field name.
     */
    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("photo_max")
    public String photo_max;
}
