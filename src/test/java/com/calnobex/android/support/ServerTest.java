package com.calnobex.android.support;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calnobex.android.activity.LoginActivity;
import com.jiandandian.supervision.android.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in in-process on a free port and points the app's server setting at it.
 */
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0).start();
        System.setProperty("supervision.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Signs in through LoginActivity as a user does (it stores the session) and returns the intent
     * of the app's screen it starts (the permission request it starts first is passed over).
     */
    protected static Intent signIn(String username, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name_et)).setText(username);
        ((EditText) login.findViewById(R.id.login_password_tv)).setText(password);
        login.findViewById(R.id.login_login_btn).performClick();
        return nextAppScreen(login);
    }

    /** Waits for the next screen of the app's own that the activity starts, and returns its intent. */
    protected static Intent nextAppScreen(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().startsWith("com.calnobex")) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
