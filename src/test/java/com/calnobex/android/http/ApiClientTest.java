package com.calnobex.android.http;

import com.calnobex.android.bean.UserInfo;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.support.ServerTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends ServerTest {

    /** What a callback received: the data, or the error message. */
    static class Answer<T> {
        volatile T data;
        volatile String error;
        volatile boolean done;
    }

    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private static Answer<UserInfo> login(String username, String pwd) throws Exception {
        final Answer<UserInfo> answer = new Answer<>();
        ApiClient.getInstance().postJson(RuntimeEnvironment.getApplication(), "/api/app/login",
                params("username", username, "pwd", pwd, "deviceType", "android"),
                new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        answer.data = data;
                        answer.done = true;
                    }

                    @Override
                    public void onError(String message) {
                        answer.error = message;
                        answer.done = true;
                    }

                    @Override
                    public void onErrorCode(int code, String message) {
                        onError(message);
                    }
                });
        await(() -> answer.done);
        return answer;
    }

    @Test
    public void signInReachesOnSuccessWithUserAndToken() throws Exception {
        Answer<UserInfo> answer = login("capital01", "capital123");
        assertNull(answer.error);
        assertEquals(1, answer.data.getUserType());
        assertEquals("capital01", answer.data.getUsername());
        assertFalse(answer.data.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordReachesOnErrorWithServerMessage() throws Exception {
        Answer<UserInfo> answer = login("dealer01", "wrong");
        assertNull(answer.data);
        assertEquals("用户名或密码错误", answer.error);
    }

    public static class TokenEvents {
        volatile String event;

        @Subscribe
        public void onEvent(String event) {
            this.event = event;
        }
    }

    @Test
    public void unknownTokenPostsTokenOverDue() throws Exception {
        SpHelper.getDefault().putString("token", "not-a-token");
        final TokenEvents events = new TokenEvents();
        EventBus.getDefault().register(events);
        try {
            Answer<String> answer = new Answer<>();
            ApiClient.getInstance().postJson(RuntimeEnvironment.getApplication(), "/api/app/reset/pwd",
                    params("password", "x", "newPassword", "y"), new ResponseCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            answer.done = true;
                        }

                        @Override
                        public void onError(String message) {
                            answer.done = true;
                        }

                        @Override
                        public void onErrorCode(int code, String message) {
                            answer.done = true;
                        }
                    });
            await(() -> events.event != null);
            assertEquals("token_over_due", events.event);
            assertFalse(answer.done);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void afterResetTheOldPasswordIsRefused() throws Exception {
        Answer<UserInfo> first = login("platform01", "platform123");
        SpHelper.getDefault().putString("token", first.data.getToken());
        final Answer<String> reset = new Answer<>();
        ApiClient.getInstance().postJson(RuntimeEnvironment.getApplication(), "/api/app/reset/pwd",
                params("password", "platform123", "newPassword", "platform456"), new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        reset.done = true;
                    }

                    @Override
                    public void onError(String message) {
                        reset.error = message;
                        reset.done = true;
                    }

                    @Override
                    public void onErrorCode(int code, String message) {
                        onError(message);
                    }
                });
        await(() -> reset.done);
        assertNull(reset.error);
        assertEquals("用户名或密码错误", login("platform01", "platform123").error);
        assertEquals("platform01", login("platform01", "platform456").data.getUsername());
    }
}
