/*
 * Checks push handling from payload to started screen: push wraps a payload in a GeTui transmit
 * message, delivers it through PushManager to the app's registered service and returns the
 * activity that the app starts. The other two tests check two more things. After sign-in, the
 * server stores the client id that PushManager gives as the account's deviceId. With notifications
 * turned off, the dialog that IndexActivity shows leads to the system's notification settings for
 * this app.
 */
package com.calnobex.android.service;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.NoticeActivity;
import com.calnobex.android.activity.TodoTaskDetailActivity;
import com.calnobex.android.support.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Push messages through the GeTui stand-in, the client id it gives and the notification settings. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest extends ServerTest {

    @Test
    public void messagesOpenTheTaskOrTheNotices() throws Exception {
        // Action 1 carries a taskId and opens the task detail with type 101, action 2 carries a
        // processInstanceId and uses type 105, and action 3 opens the notices.
        Intent task = push("{\"action\":1,\"taskId\":1001}");
        assertEquals(TodoTaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(1001, task.getIntExtra("taskId", 0));
        assertEquals(101, task.getIntExtra("type_task_detail", 0));
        Intent process = push("{\"action\":2,\"processInstanceId\":51001}");
        assertEquals(TodoTaskDetailActivity.class.getName(), process.getComponent().getClassName());
        assertEquals(51001, process.getIntExtra("processInstanceId", 0));
        assertEquals(105, process.getIntExtra("type_task_detail", 0));
        assertEquals(NoticeActivity.class.getName(), push("{\"action\":3}").getComponent().getClassName());
    }

    @Test
    public void theClientIdReachesTheSignIn() throws Exception {
        signIn("dealer01", "dealer123");
        // This id must equal the deviceId that the server stored for the account during sign-in.
        String clientId = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());
        JsonObject dealer = null;
        // server.store() gives the server's JSON data; the loop picks the account named dealer01
        // and keeps the last match if the name repeats.
        for (JsonElement account : server.store().getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("username").getAsString().equals("dealer01")) {
                dealer = account.getAsJsonObject();
            }
        }
        assertNotNull(dealer);
        assertEquals(clientId, dealer.get("deviceId").getAsString());
    }

    @Test
    public void disabledNotificationsOfferTheAppsNotificationSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Notifications are turned off before the activity starts, so IndexActivity's setup shows
        // the dialog that the next line confirms.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, signIn("dealer01", "dealer123")).setup().get();
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Intent settings;
        // Intents started earlier are skipped until the one with the settings action turns up; if
        // the queue runs out first, the null intent ends the test with an exception.
        do {
            settings = shadowOf(index).getNextStartedActivity();
        } while (!"android.settings.APP_NOTIFICATION_SETTINGS".equals(settings.getAction()));
        // The settings screen is aimed at this app through the package extra.
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    /** Hands the payload to the registered intent service as a push would and returns the screen it starts. */
    private static Intent push(String payload) {
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(payload.getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first makes the returned intent the one that this push started, not one left
        // over from an earlier push in the same test.
        shadowOf(app).clearNextStartedActivities();
        // Delivery must report success before the started screen is read.
        assertEquals(true, PushManager.getInstance().deliverTransmitMessage(app, message));
        return shadowOf(app).getNextStartedActivity();
    }
}
