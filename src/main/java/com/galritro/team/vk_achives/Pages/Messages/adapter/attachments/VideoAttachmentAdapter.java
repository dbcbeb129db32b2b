/*
 * Shows a list of video attachments as rows and tells one optional listener two things: which
 * video was tapped, and when binding enters or leaves the last two rows. Each bind fills its row
 * through the holder. Only when a listener is set does a bind attach the click handler and run the
 * end check. That check runs only when the bound position differs from the previous one, and the
 * listener hears only changes of state. The list given to the constructor is held, not copied, and
 * setVideoList and addVideos change it in place.
 */
package com.galritro.team.vk_achives.Pages.Messages.adapter.attachments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.ChatVideoAttachment;
import com.galritro.team.vk_achives.databinding.VideoListItemBinding;

import java.util.List;

public class VideoAttachmentAdapter extends RecyclerView.Adapter<VideoAttachmentHolder> {

    private final LayoutInflater layoutInflater;
    private final List<ChatVideoAttachment.Video> videoList;
    private AttachmentVideoAdapterListener listener = null;
    /**
     * Last state reported through onEndScrolled; because it starts false, nothing is reported
     * until the end rows are first reached.
     */
    private boolean SCROLL_END_STATE = false;
    /**
     * Starts at 0, so a first bind of position 0 skips the end check.
     */
    private int LAST_POSITION = 0;

    public VideoAttachmentAdapter(Context context, List<ChatVideoAttachment.Video> videoList){
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public VideoAttachmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new VideoAttachmentHolder(
             VideoListItemBinding.inflate(
                    layoutInflater, parent, false
            ).getRoot()
        );

    }

    @Override
    public void onBindViewHolder(@NonNull VideoAttachmentHolder holder, int position) {

        ChatVideoAttachment.Video video = videoList.get(position);

        holder.set(video);

        if (listener != null) {
            holder.getRoot().setOnClickListener(view -> listener.onAttachmentVideoSelect(video));

            if(LAST_POSITION != position){

                // Count minus position is 1 or 2 only for the last two rows: with 10 items,
                // position 8 gives 2 (true) and position 7 gives 3 (false).
                boolean update_to_end_state = (Math.abs(getItemCount() - position) < 3);

                if(SCROLL_END_STATE != update_to_end_state) {
                    listener.onEndScrolled(update_to_end_state);
                    SCROLL_END_STATE = update_to_end_state;

                }

                LAST_POSITION = position;

            }

        }

    }

    public void setVideoList(List<ChatVideoAttachment.Video> list) {
        this.videoList.clear();
        this.videoList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void addVideos(List<ChatVideoAttachment.Video> list){
        this.videoList.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.videoList.size();
    }

    public interface AttachmentVideoAdapterListener{
        void onAttachmentVideoSelect(ChatVideoAttachment.Video video);

        void onEndScrolled(boolean update);
    }

    public void setListener(AttachmentVideoAdapterListener listener) {
        this.listener = listener;
    }


}
