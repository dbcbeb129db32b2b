/*
 * Shows chats in a list and accepts chunks of chats whether or not its view exists. With a view, a
 * chunk either replaces the adapter or is appended to it; without one, chunks are buffered and
 * applied in onViewCreated. The adapter outlives the view, so a recreated view gets the same
 * adapter back.
 */
package com.galritro.team.vk_achives.Pages.Messages.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.Pages.Messages.adapter.chat.ChatAdapter;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.databinding.ChatListFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class ChatListFragment extends Fragment {

    private ChatListFragmentBinding binding = null;

    private ChatAdapter chatAdapter = null;

    /**
     * Chats that arrive while there is no view are held here, in order, and applied when the view
     * is created. appendUpdate is set when they replace the list.
     */
    private List<Chat> appendData = null;
    private boolean appendUpdate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ChatListFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = this.getContext();

        if(context != null) {

            final RecyclerView recyclerView = binding.recyclerview;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);

            /* apply chats that arrived before the view existed */
            if(this.appendData != null){
                // A new adapter is attached by updateAdapter; one kept from an earlier view is
                // attached below.
                updateAdapter(this.appendData, this.appendUpdate);
                this.appendData = null;
            }

            if(this.chatAdapter != null)
                recyclerView.setAdapter(this.chatAdapter);

        }

    }

    public void addChats(List<Chat> chats, boolean update) {
        updateAdapter(chats, update);
    }

    private void updateAdapter(List<Chat> data, boolean updateState) {
        if(this.binding != null) {

            Context context = this.getContext();

            if(context == null)return;

            // A new adapter is built for the first chunk or for any replacing one, and it holds
            // the given list itself rather than a copy. It starts with no listener, which is what
            // the controller checks for.
            if(this.chatAdapter == null || updateState) {

                this.chatAdapter = new ChatAdapter(
                        context, data
                );

                this.binding.recyclerview.setAdapter(this.chatAdapter);
            }else {
                this.chatAdapter.addChats(data);
            }

        }else if(this.appendData == null || updateState){
            // A replacing or first chunk starts a fresh copy, so later appends never change the
            // caller's list. For example, chunk A with update true and then chunk B with false,
            // both before a view exists: the buffer holds A then B with appendUpdate true, and
            // onViewCreated builds one adapter from both.
            this.appendData = new ArrayList<>(data);
            this.appendUpdate = updateState;
        }else
            this.appendData.addAll(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null binding marks the view as gone, so updateAdapter buffers chunks until the next
        // view.
        binding = null;
    }

    public static ChatListFragment getInstance(){
        return new ChatListFragment();
    }

    /**
     * Null until the first chunk reaches a created view.
     */
    public ChatAdapter getChatAdapter() {
        return this.chatAdapter;
    }

}
