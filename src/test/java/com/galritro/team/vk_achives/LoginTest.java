/*
 * Drives LoginActivity through its form against the replacement server: plain password login, the
 * empty-form and wrong-password errors, a captcha round, a two-factor round, and recreation
 * mid-flow. Tests type into the form's EditTexts and click the submit button's inner clickable
 * view, then wait with Harness.waitUntil because each request runs off the main thread. The email
 * typed picks the server's path: user@, captcha@ or 2fa@. Success is judged by assertSignedIn: an
 * authorized token in VKTokenManager, a started MainActivity and a finishing login activity.
 */
package com.galritro.team.vk_achives;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galritro.team.vk_achives.Pages.VKLogin.TwoFactor.TFA_Fragment;
import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKLogin.CaptchaDialog.CaptchaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginActivity as the user drives it: password, captcha and two-factor sign-in against the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity open() {
        // Called first so the vk.api and vk.oauth properties point at the server before the
        // activity reads them.
        Harness.server();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void submit(Activity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.login_main_username)).setText(username);
        ((EditText) activity.findViewById(R.id.login_main_password)).setText(password);
        // The click goes to the loader_button_clickable child inside the submit button, not to the
        // submit view itself.
        activity.findViewById(R.id.login_main_submit).findViewById(R.id.loader_button_clickable).performClick();
    }

    /** Waits for the saved token and checks it, the started MainActivity and the finished login. */
    private static void assertSignedIn(Activity activity, String token, String userId) {
        VKTokenManager manager = new VKTokenManager(RuntimeEnvironment.getApplication());
        // Polls the saved token instead of reading it once, since the login completes on a
        // background thread; waitUntil fails after its 200 rounds if no authorized token appears.
        Harness.waitUntil(() -> manager.ReadUserToken().isAuthorize());
        VKAccountToken saved = manager.ReadUserToken();
        assertEquals(token, saved.getAccessToken());
        assertEquals(userId, saved.getUserId());
        // Read from this activity's shadow, so it sees only what the LoginActivity itself started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static String latestToast() {
        // A missing toast maps to null, so callers can compare with expected.equals(latestToast())
        // without a null check.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void passwordLoginSavesTokenAndUserAndStartsMain() {
        LoginActivity activity = open();
        submit(activity, "user@example.com", "secret1");
        assertSignedIn(activity, "token-1001-plain", "1001");
    }

    @Test
    public void emptyFieldsSendNothingAndBadPasswordIsReported() {
        LoginActivity activity = open();
        View button = activity.findViewById(R.id.login_main_submit);
        // An empty password is rejected on the device: the toast is asserted without any waiting,
        // so no request was needed to produce it.
        submit(activity, "user@example.com", "");
        assertEquals(activity.getString(R.string.login_empty_error), latestToast());
        // A started login dims the button at once; an empty form must leave it as it was.
        assertEquals(1F, button.getAlpha(), 0F);

        // A wrong password does reach the server; the error toast and the button's return to alpha
        // 1 both come after the reply, so each is awaited.
        submit(activity, "user@example.com", "wrong");
        Harness.waitUntil(() -> activity.getString(R.string.login_bad_password_error).equals(latestToast()));
        Harness.waitUntil(() -> button.getAlpha() == 1F);
        assertFalse(new VKTokenManager(activity).ReadUserToken().isAuthorize());
        // No started activity shows a failed login never moves on to MainActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void captchaAnswerCompletesLogin() {
        LoginActivity activity = open();
        submit(activity, "captcha@example.com", "secret2");
        // This account makes the server ask for a captcha, which the app shows as a CaptchaDialog
        // once the first reply arrives.
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        CaptchaDialog dialog = (CaptchaDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.captcha_dialog_input)).setText("k7m2q");
        // The dialog's submit is a round button whose clickable child takes the click; the dialog
        // is checked closed at once, before the second login request can complete.
        dialog.findViewById(R.id.captcha_dialog_submit).findViewById(R.id.round_button_clickable).performClick();
        assertFalse(dialog.isShowing());
        assertSignedIn(activity, "token-1002-captcha", "1002");
    }

    @Test
    public void twoFactorCodeGatesSubmitAndCompletesLogin() {
        LoginActivity activity = open();
        submit(activity, "2fa@example.com", "secret3");
        // The two-factor path replaces the fragment in login_main_container with TFA_Fragment, and
        // the code input and submit below exist only after that.
        Harness.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.login_main_container) instanceof TFA_Fragment);
        EditText code = activity.findViewById(R.id.two_factor_main_layout_input);
        View submit = activity.findViewById(R.id.two_factor_main_layout_submit);
        View clickable = submit.findViewById(R.id.loader_button_clickable);
        // LoaderButton shows its active state only by alpha: 1 active, 0.35 inactive.
        assertEquals(0.35F, submit.getAlpha(), 0F);
        // A five-character code keeps the submit inactive and a six-character code turns it
        // active, so the button is gated on code length.
        code.setText("12345");
        assertEquals(0.35F, submit.getAlpha(), 0F);
        code.setText("000000");
        assertEquals(1F, submit.getAlpha(), 0F);

        // The server rejects 000000 with the incorrect_code toast and no token is saved, so the
        // same form stays usable for a second try.
        clickable.performClick();
        Harness.waitUntil(() -> activity.getString(R.string.incorrect_code).equals(latestToast()));
        assertFalse(new VKTokenManager(activity).ReadUserToken().isAuthorize());

        code.setText("123456");
        // 123456 is accepted and yields the 2fa account's token 1003.
        clickable.performClick();
        assertSignedIn(activity, "token-1003-2fa", "1003");
    }

    @Test
    public void recreationOnTheLoginOrTwoFactorFormShowsTheLoginForm() {
        Harness.server();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.recreate(); // the fragment manager restores LoginFragment
        // Submitting on the recreated activity shows the restored LoginFragment is wired to the
        // new activity's views.
        submit(controller.get(), "2fa@example.com", "secret3");
        Harness.waitUntil(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.login_main_container) instanceof TFA_Fragment);
        controller.recreate(); // and now TFA_Fragment
        // After recreation on the two-factor step the login form is shown again, so a plain
        // password login submits through it and completes.
        submit(controller.get(), "user@example.com", "secret1");
        assertSignedIn(controller.get(), "token-1001-plain", "1001");
    }
}
