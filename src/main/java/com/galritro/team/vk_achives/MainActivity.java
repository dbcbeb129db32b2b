/*
 * Decides at launch where the user goes, based on the stored token. Without an authorized token,
 * it opens LoginActivity after a 1.5-second delay. With one, it checks the session: if invalid, it
 * deletes the token and goes to login; if valid, it opens UserActivity after the same delay. A
 * session check error shows a retry dialog that reruns the check or closes the app.
 */
package com.galritro.team.vk_achives;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKApp.ErrorRetryDialog.ErrorRetryDialog;
import com.galritro.team.vk_achives.VKApp.ErrorRetryDialog.OnErrorRetryListener;
import com.galritro.team.vk_achives.VKApp.Session.OnSessionListener;
import com.galritro.team.vk_achives.VKApp.Session.VKSessionChecker;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.show_form_animation,R.anim.hide_form_animation);
        // Allows every operation on the main thread, so StrictMode raises no thread violations for
        // work done here.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        VKTokenManager vkTokenManager=new VKTokenManager(this);
        VKAccountToken vkAccountToken=vkTokenManager.ReadUserToken();

        if(!vkAccountToken.isAuthorize()){
            // The 1500 ms delay holds this screen for a moment before login opens.
            new Handler().postDelayed(this::Login,1500);
        }else {
            checkUser(vkAccountToken);
        }
    }

    private void checkUser(VKAccountToken vkAccountToken){
        VKSessionChecker.Check(vkAccountToken, new OnSessionListener() {
            @Override
            public void OnInvalidSession() {
                Toast.makeText(MainActivity.this, R.string.session_invalid_error,Toast.LENGTH_SHORT).show();
                VKTokenManager vkTokenManager=new VKTokenManager(MainActivity.this);
                // The invalid token is removed so the next launch goes straight to login.
                vkTokenManager.DeleteUserToken();
                Login();
            }

            @Override
            public void OnValidSession() {
                new Handler().postDelayed(MainActivity.this::Start,1500);
            }

            @Override
            public void OnError() {
                ErrorRetryDialog errorRetryDialog=new ErrorRetryDialog(MainActivity.this, new OnErrorRetryListener() {
                    @Override
                    public void OnRetry() {
                        // Retry reuses the same token and can repeat until the check gets an
                        // answer or the user cancels.
                        checkUser(vkAccountToken);
                    }

                    @Override
                    public void OnCancel() {
                        finish();
                    }
                }, ErrorRetryDialog.CancelMode.APP_CLOSE);
                errorRetryDialog.show();
            }
        });
    }

    /**
     * Both Login and Start finish this activity, so back does not return to the launch screen.
     */
    private void Login(){
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void Start(){
        startActivity(new Intent(this, UserActivity.class));
        finish();
    }
}
