/*
 * Shows the user's video albums in a list, fetched when the screen opens and again on every pull
 * or retry press. Each load reads the stored token on the main thread, runs the request on a
 * Needle background thread and posts success or error back to the main thread. Until the first
 * success, a ViewFlipper switches between the loading, error, list and empty pages. After that,
 * loads use a loading dialog and failures a toast, while the last result stays on screen.
 */
package com.galritro.team.vk_achives;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.Pages.VideoAlbum.VideoAlbumAdapter;
import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.Video.Albums.VKAlbum;
import com.galritro.team.vk_achives.VKApp.Api.Video.Albums.VKAlbumGet;
import com.galritro.team.vk_achives.VKApp.LoadingDialog.LoadingDialog;

import java.util.List;

import needle.Needle;

public class VideoAlbumsActivity extends AppCompatActivity {

    private VideoAlbumAdapter videoAlbumAdapter;
    private SwipeRefreshLayout swipeRefreshLayout, emptySwipeRefreshLayout;
    private RecyclerView recyclerView;

    private ViewFlipper viewFlipper;
    private LoadingDialog loadingDialog;

    /**
     * Set by the first success, even an empty one, and never cleared; it switches later loads from
     * flipper pages to the dialog and toast.
     */
    private boolean been_loaded = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.show_form_animation, R.anim.hide_form_animation);
        setContentView(R.layout.video_albums_main);

        Toolbar appBar = findViewById(R.id.video_albums_main_toolbar);
        setSupportActionBar(appBar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24_red);
        }

        swipeRefreshLayout = findViewById(R.id.video_albums_main_swiperefreshlayout);
        emptySwipeRefreshLayout = findViewById(R.id.video_albums_main_swiperefreshlayout2);
        initSwipeRefreshLayout(swipeRefreshLayout);
        initSwipeRefreshLayout(emptySwipeRefreshLayout);

        RoundButton roundButton = findViewById(R.id.video_albums_error_refresh);
        roundButton.setText(getString(R.string.video_albums_refresh));
        // The retry button and both pull gestures all run the same loadAlbums.
        roundButton.setOnRoundButtonClickListener(() -> loadAlbums());

        recyclerView = findViewById(R.id.video_albums_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list's own size does not depend on its items, so item changes need not relayout it.
        recyclerView.setHasFixedSize(true);

        // Child indices used throughout: 0 list, 1 loading, 2 error, 3 empty.
        viewFlipper = findViewById(R.id.video_albums_viewflipper);

        loadAlbums();
    }

    private void initSwipeRefreshLayout(SwipeRefreshLayout layout) {
        layout.setColorSchemeColors(Color.parseColor("#436A97"));
        layout.setOnRefreshListener(() -> loadAlbums());
    }

    private void loadAlbums() {
        VKAccountToken token = new VKTokenManager(this).ReadUserToken();
        load();
        // The request is made with the fixed arguments 100 and 0; an ApiExceptions.ApiError
        // switches the result to error() on the main thread.
        Needle.onBackgroundThread().execute(() -> {
            try {
                List<VKAlbum> albums = VKAlbumGet.get(token, 100, 0);
                Needle.onMainThread().execute(() -> success(albums));
            } catch (ApiExceptions.ApiError e) {
                Needle.onMainThread().execute(() -> error());
            }
        });
    }

    private void load() {
        // Pull spinners are stopped at once, since progress is shown by the flipper's loading page
        // or the dialog instead.
        if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        if(emptySwipeRefreshLayout.isRefreshing()) emptySwipeRefreshLayout.setRefreshing(false);
        if(!been_loaded) {
            if(viewFlipper.getDisplayedChild() !=  1) viewFlipper.setDisplayedChild(1);
        } else {
            // A new dialog is made for each later load; finishLoad dismisses the one most recently
            // stored.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    private void error() {
        finishLoad();
        if(!been_loaded) {
            // Before any success, a failure flips to the error page with its retry button.
            if(viewFlipper.getDisplayedChild() != 2) viewFlipper.setDisplayedChild(2);
        } else Toast.makeText(this, R.string.video_albums_load_error, Toast.LENGTH_SHORT).show();
    }

    private void success(List<VKAlbum> albums) {
        finishLoad();
        if(!been_loaded) been_loaded = true;
        // The adapter is replaced on each success rather than updated, so the list shows only the
        // latest result.
        if(albums.size() > 0) {
            if(viewFlipper.getDisplayedChild() != 0) viewFlipper.setDisplayedChild(0);
            videoAlbumAdapter = new VideoAlbumAdapter(this, albums);
            recyclerView.setAdapter(videoAlbumAdapter);
        } else if(viewFlipper.getDisplayedChild() != 3) viewFlipper.setDisplayedChild(3);
    }

    private void finishLoad() {
        if(loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button, shown as a close icon, ends the activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
