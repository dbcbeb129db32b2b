/*
 * Shows a captcha image in a dialog and returns the user's typed answer through
 * OnCaptchaKeyListener. The constructor only stores the context, captcha and listener. onCreate
 * builds the layout, loads the image from the captcha's img value and wires the submit button. An
 * empty field shows a toast and keeps the dialog open; otherwise the listener gets the text and
 * the dialog closes.
 */
package com.galritro.team.vk_achives.VKLogin.CaptchaDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.components.RoundButton.RoundButtonColor;
import com.galritro.team.ui_setting.Dialog.DialogSettings;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKLogin.Object.Captcha;
import com.galritro.team.vk_achives.VKLogin.utils.InputsCheck;

public class CaptchaDialog extends Dialog {

    private final Captcha captcha;
    private final Context context;
    private final OnCaptchaKeyListener onCaptchaKeyListener;

    public CaptchaDialog(@NonNull Context context, Captcha captcha, OnCaptchaKeyListener onCaptchaKeyListener) {
        super(context);
        this.onCaptchaKeyListener = onCaptchaKeyListener;
        this.context = context;
        this.captcha = captcha;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press can close the dialog without the listener ever being called.
        setCancelable(true);
        setContentView(R.layout.captcha_dialog);
        DialogSettings.set(this , context);
        SimpleDraweeView captchaDialogImg = findViewById(R.id.captcha_dialog_img);
        captchaDialogImg.setImageURI(captcha.getImg());
        EditText captchaDialogInput = findViewById(R.id.captcha_dialog_input);
        RoundButton captchaDialogSubmit = findViewById(R.id.captcha_dialog_submit);
        captchaDialogSubmit.setColorMode(RoundButtonColor.DEFAULT);
        captchaDialogSubmit.setText(context.getString(R.string.captcha_submit_text));
        captchaDialogSubmit.setOnRoundButtonClickListener(() -> {
            if (InputsCheck.checkOnce(captchaDialogInput)) {
                // The listener runs before dismiss. A null listener just lets the dialog close,
                // and only the typed text is passed on while the sid stays in the Captcha.
                if (onCaptchaKeyListener != null) onCaptchaKeyListener.OnKey(InputsCheck.getText(captchaDialogInput));
                dismiss();
            } else Toast.makeText(context , R.string.captcha_empty_error , Toast.LENGTH_SHORT).show();
        });
    }
}
