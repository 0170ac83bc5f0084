/*
 * Receives callbacks from the push SDK and turns pass-through messages into screen launches. A
 * message payload is decoded as UTF-8 JSON, and its integer "action" picks the target: 1 opens the
 * task detail screen for a taskId, 2 opens the same screen for a processInstanceId, and 3 opens
 * the notice screen. The client id and notification callbacks only log, and the remaining
 * callbacks do nothing.
 */
package com.calnobex.android.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.calnobex.android.activity.NoticeActivity;
import com.calnobex.android.activity.TodoTaskDetailActivity;
import com.calnobex.android.config.App;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiIntentService extends GTIntentService {

    /**
     * 接收个推ClientId
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.i("fsy", "onReceiveClientId -> clientId = " + clientId);
    }

    /**
     * 处理透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A null message is ignored; a body that fails decoding or JSON parsing is caught below,
        // its stack trace printed and the message dropped.
        if (msg != null) {
            byte[] payload = msg.getPayload();
            try {
                String params = new String(payload, "UTF-8");
                Log.i("fsy", "onReceiveMessageData: " + params);
                JSONObject jsonObject = new JSONObject(params);
                // optInt yields 0 when the key is missing or not numeric, which matches no case,
                // so no screen is opened.
                int action = jsonObject.optInt("action");

                // One intent serves all cases; each case sets its own target class and extras
                // before starting it.
                Intent intent = new Intent();

                switch (action) {
                    case 1:   //待办事项
                        // A missing taskId becomes 0 and is still sent.
                        int taskId = jsonObject.optInt("taskId");
                        intent.setClass(App.getInstance(), TodoTaskDetailActivity.class);
                        intent.putExtra("taskId", taskId);
                        // The type_task_detail extra pairs 101 with taskId here and 105 with
                        // processInstanceId in the next case.
                        intent.putExtra("type_task_detail", 101);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 2:
                        int processInstanceId = jsonObject.optInt("processInstanceId");
                        intent.setClass(App.getInstance(), TodoTaskDetailActivity.class);
                        intent.putExtra("processInstanceId", processInstanceId);
                        intent.putExtra("type_task_detail", 105);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 3://通知消息
                        // The notice screen gets no extras; no other payload fields are passed on.
                        intent.setClass(App.getInstance(), NoticeActivity.class);
                        ActivityUtils.startActivity(intent);
                        break;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        if (msg != null) {
            String title = msg.getTitle();
            String content = msg.getContent();
            Log.i("fsy", "onNotificationMessageArrived title --- " + title);
            Log.i("fsy", "onNotificationMessageArrived content --- " + content);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.i("fsy", "onNotificationMessageClicked: ------");
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

}
