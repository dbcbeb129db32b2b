/*
 * Shows one video passed in the intent under "video_info", with its large preview, a QR code
 * generated from it, its description and a set of action buttons. Each action opens a quality
 * picker, and the chosen quality goes to the download, the in-app player or an external app.
 * Downloading needs storage permission first. The chosen quality is stored in a field, so a grant
 * arriving for request code 13 can start the download with it.
 */
package com.galritro.team.vk_achives;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.vk_achives.Pages.Video.Actions.OnVideoActionListener;
import com.galritro.team.vk_achives.Pages.Video.Actions.VideoButtonActions;
import com.galritro.team.vk_achives.Pages.Video.Download.Dialog.VideoDownloadDialog;
import com.galritro.team.vk_achives.Pages.Video.QR.QRGenerator;
import com.galritro.team.vk_achives.Pages.Video.QualitySelectDialog.QualitySelectDialog;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;
import com.galritro.team.vk_achives.VKApp.Permissions.PermissionStorage;

public class VideoActivity extends AppCompatActivity
{
    private VKVideo vkVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.overridePendingTransition(R.anim.show_form_animation, R.anim.hide_form_animation);

        setContentView(R.layout.video_main);

        // This local shadows the field, and the field is assigned only after the null check, so
        // the rest of the class never sees a null video.
        VKVideo vkVideo = (VKVideo) this.getIntent().getSerializableExtra("video_info");

        if (vkVideo == null)
        {
            this.finish();
            return;
        }

        this.vkVideo = vkVideo;

        Toolbar toolbar = this.findViewById(R.id.video_main_toolbar);
        this.setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24_red);

            actionBar.setTitle(vkVideo.getTitle());
        }

        SimpleDraweeView preview = this.findViewById(R.id.video_main_image);
        preview.setImageURI(vkVideo.getImageLarge());

        ImageView qrImage = this.findViewById(R.id.video_main_qr_image);

        // generate can return null, in which case the QR view keeps whatever the layout gives it.
        Bitmap qrBitmap = QRGenerator.generate(vkVideo);
        if (qrBitmap != null)
        {
            qrImage.setImageBitmap(qrBitmap);
        }

        // All three actions use the same quality picker and differ only in the method the chosen
        // quality is passed to and the dialog label.
        VideoButtonActions.create(this, vkVideo, new OnVideoActionListener()
        {
            @Override
            public void OnDownloadVideo(VKVideo vkVideo)
            {
                QualitySelectDialog selectDialog = new QualitySelectDialog(VideoActivity.this, vkVideo, VideoActivity.this::downloadVideo, VideoActivity.this.getString(R.string.video_quality_select_label_download));
                selectDialog.show();
            }

            @Override
            public void OnPlayInPlayer(VKVideo vkVideo)
            {
                QualitySelectDialog selectDialog = new QualitySelectDialog(VideoActivity.this, vkVideo, VideoActivity.this::playVideoInPlayer, VideoActivity.this.getString(R.string.video_quality_select_label_play_here));
                selectDialog.show();
            }

            @Override
            public void OnPlayInOtherPlayer(VKVideo vkVideo)
            {
                QualitySelectDialog selectDialog = new QualitySelectDialog(VideoActivity.this, vkVideo, VideoActivity.this::playVideoOther, VideoActivity.this.getString(R.string.video_quality_select_label_play_in_other_app));
                selectDialog.show();
            }
        });

        ((TextView)this.findViewById(R.id.video_main_description)).setText(vkVideo.hasDescription() ? vkVideo.getDescription() : this.getString(R.string.video_no_description));
    }

    private VKVideo.VideoQuality videoQuality;

    private void downloadVideo(@NonNull VKVideo.VideoQuality quality)
    {
        // Stored before the permission check because a deferred grant reaches startDownload
        // through onRequestPermissionsResult without this argument.
        this.videoQuality = quality;

        if (PermissionStorage.isGranted(VideoActivity.this))
        {
            startDownload();
        }
        else
        {
            PermissionStorage.request(VideoActivity.this, 13);
        }
    }

    /**
     * Relies on vkVideo from onCreate and videoQuality from downloadVideo both being set.
     */
    private void startDownload()
    {
        VideoDownloadDialog videoDownloadDialog = new VideoDownloadDialog(this, videoQuality, vkVideo);
        videoDownloadDialog.show();
    }

    private void playVideoInPlayer(@NonNull VKVideo.VideoQuality quality)
    {
        // PlayerActivity receives the whole video and the chosen quality under the keys
        // "video_info" and "video_quality".
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("video_info", this.vkVideo);
        intent.putExtra("video_quality", quality);

        this.startActivity(intent);
    }

    private void playVideoOther(@NonNull VKVideo.VideoQuality quality)
    {
        // Hands the chosen quality's URL, typed as video/mp4, to whatever app handles ACTION_VIEW
        // for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(quality.getUrl()), "video/mp4");

        this.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home button was given a close icon in onCreate and simply finishes the activity.
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request made in downloadVideo is handled. A download starts if the
        // permission is now granted; otherwise a long toast explains the refusal.
        if (requestCode == 13)
        {
            if (PermissionStorage.isGranted(this))
            {
                startDownload();
            }
            else
            {
                Toast.makeText(this, R.string.video_download_permission_denied, Toast.LENGTH_LONG).show();
            }
        }
    }
}
