/*
 * Adapter for a fixed two-row list that shows a user's video and audio counts from a
 * VKUser.Counters object. Row 0 is video and row 1 is audio, and a tap on either row calls Video()
 * or Audio() on the page-change listener. setItems swaps in new counters and rebinds both rows.
 */
package com.galritro.team.vk_achives.Pages.Profile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.Pages.Profile.OnProfilePageChangeListener;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Api.User.VKUser;

public class ProfileCountersAdapter extends RecyclerView.Adapter<ProfileCountersAdapter.Holder> {

    private final LayoutInflater layoutInflater;
    private final OnProfilePageChangeListener onProfilePageChangeListener;
    private final Context context;

    private VKUser.Counters counters;

    public ProfileCountersAdapter(Context context, VKUser.Counters counters, OnProfilePageChangeListener onProfilePageChangeListener){
        // The inflater comes from the context's system service and is reused by every
        // onCreateViewHolder call.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onProfilePageChangeListener = onProfilePageChangeListener;
        this.counters = counters;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Positions are hard-wired: 0 is video and 1 is audio. No other position can occur,
        // because getItemCount returns 2.
        if(position == 0) {
            holder.label.setText(context.getString(R.string.user_counter_video));
            // Appending to a string turns the numeric count into its text form for setText.
            holder.count.setText(counters.getVideo()+"");

            // The click listener is set again on each bind, so a recycled holder always forwards
            // to the action for its current position.
            holder.clickable.setOnClickListener(view -> onProfilePageChangeListener.Video());
        } else if(position == 1) {
            holder.label.setText(context.getString(R.string.user_counter_audio));
            holder.count.setText(counters.getAudio()+"");

            holder.clickable.setOnClickListener(view -> onProfilePageChangeListener.Audio());
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.profile_counters_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of position branches in onBindViewHolder.
        return 2;
    }

    public void setItems(VKUser.Counters counters){
        this.counters = counters;

        // Redraws both rows so they read the new counters object.
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView label, count;
        LinearLayout clickable;

        Holder (View itemView) {
            super(itemView);

            clickable = itemView.findViewById(R.id.profile_counters_item_clickable);
            label = itemView.findViewById(R.id.profile_counters_item_label);
            count = itemView.findViewById(R.id.profile_counters_item_count);
        }
    }

}
