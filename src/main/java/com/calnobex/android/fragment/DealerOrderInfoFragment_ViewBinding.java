/*
 * Connects a DealerOrderInfoFragment to its inflated layout. The constructor looks up each view by
 * resource id, casts it to the field's type and stores it in the fragment, and it attaches click
 * handlers to three rows. unbind reverses this by clearing the fragment's fields and detaching
 * those handlers. It is meant to run once after the constructor, and a second call throws.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerOrderInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private DealerOrderInfoFragment target;

    /**
     * The three clickable rows are kept here as plain Views only so that unbind can remove their
     * click listeners later.
     */
    private View viewCreateAt;
    private View viewCapitalName;
    private View viewFinancialProductName;

    @UiThread
    public DealerOrderInfoFragment_ViewBinding(final DealerOrderInfoFragment target, View source) {
        this.target = target;

        View view;
        target.mRLLoanState = Utils.findRequiredViewAsType(source, R.id.loan_state_rl, "field 'mRLLoanState'", RelativeLayout.class);
        target.mTvShowLoanApply = Utils.findRequiredViewAsType(source, R.id.show_loan_apply_tv, "field 'mTvShowLoanApply'", TextView.class);
        target.mTvShowLoanApplyTitle = Utils.findRequiredViewAsType(source, R.id.show_loan_apply_title_tv, "field 'mTvShowLoanApplyTitle'", TextView.class);
        target.mTvShowLoanConfirmTitle = Utils.findRequiredViewAsType(source, R.id.show_loan_confirm_title_tv, "field 'mTvShowLoanConfirmTitle'", TextView.class);
        target.mTvShowLoanConfirm = Utils.findRequiredViewAsType(source, R.id.show_loan_confirm_tv, "field 'mTvShowLoanConfirm'", TextView.class);
        target.mRLOrderState = Utils.findRequiredViewAsType(source, R.id.order_state_ll, "field 'mRLOrderState'", RelativeLayout.class);
        target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'mTvOrderState'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
        target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.capital_name_tv, "field 'mTvCapitalName'", TextView.class);
        target.mTvCashDeposit = Utils.findRequiredViewAsType(source, R.id.cash_deposit_tv, "field 'mTvCashDeposit'", TextView.class);
        target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
        target.mTvRepaymentAccount = Utils.findRequiredViewAsType(source, R.id.repayment_account_tv, "field 'mTvRepaymentAccount'", TextView.class);
        target.mTvValuationPrice = Utils.findRequiredViewAsType(source, R.id.valuation_price_tv, "field 'mTvValuationPrice'", TextView.class);
        target.mTvGuidancePrice = Utils.findRequiredViewAsType(source, R.id.guidance_price_tv, "field 'mTvGuidancePrice'", TextView.class);
        // For clickable rows the view is first fetched untyped and then cast for the field, so the
        // same instance can also be stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.create_at_rl, "field 'mRLCreateAt' and method 'onViewClick'");
        target.mRLCreateAt = Utils.castView(view, R.id.create_at_rl, "field 'mRLCreateAt'", RelativeLayout.class);
        viewCreateAt = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
        // quick double tap calls onViewClick once. All three rows call the same target method,
        // which tells them apart by the View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvCreateAt = Utils.findRequiredViewAsType(source, R.id.create_at_tv, "field 'mTvCreateAt'", TextView.class);
        target.mTvFinancialProductName = Utils.findRequiredViewAsType(source, R.id.financial_product_name_tv, "field 'mTvFinancialProductName'", TextView.class);
        target.mRLCashDeposit = Utils.findRequiredViewAsType(source, R.id.cash_deposit_rl, "field 'mRLCashDeposit'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.capital_name_rl, "field 'mRLCapitalName' and method 'onViewClick'");
        target.mRLCapitalName = Utils.castView(view, R.id.capital_name_rl, "field 'mRLCapitalName'", RelativeLayout.class);
        viewCapitalName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mRLDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_rl, "field 'mRLDischargeAmount'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.financial_product_name_rl, "field 'mRLFinancialProductName' and method 'onViewClick'");
        target.mRLFinancialProductName = Utils.castView(view, R.id.financial_product_name_rl, "field 'mRLFinancialProductName'", RelativeLayout.class);
        viewFinancialProductName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvRepaymentAction = Utils.findRequiredViewAsType(source, R.id.repayment_action_tv, "field 'mTvRepaymentAction'", TextView.class);
        target.mRLLoanDate = Utils.findRequiredViewAsType(source, R.id.loan_date_rl, "field 'mRLLoanDate'", RelativeLayout.class);
        target.mTvLoanDate = Utils.findRequiredViewAsType(source, R.id.loan_date_tv, "field 'mTvLoanDate'", TextView.class);
        target.mIvCapitalArrow = Utils.findRequiredViewAsType(source, R.id.capital_name_arrow_iv, "field 'mIvCapitalArrow'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DealerOrderInfoFragment target = this.target;
        // Reading into a local first lets the check and the clearing use the same reference after
        // this.target has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old view hierarchy. Any later
        // use of these fields before the next binding fails with a NullPointerException instead of
        // touching stale views.
        target.mRLLoanState = null;
        target.mTvShowLoanApply = null;
        target.mTvShowLoanApplyTitle = null;
        target.mTvShowLoanConfirmTitle = null;
        target.mTvShowLoanConfirm = null;
        target.mRLOrderState = null;
        target.mTvOrderState = null;
        target.mTvOrderNumber = null;
        target.mTvCapitalName = null;
        target.mTvCashDeposit = null;
        target.mTvDischargeAmount = null;
        target.mTvRepaymentAccount = null;
        target.mTvValuationPrice = null;
        target.mTvGuidancePrice = null;
        target.mRLCreateAt = null;
        target.mTvCreateAt = null;
        target.mTvFinancialProductName = null;
        target.mRLCashDeposit = null;
        target.mRLCapitalName = null;
        target.mRLDischargeAmount = null;
        target.mRLFinancialProductName = null;
        target.mTvRepaymentAction = null;
        target.mRLLoanDate = null;
        target.mTvLoanDate = null;
        target.mIvCapitalArrow = null;

        // Detaching the listeners releases the anonymous classes, which capture target, so the
        // views no longer hold on to the fragment.
        viewCreateAt.setOnClickListener(null);
        viewCreateAt = null;
        viewCapitalName.setOnClickListener(null);
        viewCapitalName = null;
        viewFinancialProductName.setOnClickListener(null);
        viewFinancialProductName = null;
    }
}
