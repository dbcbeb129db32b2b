/*
 * Hosts five top-level pages (profile, music, video, messages and stories) in one container,
 * chosen from a bottom navigation bar. Each page fragment is created the first time it is selected
 * and reused after that, and changeMainFragment swaps it into the container synchronously. The
 * profile page jumps to other pages by selecting bottom items, which runs the same navigation
 * listener. Only the video page shows the QR-scanner and albums toolbar actions. Camera permission
 * (request 3) and the scanner result (request 1) come back through the lifecycle callbacks, which
 * also pass activity results to the in-app update helper.
 */
package com.galritro.team.vk_achives;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midetra.studio.update.PlayUpdate;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galritro.team.ui_setting.BottomNavigation.BottomNavigationListener;
import com.galritro.team.vk_achives.Dialog.VideoUrlDialog;
import com.galritro.team.vk_achives.Pages.Messages.MessagesFragment;
import com.galritro.team.vk_achives.Pages.Music.MusicFragment;
import com.galritro.team.vk_achives.Pages.Profile.OnProfilePageChangeListener;
import com.galritro.team.vk_achives.Pages.Profile.ProfileFragment;
import com.galritro.team.vk_achives.Pages.Stories.StoriesFragment;
import com.galritro.team.vk_achives.Pages.Video.QR.QRConstants;
import com.galritro.team.vk_achives.Pages.Video.QR.QRVideoScannerActivity;
import com.galritro.team.vk_achives.Pages.Video.QR.Video.VideoById;
import com.galritro.team.vk_achives.Pages.Video.VideoFragment;
import com.galritro.team.vk_achives.Pages.Video.VideoFragmentMode;
import com.galritro.team.vk_achives.VKApp.Permissions.PermissionCamera;
import com.galritro.team.vk_achives.utils.AdMob.AdMobLoader;

public class UserActivity extends AppCompatActivity {
    private BottomNavigationView bottomNavigationView;

    private final int containerId = R.id.user_main_container;

    private ProfileFragment profileFragment;
    private MusicFragment musicFragment;
    private VideoFragment videoFragment;
    private MessagesFragment messagesFragment;
    private StoriesFragment storiesFragment;

    /**
     * Created first in onCreate. onActivityResult passes every request and result code to it, in
     * addition to the scanner handling.
     */
    private PlayUpdate playUpdate = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        playUpdate = new PlayUpdate(this);

        // Applies the enter and exit animation pair for this activity's appearance.
        this.overridePendingTransition(R.anim.show_form_animation, R.anim.hide_form_animation);

        setContentView(R.layout.user_main);

        Toolbar toolbar = this.findViewById(R.id.user_main_toolbar);
        this.setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();

        bottomNavigationView = this.findViewById(R.id.user_main_bottom_navigation);
        // Sets the toolbar title from the tapped item, then dispatches on its id. An id not listed
        // here only changes the title.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationListener(item -> {
            if (actionBar != null)
            {
                actionBar.setTitle(item.getTitle());
            }

            if (item.getItemId() == R.id.bottom_menu_profile_item)
            {
                Profile();
            }
            else if (item.getItemId() == R.id.bottom_menu_audio_item)
            {
                Music();
            }
            else if (item.getItemId() == R.id.bottom_menu_video_item)
            {
                Video();
            }
            else if (item.getItemId() == R.id.bottom_menu_messages_item)
            {
                Messages();
            }
            else if (item.getItemId() == R.id.bottom_menu_stories_item)
            {
                Stories();
            }
        }));
        // The listener is attached before this call, so the initial profile selection can go
        // through it as a tap would.
        bottomNavigationView.setSelectedItemId(R.id.bottom_menu_profile_item);

        AdMobLoader adMobLoader = new AdMobLoader(this, this.getString(R.string.fullscreen_ad_id));
        adMobLoader.load();

        playUpdate.checkUpdate();
    }

    private void Profile()
    {
        // The profile page and its listener are built once. Each callback switches tabs by
        // selecting a bottom item, which re-enters the navigation listener and also updates the
        // title.
        if (profileFragment == null)
        {
            profileFragment = new ProfileFragment(new OnProfilePageChangeListener() {
                @Override
                public void Photo()
                {
                    bottomNavigationView.setSelectedItemId(R.id.bottom_menu_messages_item);
                }

                @Override
                public void Video()
                {
                    bottomNavigationView.setSelectedItemId(R.id.bottom_menu_video_item);
                }

                @Override
                public void Audio()
                {
                    bottomNavigationView.setSelectedItemId(R.id.bottom_menu_audio_item);
                }

                @Override
                public void Stories()
                {
                    bottomNavigationView.setSelectedItemId(R.id.bottom_menu_stories_item);
                }
            });
        }

        changeMainFragment(profileFragment);

        // These menu items stay null until onCreateOptionsMenu runs, which can come after the
        // first page is shown from onCreate. Hence the checks on every page switch.
        if (qrVideoScannerItem != null)
            qrVideoScannerItem.setVisible(false);

        if (videoAlbums != null)
            videoAlbums.setVisible(false);
    }

    private void Music()
    {
        if (musicFragment == null)
        {
            musicFragment = new MusicFragment();
        }

        changeMainFragment(musicFragment);

        if (qrVideoScannerItem != null)
            qrVideoScannerItem.setVisible(false);

        if (videoAlbums != null)
            videoAlbums.setVisible(false);
    }

    private void Stories()
    {
        if (storiesFragment == null)
        {
            storiesFragment = new StoriesFragment();
        }

        changeMainFragment(storiesFragment);

        if (qrVideoScannerItem != null)
            qrVideoScannerItem.setVisible(false);

        if (videoAlbums != null)
            videoAlbums.setVisible(false);
    }

    private void Messages()
    {
        if (messagesFragment == null)
        {
            messagesFragment = new MessagesFragment();
        }

        changeMainFragment(messagesFragment);

        if (qrVideoScannerItem != null)
            qrVideoScannerItem.setVisible(false);

        if (videoAlbums != null)
            videoAlbums.setVisible(false);
    }

    private void Video()
    {
        if (videoFragment == null)
        {
            // The page is created once in USER mode with -1 as its second argument.
            videoFragment = new VideoFragment(VideoFragmentMode.getInstance(VideoFragmentMode.Mode.USER, -1));
        }

        changeMainFragment(videoFragment);

        // The video page is the only one that makes these two actions visible.
        if (qrVideoScannerItem != null)
            qrVideoScannerItem.setVisible(true);

        if (videoAlbums != null)
            videoAlbums.setVisible(true);
    }

    private void startVideoQRScanner()
    {
        Intent intent = new Intent(this, QRVideoScannerActivity.class);
        // Request code 1 must match the check in onActivityResult.
        this.startActivityForResult(intent, 1);
    }

    /**
     * replace removes whatever fragment is in the container and tags the new one with its class
     * name. commitNow applies the change before returning. If the transaction throws, for example
     * after state has been saved, the error is only logged and the current page stays.
     */
    private void changeMainFragment(@NonNull Fragment fragment)
    {
        try
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.replace(containerId, fragment, "" + fragment.getClass().getName());
            fragmentTransaction.commitNow();
        }
        catch (IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private MenuItem qrVideoScannerItem;
    private MenuItem videoAlbums;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Keeps the two video actions so that page switches can show or hide them. The by-URL item
        // is handled in onOptionsItemSelected without being stored.
        this.getMenuInflater().inflate(R.menu.user_main_menu, menu);

        this.qrVideoScannerItem = menu.findItem(R.id.video_menu_qr_scanner);
        this.videoAlbums = menu.findItem(R.id.video_menu_albums);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The three checks are independent ifs, and every item still falls through to the
        // superclass.
        if (item.getItemId() == R.id.video_menu_qr_scanner)
        {
            if (PermissionCamera.isGranted(this))
            {
                startVideoQRScanner();
            }
            else
            {
                // Request code 3 must match the check in onRequestPermissionsResult.
                PermissionCamera.request(this, 3);
            }
        }

        if (item.getItemId() == R.id.video_menu_albums)
        {
            this.startActivity(new Intent(this, VideoAlbumsActivity.class));
        }

        if (item.getItemId() == R.id.video_menu_by_url)
        {
            openVideoById();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The id is everything after the last "video" in the entered text. Example: "site/video12_34"
     * gives start 5 + 5 = 10, so the id is "12_34".
     */
    private void openVideoById()
    {
        VideoUrlDialog videoUrlDialog = new VideoUrlDialog(this);
        videoUrlDialog.setListener(url -> {
            int start = url.lastIndexOf("video") + 5;
            String id = url.substring(start);

            VideoById.getById(this, id);
        });
        videoUrlDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (playUpdate != null)
        {
            playUpdate.onActivityResult(requestCode, resultCode);
        }

        // A non-empty id returned by the scanner opens that video. A missing intent or an empty id
        // does nothing.
        if (requestCode == 1)
        {
            if (data != null)
            {
                String videoId = data.getStringExtra(QRConstants.SCANNER_RESULT_EXTRA);

                if (videoId != null && videoId.length() > 0)
                {
                    VideoById.getById(this, videoId);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only this activity's camera request is handled. The permission is checked again, and the
        // scanner opens only if it is now granted.
        if (requestCode == 3)
        {
            if (PermissionCamera.isGranted(this))
            {
                startVideoQRScanner();
            }
            else
            {
                Toast.makeText(this, R.string.video_qr_code_scanner_permission_denied, Toast.LENGTH_LONG).show();
            }
        }
    }
}
