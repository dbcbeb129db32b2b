/*
 * A custom layout that inflates the player layout into itself, builds one holder for it, and
 * creates a fresh player for each video passed to setVideo. Landscape, Portrait and Reset forward
 * to the current player and do nothing before the first video is set.
 */
package com.galritro.team.vk_achives.Pages.Video.XVideoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

public class XVideoView extends RelativeLayout {
    /**
     * Ensures the inflation and the holder creation happen only once per instance.
     */
    private boolean initialized = false;
    private Context context;
    private XVideoHolder xVideoHolder;
    private XVideoPlayer xVideoPlayer;

    public XVideoView(Context context) {
        super(context);
        init(context);
    }

    public XVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public XVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        if(!initialized){
            View.inflate(context, R.layout.xvideo_player_layout, this);
            xVideoHolder = XVideoHolder.getInstance(this);

            // Kept for the player, which setVideo creates later.
            this.context = context;
            initialized = true;
        }
    }

    public void setVideo(VKVideo vkVideo, VKVideo.VideoQuality videoQuality, XVideoListener xVideoListener){
        // A null video is ignored, and any current player stays in place.
        if(vkVideo != null){
            xVideoHolder.setTitle(vkVideo.getTitle());
            xVideoHolder.setDescription(vkVideo.getDescription());
            xVideoHolder.setDuration(vkVideo.getDuration());

            // Each call builds a new player bound to the same holder and starts loading at once.
            xVideoPlayer = XVideoPlayer.getInstance(this.context, videoQuality, vkVideo, this.xVideoHolder, xVideoListener);
            xVideoPlayer.Load();
        }
    }

    public void Landscape(){
        if(xVideoPlayer != null)
            xVideoPlayer.Landscape();
    }

    public void Portrait(){
        if(xVideoPlayer != null)
            xVideoPlayer.Portrait();
    }

    public void Reset(){
        if(xVideoPlayer != null)
            xVideoPlayer.Reset();
    }
}
