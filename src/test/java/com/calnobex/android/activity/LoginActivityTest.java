/*
 * Signs each seeded kind of user in through the shared ServerTest helpers, then checks that the
 * Intent it returns leads to IndexActivity and that SpHelper's default store holds that user's
 * session. It also drives LoginActivity's own screen. Blank fields and a wrong password keep the
 * user there, each with a toast, and the eye button switches the password field's masking on and
 * off.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.widget.EditText;

import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.support.ServerTest;
import com.jiandandian.supervision.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    @Test
    public void eachKindOfUserReachesIndexWithItsSessionStored() throws Exception {
        // Each row is user name, password, expected userType and company name. The userType is
        // kept as a string and parsed to int so it compares with the stored int; for example, "2"
        // becomes 2 for the platform user.
        String[][] users = {{"dealer01", "dealer123", "0", "First Auto Dealer"},
                {"capital01", "capital123", "1", "First Capital"}, {"platform01", "platform123", "2", "Supervision Platform"}};
        for (String[] user : users) {
            // Clearing the store first means every assertion below reads what this user's sign-in
            // wrote, not fields left by the previous user in the loop.
            SpHelper.getDefault().clear2();
            Intent next = signIn(user[0], user[1]);
            assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
            SpHelper session = SpHelper.getDefault();
            assertEquals(user[0], session.getString("username"));
            assertEquals(Integer.parseInt(user[2]), session.getInt("userType"));
            assertEquals(user[3], session.getString("companyName"));
            assertEquals(1, session.getInt("isCertified"));
            // The token's value is not fixed by the test, so only its presence is checked.
            assertFalse(session.getString("token").isEmpty());
            // The password is kept only as a hash: neither it nor its Base64 form is stored.
            String stored = session.getString("password");
            // NO_WRAP keeps the Base64 form free of line breaks, so contains can match it as one
            // run of characters. The check fails if the stored value is empty, holds the plain
            // password, or holds its encoded form.
            assertFalse(stored.isEmpty() || stored.contains(user[1]) || stored.contains(Base64.encodeToString(user[1].getBytes(), Base64.NO_WRAP)));
        }
    }

    @Test
    public void emptyFieldsAndWrongPasswordStayOnLogin() throws Exception {
        // setup() takes the activity through creation to a resumed, visible state, so its views
        // and click listeners exist before the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.login_password_tv);
        password.setText("dealer123");
        // Only the password is filled, so this click tests the user-name check, and the toast
        // expected is the first one the screen shows.
        click(login.findViewById(R.id.login_login_btn));
        assertEquals("请输入用户名", toastText());
        ((EditText) login.findViewById(R.id.login_user_name_et)).setText("dealer01");
        // The user name is now filled and the password cleared, so the click reaches the password
        // check alone.
        password.setText("");
        click(login.findViewById(R.id.login_login_btn));
        assertEquals("请输入密码", toastText());

        password.setText("wrong");
        click(login.findViewById(R.id.login_login_btn));
        // A wrong password goes to the server, and its refusal arrives later, so the toast is
        // awaited rather than asserted once.
        await(() -> "用户名或密码错误".equals(toastText()));
        // The empty fields sent nothing: the stand-in's refusal is the only toast after theirs.
        assertEquals(3, ShadowToast.shownToastCount());
        // An activity that is not finishing and an empty token show that the refused sign-in
        // neither left the screen nor stored a session.
        assertFalse(login.isFinishing());
        assertEquals("", SpHelper.getDefault().getString("token"));
    }

    @Test
    public void passwordButtonShowsAndHidesThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.login_password_tv);
        // The first click shows the password as plain text and the second masks it again.
        // assertSame works because getInstance hands out one shared instance of each method.
        click(login.findViewById(R.id.login_password_visible_iv));
        assertSame(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        click(login.findViewById(R.id.login_password_visible_iv));
        assertSame(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
    }
}
