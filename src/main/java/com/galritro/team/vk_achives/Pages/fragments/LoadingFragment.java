/*
 * Loading fragment that only inflates its progress layout and releases the binding when its view
 * is destroyed.
 */
package com.galritro.team.vk_achives.Pages.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galritro.team.vk_achives.databinding.LoadingFragmentBinding;

/**
 * Full-screen progress shown in a container before the first data arrives.
 */
public class LoadingFragment extends Fragment {

    private LoadingFragmentBinding binding = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = LoadingFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding is not kept after the view is gone.
        binding = null;
    }

    public static LoadingFragment getInstance(){
        return new LoadingFragment();
    }

}
