/*
 * Shows a screen where the user types a two-factor code, then repeats the login on a background
 * thread with the username, password and validation sid held in the TwoFactor object plus that
 * code. Outcomes return on the main thread: Success with token and user id, Error for unknown
 * error, blocked account or bad password, a toast for a wrong code, and a captcha dialog that
 * resubmits the same code with the answer. setTwoFactor must be called before the button is
 * pressed, or clicks do nothing.
 */
package com.galritro.team.vk_achives.Pages.VKLogin.TwoFactor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galritro.team.components.LoaderButton.LoaderButton;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKLogin.CaptchaDialog.CaptchaDialog;
import com.galritro.team.vk_achives.VKLogin.Object.AuthUser;
import com.galritro.team.vk_achives.VKLogin.Object.Captcha;
import com.galritro.team.vk_achives.VKLogin.Object.TwoFactor;
import com.galritro.team.vk_achives.VKLogin.VKLogin;
import com.galritro.team.vk_achives.VKLogin.VKLoginExceptions;

import needle.Needle;

public class TFA_Fragment extends Fragment {
    private LoaderButton submitButton=null;
    private EditText inputCode=null;
    /**
     * Credentials from the earlier login attempt; null until setTwoFactor, and submit reads it
     * from the background thread.
     */
    private TwoFactor twoFactor=null;

    /**
     * Null when built through the no-argument constructor, so every callback checks it before use.
     */
    private final OnTwoFactorListener onTwoFactorListener;

    public TFA_Fragment(final OnTwoFactorListener onTwoFactorListener){
        this.onTwoFactorListener=onTwoFactorListener;
    }

    /**
     * For the fragment manager when it restores the activity; LoginActivity then shows a new
     * login form.
     */
    public TFA_Fragment(){
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.two_factor_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitButton=view.findViewById(R.id.two_factor_main_layout_submit);
        submitButton.setText(getString(R.string.two_factor_submit));
        // Starts disabled; the text watcher below enables it once enough characters are typed.
        submitButton.setActive(false);

        inputCode=view.findViewById(R.id.two_factor_main_layout_input);

        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String code=s!=null?s.toString():"";
                code=code.trim();
                // Six or more characters after trimming enable submit, so " 12345 " trims to five
                // and keeps the button off; no upper limit is checked.
                if(code.length()>=6){
                    submitButton.setActive(true);
                }else{
                    submitButton.setActive(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton.setOnLoaderButtonClick(()->{
            // Pressing does nothing until setTwoFactor has supplied credentials.
            if(twoFactor!=null && inputCode.getText()!=null){
                submit(inputCode.getText().toString().trim(),null,null);
            }
        });
    }

    /**
     * captcha_sid and captcha_key are null on the first try and filled only when retrying after
     * CaptchaNeeded.
     */
    private void submit(final String code,final String captcha_sid,final String captcha_key){
        Needle.onBackgroundThread().execute(()->{
            try {
                AuthUser authUser=VKLogin.login(twoFactor.getUsername(),twoFactor.getPassword(),captcha_sid,captcha_key,twoFactor.getValidation_sid(),code);
                // Results are handed to the listener on the main thread, not the background one.
                Needle.onMainThread().execute(()->{
                    if(onTwoFactorListener!=null){
                        onTwoFactorListener.Success(authUser.getAccessToken(),authUser.getUserId());
                    }
                });
            } catch (VKLoginExceptions.IncorrectCode incorrectCode) {
                toastFromAsync(getString(R.string.incorrect_code));
            } catch (VKLoginExceptions.UnknownError | VKLoginExceptions.AccountBlocked | VKLoginExceptions.BadPassword unknownError) {
                loginError();
            } catch (VKLoginExceptions.CaptchaNeeded captchaNeed) {
                // The dialog is a UI object, so it is built and shown on the main thread.
                Needle.onMainThread().execute(()->{
                    captcha(code,captchaNeed.getCaptcha());
                });
            }
        });
    }

    private void captcha(final String code,final Captcha captcha){
        // Each captcha answer calls submit again with the same code, so another CaptchaNeeded
        // simply opens another dialog.
        new CaptchaDialog(getContext(), captcha, captcha_key -> submit(code,captcha.getSid(),captcha_key)).show();
    }

    private void toastFromAsync(final String message){
        // Toasts must be shown from the main thread, so the message is posted there.
        Needle.onMainThread().execute(()->{
            Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
        });
    }

    private void loginError(){
        Needle.onMainThread().execute(()->{
            if(onTwoFactorListener!=null){
                onTwoFactorListener.Error();
            }
        });
    }

    public void setTwoFactor(TwoFactor twoFactor){
        this.twoFactor=twoFactor;
    }
}
