/*
 * Robolectric tests of NeedCookieWebViewActivity, the web page screen used for signing and
 * certification. One test checks that the sign-in session reaches the page as cookies, and that
 * the page's success message updates the stored flags and restarts at home. The other drives the
 * page's file chooser through a dismissal and then a pick. signOnPage, also used by the other
 * capital tests, stands in for a page: it reads the token back from the cookies, reports to the
 * stub server with it, and then posts a method name to the bridge registered as "native".
 */
package com.calnobex.android.activity.capital;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.support.ServerTest;
import com.calnobex.android.webjs.JsHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jiandandian.supervision.android.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signing and certification pages: the session as cookies, the page's messages, its file chooser. */
@RunWith(RobolectricTestRunner.class)
public class NeedCookieWebViewActivityTest extends ServerTest {

    @Test
    public void certificationPageGetsTheSessionAsCookiesAndItsSuccessOpensHome() throws Exception {
        // capital02 is not yet certified, so signing in leads to the company verification page
        // instead of home.
        Intent page = signIn("capital02", "capital234");
        assertEquals("https://web.example:8443/verify/company?guid=capital-9-002", page.getStringExtra("url"));
        NeedCookieWebViewActivity web = Robolectric.buildActivity(NeedCookieWebViewActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The cookies set for the page's host hold the token, the account flags and the page url
        // itself.
        String cookies = CookieManager.getInstance().getCookie("web.example");
        for (String cookie : new String[]{"Admin-Token=" + SpHelper.getDefault().getString("token"), "accountType=1",
                "isCertified=0", "isFirstLogin=1", "isUserSelfLogout=1", "userIsSigned=0", "userType=1",
                "fadadaUrl=" + page.getStringExtra("url")}) {
            // Each expected name=value pair must occur in the cookie string; the failure message
            // names the missing pair.
            assertTrue(cookie, cookies.contains(cookie));
        }
        // Reports the verification with an empty body, then sends identifySucceed through the
        // bridge.
        signOnPage(server, web, "/api/app/certification/verified", new JsonObject(), "identifySucceed");
        assertEquals(1, SpHelper.getDefault().getInt("isCertified"));
        // The success message sets both isCertified and isSigned to 1 in the stored preferences.
        assertEquals(1, SpHelper.getDefault().getInt("isSigned"));
        Intent home = nextAppScreen(web);
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        // Home is started with FLAG_ACTIVITY_CLEAR_TASK, and the page screen finishes.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(web.isFinishing());
        // Once certified, signing in again leads straight to IndexActivity.
        assertEquals(IndexActivity.class.getName(), signIn("capital02", "capital234").getComponent().getClassName());
    }

    @Test
    public void fileChooserAnswersThePageWithThePickedImage() throws Exception {
        NeedCookieWebViewActivity web = Robolectric.buildActivity(NeedCookieWebViewActivity.class, signIn("capital02", "capital234")).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WebView view = web.findViewById(R.id.web_view);
        // A dismissed choice answers the page with nothing, so its file input opens again.
        boolean[] dismissed = {false};
        // The chooser callback records whether the page was answered with null.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> dismissed[0] = uris == null, new Images());
        ShadowLooper.idleMainLooper();
        // Cancelling the choice dialog must answer the page with null.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(dismissed[0]);
        Uri[][] answer = new Uri[1][];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> answer[0] = uris, new Images());
        ShadowLooper.idleMainLooper();
        // A second chooser shows a MaterialDialog list; its item at position 1 starts the Matisse
        // picker.
        RecyclerView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        await(() -> items.findViewHolderForAdapterPosition(1) != null);
        click(items.findViewHolderForAdapterPosition(1).itemView);
        Intent picker = shadowOf(web).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList("/sdcard/licence.jpg"))));
        // The picked path is handed to the page as a file URI.
        assertEquals(Uri.parse("file:///sdcard/licence.jpg"), answer[0][0]);
    }

    /**
     * Does what a signing page does when the user signs there: reports the signature to the server
     * with the session it got in its cookies, then posts its message to the app's bridge.
     */
    public static void signOnPage(StubServer server, NeedCookieWebViewActivity web, String path, JsonObject body, String method) throws Exception {
        String cookies = CookieManager.getInstance().getCookie("web.example");
        // Reads the token value after "Admin-Token=", which is 12 characters long, up to the next
        // ';'. For example, "a=1; Admin-Token=xyz; b=2" gives "xyz".
        String token = cookies.substring(cookies.indexOf("Admin-Token=") + 12).split(";")[0];
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + path).openConnection();
        post.setDoOutput(true);
        // The server gets the token in a "token" header, the same session the page received as a
        // cookie.
        post.setRequestProperty("token", token);
        // The body is written and its stream closed before the response is read.
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The server must answer with resultCode 0; otherwise the whole answer is shown in the
        // failure.
        assertEquals(answer.toString(), 0, answer.get("resultCode").getAsInt());
        postMessage(web, method);
    }

    private static void postMessage(NeedCookieWebViewActivity web, String method) {
        WebView view = web.findViewById(R.id.web_view);
        ((JsHelper) shadowOf(view).getJavascriptInterface("native")).postMessage("{\"method\":\"" + method + "\"}");
        // Runs the main-thread work that the message posted, so its effects can be asserted right
        // away.
        ShadowLooper.idleMainLooper();
    }

    /** What a page's file input of images asks for. */
    private static class Images extends WebChromeClient.FileChooserParams {
        /**
         * The page asks for a single existing file.
         */
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            // Only images are accepted, and capture is off.
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        /**
         * Title, file name hint and intent are left null.
         */
        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return null;
        }
    }
}
