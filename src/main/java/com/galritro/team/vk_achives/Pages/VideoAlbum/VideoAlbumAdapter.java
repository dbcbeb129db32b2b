/*
 * RecyclerView adapter that shows a list of VKAlbum rows with a title, an update date and an
 * optional cover image. onCreateViewHolder inflates one row binding per holder, onBindViewHolder
 * fills it from the album at that position, and a tap starts AlbumVideoActivity with the album as
 * an extra. The date text comes from getDate, which turns Unix seconds into day, month name and
 * year through NumberToMonth. The list is kept by reference, so its size at each call is what
 * getItemCount reports.
 */
package com.galritro.team.vk_achives.Pages.VideoAlbum;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galritro.team.vk_achives.AlbumVideoActivity;
import com.galritro.team.vk_achives.VKApp.Api.Video.Albums.VKAlbum;
import com.galritro.team.vk_achives.databinding.VideoAlbumItemBinding;
import com.galritro.team.vk_achives.utils.Time.Date.NumberToMonth;

import java.util.Calendar;
import java.util.List;

/**
 * One row per album; a tap opens AlbumVideoActivity with the album under "album_data".
 */
public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.AlbumHolder> {

    private final Context context;
    private final LayoutInflater layoutInflater;
    private final List<VKAlbum> albums;

    public VideoAlbumAdapter(Context context, List<VKAlbum> albums){
        // The inflater is taken from the given context, so rows inflate with that context's theme.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.albums = albums;
        this.context = context;
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumHolder(VideoAlbumItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        // Each bind captures its own album in the click lambda, so a recycled row opens the album
        // it now shows.
        VKAlbum album = albums.get(position);

        holder.binding.videoAlbumItemTitle.setText(album.getTitle());
        holder.binding.videoAlbumItemUpdateTime.setText(getDate(album.getUpdatedTime()));

        // A recycled row is cleared when the album has no cover.
        if(album.hasImage()) holder.binding.videoAlbumItemImage.setImageURI(album.getImage());
        else holder.binding.videoAlbumItemImage.setImageURI((String) null);

        holder.binding.videoAlbumItemClickable.setOnClickListener(view -> {
            Intent intent = new Intent(context, AlbumVideoActivity.class);
            intent.putExtra("album_data", album);
            context.startActivity(intent);
        });
    }

    /**
     * Unix seconds as "day month year" in local time, with the month name from R.array.months.
     */
    private String getDate(int updated_time){
        Calendar calendar = Calendar.getInstance();
        // Multiplying by 1000L makes this long arithmetic: as int, any value above 2147483 seconds
        // would overflow, since 2147484 * 1000 is past 2147483647.
        calendar.setTimeInMillis(updated_time * 1000L);
        return calendar.get(Calendar.DAY_OF_MONTH) + " "
                + NumberToMonth.to("" + (calendar.get(Calendar.MONTH) + 1), context) + " "
                + calendar.get(Calendar.YEAR);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    static class AlbumHolder extends RecyclerView.ViewHolder {

        private final VideoAlbumItemBinding binding;

        AlbumHolder(VideoAlbumItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
