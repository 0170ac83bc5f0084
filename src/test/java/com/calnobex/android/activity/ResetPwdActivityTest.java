/*
 * Drives three password-reset paths end to end through Robolectric activities, backed by the
 * server that ServerTest provides: a first sign-in that must set a new password, a forgotten
 * password reset with a verification code, and a change made from the My tab. Each test fills the
 * reset screen's fields and presses its confirm button. It then proves the outcome by signing in
 * again with the new password. The forgottenPassword helper opens the reset screen the way sign-in
 * does and asks for a code, so the caller can read that code back from the server.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.widget.EditText;

import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.support.ServerTest;
import com.jiandandian.supervision.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest extends ServerTest {

    /**
     * Sets the text of the EditText with the given id on the reset screen; the cast fails if the
     * id belongs to another kind of view.
     */
    private static void type(ResetPwdActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void firstSignInSetsANewPasswordThenSignsInWithIt() throws Exception {
        // The sign-in activity is kept in a variable because the test comes back to it after the
        // reset to sign in a second time.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name_et)).setText("newdealer");
        ((EditText) login.findViewById(R.id.login_password_tv)).setText("init123");
        click(login.findViewById(R.id.login_login_btn));
        Intent resetIntent = nextAppScreen(login);
        // A first sign-in with the initial password opens the reset screen with type 103, and the
        // test builds ResetPwdActivity from this same intent below.
        assertEquals(103, resetIntent.getIntExtra("EXTRA_SET_PWD_TYPE", 0));
        // Started again before the new password is set, the app stays on sign-in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The assert on isFinishing shows that the sign-in screen opened by the splash stays open;
        // it does not forward to the reset or index screen.
        Intent start = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(LoginActivity.class, start).setup().get().isFinishing());

        // The reset screen is built from the intent captured at sign-in, so it carries type 103
        // and shows the old, new and confirm password fields.
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, resetIntent).setup().get();
        type(reset, R.id.reset_pwd_old_pwd_et, "init123");
        type(reset, R.id.reset_pwd_new_pwd_et, "fresh456");
        type(reset, R.id.reset_pwd_confirm_pwd_et, "fresh456");
        click(reset.findViewById(R.id.reset_pwd_confirm_btn));
        // The success toast is checked only after the screen is finishing, because that is the
        // sign of a completed reset.
        await(reset::isFinishing);
        assertEquals("修改密码成功", toastText());

        // Back on the sign-in screen, the user signs in with the new password.
        ((EditText) login.findViewById(R.id.login_password_tv)).setText("fresh456");
        // The same sign-in activity is reused, and with the new password it now leads to
        // IndexActivity instead of the reset screen.
        click(login.findViewById(R.id.login_login_btn));
        assertEquals(IndexActivity.class.getName(), nextAppScreen(login).getComponent().getClassName());
    }

    /** Opens the forgotten-password screen from sign-in and asks for a code for the telephone. */
    private static ResetPwdActivity forgottenPassword(String telephone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_forget_password_tv));
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The forgotten-password link opens the reset screen with type 104, not the 103 of a first
        // sign-in.
        assertEquals(104, intent.getIntExtra("EXTRA_SET_PWD_TYPE", 0));
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        type(reset, R.id.reset_pwd_phone_et, telephone);
        click(reset.findViewById(R.id.reset_pwd_verify_code_send_btn));
        // The condition returns only once the server holds a code for this number, so callers can
        // read it with server.verificationCodeFor.
        await(() -> server.verificationCodeFor(telephone) != null);
        return reset;
    }

    @Test
    public void forgottenPasswordIsSetWithTheVerificationCode() throws Exception {
        ResetPwdActivity reset = forgottenPassword("13800000002");
        // The code the server generated is typed back, so no fixed code is needed; in this mode
        // only the new password is filled and no confirm field is typed.
        type(reset, R.id.reset_pwd_verify_code_et, server.verificationCodeFor("13800000002"));
        type(reset, R.id.reset_pwd_new_pwd_et, "capital789");
        click(reset.findViewById(R.id.reset_pwd_confirm_btn));
        await(reset::isFinishing);
        assertEquals("修改密码成功", toastText());
        // A successful sign-in as capital01 with the new password shows that the reset reached
        // that account.
        assertEquals(IndexActivity.class.getName(), signIn("capital01", "capital789").getComponent().getClassName());
    }

    @Test
    public void changedPasswordFromTheMyTabSignsOutAndIsTheNewOne() throws Exception {
        IndexActivity index = openMyTab("dealer01", "dealer123");
        click(index.findViewById(R.id.change_password_rl));
        // The change-password row on the My tab opens the reset screen, and its intent is used
        // unchanged.
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, nextAppScreen(index)).setup().get();
        type(reset, R.id.reset_pwd_old_pwd_et, "dealer123");
        type(reset, R.id.reset_pwd_new_pwd_et, "dealer456");
        type(reset, R.id.reset_pwd_confirm_pwd_et, "dealer456");
        click(reset.findViewById(R.id.reset_pwd_confirm_btn));
        // A change made from the My tab goes straight to sign-in and empties the stored token, so
        // the user has to sign in again.
        Intent next = nextAppScreen(reset);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SpHelper.getDefault().getString("token"));
        assertEquals(IndexActivity.class.getName(), signIn("dealer01", "dealer456").getComponent().getClassName());
    }
}
