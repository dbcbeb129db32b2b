/*
 * Serves a fixed list of prebuilt StoryFragment pages, owned by the caller, to a ViewPager.
 * getItem returns the fragment at the index, getCount returns the list size, and the behavior flag
 * goes straight to FragmentPagerAdapter.
 */
package com.galritro.team.vk_achives.Pages.Stories.Player;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class StoryPagerAdapter extends FragmentPagerAdapter {
    private final List<StoryFragment> storyFragments;

    public StoryPagerAdapter(@NonNull FragmentManager fm, int behavior, List<StoryFragment> storyFragments) {
        super(fm, behavior);
        this.storyFragments = storyFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return this.storyFragments.get(position);
    }

    @Override
    public int getCount() {
        return this.storyFragments.size();
    }
}
