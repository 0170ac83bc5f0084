/*
 * Covers the screens built on web views: the HTML résumé screen, the agreement page from the My
 * tab, the bundled test page with its JavaScript bridge, the TBS document reader screen and the
 * chart test screen. Each test builds the activity, then inspects its WebView through
 * Robolectric's shadow for the last loaded URL or data. Where needed, it drives the web view's
 * chrome and web clients directly. The text and opened helpers come from VehicleScreensTest.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calnobex.android.support.ServerTest;
import com.calnobex.android.webjs.JsHelper;
import com.jiandandian.supervision.android.R;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.calnobex.android.activity.VehicleScreensTest.opened;
import static com.calnobex.android.activity.VehicleScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages the app opens, and the test screens that nothing starts but the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest extends ServerTest {

    @Test
    public void htmlScreenShowsTheGivenHtml() {
        // The dealer screens put the résumé under the empty key.
        CVHTMLActivity page = Robolectric.buildActivity(CVHTMLActivity.class, new Intent().putExtra("", "<p>2015-2020 销售经理</p>")).setup().get();
        // The HTML goes in through loadDataWithBaseURL, so the shadow's last data is compared
        // rather than a URL, and the toolbar keeps a fixed title.
        assertEquals("<p>2015-2020 销售经理</p>", shadowOf((WebView) page.findViewById(R.id.html_web_view)).getLastLoadDataWithBaseURL().data);
        assertEquals("工作简历", text(page, R.id.view_toolbar_title_tv));
    }

    @Test
    public void agreementOfTheMyTabOpensInTheWebScreenWithThePagesTitle() throws Exception {
        IndexActivity index = openMyTab("dealer01", "dealer123");
        click(index.findViewById(R.id.user_agreement_rl));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened(index, WebViewActivity.class)).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The agreement loads in WebViewActivity, whose toolbar then takes the title the page
        // reports through the chrome client.
        assertEquals("https://portal.example/#/agreement", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户协议");
        assertEquals("用户协议", text(page, R.id.view_toolbar_title_tv));
    }

    @Test
    public void testPageTalksThroughTheJsHelper() throws Exception {
        ATestActivity test = Robolectric.buildActivity(ATestActivity.class).setup().get();
        WebView web = test.findViewById(R.id.web_view);
        // The test page is a bundled asset, and finding native.postMessage in its source ties the
        // page's script to the bridge name used below.
        assertEquals("file:///android_asset/tes.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = test.getAssets().open("tes.html")) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("native.postMessage("));
        }
        // What the page's script does on its button.
        ((JsHelper) shadowOf(web).getJavascriptInterface("native")).postMessage("hello");
        // The bridge's message is handled on the main looper, so the looper is idled before the
        // log is read.
        ShadowLooper.idleMainLooper();
        assertEquals("onPostMessage: hello", ShadowLog.getLogsForTag("jdoe").get(0).msg);
        // A link to a page other than the bundled ones is not opened where the bridge is.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals("file:///android_asset/tes.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tbsScreenPutsTheReaderInItsContainerAndTakesTheDocumentsExtension() {
        TbsActivity tbs = Robolectric.buildActivity(TbsActivity.class).setup().get();
        // The reader view is the container's first child and fills it in both width and height.
        View reader = ((ViewGroup) tbs.findViewById(R.id.tbsView)).getChildAt(0);
        assertTrue(reader instanceof TbsReaderView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, reader.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, reader.getLayoutParams().height);
        // A log line under the print tag that ends in docx shows the screen took the document's
        // extension.
        assertTrue(ShadowLog.getLogsForTag("print").stream().anyMatch(log -> log.msg.endsWith("------>docx")));
    }

    @Test
    public void testWebScreensLoadTheChartPage() {
        String chart = "https://www.vehicle-portal.example/#/echarts?token=YOUR_TOKEN";
        TestWebActivity web = Robolectric.buildActivity(TestWebActivity.class).setup().get();
        // TestWebActivity loads this fixed chart address when it is created, without any intent
        // extras.
        assertEquals(chart, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
