/*
 * Carries story events from StoryFragment pages to one OnStoryFragmentCallback through broadcasts
 * on a single action. Each static sender builds an Intent with one marker extra plus the story id
 * and limits it to this app's package. An instance registers a non-exported receiver when it is
 * constructed and forwards each broadcast to the callback until unregister is called. Construct it
 * before the pages start sending, and call unregister before its context is destroyed, since
 * Android requires a registered receiver to be removed.
 */
package com.galritro.team.vk_achives.Pages.Stories.Player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStory;

public class StoryPageCallback {
    /**
     * Every sender and the receiver's filter use this action, so changing it on one side alone
     * stops delivery.
     */
    private static final String ACTION = "vk_story_action_callback";

    private final OnStoryFragmentCallback onStoryFragmentCallback;
    private final Context context;
    private Receiver receiver;


    public StoryPageCallback(Context context, OnStoryFragmentCallback onStoryFragmentCallback) {
        this.onStoryFragmentCallback = onStoryFragmentCallback;
        this.context = context;

        register();
    }

    private void register(){
        // The null check keeps a repeated register from adding a second receiver.
        if (this.receiver == null){
            this.receiver = new Receiver();
            // With NOT_EXPORTED, only broadcasts from this app reach the receiver, which matches
            // the setPackage call in every sender.
            ContextCompat.registerReceiver(this.context, this.receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public void unregister(){
        // A second call does nothing, because the field is cleared after the first.
        if (this.receiver != null){
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public static void Start(Context context, int storyId){
        if (context != null){
            Intent intent = new Intent(ACTION);
            // The value 1 is only a marker; the receiver checks hasExtra, not the value.
            intent.putExtra("start", 1);
            intent.putExtra("id", storyId);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public static void Error(Context context, int storyId){
        if (context != null){
            Intent intent = new Intent(ACTION);
            intent.putExtra("error", 1);
            intent.putExtra("id", storyId);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public static void End(Context context, int storyId){
        if (context != null){
            Intent intent = new Intent(ACTION);
            intent.putExtra("end", 1);
            intent.putExtra("id", storyId);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public static void Max(Context context, int storyId, int duration){
        if (context != null){
            Intent intent = new Intent(ACTION);
            intent.putExtra("max", duration);
            intent.putExtra("id", storyId);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public static void Seek(Context context, int storyId, int position){
        if (context != null){
            Intent intent = new Intent(ACTION);
            // The current position goes under the key "duration", while Max puts the total length
            // under "max". The receiver reads the keys this way, so change both sides together.
            intent.putExtra("duration", position);
            intent.putExtra("id", storyId);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public static void Download(Context context, VKStory vkStory){
        if (context != null){
            Intent intent = new Intent(ACTION);
            // Download carries no id; the whole story goes into the extra as a Serializable.
            intent.putExtra("vk_story", vkStory);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION)) {
                if (StoryPageCallback.this.onStoryFragmentCallback != null) {
                    // Only the first matching extra is dispatched, in the order start, end, error,
                    // duration, max, vk_story. Each sender sets just one of them. A missing id or
                    // value arrives as -1.
                    if (intent.hasExtra("start"))
                        StoryPageCallback.this.onStoryFragmentCallback.OnStart(intent.getIntExtra("id", -1));
                    else if (intent.hasExtra("end"))
                        StoryPageCallback.this.onStoryFragmentCallback.OnEnd(intent.getIntExtra("id", -1));
                    else if (intent.hasExtra("error"))
                        StoryPageCallback.this.onStoryFragmentCallback.OnError(intent.getIntExtra("id", -1));
                    else if (intent.hasExtra("duration"))
                        StoryPageCallback.this.onStoryFragmentCallback.onSeek(intent.getIntExtra("id", -1), intent.getIntExtra("duration", -1));
                    else if (intent.hasExtra("max"))
                        StoryPageCallback.this.onStoryFragmentCallback.onMax(intent.getIntExtra("id", -1), intent.getIntExtra("max", -1));
                    else if (intent.hasExtra("vk_story")) {
                        VKStory vkStory = (VKStory) intent.getSerializableExtra("vk_story");
                        // A story that cannot be read back from the extra is dropped, and the
                        // callback gets no call.
                        if (vkStory != null)
                            StoryPageCallback.this.onStoryFragmentCallback.OnDownload(vkStory);
                    }
                }
            }
        }
    }
}
