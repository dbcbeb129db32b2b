/*
 * Keeps the player layout's views, found by id, behind null-checked setters so the player can
 * update the title, the times and which controls are visible. Positions and durations are whole
 * seconds, and the time labels and the seek bar share them. Two flags decide whether a tap on the
 * toggle may hide the content overlay: showController allows hiding, while hideController and
 * showLoading block it, so the overlay stays up during loading and after playback ends.
 * setXVideoMediaCallback sends play, restart and seek-bar input to a callback.
 */
package com.galritro.team.vk_achives.Pages.Video.XVideoPlayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.utils.Time.Duration.Duration;

public class XVideoHolder {
    /**
     * Whether the content overlay is shown now; each tap on the toggle flips it.
     */
    private boolean controller_visible = true;
    /**
     * Hiding the overlay is allowed only while this is true; showing it is always allowed. It
     * starts false, so the overlay cannot be hidden before the first showController.
     */
    private boolean can_change_visible_controller = false;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView currentDurationView;
    private final TextView durationView;
    private final ImageView playButton;
    private final ImageView restartButton;
    private final ImageView closeButton;
    private final SeekBar seekBar;
    private final VideoView videoView;
    private final ProgressBar progressBar;
    private final LinearLayout contentLayout;

    /**
     * Any view may be null when its id is missing from the inflated layout. The toggle is not
     * stored; it only gets a click listener.
     */
    private XVideoHolder(TextView titleView, TextView descriptionView, TextView currentDurationView, TextView durationView, ImageView playButton, ImageView restartButton,ImageView closeButton, SeekBar seekBar, VideoView videoView, ProgressBar progressBar, RelativeLayout toggle, LinearLayout contentLayout){
        this.currentDurationView = currentDurationView;
        this.descriptionView = descriptionView;
        this.durationView = durationView;
        this.titleView = titleView;
        this.restartButton = restartButton;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.videoView = videoView;
        this.progressBar = progressBar;
        if(toggle != null)
            toggle.setOnClickListener(click -> setControllerVisible(!controller_visible));
        this.contentLayout = contentLayout;
    }

    /**
     * Looks up every view by id under the given root. The root must contain the player layout, or
     * the lookups come back null.
     */
    public static XVideoHolder getInstance(View view){
        TextView titleView = view.findViewById(R.id.xvideo_player_label);
        TextView descriptionView = view.findViewById(R.id.xvideo_player_description);
        TextView currentDurationView = view.findViewById(R.id.xvideo_player_current_duration);
        TextView durationView = view.findViewById(R.id.xvideo_player_duration);
        ImageView playButton = view.findViewById(R.id.xvideo_player_play_button);
        ImageView restartButton = view.findViewById(R.id.xvideo_player_restart_button);
        ImageView closeButton = view.findViewById(R.id.xvideo_player_close_button);
        SeekBar seekBar = view.findViewById(R.id.xvideo_player_seekbar);
        VideoView videoView = view.findViewById(R.id.xvideo_player_videoview);
        ProgressBar progressBar = view.findViewById(R.id.xvideo_player_progress_bar);
        RelativeLayout toggle = view.findViewById(R.id.xvideo_player_toggle);
        LinearLayout contentLayout = view.findViewById(R.id.xvideo_player_content);
        return new XVideoHolder(titleView, descriptionView, currentDurationView, durationView, playButton, restartButton,closeButton, seekBar, videoView, progressBar, toggle, contentLayout);
    }

    public void setTitle(String title){
        if(titleView != null)
            titleView.setText(title);
    }

    public void setDescription(String description){
        if(descriptionView != null)
            descriptionView.setText(description);
    }

    /**
     * The label and the seek bar both use seconds: a duration of 125 gives the bar a max of 125.
     */
    public void setDuration(int duration){
        // A negative duration leaves the label unchanged, but the seek bar below still receives
        // the value.
        if(duration > -1 && durationView != null)
            durationView.setText(Duration.create(duration));

        // Skips the update when the max already matches. Setting the secondary progress to the
        // full length fills the whole track.
        if(seekBar != null && seekBar.getMax() != duration){
            seekBar.setMax(duration);
            seekBar.setSecondaryProgress(duration);
        }
    }

    /**
     * Called by the player's position polling and by user drags on the seek bar.
     */
    public void setCurrentDuration(int current_duration){
        if(current_duration > -1 && currentDurationView != null)
            currentDurationView.setText(Duration.create(current_duration));

        // A setProgress call from code reports fromUser as false, so it never loops back into
        // Seek. After a drag the progress already matches, so this call is skipped.
        if(seekBar != null && seekBar.getProgress() != current_duration)
            seekBar.setProgress(current_duration);
    }

    public void setControllerVisible(boolean visible){
        // Showing always goes through. Hiding is ignored until showController has run, for example
        // during loading.
        if(can_change_visible_controller || visible){
            contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            controller_visible = visible;
        }
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * Runs once the video is prepared or restarted. It swaps the spinner and restart button for
     * the playback controls and allows the overlay to be hidden again.
     */
    public void showController(){
        if(playButton != null)
            playButton.setVisibility(View.VISIBLE);
        if(seekBar != null)
            seekBar.setVisibility(View.VISIBLE);
        if(currentDurationView != null)
            currentDurationView.setVisibility(View.VISIBLE);
        if(durationView != null)
            durationView.setVisibility(View.VISIBLE);
        if(progressBar != null)
            progressBar.setVisibility(View.GONE);
        if(restartButton != null)
            restartButton.setVisibility(View.GONE);
        can_change_visible_controller = true;
    }

    // Hides the playback controls; shows either the restart button or the progress bar in their place.
    public void hideController(boolean show_restart, boolean show_progress){
        if(playButton != null)
            playButton.setVisibility(View.GONE);
        if(seekBar != null)
            seekBar.setVisibility(View.GONE);
        if(currentDurationView != null)
            currentDurationView.setVisibility(View.GONE);
        if(durationView != null)
            durationView.setVisibility(View.GONE);
        // Neither view changes unless both exist. If both flags are true, or both are false, the
        // two views stay as they were.
        if(restartButton != null && progressBar != null){
            if(show_restart && !show_progress){
                restartButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }else if(!show_restart && show_progress){
                restartButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        // Keeps the overlay from being hidden while the controls are down, so a tap cannot take
        // away the restart button or the spinner.
        can_change_visible_controller = false;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    /**
     * When a restart button exists, hideController already reveals the spinner. The call below
     * still shows it when the layout has a progress bar but no restart button.
     */
    public void showLoading(){
        hideController(false, true);

        if(progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * A null callback detaches the play, restart and seek controls.
     */
    public void setXVideoMediaCallback(XVideoMediaCallback xVideoMediaCallback){
        if(xVideoMediaCallback != null){
            if(playButton != null)
                playButton.setOnClickListener(v -> {
                    // PlayPause returns the new playing state: true shows the pause icon, false
                    // shows the play icon.
                    if(xVideoMediaCallback.PlayPause())
                        playButton.setImageResource(R.drawable.ic_pause_24_white);
                    else
                        playButton.setImageResource(R.drawable.ic_play_24_white);
                });

            if(restartButton != null)
                restartButton.setOnClickListener(v -> xVideoMediaCallback.Restart());

            if(seekBar != null)
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only drags by the user trigger a seek; updates made through
                        // setCurrentDuration arrive with fromUser false.
                        if(fromUser){
                            xVideoMediaCallback.Seek(progress);
                            // Updates the time label at once, because the position polling skips
                            // updates while a drag has paused playback.
                            setCurrentDuration(progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        xVideoMediaCallback.StartSeek();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        xVideoMediaCallback.StopSeek();
                    }
                });
        }else{
            if(playButton != null) playButton.setOnClickListener(null);
            if(restartButton != null) restartButton.setOnClickListener(null);
            if(seekBar != null) seekBar.setOnSeekBarChangeListener(null);
        }
    }
}
