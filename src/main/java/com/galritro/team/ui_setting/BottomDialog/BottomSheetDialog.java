/*
 * Wraps the Material bottom sheet dialog so that its window spans the full width and fits its
 * content's height. Each constructor forwards to the matching Material constructor and then calls
 * init, and the sizing happens once the dialog is attached to its window.
 */
package com.galritro.team.ui_setting.BottomDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public BottomSheetDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected BottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // If getWindow returns null, the default window size stays.
        if(window!=null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void init(Context context){

    }
}
