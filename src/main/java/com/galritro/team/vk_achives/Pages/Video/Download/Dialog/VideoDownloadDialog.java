/*
 * Dialog that downloads one video at a chosen quality and shows its progress. onCreate fills a
 * header from the video, finds the progress bar and cancel button, then starts a VideoDownloader.
 * The downloader's callbacks move the bar, and on cancel, finish or error they show a toast and
 * dismiss the dialog. Back and outside touches can't cancel the dialog; the cancel button only
 * asks the downloader to stop. The downloader field is set when a download starts and cleared once
 * it ends.
 */
package com.galritro.team.vk_achives.Pages.Video.Download.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.ui_setting.Dialog.DialogSettings;
import com.galritro.team.vk_achives.Pages.Video.Download.Downloader.OnVideoDownloaderListener;
import com.galritro.team.vk_achives.Pages.Video.Download.Downloader.VideoDownloader;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;
import com.galritro.team.vk_achives.utils.Numbers.ShortCount;
import com.galritro.team.vk_achives.utils.Time.Duration.Duration;

public class VideoDownloadDialog extends Dialog {
    private final Context context;
    private final VKVideo.VideoQuality videoQuality;
    private final VKVideo vkVideo;
    private ProgressBar progressBar;
    /**
     * Null before the start and after any end callback, so cancelDownload then has nothing to
     * stop.
     */
    private VideoDownloader videoDownloader;

    public VideoDownloadDialog(Context context, VKVideo.VideoQuality videoQuality, VKVideo vkVideo){
        super(context);
        this.videoQuality = videoQuality;
        this.vkVideo = vkVideo;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismiss is reached only through the downloader's end callbacks, so the dialog stays open
        // until the download ends.
        setCancelable(false);
        setContentView(R.layout.video_download_dialog);

        // Built after setContentView because its constructor looks up views in the dialog's
        // content.
        VideoHeader videoHeader = new VideoHeader();
        videoHeader.setTitle(vkVideo.getTitle());
        videoHeader.setDescription(vkVideo.getDescription());
        videoHeader.setViews(context.getString(R.string.video_views_label), vkVideo.getViews());
        videoHeader.setDuration(vkVideo.getDuration());
        videoHeader.image.setImageURI(vkVideo.getImageMedium());

        // Looked up before startDownload so that OnProgress finds the bar; the null check there
        // still guards it.
        progressBar = findViewById(R.id.video_download_dialog_progress);

        RoundButton cancel = findViewById(R.id.video_download_dialog_cancel);
        cancel.setText(context.getString(R.string.video_download_cancel));
        cancel.setOnRoundButtonClickListener(this::cancelDownload);

        DialogSettings.set(this, context);

        startDownload();
    }

    private void startDownload(){
        videoDownloader = new VideoDownloader(context, new OnVideoDownloaderListener() {
            @Override
            public void Canceled() {
                Toast.makeText(context,
                        R.string.video_download_canceled,
                        Toast.LENGTH_SHORT).show();
                finishLoading();
            }

            @Override
            public void OnProgress(int written, int all) {
                // Max and progress are set only when they change. For example, written 512 of all
                // 2048 sets max 2048 and progress 512, showing a quarter.
                if (progressBar != null){
                    if (progressBar.getMax() != all) progressBar.setMax(all);
                    if (progressBar.getProgress() != written) progressBar.setProgress(written);
                }
            }

            @Override
            public void Finished(String output_file) {
                Toast.makeText(context,
                        context.getString(R.string.video_download_finished)+" "+output_file,
                        Toast.LENGTH_LONG).show();
                finishLoading();
            }

            @Override
            public void Error() {
                Toast.makeText(context,
                        R.string.video_download_error,
                        Toast.LENGTH_SHORT).show();
                finishLoading();
            }
        }, videoQuality, vkVideo);
        videoDownloader.start();
    }

    private void finishLoading(){
        // Cleared before dismiss so that a cancel tap arriving afterward does nothing.
        videoDownloader = null;
        dismiss();
    }

    private void cancelDownload(){
        // Only requests the stop; the dialog closes once a callback such as Canceled calls
        // finishLoading.
        if (videoDownloader != null){
            videoDownloader.cancel();
        }
    }

    /**
     * Fills the dialog's top row using the same view ids as a list row. The row's click area is
     * turned off and made transparent so it reads as a plain header.
     */
    private class VideoHeader{
        private final TextView title;
        private final TextView description;
        private final TextView views;
        private final SimpleDraweeView image;
        private final TextView duration;

        VideoHeader(){
            title = findViewById(R.id.video_item_title);
            description = findViewById(R.id.video_item_description);
            views = findViewById(R.id.video_item_views);
            image = findViewById(R.id.video_item_image);
            duration = findViewById(R.id.video_item_duration);
            LinearLayout clickable = findViewById(R.id.video_item_clickable);
            clickable.setClickable(false);
            clickable.setFocusable(false);
            clickable.setBackgroundColor(Color.TRANSPARENT);
        }

        void setTitle(String title){
            this.title.setText(title);
        }

        void setDescription(String description){
            // Null or empty descriptions hide the field.
            if (description != null && description.length() > 0){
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
            views.setText(ShortCount.shortCount(count)+
                    " "+label);
        }
    }
}
