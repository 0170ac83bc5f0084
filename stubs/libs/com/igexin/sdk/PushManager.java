// Stand-in for GeTui com.igexin.sdk.PushManager (no registry serves the SDK). There is no push
// server: the client id is a random id made once per install and kept in the app's preferences,
// and deliverTransmitMessage (not in the SDK; for tests) hands a pass-through message to the
// registered GTIntentService as the SDK would on a push.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final String PREFS = "com.igexin.sdk.PushManager";
    private static final String KEY_CLIENT_ID = "clientid";
    private static PushManager sInstance;

    private Class<?> mPushServiceClass;
    private Class<? extends GTIntentService> mIntentServiceClass;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    /** Starts push with the app's PushService subclass. */
    public void initialize(Context context, Class<?> userServiceClass) {
        mPushServiceClass = userServiceClass;
    }

    /** Sets the GTIntentService subclass that gets the push callbacks. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        mIntentServiceClass = userIntentService;
    }

    /** The client id of this install, made on first use. */
    public String getClientid(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String cid = sp.getString(KEY_CLIENT_ID, null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_CLIENT_ID, cid).apply();
        }
        return cid;
    }

    /**
     * Not in the SDK (for tests): creates the registered GTIntentService and calls its
     * onReceiveMessageData with the application context. Returns false when none is registered.
     */
    public boolean deliverTransmitMessage(Context context, GTTransmitMessage msg) {
        if (mIntentServiceClass == null) return false;
        GTIntentService service;
        try {
            service = mIntentServiceClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + mIntentServiceClass, e);
        }
        service.onReceiveMessageData(context.getApplicationContext(), msg);
        return true;
    }
}
