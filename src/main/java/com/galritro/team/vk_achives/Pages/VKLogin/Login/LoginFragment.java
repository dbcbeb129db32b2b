/*
 * Shows the login form and runs the login request off the main thread, then reports the result to
 * an OnLoginListener. A click checks both fields; Login then disables the button and calls
 * VKLogin.login on a Needle background thread. Each result or exception goes back to the main
 * thread as a listener call, a toast, an alert or a captcha dialog. An answered captcha calls
 * Login again with the captcha sid and the answer, and the button is enabled again after each
 * attempt.
 */
package com.galritro.team.vk_achives.Pages.VKLogin.Login;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galritro.team.components.LoaderButton.LoaderButton;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKLogin.CaptchaDialog.CaptchaDialog;
import com.galritro.team.vk_achives.VKLogin.Object.AuthUser;
import com.galritro.team.vk_achives.VKLogin.Object.TwoFactor;
import com.galritro.team.vk_achives.VKLogin.VKLogin;
import com.galritro.team.vk_achives.VKLogin.VKLoginExceptions;
import com.galritro.team.vk_achives.VKLogin.utils.InputsCheck;

import java.util.Objects;

import needle.Needle;

public class LoginFragment extends Fragment {
    /**
     * Null after the no-argument constructor, so each listener call checks it first.
     */
    private final OnLoginListener onLoginListener;
    private LoaderButton submitButton;

    public LoginFragment(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    /**
     * For the fragment manager when it restores the activity; LoginActivity then shows a new
     * instance with its listener.
     */
    public LoginFragment() {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText mUsername = view.findViewById(R.id.login_main_username);
        EditText mPassword = view.findViewById(R.id.login_main_password);
        this.submitButton = view.findViewById(R.id.login_main_submit);

        this.submitButton.setText(getString(R.string.login_submit));
        this.submitButton.setOnLoaderButtonClick(() -> {
            // When InputsCheck.check fails, no request is sent, and a toast shows the empty-field
            // error instead.
            if (InputsCheck.check(mUsername, mPassword)){
                // The first attempt passes no captcha sid or answer; only displayCaptcha fills
                // them in.
                Login(InputsCheck.getText(mUsername), InputsCheck.getText(mPassword), null, null);
            }else
                Toast.makeText(getContext(), getString(R.string.login_empty_error), Toast.LENGTH_SHORT).show();
        });
    }

    private void Login(String username, String password, String captchaSid, String captchaAnswer) {
        // The button stays disabled until the attempt ends, so a second click cannot start another
        // login alongside it.
        this.submitButton.setActive(false);
        Needle.onBackgroundThread().execute(() -> {
            try {
                // Runs on the background thread. The result is either an AuthUser or one of the
                // VKLoginExceptions caught below.
                AuthUser authUser = VKLogin.login(username, password, captchaSid, captchaAnswer, null, null);

                Needle.onMainThread().execute(() -> {
                    if (this.onLoginListener != null)
                        this.onLoginListener.Authorized(authUser.getAccessToken(), authUser.getUserId());
                });
            } catch (VKLoginExceptions.AccountBlocked accountBlocked) {
                alert("blocked");
            } catch (VKLoginExceptions.BadPassword badPassword) {
                toastFromAsync(R.string.login_bad_password_error);
            } catch (VKLoginExceptions.TwoFactor twoFactor) {
                Needle.onMainThread().execute(() -> {
                    if (this.onLoginListener != null) {
                        TwoFactor twoFactorInfo = twoFactor.getTwoFactor();
                        // The username and password are copied into the two-factor info, so the
                        // listener receives them with the two-factor data.
                        twoFactorInfo.setUsername(username);
                        twoFactorInfo.setPassword(password);
                        this.onLoginListener.twoFactor(twoFactorInfo);
                    }
                });
            } catch (VKLoginExceptions.CaptchaNeeded captchaNeeded) {
                // Answering the dialog starts a new Login with the username and password carried
                // by the exception.
                displayCaptcha(captchaNeeded);
            } catch (VKLoginExceptions.UnknownError unknownError) {
                toastFromAsync(R.string.login_unknown_error);
            }

            // Posted after whichever branch ran, so the button comes back for a retry. In the
            // captcha case, the new Login disables it again.
            Needle.onMainThread().execute(() -> submitButton.setActive(true));
        });
    }

    /**
     * alert and toastFromAsync post to the main thread because Login calls them from its
     * background runnable.
     */
    private void alert(Object msg){
        Needle.onMainThread().execute(() -> new AlertDialog.Builder(getContext())
                .setMessage(msg + "")
                .create()
                .show());
    }

    private void toastFromAsync(int message){
        Needle.onMainThread().execute(() -> Toast.makeText(getContext(), getString(message), Toast.LENGTH_SHORT).show());
    }

    private void displayCaptcha(VKLoginExceptions.CaptchaNeeded captchaNeeded){
        // requireNonNull throws if the fragment has been detached by the time this post runs.
        Needle.onMainThread().execute(() -> new CaptchaDialog(Objects.requireNonNull(getContext()), captchaNeeded.getCaptcha(), value -> {
            Login(captchaNeeded.getUsername(), captchaNeeded.getPassword(), captchaNeeded.getCaptcha().getSid(), value);
        }).show());
    }
}
