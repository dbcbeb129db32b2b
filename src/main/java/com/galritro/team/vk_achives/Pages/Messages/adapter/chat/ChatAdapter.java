/*
 * Shows a list of chats as rows and tells one optional listener which chat was tapped and when
 * binding enters or leaves the last two rows. The end check works as in the video adapter: it runs
 * only with a listener set and only when the bound position differs from the previous one, and the
 * listener hears only changes. addChats appends to the list given to the constructor, which is
 * held, not copied.
 */
package com.galritro.team.vk_achives.Pages.Messages.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.databinding.ChatListItemBinding;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatHolder> {

    private final LayoutInflater layoutInflater;
    private final List<Chat> chats;

    private ChatAdapterListener listener = null;
    /**
     * Starts false, so the first report is always a move into the end rows.
     */
    private boolean SCROLL_END_STATE = false;
    private int LAST_POSITION = 0;

    public ChatAdapter(Context context, List<Chat> chats){
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.chats = chats;
    }

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatHolder(
                ChatListItemBinding.inflate(this.layoutInflater, parent, false).getRoot()
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {

        Chat chat = this.chats.get(position);

        holder.set(this.chats.get(position));

        if(this.listener != null) {

            holder.getRoot().setOnClickListener(view -> this.listener.onChatSelect(chat));

            if(LAST_POSITION != position){

                // True only for the last two positions: with 20 chats, position 18 gives 2 (true)
                // and position 17 gives 3 (false).
                boolean update_to_end_state = (Math.abs(getItemCount() - position) < 3);

                if(SCROLL_END_STATE != update_to_end_state) {
                    this.listener.onEndScrolled(update_to_end_state);
                    SCROLL_END_STATE = update_to_end_state;

                }

                LAST_POSITION = position;

            }

        }

    }

    public void addChats(List<Chat> chatList){

        this.chats.addAll(chatList);

        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return this.chats.size();
    }

    public void setListener(ChatAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Lets a caller see whether a newly built adapter still needs its listener.
     */
    public boolean hasListener(){
        return this.listener != null;
    }

    public interface ChatAdapterListener{
        void onChatSelect(Chat chat);
        void onEndScrolled(boolean update);
    }

}
