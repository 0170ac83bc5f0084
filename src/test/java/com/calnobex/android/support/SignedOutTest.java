package com.calnobex.android.support;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A ServerTest whose tests each start with no stored session (SpHelper keeps its preferences
 * between tests) and leave no click half done (ButterKnife ignores clicks until the main looper
 * runs the re-enabling task a click posts).
 */
public abstract class SignedOutTest extends ServerTest {

    @Before
    public void noStoredSession() {
        SpHelper.getDefault().clear3(true);
        // ToastUtils keeps the application of the test that used it first.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void finishClicks() {
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view as a user does, one click at a time. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Signs in, starts IndexActivity as LoginActivity does and opens its My tab. */
    protected static IndexActivity openMyTab(String username, String password) throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, signIn(username, password)).setup().get();
        click(index.findViewById(R.id.view_bottom_my_view));
        return index;
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
