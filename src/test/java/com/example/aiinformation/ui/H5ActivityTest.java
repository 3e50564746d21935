/*
 * Covers H5Activity, which loads the h5_url extra in a WebView and registers JavaScript bridges
 * under fixed names. setUp logs in and keeps the returned user token, which the tests expect as
 * the accessusertoken header when the app's own pages load but not on a foreign host. Bridges are
 * fetched from the ShadowWebView by their registered names and called directly, as page script
 * would call them, and the started Intent and its extras are checked afterwards. The tag extra can
 * hide the scratch-pad entry; by default lianxiben shows myPainterView and guanbi hides it.
 */
package com.example.aiinformation.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.example.aiinformation.Calls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web container, its scratch pad and the bridges its pages call. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    private static final String PHONE = "13800000036";
    /**
     * open() adds this page to whatever Intent a test builds, so every test starts on it.
     */
    private static final String PAGE = "http://api.app.example/web/h5_question_page/knowledge?knowledgeid$1101";
    private String token;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        // The token from the login answer is the value the header checks compare against.
        token = Calls.login(PHONE).getData().getUser_token();
    }

    private static H5Activity open(Intent intent) {
        return Robolectric.buildActivity(H5Activity.class, intent.putExtra("h5_url", PAGE)).setup().get();
    }

    private static String started(H5Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loadsThePageWithTheTokenHeaderAndOffersTheScratchPad() {
        H5Activity a = open(new Intent());
        ShadowWebView web = shadowOf(a.webView);
        assertEquals(PAGE, web.getLastLoadedUrl());
        // The header name is lowercase and must carry the logged-in user's token exactly.
        assertEquals(token, web.getLastAdditionalHttpHeaders().get("accessusertoken"));

        ScreenKit.tap(a.lianxiben);
        assertEquals(View.VISIBLE, a.myPainterView.getVisibility());
        ScreenKit.tap(a.guanbi);
        assertEquals(View.GONE, a.myPainterView.getVisibility());
    }

    @Test
    public void tag1HidesTheScratchPadAndLinksKeepTheTokenHeader() {
        // tag 1 hides the scratch-pad button; the page itself still loads.
        H5Activity a = open(new Intent().putExtra("tag", 1));
        assertEquals(View.GONE, a.lianxiben.getVisibility());

        String next = "http://api.app.example/web/h5_question_page/knowledge?knowledgeid$1102";
        // A hand-built main-frame GET with a gesture lets the request overload of
        // shouldOverrideUrlLoading be called without a real page.
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(next); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // true means the client handled the link itself, reloading it with the token header
        // instead of letting the WebView follow it.
        assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, link));
        assertEquals(next, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(token, shadowOf(a.webView).getLastAdditionalHttpHeaders().get("accessusertoken"));

        // The String overload with a foreign host loads the url without the token header, so the
        // token is not sent there.
        shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, "https://elsewhere.example/page");
        assertEquals("https://elsewhere.example/page", shadowOf(a.webView).getLastLoadedUrl());
        assertFalse(shadowOf(a.webView).getLastAdditionalHttpHeaders().containsKey("accessusertoken"));
    }

    @Test
    public void theReportBridgeOpensTheReportWithEveryValueAndCloses() {
        H5Activity a = open(new Intent());
        H5Activity.Login bridge = (H5Activity.Login) shadowOf(a.webView).getJavascriptInterface("androidlogin");
        // Seven strings in order: report id, type, then value1 to value5; the test checks the
        // first three and the last.
        bridge.login("r9", "2", "80", "8", "10", "3", "120");

        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(AbilityTestCompleteActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("r9", report.getStringExtra("report_id"));
        assertEquals("2", report.getStringExtra("type"));
        assertEquals("80", report.getStringExtra("value1"));
        assertEquals("120", report.getStringExtra("value5"));
        // After starting the report the web screen closes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void thePkCourseAndVideoBridgesOpenTheirScreens() {
        H5Activity a = open(new Intent());
        ShadowWebView web = shadowOf(a.webView);
        ((H5Activity.course) web.getJavascriptInterface("goCourseDel")).course("3");
        assertEquals("com.example.aiinformation.aliyunplayer.VideoPlayerActivity", started(a));
        ((H5Activity.video) web.getJavascriptInterface("androidvideo")).video("vk1101");
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity", video.getComponent().getClassName());
        assertEquals("vk1101", video.getStringExtra("id"));
        ((H5Activity.pk) web.getJavascriptInterface("androidpk")).pk("g7");
        Intent pk = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.ui.pk.PkResultActivity", pk.getComponent().getClassName());
        assertEquals("g7", pk.getStringExtra("qGroupId"));
    }

    @Test
    public void theShareBridgeFetchesTheShareAndOpensTheShareBoard() {
        H5Activity a = open(new Intent());
        H5Activity.share bridge = (H5Activity.share) shadowOf(a.webView).getJavascriptInterface("findshare");
        // Run on a separate thread, as WebView calls bridges off the main thread; the share board
        // appears once the fetched share is handled on the main looper, which idleUntil keeps
        // running.
        new Thread(() -> bridge.share("1")).start();
        Calls.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        // The board's items must include the WeChat entry.
        assertTrue(Arrays.toString(shadowOf(board).getItems()).contains("微信"));
    }
}
