/*
 * Serves three password flows on one screen, chosen by the int extra "EXTRA_SET_PWD_TYPE": 104
 * resets by phone number and SMS code, while 105 and 103 both work from the old password. onCreate
 * shows or hides input rows for that type. onClick dispatches the confirm button, the send-code
 * button and the visibility toggle. passwordType, set once in onCreate, is read again by
 * submitNewPassword, which gathers every field and routes to one validator per type. Each
 * validator toasts the first failed check or posts the request.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.prefs.ViewUtils;
import com.calnobex.android.view.TimerButton;
import com.jiandandian.supervision.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */

public class ResetPwdActivity extends BaseActivity  {

    /**
     * Defaults to 0 when the extra is missing. No branch in onCreate or submitNewPassword matches
     * 0, so the title and rows stay as the layout sets them and submitting only logs.
     */
    private int passwordType;
    @BindView(R.id.reset_pwd_phone_et)
    EditText mEtPhone;//手机号
    @BindView(R.id.reset_pwd_verify_code_et)
    EditText mEtVerifyCode;//验证码
    @BindView(R.id.reset_pwd_verify_code_send_btn)
    TimerButton mBtnSendVerifyCode;//发送验证码
    @BindView(R.id.reset_pwd_old_pwd_et)
    EditText mEtOldPassword;//原密码
    @BindView(R.id.reset_pwd_new_pwd_et)
    EditText mEtNewPassword;//密码
    @BindView(R.id.reset_pwd_visible_state_iv)
    ImageView mIvPwdVisibleState;//密码可见切换
    @BindView(R.id.reset_pwd_confirm_pwd_et)
    TextView mEtPwdConfirm;//密码确认
    @BindView(R.id.reset_pwd_confirm_btn)
    Button mBtnPwdConfirm;//提交

    @BindView(R.id.reset_pwd_old_pwd_rl)
    RelativeLayout mRLOldPwd;//原密码输入
    @BindView(R.id.telephone_rl)
    RelativeLayout mRLTelephone;//手机号
    @BindView(R.id.verify_code_rl)
    RelativeLayout mRLVerifyCode;//验证码
    @BindView(R.id.reset_pwd_confirm_rl)
    RelativeLayout mRLPwdConfirm;//重复密码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passwordType=getIntent().getIntExtra("EXTRA_SET_PWD_TYPE",0);
        // Hides the old-password and confirm rows. The phone and code rows keep their layout
        // visibility.
        if (passwordType == 104) {
            setToolbarTitle("忘记密码");
            mRLOldPwd.setVisibility(View.GONE);//原密码
            mRLPwdConfirm.setVisibility(View.GONE);
        } else if (passwordType == 105) {
            setToolbarTitle("修改密码");
            mRLOldPwd.setVisibility(View.VISIBLE);//原密码输入
            mRLTelephone.setVisibility(View.GONE);//手机号
            mRLVerifyCode.setVisibility(View.GONE);//验证码
            mRLPwdConfirm.setVisibility(View.VISIBLE);//重复密码
        } else if (passwordType == 103) {
            setToolbarTitle("重置密码");
            mRLOldPwd.setVisibility(View.VISIBLE);//原密码
            mRLTelephone.setVisibility(View.GONE);//手机号
            mRLVerifyCode.setVisibility(View.GONE);//验证码
            mRLPwdConfirm.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.reset_pwd_confirm_btn, R.id.reset_pwd_verify_code_send_btn, R.id.reset_pwd_visible_state_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_pwd_confirm_btn:
                submitNewPassword();//点击确定提交
                break;
            case R.id.reset_pwd_verify_code_send_btn://发送验证码
                sendVerificationCode();
                break;
            case R.id.reset_pwd_visible_state_iv:
                // This is an identity check against the shared instance. Any other method,
                // including a password transformation set by the layout, falls to the else branch,
                // so the first tap on a masked field reveals it.
                if (mEtNewPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    mEtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // The confirm field is switched together with the new-password field so both
                    // show the same state. The old-password field is never switched.
                    mEtPwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvPwdVisibleState.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide_password));
                } else {
                    mEtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvPwdVisibleState.setImageDrawable(getResources().getDrawable(R.drawable.ic_show_password));
                }
                // Puts the cursor back at the end after the switch. The index is the text length,
                // so it stays in range.
                String pwd = mEtNewPassword.getText().toString().trim();
                // The emptiness check runs on trimmed text, so a field holding only spaces leaves
                // the cursor where it was.
                if (!TextUtils.isEmpty(pwd)) {
                    mEtNewPassword.setSelection(mEtNewPassword.getText().length());
                }
                break;
        }
    }
    //发送验证码
    private void sendVerificationCode(){
        // Sends nothing when the number is empty or fails RegexUtils.isMobileExact. Only a number
        // that passes starts the countdown.
        String number = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showShort( "请输入手机号");
        } else if (!RegexUtils.isMobileExact(number)) {
            ToastUtils.showShort( "请输入正确的手机号");
        } else {
            // The countdown starts before the request is sent, so it still runs if the request
            // fails.
            mBtnSendVerifyCode.startCountdown();
            Map<String, Object> params = new HashMap<>();
            params.put("telephone", number);
            ApiClient.getInstance().postJson(this, "/api/app/verificationCode", params, new ResponseCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    // A successful send greys the button text. Nothing here restores the colour.
                    mBtnSendVerifyCode.setTextColor(Color.parseColor("#C3C3C3"));
                }

                @Override
                public void onErrorCode(int errorCode, String errorMsg) {

                }

                @Override
                public void onError(String errorMsg) {
                }
            });
        }
    }
    /**
     * All five fields are read whatever the type, including fields in hidden rows. For 105, for
     * example, the phone text is read but never used.
     */
    private void submitNewPassword(){
        String phone = mEtPhone.getText().toString().trim();
        String verifyCode = mEtVerifyCode.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String confirmPassword = mEtPwdConfirm.getText().toString().trim();
        String oldPassword=mEtOldPassword.getText().toString().trim();
        if (passwordType == 104) {//忘记密码
            resetPasswordByCode( phone, verifyCode, newPassword);
        } else if (passwordType == 105) {//修改密码

            changePassword(oldPassword,newPassword,confirmPassword);
        } else if (passwordType == 103) {//重置密码
            resetPasswordByOldPassword(newPassword,oldPassword,confirmPassword);
        }  else {
            // An unknown type gets no toast; it is only logged.
            Logger.i("onNewPwdConfirm type " );
        }
    }
    /**
     * 通过验证码重置密码
     */
    private void resetPasswordByCode(String phone , String verifyCode , String pwd){
        // The checks run in order and only the first failure is shown. For example, a valid phone,
        // the code "123" and the password "abc12" pass until the length check, where 5 < 6 shows
        // "密码长度不少于6位" and no request is sent. The length is measured after trim.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort( "请输入手机号");
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
        } else if (pwd.length() < 6) {
            ToastUtils.showShort("密码长度不少于6位");
        } else {
            // The body carries the new password, the phone number and the code the user typed.
            Map<String, Object> params = new HashMap<>();
            params.put("newPassword",pwd);
            params.put("telephone", phone);
            params.put("verificationCode", verifyCode);
            ApiClient.getInstance().postJson(this, "/api/app/forget/pwd", params, new ResponseCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    ToastUtils.showShort("修改密码成功");
                    // On success the toast is shown and this screen closes, returning to the
                    // previous one.
                    finish();
                }

                @Override
                public void onErrorCode(int errorCode, String errorMsg) {

                }

                @Override
                public void onError(String errorMsg) {

                }
            });
        }
    }

    /**
     * 修改密码(密码、新密码、再次输入新密码)
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param confirmPwd 再次输入密码
     */
    private void changePassword(String oldPwd, String newPwd, String confirmPwd) {
        // Checks in order: old password empty, new password empty, new password shorter than 6,
        // then the confirm field not matching. Unlike resetPasswordByOldPassword, this path does
        // not compare the new password with the old one.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort( "请输入旧密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShort( "请输入新密码");
        } else if (newPwd.length() < 6) {
            ToastUtils.showShort( "密码长度不少于6位");
        } else if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showShort( "两次输入密码不一致");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("newPassword", newPwd);
            params.put("password", oldPwd);
            ApiClient.getInstance().postJson(this, "/api/app/reset/pwd", params, new ResponseCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    ToastUtils.showShort( "修改密码成功，请重新登录");
                    // Stored login state is cleared before LoginActivity starts. CLEAR_TASK with
                    // NEW_TASK removes every activity in the current task, so login becomes the
                    // root and Back cannot return here.
                    SpHelper.getDefault().clearLogin();
                    Intent intent = new Intent(ResetPwdActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onErrorCode(int errorCode, String errorMsg) {

                }

                @Override
                public void onError(String errorMsg) {

                }
            });
        }
    }

    /**
     * 通过旧密码重置密码(密码，旧密码、再次输入新密码)
     * @param pwd 密码
     * @param oldPwd 旧密码
     * @param confirmPwd 再次输入密码
     */
    private void resetPasswordByOldPassword(String pwd, String oldPwd, String confirmPwd) {
        // Checks run in order: empty, shorter than 6, equal to the old password, then the confirm
        // field not matching. For example, a new and old password both "abcdef" pass the length
        // check but stop at "密码不能与旧密码相同".
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
        } else if (pwd.length() < 6) {
            ToastUtils.showShort("密码长度不少于6位");
        }else if (pwd.equals(oldPwd))
            ToastUtils.showShort("密码不能与旧密码相同");
        else if (!pwd.equals(confirmPwd)) {
            ToastUtils.showShort("两次输入密码不一致");
        } else {
            // Uses the same endpoint and keys as changePassword. The only difference is on
            // success, where this path just closes the screen and does not log the user out.
            Map<String, Object> params = new HashMap<>();
            params.put("password", oldPwd);
            params.put("newPassword", pwd);
            ApiClient.getInstance().postJson(this, "/api/app/reset/pwd", params, new ResponseCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    ToastUtils.showShort("修改密码成功");
                    finish();
                }

                @Override
                public void onErrorCode(int errorCode, String errorMsg) {

                }

                @Override
                public void onError(String errorMsg) {

                }
            });
        }
    }

    @Override
    protected void onStop() {
        // Hides the soft keyboard before the base onStop, so it does not stay open after the
        // screen leaves view.
        ViewUtils.hideKeyboard(this);
        super.onStop();
    }

    /**
     * Supplies the layout resource whose ids ResetPwdActivity_ViewBinding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_reset_pwd;
    }
}
