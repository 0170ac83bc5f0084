/*
 * Shows a fund-management menu whose rows depend on the stored user type. Type 1 sees the proceeds
 * and return-calendar rows, type 0 sees the repayment rows, and any other value leaves the rows as
 * the layout declares them and logs a debug line. Each row opens its own screen with a plain
 * intent that carries no extras.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnobex.android.activity.capital.CapitalReturnCalenderActivity;
import com.calnobex.android.activity.dealer.DealerRepaymentAlreadyActivity;
import com.calnobex.android.activity.dealer.DealerRepaymentOverDueActivity;
import com.calnobex.android.activity.dealer.DealerWaitRepaymentCalenderActivity;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;
import com.orhanobut.logger.Logger;

/**
 * 资金管理
 */

public class FundManageActivity extends BaseActivity {

    /**
     * Each row is both a visibility target in onCreate and a click source in onViewClick.
     */
    @BindView(R.id.proceeds_wait_rl) RelativeLayout mRLProceedsWait;
    @BindView(R.id.proceeds_already_rl) RelativeLayout mRLProceedsAlready;
    @BindView(R.id.return_calender_rl) RelativeLayout mRLReturnCalender;
    @BindView(R.id.wait_repayment_calender_rl) RelativeLayout mRLWaitRepaymentCal;
    @BindView(R.id.repayment_already_rl) RelativeLayout mRLRepaymentAlready;
    @BindView(R.id.repayment_over_due_rl) RelativeLayout mRLRepaymentOverDue;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("资金管理");
        // Read from the default preferences on every creation, so a changed type takes effect the
        // next time this screen is created.
        int userType = SpHelper.getDefault().getInt("userType");
        if (userType == 1) {
            mRLReturnCalender.setVisibility(View.VISIBLE);
            mRLProceedsWait.setVisibility(View.VISIBLE);
            mRLProceedsAlready.setVisibility(View.VISIBLE);
            mRLWaitRepaymentCal.setVisibility(View.GONE);
            mRLRepaymentAlready.setVisibility(View.GONE);
            mRLRepaymentOverDue.setVisibility(View.GONE);
        } else if (userType == 0) {
            mRLReturnCalender.setVisibility(View.GONE);
            mRLProceedsWait.setVisibility(View.GONE);
            mRLProceedsAlready.setVisibility(View.GONE);
            mRLWaitRepaymentCal.setVisibility(View.VISIBLE);
            mRLRepaymentAlready.setVisibility(View.VISIBLE);
            mRLRepaymentOverDue.setVisibility(View.VISIBLE);
        } else {
            Logger.d("FundManageActivity userType");
        }
    }

    /**
     * A new Intent is built on each click and given only a target class. A view id that is not
     * listed falls through the switch, and the intent is dropped without starting anything.
     */
    @OnClick({R.id.proceeds_wait_rl, R.id.proceeds_already_rl, R.id.return_calender_rl,
            R.id.wait_repayment_calender_rl, R.id.repayment_already_rl, R.id.repayment_over_due_rl})
    public void onViewClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.proceeds_wait_rl:
                i.setClass(this, WaitProceedsListActivity.class);
                startActivity(i);
                break;
            case R.id.proceeds_already_rl:
                i.setClass(this, ProceedsFinishedListActivity.class);
                startActivity(i);
                break;
            case R.id.return_calender_rl:
                i.setClass(this, CapitalReturnCalenderActivity.class);
                startActivity(i);
                break;
            case R.id.wait_repayment_calender_rl:
                i.setClass(this, DealerWaitRepaymentCalenderActivity.class);
                startActivity(i);
                break;
            case R.id.repayment_already_rl:
                i.setClass(this, DealerRepaymentAlreadyActivity.class);
                startActivity(i);
                break;
            case R.id.repayment_over_due_rl:
                i.setClass(this, DealerRepaymentOverDueActivity.class);
                startActivity(i);
                break;
        }
    }

    @Override public int getLayoutId() {
        return R.layout.activity_fund_manage;
    }
}
