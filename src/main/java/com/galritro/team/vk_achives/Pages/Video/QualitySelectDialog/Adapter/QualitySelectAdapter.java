/*
 * RecyclerView adapter that shows a video's quality options as labelled rows inside
 * QualitySelectDialog. Tapping a row passes its VideoQuality to the selection listener and then
 * closes the dialog that owns the adapter. A null list shows as an empty list.
 */
package com.galritro.team.vk_achives.Pages.Video.QualitySelectDialog.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.Pages.Video.QualitySelectDialog.OnQualitySelectListener;
import com.galritro.team.vk_achives.Pages.Video.QualitySelectDialog.QualitySelectDialog;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

import java.util.List;

public class QualitySelectAdapter  extends RecyclerView.Adapter<QualitySelectAdapter.Holder>
{
    /**
     * Holds the row's clickable container and label so binding does not look them up again.
     */
    static class Holder extends RecyclerView.ViewHolder
    {
        LinearLayout clickable;
        TextView title;

        Holder(@NonNull View itemView)
        {
            super(itemView);
            clickable = itemView.findViewById(R.id.video_quality_select_item_clickable);
            title = itemView.findViewById(R.id.video_quality_select_item_label);
        }

        public void setTitle(String text)
        {
            title.setText(text);
        }
    }

    private final LayoutInflater layoutInflater;
    private final List<VKVideo.VideoQuality> videoQualityList;
    private final OnQualitySelectListener onQualitySelectListener;
    private final QualitySelectDialog qualitySelectDialog;

    public QualitySelectAdapter(Context context, List<VKVideo.VideoQuality> videoQualityList, OnQualitySelectListener onQualitySelectListener, QualitySelectDialog qualitySelectDialog)
    {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onQualitySelectListener = onQualitySelectListener;
        this.qualitySelectDialog = qualitySelectDialog;
        this.videoQualityList = videoQualityList;
    }

    @NonNull
    @Override
    public QualitySelectAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the item XML apply.
        return new Holder(layoutInflater.inflate(R.layout.video_quality_select_item, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull QualitySelectAdapter.Holder holder, int position)
    {
        // The click lambda captures this position's VideoQuality, so a recycled holder gets a new
        // listener on every bind.
        VKVideo.VideoQuality videoQuality = videoQualityList.get(position);
        holder.setTitle(videoQuality.getQuality());
        holder.clickable.setOnClickListener(v ->
        {
            // With no listener a tap does nothing, and the dialog also stays open.
            if(onQualitySelectListener != null)
            {
                onQualitySelectListener.OnSelect(videoQuality);
                // The selection is delivered before the dismiss; with a null dialog reference only
                // the listener runs.
                if(qualitySelectDialog != null && qualitySelectDialog.isShowing()) qualitySelectDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return videoQualityList != null ? videoQualityList.size() : 0;
    }
}
