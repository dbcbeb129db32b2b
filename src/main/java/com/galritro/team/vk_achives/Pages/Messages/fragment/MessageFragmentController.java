/*
 * Switches one container between loading, error and chat list fragments, and passes chats and the
 * chat listener on to the list. Once any chat list has arrived, hasChats stays set, so loading and
 * error no longer replace the list. Chats are handed to the list fragment after it has been shown.
 * The listener is applied again whenever the fragment's adapter lacks one, since a replacing
 * update builds a new adapter.
 */
package com.galritro.team.vk_achives.Pages.Messages.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galritro.team.vk_achives.Pages.Messages.adapter.chat.ChatAdapter;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.Pages.fragments.ErrorFragment;
import com.galritro.team.vk_achives.Pages.fragments.LoadingFragment;

import java.util.List;

public class MessageFragmentController {

    private ChatListFragment chatListFragment = null;
    private LoadingFragment loadingFragment = null;
    private ErrorFragment errorFragment = null;
    private FragmentManager fragmentManager = null;
    private ChatAdapter.ChatAdapterListener listener = null;
    /**
     * Never cleared in this class; a null chat list does not set it.
     */
    private boolean hasChats = false;

    private final int containerID;

    public MessageFragmentController(FragmentManager fragmentManager, int containerID){
        this.fragmentManager = fragmentManager;
        this.containerID = containerID;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public boolean loading(){
        if(!this.hasChats) {

            if (this.loadingFragment == null)
                this.loadingFragment = new LoadingFragment();

            this.showFragment(this.loadingFragment);

            return true;

        }

        return false;

    }

    public boolean show(){

        if(this.hasChats && this.chatListFragment != null) {
            this.showFragment(this.chatListFragment);
            return true;
        }

        return false;

    }

    public void addChats(List<Chat> chats, boolean update){
        if(chats != null) {

            if(!this.hasChats)
                this.hasChats = true;

            if(this.chatListFragment == null)
                this.chatListFragment = ChatListFragment.getInstance();

            // Both conditions of show were just met, so this is true here, and the fragment is
            // swapped in before it gets the chats.
            if(this.show()){
                this.chatListFragment.addChats(chats, update);
            }

            /* the adapter is missing while the fragment's view isn't created yet */
            ChatAdapter chatAdapter = this.chatListFragment.getChatAdapter();

            if(chatAdapter == null || !chatAdapter.hasListener())
                this.setListener();

        }

    }

    public boolean error(){
        if(!this.hasChats){

            if(this.errorFragment == null)
                this.errorFragment = new ErrorFragment();

            this.showFragment(this.errorFragment);

            return true;

        }

        return false;
    }

    /**
     * commitNow runs the swap at once, so the new fragment's view can exist before the next call.
     * A failure, such as a null manager or a commit after state is saved, is only logged and
     * leaves the previous fragment showing.
     */
    private void showFragment(Fragment fragment) {
        try {
            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            ft.replace(this.containerID, fragment);
            ft.commitNow();
        } catch (NullPointerException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of chats held by the list's adapter, or 0 before any adapter exists.
     */
    public int getOffset(){
        if(this.chatListFragment != null){
            ChatAdapter adapter = this.chatListFragment.getChatAdapter();

            if(adapter != null)
                return adapter.getItemCount();
        }


        return 0;
    }

    public void setListener(ChatAdapter.ChatAdapterListener listener){
        this.listener = listener;

        this.setListener();
    }

    /**
     * Applies the stored listener when both the list fragment and its adapter exist; otherwise
     * does nothing until the next addChats.
     */
    private void setListener(){
        if(this.chatListFragment != null && this.listener != null) {

            ChatAdapter chatAdapter = this.chatListFragment.getChatAdapter();

            if(chatAdapter != null)
                chatAdapter.setListener(this.listener);

        }
    }

}
