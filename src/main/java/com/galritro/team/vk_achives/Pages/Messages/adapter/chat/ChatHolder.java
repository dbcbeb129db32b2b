/*
 * Fills one chat row with the chat's photo, its title and a localised label for its type.
 */
package com.galritro.team.vk_achives.Pages.Messages.adapter.chat;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.databinding.ChatListItemBinding;

public class ChatHolder extends RecyclerView.ViewHolder  {

    private final ChatListItemBinding binding;

    public ChatHolder(@NonNull View itemView) {
        super(itemView);

        // Binding to the given root lets onCreateViewHolder inflate the row and pass only the
        // view.
        this.binding = ChatListItemBinding.bind(itemView);
    }

    public View getRoot(){
        return this.binding.getRoot();
    }

    public void set(Chat chat){

        this.binding.photo.setImageURI(chat.getPhoto());

        this.binding.title.setText(chat.getTitle());

        Context context = this.binding.getRoot().getContext();

        // With no Context, the type label is set to the literal text null instead of a resource.
        if(context != null){

            // GROUP, USER and CHAT each map to their own string resource.
            switch (chat.getType()){
                case GROUP: this.binding.chatType.setText(context.getString(R.string.chat_type__community)); break;
                case USER: this.binding.chatType.setText(context .getString(R.string.chat_type__user)); break;
                case CHAT: this.binding.chatType.setText(context.getString(R.string.chat_type__conversation)); break;
            }

        }else
            this.binding.chatType.setText("null");

    }

}
