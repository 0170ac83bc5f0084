/*
 * Adapts an OkHttp callback into typed results delivered on the main thread. onResponse reads the
 * JSON body and branches on its resultCode field: 0 goes to onSuccess with the whole body parsed
 * into the subclass's type argument, -1 to onErrorCode, 2 to a token-expiry EventBus event, and
 * any other code to onError. Failed HTTP statuses and transport failures also reach onError. Any
 * message is toasted first. When an attached activity is finishing or destroyed, results are
 * dropped instead.
 */
package com.calnobex.android.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.calnobex.android.prefs.JsonUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class ResponseCallback<T> implements Callback {

    /**
     * Shared by all instances; OkHttp calls back on a worker thread, so every subclass callback is
     * posted to the UI thread through it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Optional; when set, results for a closed screen are dropped, and the reference is cleared
     * once the screen is seen as finishing.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        if (response.isSuccessful()) {
            // Checked before reading the body, so a closed screen's response is released without
            // being parsed.
            if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
                activity = null;
                response.close();
                return;
            }
            try {
                String responseString = response.body().string();

                int resultCode = JsonUtils.getInteger2(responseString, "resultCode");
                String message = JsonUtils.getString2(responseString, "message");
                // 请求成功
                if (resultCode == 0) {
                    // Parses the whole body, not a nested field, into T; for example a
                    // ResponseCallback<BaseResData<CameraInfoData>> gets a
                    // BaseResData<CameraInfoData>. postResult does not check the activity again.
                    postResult(JsonUtils.parseObject(responseString, getDataType()));
                }
                else if (resultCode == 1) {
                    dispatchMessage(message);
                }
                else if (resultCode == -1) {
                    dispatchCodeMessage(resultCode, message);
                }
                else if (resultCode == 2) {
                    // Code 2 only posts the token_over_due event; no subclass callback runs for
                    // it.
                    handleTokenOverdue();
                }
                else {
                    dispatchMessage(message);
                }
                Logger.json(responseString);
            }
            catch (IOException e) {
                // A body read failure is logged and reported through onError.
                e.printStackTrace();
                dispatchMessage("");
            }
        }
        else {
            dispatchMessage("");
        }
        // Reached for every response; non-2xx ones are reported through onError.
        response.close();
        call.cancel();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures pass an empty message, so no toast is shown and onError receives an
        // empty string.
        dispatchMessage("");
    }

    private void postResult(final T data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(data);
            }
        });
    }

    private void dispatchMessage(final String message) {
        if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
            activity = null;
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(message))
                    ToastUtils.showShort(message);

                onError(message);
            }
        });
    }

    private void dispatchCodeMessage(final int code, final String message) {
        if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
            activity = null;
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(message))
                    ToastUtils.showShort(message);

                onErrorCode(code, message);
            }
        });
    }

    /**
     * token 失效时处理
     */
    private void handleTokenOverdue() {
        EventBus.getDefault().post("token_over_due");
    }

    public abstract void onSuccess(T data);

    public abstract void onError(String message);

    public abstract void onErrorCode(int code, String message);

    /**
     * Reads T from the subclass's generic superclass, so callbacks must be subclasses, usually
     * anonymous, with a concrete type argument; a subclass with no type argument fails the cast.
     */
    public Type getDataType() {
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        return type;
    }
}
