/*
 * Shows a dialog with a text field and a button that lets the user enter a link and hands it to a
 * listener. On every text change, a watcher checks whether the trimmed text looks like a video
 * link and keeps it. The button then either marks the field with an error or passes the kept text
 * on and closes the dialog. setListener can be called before or after show, because the click
 * reads the listener only when pressed.
 */
package com.galritro.team.vk_achives.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.databinding.VideoByUrlDialogBinding;

public class VideoUrlDialog extends Dialog {

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        binding = null;
    }

    /**
     * Receives the trimmed text that passed the watcher's check.
     */
    public interface OnVideoUrlPassed {
        void onUrlPass(String url);
    }

    private VideoByUrlDialogBinding binding = null;
    private OnVideoUrlPassed listener = null;

    /**
     * Both fields are rewritten on every text change, so they always describe the current field
     * contents; URL is null whenever the check fails.
     */
    private boolean SEARCH_AVAILABLE = false;
    private String URL = null;

    public VideoUrlDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoByUrlDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if(window != null) {
            WindowManager windowManager = window.getWindowManager();
            DisplayMetrics displayMetrics = null;
            if(windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
            }
            window.setBackgroundDrawableResource(R.drawable.abc_dialog_background);
            // Integer division comes first: a 1080-pixel-wide screen gives 1080 / 100 = 10, times
            // 90 = 900 pixels.
            if(displayMetrics != null) window.setLayout((displayMetrics.widthPixels / 100) * 90, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        binding.videoUrlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s != null ? s.toString().trim() : "";
                // Every listed substring must appear somewhere in the trimmed text; their order
                // and position are not checked.
                SEARCH_AVAILABLE = str.contains("vk.com") && str.contains("https") && str.contains("http") && str.contains("_") && str.contains("video");
                URL = !SEARCH_AVAILABLE ? null : str;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.videoUrlSubmit.setText(getContext().getString(R.string.video_url_search));
        binding.videoUrlSubmit.setOnRoundButtonClickListener(() -> {
            if(!SEARCH_AVAILABLE || URL == null) binding.videoUrlInput.setError(getContext().getString(R.string.pass_video_url));
            else {
                final OnVideoUrlPassed listener = this.listener;
                if(listener != null) listener.onUrlPass(URL);
                dismiss();
            }
        });
    }

    /**
     * Returns the dialog itself so the call can be chained after the constructor.
     */
    public VideoUrlDialog setListener(OnVideoUrlPassed listener) {
        this.listener = listener;
        return this;
    }


}
