/*
 * Wires the video page's floating action buttons for one video. It picks a button set by platform.
 * YouTube videos get a button that opens the player URL in an external app. Other videos get
 * download, in-app player and other-player buttons, which forward the video to the listener. The
 * web player button is wired in both cases and also opens the player URL through an ACTION_VIEW
 * intent.
 */
package com.galritro.team.vk_achives.Pages.Video.Actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galritro.team.components.FloatingActionButton.FloatingActionButton;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

public class VideoButtonActions {
    /**
     * Must run after the activity's layout holding all five button ids is set, since each lookup
     * goes through activity.findViewById.
     */
    public static void create(final Activity activity, final VKVideo video, final OnVideoActionListener listener){
        FloatingActionButton actionYouTube = activity.findViewById(R.id.video_main_action_youtube);
        FloatingActionButton actionDownload = activity.findViewById(R.id.video_main_action_download);
        FloatingActionButton actionWebPlayer = activity.findViewById(R.id.video_main_action_web_player);
        FloatingActionButton actionPlayer = activity.findViewById(R.id.video_main_action_player);
        FloatingActionButton actionOtherPlayer = activity.findViewById(R.id.video_main_action_other_player);

        boolean isYoutube = isYoutube(video);
        // The web player button keeps the visibility its layout defines; only the other four
        // switch. For example, a YouTube video shows one of them and hides three.
        actionYouTube.setVisibility(isYoutube ? View.VISIBLE : View.GONE);
        actionDownload.setVisibility(isYoutube ? View.GONE : View.VISIBLE);
        actionPlayer.setVisibility(isYoutube ? View.GONE : View.VISIBLE);
        actionOtherPlayer.setVisibility(isYoutube ? View.GONE : View.VISIBLE);

        if (isYoutube){
            actionYouTube.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(video.getPlayer()));
                activity.startActivity(intent);
            });
        }else{
            actionDownload.setOnClickListener(v -> {
                // A null listener is allowed; the button then does nothing when tapped.
                if (listener != null){
                    listener.OnDownloadVideo(video);
                }
            });

            actionPlayer.setOnClickListener(v -> {
                if (listener != null){
                    listener.OnPlayInPlayer(video);
                }
            });

            actionOtherPlayer.setOnClickListener(v -> {
                if (listener != null){
                    listener.OnPlayInOtherPlayer(video);
                }
            });
        }

        actionWebPlayer.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(video.getPlayer()));
            activity.startActivity(intent);
        });
    }

    private static boolean isYoutube(VKVideo video){
        String platform = video.getPlatform();
        // A null platform counts as not YouTube, and trimming plus lowercasing let " YouTube "
        // match.
        return platform != null && platform.trim().toLowerCase().equals("youtube");
    }
}
