/*
 * Immutable chat list entry built by ConversationParser. peer_id is always the raw peer id. id is
 * the absolute owner id for chats, the peer id for users and groups, and -1 for any other peer
 * type.
 */
package com.galritro.team.vk_achives.Pages.Messages.objects.chat;

import java.io.Serializable;

public class Chat implements Serializable {
    private final String title;
    private final String photo;

    private final ChatType type;

    private final long peer_id;

    private final long id;

    public Chat(ChatType type, String title, String photo, long peer_id, long id) {
        this.title = title;
        this.photo = photo;
        this.type = type;
        this.peer_id = peer_id;
        this.id = id;
    }

    /**
     * ConversationParser uses UNDEFINED when the peer type is none of chat, user or group.
     */
    public enum ChatType{
        CHAT, GROUP, USER, UNDEFINED
    }

    public String getTitle() {
        return title;
    }

    public long getPeer_id() {
        return peer_id;
    }

    public String getPhoto() {
        return photo;
    }

    public long getId() {
        return id;
    }

    public ChatType getType() {
        return type;
    }
}
