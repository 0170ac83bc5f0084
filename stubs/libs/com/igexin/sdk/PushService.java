// Stand-in for GeTui com.igexin.sdk.PushService (no registry serves the SDK): the push service an
// app subclasses and declares. With no push server behind it, it does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
