/*
 * Connects LoginActivity's six view fields to the layout. It routes clicks on the login button,
 * the forgot-password text and the visibility icon to the activity's onClick. The three clickable
 * views are kept in fields so unbind can remove their listeners. unbind then nulls the activity's
 * fields and the stored views; a second call throws IllegalStateException.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Held only so that unbind can detach the click listeners set in the constructor.
     */
    private View loginBtnView;
    private View forgetPasswordView;
    private View passwordVisibleView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mLlMain = Utils.findRequiredViewAsType(source, R.id.login_main_ll, "field 'mLlMain'", LinearLayout.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.login_user_name_et, "field 'mEtUserName'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.login_password_tv, "field 'mEtPassword'", EditText.class);
        // findRequiredView and then castView let the same view be stored in the field and given
        // the listener. The quoted text names the field and method in the exception if the id is
        // missing or the type is wrong.
        view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.login_login_btn, "field 'mBtnLogin'", Button.class);
        loginBtnView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post has run. A
        // quick double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_password_tv, "field 'mTvForgetPassword' and method 'onClick'");
        target.mTvForgetPassword = Utils.castView(view, R.id.login_forget_password_tv, "field 'mTvForgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_visible_iv, "field 'mIvPasswordVisible' and method 'onClick'");
        target.mIvPasswordVisible = Utils.castView(view, R.id.login_password_visible_iv, "field 'mIvPasswordVisible'", ImageView.class);
        passwordVisibleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // The null target marks an earlier unbind, so a repeat fails here before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlMain = null;
        target.mEtUserName = null;
        target.mEtPassword = null;
        target.mBtnLogin = null;
        target.mTvForgetPassword = null;
        target.mIvPasswordVisible = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the activity.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        passwordVisibleView.setOnClickListener(null);
        passwordVisibleView = null;
    }
}
