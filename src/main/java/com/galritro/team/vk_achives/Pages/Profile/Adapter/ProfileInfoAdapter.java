/*
 * Adapter that shows a list of InfoItem rows, each with an optional "name:" label followed by its
 * value text. setItems replaces the whole list and refreshes the view.
 */
package com.galritro.team.vk_achives.Pages.Profile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.R;

import java.util.ArrayList;

public class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.Holder> {

    private final LayoutInflater layoutInflater;

    private ArrayList<InfoItem> infoItems;

    public ProfileInfoAdapter(Context context, ArrayList<InfoItem> infoItems){
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.infoItems = infoItems;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        InfoItem infoItem = infoItems.get(position);

        // A null name hides the label entirely with GONE. VISIBLE is set explicitly because a
        // recycled holder may have been hidden by an earlier item.
        if(infoItem.getName() != null) {
            // A colon is appended to the name, so "City" shows as "City:".
            holder.label.setText(infoItem.getName() + ":");
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.GONE);
        }

        holder.value.setText(infoItem.getValue());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.profile_info_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return infoItems.size();
    }

    public void setItems(ArrayList<InfoItem> infoArray){

        // A null argument is ignored: the previous list stays and no refresh happens.
        if(infoArray != null) {
            infoItems = infoArray;
            notifyDataSetChanged();
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView label, value;

        Holder (View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.profile_info_item_label);
            value = itemView.findViewById(R.id.profile_info_item_value);
        }
    }

}
