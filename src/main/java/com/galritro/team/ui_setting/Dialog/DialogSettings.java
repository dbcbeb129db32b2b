/*
 * Sizes a dialog's window to the display width less 50 pixels with content height, and sets the
 * shared dialog background.
 */
package com.galritro.team.ui_setting.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galritro.team.vk_achives.R;

public class DialogSettings {
    public static void set(Dialog dialog, Context context) {
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Window window = dialog.getWindow();
        if( window != null && manager != null) {
            // Example: on a display 1080 pixels wide, the window is 1030 pixels wide.
            window.setLayout(manager.getDefaultDisplay().getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.drawable.abc_dialog_background);
        }
    }
}
