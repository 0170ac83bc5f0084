/*
 * Chooses the first real screen from values saved through SpHelper: the login screen or the index
 * screen. Each branch starts exactly one activity and finishes the splash, so Back does not return
 * to it.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // These five stored values decide the route. The ints are only ever compared with 0.
        String savedToken = SpHelper.getDefault().getString("token");
        int isCertified = SpHelper.getDefault().getInt("isCertified");
        int userType = SpHelper.getDefault().getInt("userType");
        int isSigned = SpHelper.getDefault().getInt("isSigned");
        int isFirstLogin = SpHelper.getDefault().getInt("isFirstLogin");

        // An empty or missing token always goes to login. Later checks only run with a token
        // present; a session whose first-login password change is still due goes to login too.
        if (TextUtils.isEmpty(savedToken)) {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else if (!TextUtils.isEmpty(savedToken) && (isCertified == 0 || isFirstLogin == 0)) {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else if (userType == 0 && isSigned == 0) {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, IndexActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
