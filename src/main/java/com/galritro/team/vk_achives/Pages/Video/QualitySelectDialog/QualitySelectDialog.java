/*
 * Dialog that shows a label and the list of a video's available qualities, and hands the tapped
 * one to a listener. It passes itself to the adapter so that a selection also closes it.
 */
package com.galritro.team.vk_achives.Pages.Video.QualitySelectDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.ui_setting.Dialog.DialogSettings;
import com.galritro.team.vk_achives.Pages.Video.QualitySelectDialog.Adapter.QualitySelectAdapter;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

public class QualitySelectDialog extends Dialog
{

    private final OnQualitySelectListener onQualitySelectListener;
    private final VKVideo vkVideo;
    private final Context context;
    private final String label;

    /**
     * Nothing is inflated here; the layout and list are built in onCreate, which Dialog runs on
     * first show.
     */
    public QualitySelectDialog(Context context, VKVideo vkVideo, OnQualitySelectListener onQualitySelectListener, String label)
    {
        super(context);
        this.onQualitySelectListener = onQualitySelectListener;
        this.context = context;
        this.vkVideo = vkVideo;
        this.label = label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_quality_select_dialog);
        DialogSettings.set(this, context);

        ((TextView)findViewById(R.id.video_quality_select_dialog_label)).setText(label + "");

        RecyclerView recyclerView = findViewById(R.id.video_quality_select_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size tells RecyclerView that item changes do not change its own size, so it can
        // skip relayout of the list view.
        recyclerView.setHasFixedSize(true);

        // The qualities are read from vkVideo once, when the dialog is created, so vkVideo must
        // not be null; a null list just shows no rows.
        recyclerView.setAdapter(new QualitySelectAdapter(
                context,
                vkVideo.getQualities(),
                onQualitySelectListener,
                this
        ));
    }
}
