/*
 * Music page fragment that inflates its view binding, gives the store button its link from a
 * string resource once the view exists, and drops the binding when the view is destroyed.
 */
package com.galritro.team.vk_achives.Pages.Music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.databinding.MusicFragmentBinding;

/**
 * Music page: the description comes from the layout, the button opens the store link.
 */
public class MusicFragment extends Fragment {

    private MusicFragmentBinding binding = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = MusicFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The link is set here rather than in onCreateView because it needs the inflated binding
        // and the fragment's resources.
        binding.musicGooglePlay.setLink(getString(R.string.music_store_link));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held while the fragment object lives on.
        binding = null;
    }

}
