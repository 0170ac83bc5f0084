/*
 * Shows the signed-in user's profile from stored preferences and offers two actions: reset
 * password and log out. onCreateView calls the superclass first and then bindUserInfo.
 * bindUserInfo fills the bound views from SpHelper's default store and maps the numeric user type
 * and certification flag to labels, or hides their rows. onClick is wired through
 * MyFragment_ViewBinding and either opens ResetPwdActivity or asks for confirmation before logOut
 * clears the store and restarts at LoginActivity.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnobex.android.activity.LoginActivity;
import com.calnobex.android.activity.ResetPwdActivity;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;

public class MyFragment extends BaseFragment {

    /**
     * Each bound view is assigned by MyFragment_ViewBinding's constructor and set back to null by
     * its unbind, so code here may touch them only between those two calls.
     */
    @BindView(R.id.my_name_tv)
    TextView mTvName;
    @BindView(R.id.my_attestation_ll)
    LinearLayout mLLAttestation;
    @BindView(R.id.my_attestation_iv)
    ImageView mIvAttestation;
    @BindView(R.id.my_attestation_tv)
    TextView mTvAttestationTitle;
    @BindView(R.id.my_user_type_tv)
    TextView mTvUserType;
    @BindView(R.id.my_user_name_tv)
    TextView mTvUserName;
    @BindView(R.id.my_user_company_tv)
    TextView mTvCompany;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // bindUserInfo writes into the bound view fields, so it comes after the superclass call
        // that produces the returned view, not before it.
        bindUserInfo();

        return inflate;
    }

    private void bindUserInfo() {
        String name = SpHelper.getDefault().getString("name");
        String userName = SpHelper.getDefault().getString("username");
        int userType = SpHelper.getDefault().getInt("userType");
        int attestationType = SpHelper.getDefault().getInt("isCertified");
        String companyName = SpHelper.getDefault().getString("companyName");

        mTvName.setText(name);
        mTvUserName.setText(userName);

        // Codes 0 to 3 map to four labels: dealer, capital-side, platform and account manager. Any
        // other value, such as -1, hides the type view instead of setting text.
        if (userType == 0) {
            mTvUserType.setText("经销商用户");
        } else if (userType == 1) {
            mTvUserType.setText("资方用户");
        } else if (userType == 2) {
            mTvUserType.setText("平台用户");
        } else if (userType == 3) {
            mTvUserType.setText("客户经理");
        } else {
            mTvUserType.setVisibility(View.GONE);
        }

        // 0 shows the uncertified icon and title and 1 the certified ones; any other value hides
        // the whole certification row, icon and title together.
        if (attestationType == 0) {
            mIvAttestation.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_un_attestation));
            mTvAttestationTitle.setText("未认证");
        } else if (attestationType == 1) {
            mIvAttestation.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_attestation));
            mTvAttestationTitle.setText("已认证");
        } else {
            mLLAttestation.setVisibility(View.GONE);
        }

        mTvCompany.setText(companyName);
    }


    @OnClick({R.id.my_log_out_rl, R.id.my_reset_pwd_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_reset_pwd_rl:
                Intent intent = new Intent(getActivity(), ResetPwdActivity.class);
                // NewMyFragment's change-password row sends the same extra with the same value
                // 105, so ResetPwdActivity gets one mode from both screens.
                intent.putExtra("EXTRA_SET_PWD_TYPE", 105);
                startActivity(intent);

                break;
            case R.id.my_log_out_rl:
                // Logging out is not immediate: logOut runs only from the dialog's positive
                // button, and cancelling leaves the stored data and the screen as they were.
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("确定要退出吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                                logOut();
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    private void logOut() {
        SpHelper.getDefault().clear2();

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a fresh task and removes the
        // activities beneath it, so Back cannot return here; finishing the host activity
        // afterwards ends it too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }
}
