/*
 * Non-cancelable dialog that reports a failure and offers two round buttons: retry, and a second
 * one labelled either "cancel" or "close app" by the mode passed in. Each button first notifies
 * the optional listener, then dismisses the dialog, so the listener runs while the dialog is still
 * showing. What the second button really does is left to the listener; the mode only changes its
 * label.
 */
package com.galritro.team.vk_achives.VKApp.ErrorRetryDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.ui_setting.Dialog.DialogSettings;
import com.galritro.team.vk_achives.R;

public class ErrorRetryDialog extends Dialog {
    /**
     * Allowed values for the cancel_mode constructor argument; they choose only the text of the
     * cancel button.
     */
    public interface CancelMode {
        int CANCEL = 2;
        int APP_CLOSE = 1;
    }

    private final OnErrorRetryListener onErrorRetryListener;
    private final Context context;
    /**
     * Read once in onCreate; a value matching neither constant leaves the button with whatever
     * label the layout gives it.
     */
    private final int cancel_mode;

    public ErrorRetryDialog(Context context, OnErrorRetryListener onErrorRetryListener, int cancel_mode) {
        super(context);
        this.onErrorRetryListener = onErrorRetryListener;
        this.context = context;
        this.cancel_mode = cancel_mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside touches can't dismiss it, so the dialog closes only through one
        // of its two buttons.
        setCancelable(false);
        setContentView(R.layout.error_retry_dialog);
        DialogSettings.set(this, context);
        RoundButton cancel = findViewById(R.id.error_retry_dialog__cancel);
        if (cancel_mode == CancelMode.CANCEL) {
            cancel.setText(context.getString(R.string.error_retry_dialog_cancel));
        } else if (cancel_mode == CancelMode.APP_CLOSE) {
            cancel.setText(context.getString(R.string.error_retry_dialog_app_close));
        }
        cancel.setOnRoundButtonClickListener(() -> {
            // A null listener is allowed; the buttons then just dismiss.
            if (onErrorRetryListener != null)
                onErrorRetryListener.OnCancel();
            ErrorRetryDialog.this.dismiss();
        });

        RoundButton retry = findViewById(R.id.error_retry_dialog__retry);
        retry.setText(context.getString(R.string.error_retry_dialog_retry));
        retry.setOnRoundButtonClickListener(() -> {
            if (onErrorRetryListener != null)
                onErrorRetryListener.OnRetry();
            ErrorRetryDialog.this.dismiss();
        });
    }
}
