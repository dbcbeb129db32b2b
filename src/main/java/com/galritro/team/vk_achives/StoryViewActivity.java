/*
 * Plays the stories passed in the launching intent under the "vk_stories" extra. Each story gets
 * one page in a ViewPager and one segment in a progress bar above it. onCreate builds the
 * fragments and segments in list order, then wires a StoryPageCallback whose handlers move the
 * bar, turn pages through nextStory, or start a download. nextStory moves to the following page
 * and finishes the activity after the last one. The story picked for download is kept in a field,
 * so the answer to permission request 15 can resume the download.
 */
package com.galritro.team.vk_achives;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.components.MultiProgressBar.MultiProgress;
import com.galritro.team.components.MultiProgressBar.MultiProgressBar;
import com.galritro.team.vk_achives.Pages.Stories.Player.OnStoryFragmentCallback;
import com.galritro.team.vk_achives.Pages.Stories.Player.StoryFragment;
import com.galritro.team.vk_achives.Pages.Stories.Player.StoryPageCallback;
import com.galritro.team.vk_achives.Pages.Stories.Player.StoryPagerAdapter;
import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStories;
import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStory;
import com.galritro.team.vk_achives.VKApp.Permissions.PermissionStorage;
import com.galritro.team.vk_achives.utils.DownloadDialog.DownloadConstants;
import com.galritro.team.vk_achives.utils.DownloadDialog.DownloadDialog;
import com.galritro.team.vk_achives.utils.DownloadDialog.DownloadRequest;

import java.util.ArrayList;
import java.util.List;

public class StoryViewActivity extends AppCompatActivity {
    private StoryPageCallback storyPageCallback;
    private StoryPagerAdapter storyPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.story_view_main_layout);

        VKStories vkStories = (VKStories) this.getIntent().getSerializableExtra("vk_stories");

        // Without the extra there is nothing to show, so the activity closes before any view is
        // wired up.
        if (vkStories == null)
        {
            this.finish();
            return;
        }

        List<VKStory> vkStoryList = vkStories.getStories();

        MultiProgressBar multiProgressBar = this.findViewById(R.id.story_main_progressbar);
        ViewPager viewPager = this.findViewById(R.id.story_main_viewpager);

        TextView nameView = this.findViewById(R.id.story_main_name);

        nameView.setText(vkStories.getName());

        SimpleDraweeView avatarView = this.findViewById(R.id.story_main_avatar);

        // The avatar ends up drawn as a circle with a 2.5-pixel border in the given color.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(5.0f);
        roundingParams.setBorder(Color.parseColor("#4B719C"), 2.5f);
        roundingParams.setRoundAsCircle(true);

        avatarView.getHierarchy().setRoundingParams(roundingParams);

        avatarView.setImageURI(vkStories.getPhoto());

        // Fragments and segments are appended in the same order, so page i matches segment i.
        // Segments are registered under the story id, which is what the handlers below pass to
        // selectProgress.
        List<StoryFragment> storyFragmentList = new ArrayList<>();

        for (int i = 0; i < vkStoryList.size(); i++)
        {
            VKStory vkStory = vkStoryList.get(i);

            storyFragmentList.add(new StoryFragment(vkStory));

            // The story's own duration is the segment's first maximum; onMax may later replace it
            // with the length the player reports.
            multiProgressBar.add(MultiProgress.getInstance(vkStory.getId(), vkStory.getDuration()));
        }

        // Story ids arrive. Each handler selects that story's segment first because setProgress
        // and setMax act on the selected segment.
        storyPageCallback = new StoryPageCallback(this, new OnStoryFragmentCallback() {
            @Override
            public void OnStart(int storyId)
            {
                multiProgressBar.selectProgress(storyId);
                multiProgressBar.setProgress(0);
            }

            @Override
            public void onSeek(int storyId, int position)
            {
                multiProgressBar.selectProgress(storyId);
                multiProgressBar.setProgress(position);
            }

            @Override
            public void onMax(int storyId, int duration)
            {
                multiProgressBar.selectProgress(storyId);
                multiProgressBar.setMax(duration);
            }

            @Override
            public void OnEnd(int storyId)
            {
                // Advances from the page currently shown, not from the page belonging to storyId.
                nextStory(viewPager);
            }

            @Override
            public void OnError(int storyId)
            {
                // A story that fails to load is skipped like a finished one, so a failure on the
                // last story closes the activity.
                Toast.makeText(StoryViewActivity.this, R.string.story_error_load, Toast.LENGTH_SHORT).show();
                nextStory(viewPager);
            }

            @Override
            public void OnDownload(VKStory vkStory)
            {
                // Kept in a field because, when permission has to be asked, the download resumes
                // in onRequestPermissionsResult, which receives no story.
                StoryViewActivity.this.vkStory = vkStory;

                if (PermissionStorage.isGranted(StoryViewActivity.this))
                {
                    downloadStory();
                }
                else
                {
                    // Request code 15 must match the check in onRequestPermissionsResult.
                    PermissionStorage.request(StoryViewActivity.this, 15);
                }
            }
        });

        // Called only after the loop has added every segment.
        multiProgressBar.create();

        // With this behavior only the visible story fragment is resumed, and the others stay at
        // most started. The adapter is kept in a field because nextStory reads its page count.
        viewPager.setAdapter(storyPagerAdapter = new StoryPagerAdapter(this.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, storyFragmentList));
    }

    /**
     * Example with 3 stories: the count is 3, so from page 0 or 1 it scrolls to the next page with
     * animation, and from page 2 it finishes the activity. It returns early if the adapter has not
     * been set yet.
     */
    private void nextStory(ViewPager viewPager)
    {
        if (storyPagerAdapter == null || viewPager == null)
        {
            return;
        }

        if (viewPager.getCurrentItem() < storyPagerAdapter.getCount() - 1)
        {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
        else
        {
            this.finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The field is cleared after unregistering, so this block cannot unregister the same
        // callback twice.
        if (storyPageCallback != null)
        {
            storyPageCallback.unregister();
            storyPageCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only this activity's own request is handled. The permission is checked again rather than
        // read from grantResults.
        if (requestCode == 15)
        {
            if (PermissionStorage.isGranted(this))
            {
                downloadStory();
            }
            else
            {
                Toast.makeText(this, this.getString(R.string.story_permission_storage_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    private VKStory vkStory;

    /**
     * Example file name: a story with id 42 and owner 7 gives "42_7_" followed by the story's date
     * value. Nothing happens if no story has been chosen through OnDownload.
     */
    private void downloadStory()
    {
        if (vkStory != null)
        {
            String fileName = String.valueOf(vkStory.getId()) + "_" + String.valueOf(vkStory.getOwnerId()) + "_" + String.valueOf(vkStory.getDate());

            DownloadDialog downloadDialog = new DownloadDialog(this, DownloadRequest.getInstance(vkStory.getVideoURL(), fileName, DownloadConstants.rootDir, this.getString(R.string.story_label), DownloadConstants.videoType));
            downloadDialog.show();
        }
    }
}
