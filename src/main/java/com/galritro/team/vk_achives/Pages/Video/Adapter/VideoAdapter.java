/*
 * Shows VK videos as list rows and opens VideoActivity for the tapped one. Rows are inflated from
 * video_list_item and filled from the held list. Each bind reports its position to an
 * AdapterScrollController, which calls the listener's OnEndScroll when one of the last three rows
 * binds and OnScrolling otherwise. setItems replaces the list, while addItems appends only videos
 * whose id is not already held. Both reset the controller's count before the list changes.
 */
package com.galritro.team.vk_achives.Pages.Video.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.vk_achives.Pages.Video.Adapter.ScrollListener.AdapterScrollController;
import com.galritro.team.vk_achives.Pages.Video.Adapter.ScrollListener.OnAdapterEndScrollListener;
import com.galritro.team.vk_achives.Pages.Video.Adapter.util.VideoEqualsRemove;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;
import com.galritro.team.vk_achives.VideoActivity;
import com.galritro.team.vk_achives.utils.Numbers.ShortCount;
import com.galritro.team.vk_achives.utils.Time.Duration.Duration;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    /**
     * Callers' lists are copied into this one by addAll, so later changes to those lists don't
     * reach the adapter.
     */
    private final List<VKVideo> vkVideos = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    private final OnAdapterEndScrollListener onAdapterEndScrollListener;
    private final AdapterScrollController adapterScrollController;
    private final Context context;

    public VideoAdapter(Context context, OnAdapterEndScrollListener onAdapterEndScrollListener){
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onAdapterEndScrollListener = onAdapterEndScrollListener;
        this.context = context;
        adapterScrollController = new AdapterScrollController(this.onAdapterEndScrollListener);
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return layoutInflater == null ? null : new VideoHolder(layoutInflater.inflate(R.layout.video_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        final VKVideo vkVideo = vkVideos.get(position);
        holder.setTitle(vkVideo.getTitle());
        holder.setDescription(vkVideo.getDescription());
        holder.setViews(context.getString(R.string.video_views_label), vkVideo.getViews());
        holder.setDuration(vkVideo.getDuration());
        holder.image.setImageURI(vkVideo.getImageMedium());
        // The lambda captures this row's video, so a recycled holder gets a fresh listener on each
        // bind and never opens a stale video.
        holder.clickable.setOnClickListener(view -> {
            Intent intent = new Intent(context, VideoActivity.class);
            // VKVideo is passed as an extra, so it must be Serializable or Parcelable for this to
            // compile.
            intent.putExtra("video_info", vkVideo);
            context.startActivity(new Intent(intent));
        });
        // Runs on every bind, including rebinds; the controller ignores a position equal to the
        // last one it saw.
        adapterScrollController.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return vkVideos.size();
    }

    public void addItems(List<VKVideo> vkVideos){
        // Duplicates are dropped by id first, so the count below uses only new videos. For
        // example, 20 held plus 10 incoming with 3 repeats gives setCount(27), which puts the end
        // zone at positions 24 to 26.
        vkVideos = new VideoEqualsRemove(this.vkVideos, vkVideos).get();
        // setCount also resets the controller's last position to 0, so a following bind of row 0
        // is treated as already seen.
        adapterScrollController.setCount(this.vkVideos.size() + vkVideos.size());
        this.vkVideos.addAll(vkVideos);
        notifyDataSetChanged();
    }

    public void setItems(List<VKVideo> vkVideos){
        adapterScrollController.setCount(vkVideos.size());
        this.vkVideos.clear();
        this.vkVideos.addAll(vkVideos);
        notifyDataSetChanged();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        TextView views;
        SimpleDraweeView image;
        LinearLayout clickable;
        TextView duration;

        VideoHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.video_item_title);
            description = itemView.findViewById(R.id.video_item_description);
            views = itemView.findViewById(R.id.video_item_views);
            image = itemView.findViewById(R.id.video_item_image);
            clickable = itemView.findViewById(R.id.video_item_clickable);
            duration = itemView.findViewById(R.id.video_item_duration);
        }

        void setTitle(String title){
            this.title.setText(title);
        }

        void setDescription(String description){
            // Null and empty descriptions both hide the view instead of leaving blank space.
            boolean isText = description != null;
            isText = isText && description.length() > 0;

            if (isText){
                this.description.setText(description);
                this.description.setVisibility(View.VISIBLE);
            }else{
                this.description.setVisibility(View.GONE);
            }
        }

        void setDuration(int _duration){
            duration.setText(Duration.create(_duration));
        }

        void setViews(String label, int count){
            // Shows the shortened count, a space, then the label.
            views.setText(ShortCount.shortCount(count)+
                    " "+label);
        }
    }
}
