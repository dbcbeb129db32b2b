/*
 * Plays the URL of one video quality in the holder's VideoView and acts as the holder's media
 * callback. Load shows the spinner and sets the URI. onPrepared then starts playback, begins a
 * one-second position poll and shows the controls. Errors and normal completion both end in
 * Completion, which shows the restart button and notifies the listener; error_playing decides
 * whether Restart resumes or reloads. Seek-bar drags pause playback through StartSeek and resume
 * it through StopSeek, tracked by pause_system, and Reset detaches the listeners and stops the
 * poll.
 */
package com.galritro.team.vk_achives.Pages.Video.XVideoPlayer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

public class XVideoPlayer implements XVideoMediaCallback, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private final XVideoHolder xVideoHolder;
    private final XVideoListener xVideoListener;
    private final VideoView videoView;
    private final VKVideo vkVideo;
    private final Context context;
    private final VKVideo.VideoQuality videoQuality;
    /**
     * True only while a seek drag has paused a playing video. It stops the poll from moving the
     * seek bar and tells StopSeek to resume playback.
     */
    private boolean pause_system = false;
    /**
     * Set by a playback error, so Restart reloads the source through Load; cleared when a load
     * is prepared.
     */
    private boolean error_playing = false;
    /**
     * Runs the position polling; Reset removes its pending ticks.
     */
    private final Handler handler = new Handler();

    private XVideoPlayer(Context context, VKVideo.VideoQuality videoQuality, VKVideo vkVideo, XVideoHolder xVideoHolder, XVideoListener xVideoListener){
        this.xVideoListener = xVideoListener;
        this.videoQuality = videoQuality;
        this.xVideoHolder = xVideoHolder;
        this.vkVideo = vkVideo;
        this.context = context;
        videoView = xVideoHolder.getVideoView();
        ImageView imageView = xVideoHolder.getCloseButton();
        if(imageView != null)
            imageView.setOnClickListener(v -> {
                if(xVideoListener != null)
                    xVideoListener.OnClose();
            });


        // Registers this player as the controls' callback, so play, restart and seek input arrive
        // in the methods below.
        xVideoHolder.setXVideoMediaCallback(this);
    }

    public static XVideoPlayer getInstance(Context context, VKVideo.VideoQuality videoQuality, VKVideo vkVideo, XVideoHolder xVideoHolder, XVideoListener xVideoListener){
        return new XVideoPlayer(context, videoQuality, vkVideo, xVideoHolder, xVideoListener);
    }

    public void Load(){
        xVideoHolder.showLoading();

        initMediaPlayer();
    }

    /**
     * Detaches the controls and the prepare, error and completion listeners so this instance gets
     * no further player events, and stops the position polling.
     */
    public void Reset(){
        xVideoHolder.setXVideoMediaCallback(null);
        videoView.setOnCompletionListener(null);
        videoView.setOnErrorListener(null);
        videoView.setOnPreparedListener(null);
        handler.removeCallbacksAndMessages(null);
    }

    private void initMediaPlayer(){
        // VideoView.setAudioAttributes exists only from API 26, so older devices keep the default
        // attributes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            videoView.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());

        // The listeners are set before the URI, because setting the URI starts the preparation
        // that reports to them.
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setVideoURI(Uri.parse(videoQuality.getUrl()));
    }

    private void Play(){
        videoView.start();
        // Each call schedules a new poll tick after playback starts.
        updateProgress();
    }

    public void Landscape(){
        if(videoView != null){
            // Fills the parent's height and lets the width follow the video. If no layout params
            // exist yet, new ones are created with the same values.
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            if(layoutParams == null)
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            if(layoutParams != null)
                videoView.setLayoutParams(layoutParams);
        }
    }

    public void Portrait(){
        if(videoView != null){
            // The mirror of Landscape: full parent width, with the height following the video.
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            if(layoutParams == null)
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            if(layoutParams != null)
                videoView.setLayoutParams(layoutParams);
        }
    }


    // Refreshes the shown playback position once per second.
    private void updateProgress(){
        final Runnable updateThread = new Runnable() {
            @Override
            public void run() {
                if(videoView.isPlaying() && !pause_system)
                    xVideoHolder.setCurrentDuration(videoView.getCurrentPosition() / 1000);
                // Reschedules itself, so the poll keeps running until Reset clears the handler.
                updateProgress();
            }
        };
        handler.postDelayed(updateThread, 1000);
    }

    @Override
    public boolean PlayPause() {
        if(videoView.isPlaying())
            videoView.pause();
        else
            videoView.start();

        // The state after toggling decides whether the holder shows the play or the pause icon.
        return videoView.isPlaying();
    }

    @Override
    public void Restart() {
        // After a normal finish, the existing player is started again. After an error, the source
        // is reloaded from scratch, with the spinner shown.
        if(!error_playing){
            xVideoHolder.showController();
            videoView.start();
        }else
            Load();
    }

    @Override
    public void Seek(int second) {
        // Converts seek-bar seconds to milliseconds: 90 becomes 90000.
        videoView.seekTo(second * 1000);
    }

    @Override
    public void StartSeek() {
        // A video that was already paused stays paused after the drag, because pause_system is set
        // only here.
        if(videoView.isPlaying()){
            videoView.pause();
            pause_system = true;
        }
    }

    @Override
    public void StopSeek() {
        if(pause_system){
            Play();
            pause_system = false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        error_playing = false;
        Play();
        xVideoHolder.showController();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        error_playing = true;
        Completion();
        // Returning true marks the error as handled, so the player does not also call the
        // completion listener.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Completion();
    }

    private void Completion(){
        // Shows the overlay first, because hideController then blocks hiding and the restart
        // button must stay reachable.
        xVideoHolder.setControllerVisible(true);
        xVideoHolder.hideController(true, false);
        if(xVideoListener != null){
            // When this is reached from onError, error_playing is still set, so OnError is chosen
            // over OnComplete.
            if(error_playing)
                xVideoListener.OnError();
            else
                xVideoListener.OnComplete();
        }
    }
}
