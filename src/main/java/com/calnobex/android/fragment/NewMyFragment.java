/*
 * Builds the newer profile screen. onCreateView clears the toolbar background and sizes a
 * placeholder view to the status bar height. It then reads the user type from SpHelper's default
 * store into a field, shows or hides menu rows by that type, and fills the name, certification
 * state and a fixed version label. onViewClick is wired through NewMyFragment_ViewBinding and
 * launches one activity per row, using the stored user type to pick which info screen opens. Log
 * out is confirmed through a dialog before logOut clears the store and restarts the task at
 * LoginActivity.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.calnobex.android.activity.FundManageActivity;
import com.calnobex.android.activity.IdAuthenticationActivity;
import com.calnobex.android.activity.InsideApprovePersonnelActivity;
import com.calnobex.android.activity.LoginActivity;
import com.calnobex.android.activity.MyInfoCapitalActivity;
import com.calnobex.android.activity.MyProductActivity;
import com.calnobex.android.activity.ResetPwdActivity;
import com.calnobex.android.activity.WebViewActivity;
import com.calnobex.android.activity.capital.ClaimedDealerActivity;
import com.calnobex.android.activity.dealer.ClaimedCapitalActivity;
import com.calnobex.android.activity.dealer.DealerMyInfoActivity;
import com.calnobex.android.activity.dealer.MyDealerActivity;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;

public class NewMyFragment extends BaseFragment {

    /**
     * Every view below is set by NewMyFragment_ViewBinding before use and nulled by its unbind;
     * the mRL rows are also click targets of onViewClick.
     */
    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;
    @BindView(R.id.my_identification_icon_ll)
    LinearLayout mLLIdentificationIcon;
    @BindView(R.id.certification_state_tv)
    TextView mTvCertificationState;
    @BindView(R.id.name_tv)
    TextView mTvName;
    @BindView(R.id.my_claimed_dealer_list_rl)
    RelativeLayout mRLClaimedDealer;
    @BindView(R.id.my_claimed_capital_list_rl)
    RelativeLayout mRLClaimedCapital;
    @BindView(R.id.my_dealer_rl)
    RelativeLayout mRLMyDealer;
    @BindView(R.id.my_info_rl)
    RelativeLayout mRLMyInfo;
    @BindView(R.id.my_certification_rl)
    RelativeLayout mRLCertification;
    @BindView(R.id.fund_manager_rl)
    RelativeLayout mRLFundManager;
    @BindView(R.id.my_product_rl)
    RelativeLayout mRLProduct;
    @BindView(R.id.my_approve_rl)
    RelativeLayout mRLApprove;
    @BindView(R.id.version_name_tv)
    TextView mTvVersionName;
    @BindView(R.id.view_line_two)
    View mViewLineTwo;

    /**
     * Read once in onCreateView and kept for onViewClick, so a type stored later is not seen until
     * the view is created again.
     */
    private int userType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // initTitleBar and adjustStatusBarHeight use inherited toolbar fields and a bound view, so
        // both come after the superclass call.
        initTitleBar();
        adjustStatusBarHeight();
        userType = SpHelper.getDefault().getInt("userType");
        // Type 0 shows claimed capital and my dealer and hides claimed dealer and product. Type 1
        // shows claimed dealer and hides claimed capital and my dealer, and leaves product as the
        // layout sets it.
        if (userType == 0) {
            // 经销商用户
            mRLClaimedDealer.setVisibility(View.GONE);
            mRLClaimedCapital.setVisibility(View.VISIBLE);
            mRLProduct.setVisibility(View.GONE);
            mRLMyDealer.setVisibility(View.VISIBLE);
        } else if (userType == 1) {
            // 资方用户
            mRLClaimedDealer.setVisibility(View.VISIBLE);
            mRLClaimedCapital.setVisibility(View.GONE);
            mRLMyDealer.setVisibility(View.GONE);
        } else if (userType == 2) {
            // 平台用户
            mViewLineTwo.setVisibility(View.GONE);
            mRLClaimedDealer.setVisibility(View.GONE);
            mRLClaimedCapital.setVisibility(View.GONE);
            mRLMyDealer.setVisibility(View.GONE);
            mRLMyInfo.setVisibility(View.GONE);
            mRLCertification.setVisibility(View.GONE);
            mRLFundManager.setVisibility(View.GONE);
            mRLProduct.setVisibility(View.GONE);
            mRLApprove.setVisibility(View.GONE);
        } else {
            // Any other type changes no visibility and only passes a message to Logger.e.
            Logger.e("NewMyFragment userType");
        }

        bindUserInfo();

        return inflate;
    }

    private void bindUserInfo() {
        // The version label is a fixed string, not read from the package, so it has to be edited
        // by hand whenever the app version changes.
        mTvVersionName.setText("版本1.3.1");
        String name = SpHelper.getDefault().getString("name");
        mTvName.setText(name);
        int attestationType = SpHelper.getDefault().getInt("isCertified");
        // Only 0 counts as uncertified; every other value, including unexpected codes, shows the
        // certified text and icon. MyFragment differs here: it hides the row for values other than
        // 0 and 1.
        if (attestationType == 0) {
            mTvCertificationState.setText("未认证");
            mLLIdentificationIcon.setVisibility(View.GONE);
        } else {
            mLLIdentificationIcon.setVisibility(View.VISIBLE);
            mTvCertificationState.setText("已认证");
        }
    }


    @OnClick({R.id.change_password_rl, R.id.my_claimed_dealer_list_rl, R.id.my_claimed_capital_list_rl,
            R.id.fund_manager_rl, R.id.my_dealer_rl, R.id.log_out_rl, R.id.my_info_rl, R.id.my_product_rl
            , R.id.user_agreement_rl, R.id.privacy_rl, R.id.my_certification_rl, R.id.my_approve_rl})
    public void onViewClick(View view) {
        // One Intent is made per click, and each case sets its target class with setClass; a click
        // on an id with no case leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.change_password_rl:
                intent.setClass(getActivity(), ResetPwdActivity.class);
                intent.putExtra("EXTRA_SET_PWD_TYPE", 105);
                startActivity(intent);
                break;
            case R.id.my_claimed_dealer_list_rl:
                // 经销商列表
                intent.setClass(getActivity(), ClaimedDealerActivity.class);
                startActivity(intent);
                break;
            case R.id.my_claimed_capital_list_rl:
                // 资方列表
                intent.setClass(getActivity(), ClaimedCapitalActivity.class);
                startActivity(intent);
                break;
            case R.id.fund_manager_rl:
                intent.setClass(getActivity(), FundManageActivity.class);
                startActivity(intent);
                break;
            case R.id.my_dealer_rl:
                // 我的经销商列表
                intent.setClass(getActivity(), MyDealerActivity.class);
                startActivity(intent);
                break;
            case R.id.log_out_rl:
                // 退出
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
            case R.id.my_info_rl:
                // 我的信息
                if(userType == 1){
                    intent.setClass(getActivity(), MyInfoCapitalActivity.class);
                    startActivity(intent);
                }else if(userType == 0){
                    intent.setClass(getActivity(), DealerMyInfoActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.my_product_rl:
                // 我的产品
                intent.setClass(getActivity(), MyProductActivity.class);
                startActivity(intent);
                break;
            case R.id.user_agreement_rl:
                // 用户协议
                intent.setClass(getActivity(), WebViewActivity.class);
                // WebViewActivity receives the page to load through the url extra; the agreement
                // and privacy cases differ only in that value.
                intent.putExtra("url", "https://portal.example/#/agreement");
                startActivity(intent);
                break;
            case R.id.privacy_rl:
                // 隐私政策
                intent.setClass(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "https://portal.example/#/privacy");
                startActivity(intent);
                break;
            case R.id.my_certification_rl:
                // 认证信息
                intent.setClass(getActivity(), IdAuthenticationActivity.class);
                startActivity(intent);
                break;
            case R.id.my_approve_rl:
                // 内部审批人信息
                intent.setClass(getActivity(), InsideApprovePersonnelActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void logOut() {
        // Same sequence as MyFragment.logOut: clear the default store, start LoginActivity as the
        // root of a new task with the old activities cleared, then finish the host activity.
        SpHelper.getDefault().clear2();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    private void initTitleBar() {
        // The inherited toolbar and its custom view are set transparent before the title is set.
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        customToolbarView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        setToolbarTitle("我的");
    }

    private void adjustStatusBarHeight() {
        // 45 is the fallback in pixels, used when the platform defines no status_bar_height;
        // getIdentifier returns 0 in that case, hence the check for a positive id.
        int statusBarHeight = 45;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast needs the placeholder's parent to be a LinearLayout; any other parent gives a
        // different LayoutParams class and this throws ClassCastException. Example: a 24dp status
        // bar at density 3 resolves to 72, so the placeholder becomes 72 px tall.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        params.height = statusBarHeight;
        // setLayoutParams is called again so the changed height triggers a new layout pass.
        mFakeStatusBar.setLayoutParams(params);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_my;
    }

    /**
     * Plain factory with no arguments; the fragment takes all its data from preferences in
     * onCreateView.
     */
    public static NewMyFragment newInstance() {
        return new NewMyFragment();
    }
}
