/*
 * Error fragment with a refresh button that forwards presses to an optional OnErrorRefresh
 * listener. The host inflates it with getInstance, registers a listener through setOnErrorRefresh,
 * and the click handler set in onViewCreated reads the field at click time, so a listener set
 * after the view exists still works.
 */
package com.galritro.team.vk_achives.Pages.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galritro.team.vk_achives.databinding.ErrorFragmentBinding;

/**
 * Full-screen error with a refresh button, shown in a container when the first load fails.
 */
public class ErrorFragment extends Fragment {

    private ErrorFragmentBinding binding = null;
    /**
     * Held only in this field; an instance recreated from saved state has none until
     * setOnErrorRefresh is called again.
     */
    private OnErrorRefresh onErrorRefresh = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ErrorFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a listener set, pressing refresh does nothing.
        binding.videoErrorRefresh.setOnRoundButtonClickListener(() -> {
            if(this.onErrorRefresh != null)
                this.onErrorRefresh.refresh();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not outlive the view.
        binding = null;
    }

    public void setOnErrorRefresh(OnErrorRefresh onErrorRefresh) {
        this.onErrorRefresh = onErrorRefresh;
    }

    public static ErrorFragment getInstance(){
        return new ErrorFragment();
    }

    public interface OnErrorRefresh {
        void refresh();
    }

}
