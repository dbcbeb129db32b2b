/*
 * Runs sign-in by swapping a login fragment and a two-factor fragment in one container. Both
 * fragments are built in onCreate with listeners. The login fragment reports either a token or a
 * two-factor challenge, and a challenge moves the user to the two-factor fragment. Any token
 * received is stored and MainActivity is started to check it, while a two-factor error returns to
 * the login form.
 */
package com.galritro.team.vk_achives;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galritro.team.vk_achives.Pages.VKLogin.Login.LoginFragment;
import com.galritro.team.vk_achives.Pages.VKLogin.Login.OnLoginListener;
import com.galritro.team.vk_achives.Pages.VKLogin.TwoFactor.OnTwoFactorListener;
import com.galritro.team.vk_achives.Pages.VKLogin.TwoFactor.TFA_Fragment;
import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKLogin.Object.TwoFactor;

public class LoginActivity extends FragmentActivity {
    private LoginFragment loginFragment;
    private TFA_Fragment tfa_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.show_form_animation,R.anim.hide_form_animation);
        setContentView(R.layout.login_main);

        // Both fragments are kept as fields, so switching back and forth reuses the same
        // instances.
        tfa_fragment=new TFA_Fragment(new OnTwoFactorListener() {
            @Override
            public void Success(String accessToken, String userId) {
                saveAccount(accessToken,userId);
            }

            @Override
            public void Error() {
                Toast.makeText(LoginActivity.this, R.string.login_unknown_error, Toast.LENGTH_SHORT).show();
                // The login fragment is shown again so the user can retry from the start.
                setFragment(loginFragment);
            }
        });
        loginFragment=new LoginFragment(new OnLoginListener() {
            @Override
            public void twoFactor(TwoFactor twoFactor) {
                showTFA(twoFactor);
            }

            @Override
            public void Authorized(String accessToken, String userId) {
                saveAccount(accessToken,userId);
            }
        });
        setFragment(loginFragment);
    }

    private void showTFA(TwoFactor twoFactor){
        setFragment(tfa_fragment);
        // The challenge is passed only after commitNow has placed the fragment in the container.
        tfa_fragment.setTwoFactor(twoFactor);
    }

    private void setFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.login_main_container,fragment);
        fragmentTransaction.commitNow();
    }

    /**
     * Stores the token through VKTokenManager; MainActivity then reads it back and validates the
     * session, and finish keeps the login screen off the back stack.
     */
    private void saveAccount(String accessToken,String userId){
        VKAccountToken vkAccountToken=new VKAccountToken(accessToken, userId);
        VKTokenManager vkTokenManager=new VKTokenManager(this);
        vkTokenManager.SaveUserToken(vkAccountToken);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
