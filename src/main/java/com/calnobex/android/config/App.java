/*
 * Application class that sets up process-wide services when the app starts. onCreate installs
 * multidex, stores itself for getInstance, and registers the pretty-format logger. It then starts
 * the push SDK with its two service classes, initializes Bugly, and prepares the QbSdk web engine
 * environment. getInstance returns the instance stored in onCreate, so it gives null if called
 * before onCreate has run.
 */
package com.calnobex.android.config;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.igexin.sdk.PushManager;
import com.calnobex.android.service.GeTuiIntentService;
import com.calnobex.android.service.GeTuiPushService;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;

public class App extends MultiDexApplication {
    private static App sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        sInstance = this;

        initStatistics();
        // init getui
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Both callbacks are empty, so the outcome of the web engine initialization is not acted
        // on here.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public static App getInstance() {
        return sInstance;
    }

    /**
     * Registers one log adapter that tags every log line "sampleapp" and leaves out thread info.
     */
    private void initStatistics() {
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .tag("sampleapp")
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(config));
    }
}
