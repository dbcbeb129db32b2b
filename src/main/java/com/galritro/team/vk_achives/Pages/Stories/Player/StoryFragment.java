/*
 * Plays one story in a VideoView. A preview image and a progress bar show until the video is
 * prepared; then playback starts, and the duration and position are broadcast through
 * StoryPageCallback. onViewCreated and onResume both call loadStory, which attaches the listeners
 * and sets the video URI. onPause pauses the video and detaches the listeners, so a page that has
 * left the screen stops reporting. Each listener checks isResumed before it broadcasts, so only
 * the page the user is looking at sends start, end, error, duration and position. The download
 * button broadcasts the story itself to whoever holds the pages.
 */
package com.galritro.team.vk_achives.Pages.Stories.Player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStory;

public class StoryFragment extends Fragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private VKStory vkStory;
    private VideoView videoView;
    private ProgressBar progressBar;
    private SimpleDraweeView simpleDraweeView;

    public StoryFragment(VKStory vkStory) {
        this.vkStory = vkStory;
        // Kept in the arguments too, so that a page the system recreates shows the same story.
        Bundle arguments = new Bundle();
        arguments.putSerializable("vk_story", vkStory);
        setArguments(arguments);
    }

    /**
     * For the fragment manager when it restores the pager; the story comes from the arguments.
     */
    public StoryFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for both constructors. With the no-argument one, the story exists only in the
        // arguments, so requireArguments throws if no arguments were set.
        this.vkStory = (VKStory) requireArguments().getSerializable("vk_story");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.story_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init Views
        this.videoView = view.findViewById(R.id.story_fragment_videoview);
        this.progressBar = view.findViewById(R.id.story_fragment_progressbar);
        this.simpleDraweeView = view.findViewById(R.id.story_fragment_preview);

        // The click sends a broadcast rather than calling a listener directly, and the page-side
        // receiver turns it into OnDownload.
        view.findViewById(R.id.story_fragment_download)
                .setOnClickListener(v -> {
                    Context context = getContext();
                    if (context != null)
                        StoryPageCallback.Download(context, vkStory);
                });

        loadStory();
    }

    private void loadStory(){
        // onPrepared hid the preview and spinner, so these lines show them again; a page coming
        // back from a pause then shows its image while the video reloads.
        if (this.simpleDraweeView.getVisibility() != View.VISIBLE){
            this.simpleDraweeView.setVisibility(View.VISIBLE);
        }

        if (this.progressBar.getVisibility() != View.VISIBLE){
            this.progressBar.setVisibility(View.VISIBLE);
        }

        // Set Image url
        this.simpleDraweeView.setImageURI(this.vkStory.getImageURL());

        // Set Listenrs
        this.videoView.setOnCompletionListener(this);
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnErrorListener(this);

        // Set VideoUrl
        this.videoView.setVideoURI(Uri.parse(this.vkStory.getVideoURL()));
    }

    /**
     * Posts itself again every 10 ms while the video plays and the fragment is resumed. Once
     * either condition fails, the chain ends, and only onPrepared starts it again. For example, a
     * 15000 ms video gives at most about 1500 Seek broadcasts.
     */
    private void listenDurationPosition(){
        // Report the playback position every 10 ms while playing
        new Handler().postDelayed(() -> {
            // The first check runs 10 ms after onPrepared, by which time start has already been
            // called on the same thread. So isPlaying is not false just because the first check
            // came too early.
            if (this.videoView.isPlaying() && isResumed()){

                if (getContext() != null)
                    StoryPageCallback.Seek(getContext(), vkStory.getId(), this.videoView.getCurrentPosition());

                listenDurationPosition();
            }
        }, 10L);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (isResumed()){
            if (this.getContext() != null)
                StoryPageCallback.End(this.getContext(), this.vkStory.getId());
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (isResumed()){
            if (getContext() != null)
                StoryPageCallback.Error(getContext(), vkStory.getId());
        }

        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (isResumed()){
            if (this.simpleDraweeView.getVisibility() != View.GONE){
                this.simpleDraweeView.setVisibility(View.GONE);
            }

            if (this.progressBar.getVisibility() != View.GONE){
                this.progressBar.setVisibility(View.GONE);
            }

            if (getContext() != null)
                StoryPageCallback.Max(getContext(), vkStory.getId(), videoView.getDuration());
            listenDurationPosition();
            this.videoView.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Start is broadcast on every resume, including the first one.
        if (this.getContext() != null)
            StoryPageCallback.Start(this.getContext(), vkStory.getId());

        loadStory();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing the listeners keeps a preparation, error or completion that ends after the
        // pause from reaching this fragment. loadStory attaches them again on resume.
        this.videoView.pause();
        this.videoView.setOnErrorListener(null);
        this.videoView.setOnPreparedListener(null);
        this.videoView.setOnCompletionListener(null);
    }
}
