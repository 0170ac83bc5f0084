package com.calnobex.android.support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.LoginActivity;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in in-process on a free port and points the app's server setting at it.
 * Each test starts as a new process would: the preference helpers' static caches (SpHelper, which
 * LoginActivity writes, and blankj's SPUtils) and ToastUtils' application would otherwise outlive
 * the test's application and hold a former test's session, and the default EventBus would deliver
 * to a former test's main looper.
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

    @Before
    public void newProcess() throws Exception {
        for (Field cache : new Field[]{SpHelper.class.getDeclaredField("instanceCache"),
                SPUtils.class.getDeclaredField("SP_UTILS_MAP")}) {
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty("supervision.server", server.url());
        // The map's threads outlive their test; Bugly's crash handler, which App.onCreate installs,
        // would end the whole test JVM on a stale thread's exception.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * ButterKnife ignores clicks until the main looper runs the task that a click posts; and a
     * frame that a screen has asked for must be drawn while its application is still there, not at
     * the start of the next test; so the test's windows go, and an answer or picture that arrives
     * later lays out no window.
     */
    @After
    public void finishClicks() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Points the app's server setting at a port where nothing answers, as a lost network would. */
    protected static void serverOutOfReach() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("supervision.server", "http://localhost:" + closed.getLocalPort());
        }
    }

    /** Clicks the view as a user does, one click at a time. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Signs in, starts IndexActivity as LoginActivity does and opens its My tab. */
    protected static IndexActivity openMyTab(String username, String password) throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, signIn(username, password)).setup().get();
        click(index.findViewById(R.id.view_bottom_my_view));
        return index;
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
