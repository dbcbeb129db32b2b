/*
 * Shows the videos of one album passed in through the intent. onCreate reads the serialized album
 * and titles the toolbar with it. It then places a VideoFragment, in album mode for the album's
 * id, into the container. The close button in the toolbar finishes the activity.
 */
package com.galritro.team.vk_achives;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.galritro.team.vk_achives.Pages.Video.VideoFragment;
import com.galritro.team.vk_achives.Pages.Video.VideoFragmentMode;
import com.galritro.team.vk_achives.VKApp.Api.Video.Albums.VKAlbum;

public class AlbumVideoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.show_form_animation,R.anim.hide_form_animation);
        setContentView(R.layout.album_videos_main);

        VKAlbum album=(VKAlbum) getIntent().getSerializableExtra("album_data");
        // Without an album there is nothing to show, so the activity closes before any views are
        // wired.
        if(album==null){
            finish();
            return;
        }

        Toolbar toolbar=findViewById(R.id.album_videos_main_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setTitle(album.getTitle());
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24_red);
        }

        VideoFragment fragment=new VideoFragment(VideoFragmentMode.getInstance(VideoFragmentMode.Mode.ALBUM,album.getId()));

        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.album_videos_main_container,fragment);
        // commitNow attaches the fragment synchronously within onCreate.
        fragmentTransaction.commitNow();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            // The up button finishes this screen rather than navigating to a parent; the item
            // still goes to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
