/*
 * Confirmation dialog for leaving the account: it inflates its own layout in onCreate, applies the
 * shared dialog settings, and wires two buttons. Cancel only dismisses; exit runs the optional
 * OnExitListener and then dismisses, so the caller's logout work happens while the dialog is still
 * shown.
 */
package com.galritro.team.vk_achives.VKApp.Account.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.galritro.team.ui_setting.Dialog.DialogSettings;
import com.galritro.team.vk_achives.databinding.ExitDialogLayoutBinding;

/**
 * Asks to confirm leaving the account. Cancel only closes the dialog; exit calls the listener
 * first.
 */
public class ExitAccountDialog extends Dialog {

    public interface OnExitListener {
        void exit();
    }

    private final OnExitListener onExitListener;
    private final Context context;

    public ExitAccountDialog(Context context, OnExitListener onExitListener) {
        super(context);
        this.onExitListener = onExitListener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitDialogLayoutBinding binding = ExitDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DialogSettings.set(this, context);

        // Cancel never calls the listener.
        binding.exitDialogCancel.setOnRoundButtonClickListener(ExitAccountDialog.this::dismiss);

        // The listener may be null. It is called before dismiss().
        binding.exitDialogExit.setOnRoundButtonClickListener(() -> {
            if (onExitListener != null)
                onExitListener.exit();
            ExitAccountDialog.this.dismiss();
        });
    }
}
