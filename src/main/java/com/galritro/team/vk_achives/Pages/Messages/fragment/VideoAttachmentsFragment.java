/*
 * Shows a chat's video attachments with a load-more button and acts as its adapter's listener.
 * Taps and load-more presses are forwarded to an outside callback, and the adapter's end-of-list
 * reports decide whether the button is shown. The adapter and the button state are fields, so both
 * survive view recreation and are reapplied in onViewCreated. Data arrives through updateAdapter,
 * which either replaces or extends the list.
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

import com.galritro.team.vk_achives.Pages.Messages.adapter.attachments.VideoAttachmentAdapter;
import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.ChatVideoAttachment;
import com.galritro.team.vk_achives.databinding.VideoAttachmentsFragmentBinding;

import java.util.List;

public class VideoAttachmentsFragment extends Fragment implements VideoAttachmentAdapter.AttachmentVideoAdapterListener {

    private OnFragmentAttachmentsCallback onFragmentAttachmentsCallback = null;
    private VideoAttachmentsFragmentBinding binding = null;
    private VideoAttachmentAdapter adapter = null;
    /**
     * Held from onAttach to onDetach; the layout manager and any new adapter are built with it.
     */
    private Context context = null;

    /**
     * Set by onEndScrolled and kept outside the view, so a recreated button gets the right
     * visibility.
     */
    private boolean LOAD_MORE_SHOWED = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = VideoAttachmentsFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Initialise recycler view */
        RecyclerView recyclerView = binding.recyclerview;

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setHasFixedSize(true);
        // An adapter from an earlier view is reattached here; a first one is attached in
        // createAdapter instead.
        if(this.adapter != null)
            recyclerView.setAdapter(this.adapter);

        // Presses are dropped when no outside callback is set.
        binding.loadMoreButton.setOnLoadMoreListener(() -> {
            if(this.onFragmentAttachmentsCallback != null)
                this.onFragmentAttachmentsCallback.loadNextAttachments();
        });

        updateLoadMoreButton();

    }

    /**
     * Update recycler view adapter
     * @param update -> if true, then list overwrites data in adapter, else - list is appended
     * @param list -> videos to set or append
     */
    public void updateAdapter(boolean update, List<ChatVideoAttachment.Video>list){

        // With no adapter yet, both modes create one from the list, so the first chunk is handled
        // the same way either way.
        if(update) {
            if (this.adapter == null){
                createAdapter(list);
            } else
                this.adapter.setVideoList(list);
        }else{

            if(this.adapter != null)
                this.adapter.addVideos(list);
            else
                createAdapter(list);

        }

    }

    /**
     * create video attachment adapter
     * @param list -> list with attachment videos
     */
    private void createAdapter(List<ChatVideoAttachment.Video> list) {
        // Needs a created view, since binding is dereferenced, and an attached Context. The
        // adapter keeps the list object itself, so later setVideoList or addVideos calls change
        // it.
        this.adapter = new VideoAttachmentAdapter(this.context, list);
        this.adapter.setListener(this);
        this.binding.recyclerview.setAdapter(this.adapter);
    }

    /**
     * Does nothing without a view; onViewCreated calls it again to restore the state.
     */
    private void updateLoadMoreButton(){
        if(binding != null){
            if(this.LOAD_MORE_SHOWED)
                this.binding.loadMoreButton.show();
            else
                this.binding.loadMoreButton.hide();

        }
    }

    /**
     * Passes true to the button's loaded only while a view exists.
     */
    public void loaded(){
        if(binding != null)
            binding.loadMoreButton.loaded(true);
    }

    /* MARK - - Video attachment adapter listener */
    @Override
    public void onAttachmentVideoSelect(ChatVideoAttachment.Video video) {
        if(this.onFragmentAttachmentsCallback != null)
            this.onFragmentAttachmentsCallback.onAttachmentSelected(video);

    }


    public void setOnFragmentAttachmentsCallback(OnFragmentAttachmentsCallback onFragmentAttachmentsCallback){
        this.onFragmentAttachmentsCallback = onFragmentAttachmentsCallback;
    }

    @Override
    public void onEndScrolled(boolean update) {
        // True while binding is in the last two rows. The field is stored first, so the state is
        // kept even when there is no view.
        this.LOAD_MORE_SHOWED = update;

        this.updateLoadMoreButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public static VideoAttachmentsFragment getInstance(){
        return new VideoAttachmentsFragment();
    }

    public interface OnFragmentAttachmentsCallback{
        void onAttachmentSelected(ChatVideoAttachment.Video video);

        void loadNextAttachments();

    }

}
