/*
 * Fills one video row's views from a video, putting in fallback text where data is missing. The
 * holder binds to an already inflated row view, so the adapter inflates the row and passes only
 * the root.
 */
package com.galritro.team.vk_achives.Pages.Messages.adapter.attachments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.ChatVideoAttachment;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.databinding.VideoListItemBinding;
import com.galritro.team.vk_achives.utils.Numbers.ShortCount;
import com.galritro.team.vk_achives.utils.Time.Duration.Duration;

import java.util.Locale;

public class VideoAttachmentHolder extends RecyclerView.ViewHolder {

    private final VideoListItemBinding binding;

    public VideoAttachmentHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = VideoListItemBinding.bind(itemView);
    }

    @SuppressLint({"DefaultLocale"})
    public void set(ChatVideoAttachment.Video video){

        Context context = this.getRoot().getContext();

        // A null title shows the fixed text Unknown; an empty title is shown as it is.
        this.binding.videoItemTitle.setText(video.title == null ? "Unknown" : video.title);

        // A null, empty or whitespace-only description shows the no-description string resource
        // instead.
        this.binding.videoItemDescription.setText(
                (video.description == null || video.description.trim().length() <= 0) ? context.getString(R.string.video_no_description) : video.description
        );

        // The view count is narrowed to int before being shortened, then joined to the label with
        // one space.
        this.binding.videoItemViews.setText(
                String.format(Locale.getDefault(),"%s %s", ShortCount.shortCount((int)video.views), context.getString(R.string.video_views_label))
        );

        this.binding.videoItemDuration.setText(
                Duration.create(video.duration)
        );

        // With no medium_image the image is cleared, since holders are reused.
        if(video.medium_image != null){
            this.binding.videoItemImage.setImageURI(video.medium_image);
        }else
            this.binding.videoItemImage.setImageURI((String) null);

    }

    /**
     * Used by the adapter to attach the click handler and by set to reach a Context.
     */
    public View getRoot(){
        return this.binding.getRoot();
    }
}
