/*
 * Login screen that also routes users at start-up. onCreate reads the session flags saved in
 * SpHelper; when a token exists and the flags pass, it opens IndexActivity and finishes without
 * waiting for input. A login click validates both fields and posts the username, password, device
 * type and push client id. On success, saveUserInfo stores the returned flags, and the same rules
 * choose among the password-reset screen, a web view and IndexActivity. Only a salted hash of the
 * password goes into preferences.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.igexin.sdk.PushManager;
import com.calnobex.android.activity.capital.NeedCookieWebViewActivity;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.UserInfo;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.prefs.ViewUtils;
import com.calnobex.android.service.GeTuiPushService;
import com.jiandandian.supervision.android.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LoginActivity extends BaseActivity {

    /**
     * Extra keys passed to ResetPwdActivity. The forgot-password branch writes the same key as a
     * string literal.
     */
    private static final String EXTRA_SET_PWD_TYPE = "EXTRA_SET_PWD_TYPE";
    private static final String EXTRA_OLD_PWD = "EXTRA_OLD_PWD";

    @BindView(R.id.login_main_ll)
    LinearLayout mLlMain;

    @BindView(R.id.login_user_name_et)
    EditText mEtUserName;
    @BindView(R.id.login_password_tv)
    EditText mEtPassword;
    @BindView(R.id.login_login_btn)
    Button mBtnLogin;
    @BindView(R.id.login_forget_password_tv)
    TextView mTvForgetPassword;
    @BindView(R.id.login_password_visible_iv)
    ImageView mIvPasswordVisible;
    /**
     * Refilled from the trimmed text fields on every login attempt. The success callback also uses
     * password for hashing and as the old password for the reset screen.
     */
    private String userName, password;

    /**
     * The screen height is taken at once, but the button is measured in a posted Runnable. Before
     * layout, getLocationOnScreen and getHeight give no real values. buttonOffset is the gap from
     * the button's bottom to the screen's bottom: with a screen of 1920, a button top of 1500 and
     * a height of 120, it is 1920 - 1620 = 300.
     */
    private void measureLoginButtonOffset() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenHeight = size.y;
        mBtnLogin.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mBtnLogin.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                buttonOffset = screenHeight - (y + mBtnLogin.getHeight());
            }
        });
    }

    /**
     * Pixel gap below the login button, written by the posted Runnable in
     * measureLoginButtonOffset.
     */
    private int buttonOffset;
    private int screenHeight;



    /**
     * Requests external storage read and write at runtime. Both callbacks are empty, so granting
     * or denying leaves this screen unchanged.
     */
    private void requestStoragePermissions() {
        AndPermission.with(this)//运行时权限处理
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {          //允许权限的回调

                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {        //拒绝权限的回调

            }
        }).start();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Initializes PushManager with the application context on every resume. login later sends
        // its client id as deviceId.
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On Android P and later, lets the window extend into the display cutout along the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Values written by saveUserInfo during an earlier successful login.
        String userToken = SpHelper.getDefault().getString("token");
        int isCertified = SpHelper.getDefault().getInt("isCertified");
        int userType = SpHelper.getDefault().getInt("userType");
        int isSigned = SpHelper.getDefault().getInt("isSigned");
        int isFirstLogin = SpHelper.getDefault().getInt("isFirstLogin");
        int accountType = SpHelper.getDefault().getInt("accountType");
        // Accounts with accountType 0 and userType 0 or 1 skip the certification and signing
        // checks. This matches the early returns in login's success handler.
        boolean directIndex = accountType == 0 && (userType == 0 || userType == 1);

        // Auto-login happens only when a token exists and isFirstLogin is not 0. Other accounts
        // must also have isCertified not 0, and userType 0 must also have isSigned not 0. For
        // example, accountType 1, userType 0, certified 1 and signed 0 stays on the form. Each
        // failed check only logs.
        if (TextUtils.isEmpty(userToken)){
            Logger.d("login token is null");
        }else if (isFirstLogin == 0) {
            Logger.d("token is not null but isFirstLogin == 0");
        }else {
            if (!directIndex && isCertified == 0){
                Logger.d("token is not null but isCertified == 0");
            }else {
                if (!directIndex && userType == 0 && isSigned == 0){
                    Logger.d("login user is dealer but isSigned == 0");
                }else {
                    Intent intent = new Intent(this, IndexActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }


    // This setup runs even when the branch above has already called finish().
    setTransparentStatusBar();
        super.onCreate(savedInstanceState);
        requestStoragePermissions();
        measureLoginButtonOffset();
    }

    /**
     * ButterKnife attaches this to the three views; it branches on the clicked view's id.
     */
    @OnClick({R.id.login_login_btn, R.id.login_forget_password_tv, R.id.login_password_visible_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_login_btn:
                ViewUtils.hideKeyboard(this);
                userName = mEtUserName.getText().toString().trim();
                // The password is only checked for emptiness here; login() reads and trims both
                // fields again itself.
                String tempPassWord = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showShort("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(tempPassWord)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                login();

                break;
            case R.id.login_forget_password_tv:
                mEtUserName.setText("");
                mEtPassword.setText("");
                // Clears both fields, then opens ResetPwdActivity with 104 under the same key that
                // the first-login path fills with 103.
                Intent intent = new Intent(this, ResetPwdActivity.class);
                intent.putExtra("EXTRA_SET_PWD_TYPE", 104);
                startActivity(intent);
                break;

            case R.id.login_password_visible_iv:
                // If the password is currently shown, it is masked and the hide icon is set;
                // otherwise it is shown with the show icon. The identity check works because
                // getInstance returns one shared instance.
                if (mEtPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Drawable left = getResources().getDrawable(
                            R.drawable.ic_hide_password);
                    mIvPasswordVisible.setImageDrawable(left);
                } else {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Drawable left = getResources().getDrawable(
                            R.drawable.ic_show_password);
                    mIvPasswordVisible.setImageDrawable(left);
                }
                // Moves the cursor to the end after the transformation change. The trimmed length
                // never exceeds the field's text length, so the index stays in range.
                String text = mEtPassword.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    mEtPassword.setSelection(text.length());
                }
                break;

        }
    }

    private void login() {
        // Every callback below calls hideLoading, so the indicator is dismissed on success and on
        // both kinds of error.
        showLoading();

        userName = mEtUserName.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        // 提交参数
        Map<String, Object> param = new HashMap<>();
        param.put("username", userName);
        param.put("pwd", password);
        param.put("deviceType", "android");
        param.put("deviceId", PushManager.getInstance().getClientid(this));


        ApiClient.getInstance().postJson(this, "/api/app/login", param, new ResponseCallback<UserInfo>() {

            @Override
            public void onSuccess(final UserInfo result) {
                ViewUtils.hideKeyboard(LoginActivity.this);
                hideLoading();
                // A fresh salt is drawn on every successful login, so the stored value changes
                // each time even for the same password.
                SpHelper.getDefault().putString("password", hashPassword(password));

                //保存用户信息到sp
                saveUserInfo(result);

                int isFirstLogin = result.getIsFirstLogin();
                int accountType = result.getAccountType();
                // First-time users go to ResetPwdActivity in mode 103, with the typed password as
                // the old one. There is no finish(), so the login screen stays on the back stack.
                if (isFirstLogin == 0) {
                    //首次登陆
                    mEtPassword.setText("");
                    Intent intent = new Intent(LoginActivity.this, ResetPwdActivity.class);
                    intent.putExtra(EXTRA_SET_PWD_TYPE, 103);
                    intent.putExtra(EXTRA_OLD_PWD, password);
                    startActivity(intent);
                    return;
                }
                // accountType 0 with userType 0, and below with userType 1, goes straight to
                // IndexActivity. This is the same rule as directIndex in onCreate.
                if (accountType == 0 && result.getUserType() == 0) {
                    Intent intent = new Intent(LoginActivity.this, IndexActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }

                if (accountType == 0 && result.getUserType() == 1) {
                    Intent intent = new Intent(LoginActivity.this, IndexActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }

                //是否认证
                int isCertified = result.getIsCertified();
                // An uncertified account opens NeedCookieWebViewActivity on a URL taken from the
                // result, and the login screen stays open underneath.
                if (isCertified == 0) {
                    Intent intent = new Intent(LoginActivity.this, NeedCookieWebViewActivity.class);
                    intent.putExtra("url", result.getFadadaCompanyVerifyUrl());
                    startActivity(intent);
                    return;
                }
                //是否签署合同
                int userType = result.getUserType();
                // Only userType 0 must have a signed contract; any other type that reaches here
                // goes to IndexActivity.
                if (userType == 0) {
                    int isSigned = result.getIsSigned();
                    if (isSigned == 0) {
                        Intent intent = new Intent(LoginActivity.this, NeedCookieWebViewActivity.class);
                        intent.putExtra("url", result.getContractUrl());
                        startActivity(intent);
                        return;
                    }
                }
                Intent intent = new Intent(LoginActivity.this, IndexActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onErrorCode(int errorCode, String message) {
                hideLoading();
            }

            @Override
            public void onError(String error) {
                hideLoading();
            }
        });
    }

    /**
     * Writes the keys that onCreate reads on the next launch. The key names here and in onCreate
     * must stay identical, or auto-login reads defaults.
     */
    private void saveUserInfo(UserInfo result) {
        SpHelper.getDefault().putString("name", result.getName());
        SpHelper.getDefault().putInt("accountType", result.getAccountType());
        SpHelper.getDefault().putInt("isCertified", result.getIsCertified());
        SpHelper.getDefault().putInt("isFirstLogin", result.getIsFirstLogin());
        SpHelper.getDefault().putString("token", result.getToken());
        SpHelper.getDefault().putInt("isSigned", result.getIsSigned());
        SpHelper.getDefault().putInt("userType", result.getUserType());
        SpHelper.getDefault().putString("username", result.getUsername());
        SpHelper.getDefault().putString("companyName", result.getCompanyName());
        SpHelper.getDefault().putInt("is_show_report_btn", result.getIsAppShowReportBtn());
        SpHelper.getDefault().putString("fadadaCompanyVerifyUrl", result.getFadadaCompanyVerifyUrl());
    }

    /**
     * The password is kept only as a salted PBKDF2 hash, "salt:hash" in Base64, which can't be
     * turned back into the password.
     */
    private static String hashPassword(String password) {
        // Uses a 16-byte random salt per call and PBKDF2 with HMAC-SHA1 at 10000 iterations. The
        // 256-bit key length yields a 32-byte hash, and both parts are Base64-encoded without line
        // breaks.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm or an invalid key spec is rethrown unchecked, so it surfaces
            // from the success callback.
            throw new IllegalStateException(e);
        }
    }

    /**
     * From Lollipop on, the layout runs under a transparent status bar; older versions keep the
     * default bar.
     */
    private void setTransparentStatusBar() {
        // Lay the content out behind a transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the input method's lingering references to this activity once it is destroyed.
        KeyboardUtils.fixSoftInputLeaks(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login;
    }
}
