/*
 * Plays one video full screen with an XVideoView. onCreate takes the video and the chosen quality
 * from the intent and closes when either is missing. It then hands both to the view, with a
 * listener for errors and closing. Orientation changes are forwarded to the view, and the view is
 * reset when the activity is destroyed.
 */
package com.galritro.team.vk_achives;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galritro.team.vk_achives.Pages.Video.XVideoPlayer.XVideoListener;
import com.galritro.team.vk_achives.Pages.Video.XVideoPlayer.XVideoView;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

public class PlayerActivity extends AppCompatActivity {
    private XVideoView xVideoView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.show_form_animation,R.anim.hide_form_animation);
        setContentView(R.layout.player_main);
        VKVideo.VideoQuality videoQuality=(VKVideo.VideoQuality) getIntent().getSerializableExtra("video_quality");
        VKVideo videoInfo=(VKVideo) getIntent().getSerializableExtra("video_info");
        if(videoInfo==null || videoQuality==null){
            finish();
            return;
        }

        xVideoView=findViewById(R.id.player_main_xvideoview);
        // Errors only show a toast and keep the screen open; closing finishes the activity;
        // completion does nothing.
        xVideoView.setVideo(videoInfo, videoQuality, new XVideoListener() {
            @Override
            public void OnError() {
                Toast.makeText(PlayerActivity.this, R.string.video_playing_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnClose() {
                finish();
            }

            @Override
            public void OnComplete() {
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation=newConfig.orientation;

        // The view is null when onCreate returned early, so nothing is adjusted.
        if(xVideoView==null){
            return;
        }

        // Other orientation values, such as undefined, leave the layout as it is.
        if(orientation== Configuration.ORIENTATION_PORTRAIT){
            xVideoView.Portrait();
        }else if(orientation==Configuration.ORIENTATION_LANDSCAPE){
            xVideoView.Landscape();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate returned before the view was found.
        if(xVideoView!=null){
            xVideoView.Reset();
        }
    }
}
