/*
 * Checks where the splash screen sends the user, based on the session values in SpHelper's default
 * store. With no session it goes to sign-in, and with a stored, signed dealer it goes to
 * IndexActivity. For a token the server does not know, an expiry dialog leads back to sign-in and
 * the token is cleared. storeSession writes the session keys before SplashActivity is built,
 * because each test reads the next started activity right after setup.
 */
package com.calnobex.android.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.support.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTest {

    @Test
    public void noStoredSessionStartsLogin() {
        // No session is stored, so the first started activity is expected to be LoginActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Stores a signed, certified user's session the way LoginActivity stores it. */
    private static void storeSession(String token, int userType) {
        SpHelper.getDefault().putString("token", token);
        SpHelper.getDefault().putInt("isCertified", 1);
        SpHelper.getDefault().putInt("userType", userType);
        SpHelper.getDefault().putInt("isSigned", 1);
    }

    @Test
    public void storedSessionOfASignedDealerStartsIndex() {
        // userType 0, with isSigned and isCertified set to 1, leads straight to IndexActivity.
        storeSession("a-token", 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownStoredTokenShowsExpiryDialogThatLeadsToLogin() throws Exception {
        storeSession("unknown-token", 2);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen still opens IndexActivity for this token, and the rejection appears
        // only once that screen is running, so it is built from the splash intent.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog is found by awaiting the latest shown dialog until it is a MaterialDialog,
        // and its content text is checked before the positive button is pressed.
        assertEquals("用户已退出或在其他终端登录", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        Intent next = nextAppScreen(index);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking with the two flags checks only those bits, so other flags on the intent don't
        // fail the test; together they start sign-in in a fresh task with the old one cleared.
        assertEquals(flags, next.getFlags() & flags);
        // The stored token is cleared as well, so a later start goes to sign-in.
        assertEquals("", SpHelper.getDefault().getString("token"));
    }
}
