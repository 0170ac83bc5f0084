/*
 * Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp, not served here): runs a built
 * request asynchronously on OkHttpUtils' client and reports to a Callback. A response whose code
 * is not 2xx is an error.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Unlike okhttputils, whose execute also calls the callback's onBefore before enqueueing and
     * onAfter after each result, this stub calls neither.
     */
    public void execute(Callback callback) {
        final Callback finalCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(utils, call, e, finalCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(utils, call, new IOException("Canceled!"), finalCallback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(utils, call, new IOException("request failed , reponse's code is : " + response.code()), finalCallback);
                        return;
                    }
                    final Object result = finalCallback.parseNetworkResponse(response, id);
                    utils.runOnMain(new Runnable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void run() {
                            finalCallback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendFail(utils, call, e, finalCallback);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFail(OkHttpUtils utils, final Call call, final Exception e, final Callback callback) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
