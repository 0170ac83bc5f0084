package com.calnobex.android.prefs;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the system screen for this app's notifications (API 21 and later).
 */
public class NotificationSettings {

    public static void open(Context context) {
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        // API 26 and later read the package from this extra, API 21 to 25 from app_package and app_uid.
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        context.startActivity(intent);
    }
}
