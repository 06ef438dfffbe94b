/*
 * Robolectric tests that drive the app from outside. They build the web activity with a url extra
 * and feed JPush custom and opened-notification messages straight into JpushRecevier. They then
 * check the activities started, the notifications posted, the toasts and the speech that result.
 * Each test instance builds a fresh page in its field initializers. The push helper returns the
 * next started activity, or null when none started.
 */
package com.cymero.cloudjw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.cymero.cloudjw.activity.*;
import com.cymero.cloudjw.model.BasePushBean;
import com.cymero.cloudjw.receiver.JpushRecevier;
import com.cymero.cloudjw.web.AttentionWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import cn.jpush.android.api.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notices = shadowOf(app.getSystemService(NotificationManager.class));
    /**
     * Built when the test object is constructed, so every test starts with this page already
     * created, started and resumed.
     */
    private final AttentionWebActivity page = open("http://localhost/a.html");
    /**
     * shadowOf accepts the AgentWeb here because AgentWeb extends WebView.
     */
    private final ShadowWebView web = shadowOf(page.getmAgentWeb());

    private AttentionWebActivity open(String url) {
        return Robolectric.buildActivity(AttentionWebActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    private Intent push(String type, String extras) {
        CustomMessage message = new CustomMessage();
        message.title = message.message = type;
        // Builds single-quoted JSON; for example, push("dzcp_qrcode", "'a':1") gives
        // {'type':'dzcp_qrcode','extras':{'a':1}}.
        message.extra = "{'type':'" + type + "','extras':{" + extras + "}}";
        new JpushRecevier().onMessage(app, message);
        // Null when the receiver started no activity; each call consumes one started intent.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpensPush(Intent intent, String type) {
        assertEquals(MainActivity.class, shadowOf(intent).getIntentClass());
        assertEquals(type, ((BasePushBean) intent.getSerializableExtra("pushBean")).getType());
        // pushData carries the raw extra string, so the single quotes around the type survive.
        assertTrue(intent.getStringExtra("pushData").contains("'" + type + "'"));
    }

    @Test
    public void startsWithItsComponentsDeclared() {
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName());
        assertEquals(MainActivity.class, shadowOf(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).getIntentClass());
        // Exactly one receiver must answer the JPush message action with the app's package as its
        // category.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(push, 0).size());
    }

    @Test
    public void glideFetchesThroughOkHttp() {
        // Passes only when Glide's stream loader for GlideUrl is the OkHttp integration's loader
        // class.
        assertEquals("OkHttpUrlLoader", Glide.buildStreamModelLoader(GlideUrl.class, app).getClass().getSimpleName());
    }

    @Test
    public void webOpensUrlWithBridge() {
        assertEquals("http://localhost/a.html", web.getLastLoadedUrl());
        // The page must register its own CloudJsInterFace object under the JavaScript name bd.
        assertSame(page.getmCloudJsInterFace(), web.getJavascriptInterface("bd"));
    }

    @Test
    public void webRefusesEmptyOrMissingUrl() {
        // Because of &&, open(null) runs only if the empty-url page has already finished.
        assertTrue(open("").isFinishing() && open(null).isFinishing());
        // Only the latest toast is checked, so this text comes from the null-url page.
        assertEquals("地址不合法", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webClosesOnBackArrow() {
        page.findViewById(R.id.iv_attention_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void webBackKeyStepsBackThenCloses() {
        for (boolean history : new boolean[]{true, false}) {
            // On the first pass there is history, so back must step the web view back and keep the
            // page open. On the second pass there is none, so the page must finish.
            web.setCanGoBack(history);
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(!history, page.isFinishing());
        }
        // Only the first pass may call goBack.
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void pushQrcodeOpensPaymentCode() {
        Intent intent = push("dzcp_qrcode", "'a':1");
        assertEquals(PayMentCodeActivity.class, shadowOf(intent).getIntentClass());
        // The extras come out as double-quoted JSON, so 'a':1 becomes {"a":1}.
        assertEquals("{\"a\":1}", intent.getStringExtra("payData"));
    }

    @Test
    public void pushSpeaksRecentPaymentWhenLoggedIn() {
        String money = "'money':'12.5','time':";
        // Sent before the login flag is set, so it must not speak.
        push("dzcp", money + System.currentTimeMillis());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isLogin", true).commit();
        // 360000 ms is six minutes old. Together with the assert below, neither this stale payment
        // nor the logged-out one may even create a TextToSpeech.
        push("dzcp", money + (System.currentTimeMillis() - 360000));
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        push("dzcp", money + System.currentTimeMillis());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Speech is held until init, so the listener is fired by hand to flush it.
        tts.getOnInitListener().onInit(0);
        assertTrue(tts.getLastSpokenText().contains("12.5"));
    }

    @Test
    public void pushNewsNotificationOpensItsOwnPush() throws InterruptedException {
        for (String type : new String[]{"cms_app", "cms_fans", "1", "2"}) {
            push(type, "");
            // Spaces the four pushes at least 2 ms apart before the count is checked.
            Thread.sleep(2);
        }
        assertEquals(4, notices.size());
        for (Notification notice : notices.getAllNotifications()) {
            String type = notice.extras.getString(Notification.EXTRA_TITLE);
            // The channel id followed by the text must read "6" plus the type, for example
            // 6cms_app.
            assertEquals("6" + type, notice.getChannelId() + notice.extras.get(Notification.EXTRA_TEXT));
            assertOpensPush(shadowOf(notice.contentIntent).getSavedIntent(), type);
        }
    }

    @Test
    public void pushOfflineOpensMain() {
        // An offline push must start an activity whose offline extra holds the type.
        assertEquals("uums", push("uums", "").getStringExtra("offline"));
    }

    @Test
    public void pushOpenedNotificationOpensMain() {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{'type':'1'}";
        // Opened notifications must produce the same MainActivity intent shape as custom pushes.
        new JpushRecevier().onNotifyMessageOpened(app, message);
        assertOpensPush(shadowOf(app).getNextStartedActivity(), "1");
    }

    @Test
    public void pushMalformedOrUnknownDoesNothing() {
        // A lone quote breaks the payload into {'type':''','extras':{}}, which must start nothing.
        assertNull(push("'", ""));
        assertNull(push("other", ""));
        assertEquals(0, notices.size());
    }
}
