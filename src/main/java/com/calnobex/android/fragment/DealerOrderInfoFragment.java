/*
 * Shows an order's details using an OrderDetailViewModel taken from the host activity, so its data
 * is shared with anything else in that activity. Two observers feed it. A new state changes which
 * rows are visible and then redraws the detail if one has already arrived, and a new detail is
 * stored and drawn. Both paths end in updateOrderDetail, which colours the repayment-progress
 * steps, sets the state label and fills in the text fields. Tapping the capital or product row
 * opens that item's screen, using a guid taken from the loaded detail.
 */
package com.calnobex.android.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.MyInfoCapitalActivity;
import com.calnobex.android.activity.ProductPropertyActivity;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.mvvm.orderdetail.OrderDetailViewModel;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DealerOrderInfoFragment extends BaseFragment {

    @BindView(R.id.order_state_tv)
    TextView mTvOrderState;
    @BindView(R.id.order_state_ll)
    RelativeLayout mRLOrderState;
    @BindView(R.id.order_number_tv)
    TextView mTvOrderNumber;
    @BindView(R.id.loan_date_tv)
    TextView mTvLoanDate;
    @BindView(R.id.loan_date_rl)
    RelativeLayout mRLLoanDate;
    @BindView(R.id.show_loan_apply_tv)
    TextView mTvShowLoanApply;
    @BindView(R.id.show_loan_apply_title_tv)
    TextView mTvShowLoanApplyTitle;
    @BindView(R.id.show_loan_confirm_tv)
    TextView mTvShowLoanConfirm;
    @BindView(R.id.show_loan_confirm_title_tv)
    TextView mTvShowLoanConfirmTitle;
    @BindView(R.id.loan_state_rl)
    RelativeLayout mRLLoanState;
    @BindView(R.id.repayment_action_tv)
    TextView mTvRepaymentAction;
    @BindView(R.id.capital_name_tv)
    TextView mTvCapitalName;
    @BindView(R.id.capital_name_arrow_iv)
    ImageView mIvCapitalArrow;
    @BindView(R.id.capital_name_rl)
    RelativeLayout mRLCapitalName;
    @BindView(R.id.cash_deposit_tv)
    TextView mTvCashDeposit;
    @BindView(R.id.cash_deposit_rl)
    RelativeLayout mRLCashDeposit;
    @BindView(R.id.discharge_amount_tv)
    TextView mTvDischargeAmount;
    @BindView(R.id.discharge_amount_rl)
    RelativeLayout mRLDischargeAmount;
    @BindView(R.id.repayment_account_tv)
    TextView mTvRepaymentAccount;
    @BindView(R.id.financial_product_name_tv)
    TextView mTvFinancialProductName;
    @BindView(R.id.financial_product_name_rl)
    RelativeLayout mRLFinancialProductName;
    @BindView(R.id.valuation_price_tv)
    TextView mTvValuationPrice;
    @BindView(R.id.guidance_price_tv)
    TextView mTvGuidancePrice;
    @BindView(R.id.create_at_tv)
    TextView mTvCreateAt;
    @BindView(R.id.create_at_rl)
    RelativeLayout mRLCreateAt;
    private String guid;
    /**
     * Last non-null detail received; it is null until the first one arrives, and both the click
     * handler and the state observer check for that.
     */
    private OrderDetail orderDetail;
    /**
     * Last non-null state received; it keeps the int default of 0 until a state arrives.
     */
    private int orderState;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dealer_order_info;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            guid = bundle.getString("guid");
        }

        observeViewModel();
        return view;
    }

    private void observeViewModel() {
        // Scoping the view model to the activity means this fragment sees the same state and
        // detail values as the activity's other users of that view model.
        OrderDetailViewModel detailViewModel = ViewModelProviders.of(getActivity()).get(OrderDetailViewModel.class);
        // Observed with the fragment as lifecycle owner, so values arrive only while the fragment
        // is active and observation ends when it is destroyed.
        detailViewModel.getState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A null state is ignored, and the previous orderState stays in effect.
                if (integer == null) {
                    return;
                }
                orderState = integer;
                // Each case changes only the rows it names, and every other row keeps whatever
                // visibility it already had; state 1, for example, only hides the creation-time
                // row. States -2, 2 and 4 change no rows here.
                switch (orderState) {
                    case -1://审核未通过
                        mRLFinancialProductName.setVisibility(View.GONE);
                        mRLCashDeposit.setVisibility(View.GONE);
                        mRLDischargeAmount.setVisibility(View.GONE);
                        break;
                    case 0://待审核

                        mRLCashDeposit.setVisibility(View.GONE);
                        mRLDischargeAmount.setVisibility(View.GONE);
                        mRLFinancialProductName.setVisibility(View.GONE);
                        mRLCapitalName.setVisibility(View.GONE);
                        break;
                    case 1://待签約
                        mRLCreateAt.setVisibility(View.GONE);
                        break;
                    case 3://还款待确认
                        mRLOrderState.setVisibility(View.VISIBLE);
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        break;
                    case 5://未结清
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        mRLLoanState.setVisibility(View.VISIBLE);
                        mRLOrderState.setVisibility(View.VISIBLE);
                        break;
                    case 6://已结清
                        mRLOrderState.setVisibility(View.VISIBLE);
                        break;
                }
                // The state can arrive before the detail; in that case nothing is drawn now, and
                // the detail observer draws later using this state.
                if (orderDetail != null) {
                    updateOrderDetail(orderDetail);
                }
            }
        });

        detailViewModel.getDetail().observe(this, new Observer<OrderDetail>() {
            @Override
            public void onChanged(@Nullable OrderDetail detail) {
                // A null detail is ignored, so the last detail drawn stays on screen.
                if (detail != null) {
                    orderDetail = detail;
                    updateOrderDetail(orderDetail);
                }
            }
        });
    }

    @OnClick({R.id.capital_name_rl, R.id.financial_product_name_rl, 2131296637})
    public void onViewClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.capital_name_rl:
                if (orderDetail == null) {
                    return;
                }
                intent.setClass(getActivity(), MyInfoCapitalActivity.class);
                intent.putExtra("capital_detail", true);
                intent.putExtra("guid", orderDetail.getCapitalGuid());
                startActivity(intent);
                break;
            case R.id.financial_product_name_rl:
                if (orderDetail == null) {
                    return;
                }
                intent.setClass(getActivity(), ProductPropertyActivity.class);
                intent.putExtra("guid", orderDetail.getFinancialProductGuid());
                startActivity(intent);
                break;

        }
    }

    /**
     * Runs for each new detail and for each new state once a detail is known. The state label uses orderState as last set, so if no state has
     * arrived yet it shows the text for state 0.
     */
    private void updateOrderDetail(OrderDetail orderDetail) {
        int repaymentState = orderDetail.getRepaymentState();//查看还款申请状态 0 未申请  1 已申请  2 已确认
        // Repayment state 0 leaves both steps grey, 1 turns the apply step blue, and 2 turns both
        // steps blue. Any other value hides the whole loan-state row, even one the state observer
        // has just shown: state 5 with repayment state 3 makes the row visible and then hides it
        // within the same callback.
        if (repaymentState == 0) {
            mTvShowLoanApply.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_grey));
            mTvShowLoanConfirm.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_grey));
            mTvShowLoanApplyTitle.setTextColor(getResources().getColor(R.color.grey_99));
            mTvShowLoanConfirmTitle.setTextColor(getResources().getColor(R.color.grey_99));
        } else if (repaymentState == 1) {
            mTvShowLoanApply.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_blue_32));
            mTvShowLoanConfirm.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_grey));
            mTvShowLoanApplyTitle.setTextColor(getResources().getColor(R.color.blue));
            mTvShowLoanConfirmTitle.setTextColor(getResources().getColor(R.color.grey_99));
        } else if (repaymentState == 2) {
            mTvShowLoanApply.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_blue_32));
            mTvShowLoanConfirm.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_blue_32));
            mTvShowLoanApplyTitle.setTextColor(getResources().getColor(R.color.blue));
            mTvShowLoanConfirmTitle.setTextColor(getResources().getColor(R.color.blue));
        } else {
            mRLLoanState.setVisibility(View.GONE);
        }
        // States without a case leave the label text unchanged.
        switch (orderState) {
            case -2://已取消
                mTvOrderState.setText("已取消");
                break;
            case -1://审核未通过
                mTvOrderState.setText("审核未通过");
                break;
            case 0://待审核
                mTvOrderState.setText("待审核");
                break;
            case 1://待签約
                mTvOrderState.setText("待签约");
                break;
            case 2://等待放款
                mTvOrderState.setText("等待放款");
                break;
            case 3://还款待确认
                mTvOrderState.setText("还款待确认");
                break;
            case 4://收款待确认
                mTvOrderState.setText("收款待确认");
                break;
            case 5://未结清
                mTvOrderState.setText("未结清");
                break;
            case 6://已结清
                mTvOrderState.setText("已结清");
                break;

        }

        // TextUtils.isEmpty is true for both null and "". In that case the row is made
        // unclickable, so a tap no longer reaches onViewClick, and the name text is left as it
        // was.
        if (TextUtils.isEmpty(orderDetail.getCapitalName())) {
            mRLCapitalName.setClickable(false);
            mIvCapitalArrow.setVisibility(View.GONE);
        } else {
            mRLCapitalName.setClickable(true);
            mTvCapitalName.setText(orderDetail.getCapitalName());
        }

        mTvOrderNumber.setText(orderDetail.getOrderNumber());
        mTvCashDeposit.setText(NumberUtils.formatDouble(orderDetail.getCashDeposit()));
        // The discharge, valuation and guidance amounts are written only when present; when
        // absent, the text view keeps its previous content.
        if (orderDetail.getDischargeAmount() != null)
            mTvDischargeAmount.setText(NumberUtils.formatFloat(orderDetail.getDischargeAmount()));
        mTvRepaymentAccount.setText(orderDetail.getRepaymentAccount());
        mTvFinancialProductName.setText(orderDetail.getFinancialProductName());
        if (orderDetail.getValuationPrice() != null)
            mTvValuationPrice.setText(NumberUtils.formatFloat(orderDetail.getValuationPrice()));
        if (orderDetail.getGuidancePrice() != null)
            mTvGuidancePrice.setText(NumberUtils.formatFloat(orderDetail.getGuidancePrice()));
        // Times are epoch milliseconds, and 0 or less counts as unset and leaves the text
        // unchanged. The creation time is shown down to the minute and the loan date as a date
        // only, both in the default locale.
        if (orderDetail.getCreatedAt() > 0) {
            mTvCreateAt.setText(TimeUtils.millis2String(orderDetail.getCreatedAt(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
        }
        if (orderDetail.getLoanDate() > 0) {
            mTvLoanDate.setText(TimeUtils.millis2String(orderDetail.getLoanDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        }
    }

    /**
     * Stores the guid in the arguments, where onCreateView reads it back.
     */
    public static DealerOrderInfoFragment newInstance(String guid) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        DealerOrderInfoFragment dealerOrderInfoFragment = new DealerOrderInfoFragment();
        dealerOrderInfoFragment.setArguments(bundle);
        return dealerOrderInfoFragment;
    }
}
