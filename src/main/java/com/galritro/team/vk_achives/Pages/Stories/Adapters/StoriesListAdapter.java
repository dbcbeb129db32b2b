/*
 * Grid adapter with one cell per VKStories group. Each cell shows the group's avatar, a preview
 * image from the group's first story and the group name. Tapping a cell starts StoryViewActivity
 * with the whole group attached to the Intent. The list reference is kept as passed in, and a null
 * list yields zero cells.
 */
package com.galritro.team.vk_achives.Pages.Stories.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.StoryViewActivity;
import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStories;
import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStory;

import java.util.List;

/**
 * Cells are created in onCreateViewHolder, filled in onBindViewHolder and their views are looked
 * up once in StoryHolder.
 */
public class StoriesListAdapter extends RecyclerView.Adapter<StoriesListAdapter.StoryHolder> {

    private final Context context;
    private final LayoutInflater layoutInflater;

    private final List<VKStories> vkStories;

    public StoriesListAdapter(Context context, List<VKStories> vkStoriesList){
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.vkStories = vkStoriesList;
        this.context = context;
    }

    @NonNull
    @Override
    public StoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoryHolder(layoutInflater.inflate(R.layout.story_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StoryHolder holder, int position) {
        VKStories vkStories = this.vkStories.get(position);
        // Only the first story supplies the preview, so each group must hold at least one story,
        // or get(0) throws.
        VKStory vkStory = vkStories.getStories().get(0);

        // Photo URLs of length zero are skipped, so no image request is made for them. The preview
        // URL below is checked the same way.
        if(vkStories.getPhoto().length() > 0) holder.avatarView.setImageURI(vkStories.getPhoto());
        if(vkStory.getImageURL().length() > 0) holder.previewView.setImageURI(vkStory.getImageURL());
        holder.nameView.setText(vkStories.getName());

        // The lambda captures this bind's group, so a reused holder opens the group it currently
        // shows.
        holder.clickable.setOnClickListener(view -> {
            Intent intent = new Intent(context, StoryViewActivity.class);
            // The whole group object travels as an extra under the key "vk_stories".
            intent.putExtra("vk_stories", vkStories);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as an empty grid instead of failing.
        return vkStories != null ? vkStories.size() : 0;
    }

    static class StoryHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView avatarView;
        private final SimpleDraweeView previewView;

        private final TextView nameView;

        private final LinearLayout clickable;

        StoryHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.story_list_item_avatar);
            previewView = itemView.findViewById(R.id.story_list_item_preview);

            nameView = itemView.findViewById(R.id.story_list_item_name);

            clickable = itemView.findViewById(R.id.story_list_item_clickable);

            // The avatar is drawn as a circle with a 2.5-wide border of the given colour.
            // setRoundAsCircle(true) comes after the corner-radius setup and makes the shape
            // circular.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
            roundingParams.setBorder(Color.parseColor("#4B719C"), 2.5f);
            roundingParams.setRoundAsCircle(true);

            avatarView.getHierarchy().setRoundingParams(roundingParams);
        }

    }

}
