/*
 * Shows the details of one order and lets the user open the related capital, dealer or financial
 * product screen. It sends no requests of its own. Instead it observes the state and detail
 * LiveData of an OrderDetailViewModel scoped to the host activity. The state observer stores the
 * state code and changes row visibility and the amount title. The detail observer keeps the latest
 * detail and fills the text fields, labeling the state from the stored code. Click handling reads
 * guids from that stored detail.
 */
package com.calnobex.android.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.MyInfoCapitalActivity;
import com.calnobex.android.activity.NewDealerDetailActivity;
import com.calnobex.android.activity.ProductPropertyActivity;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.mvvm.orderdetail.OrderDetailViewModel;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PlatformOrderInfoFragment extends BaseFragment {

    /**
     * Bound by id during super.onCreateView; showDetail fills the text views, and the
     * state-dependent logic shows or hides the RelativeLayout rows.
     */
    @BindView(R.id.capital_name_tv)
    TextView mTvCapitalName;
    @BindView(R.id.dealer_name_tv)
    TextView mTvDealerName;
    @BindView(R.id.cash_deposit_tv)
    TextView mTvCashDeposit;
    @BindView(R.id.repayment_action_tv)
    TextView mTvRepaymentAction;
    @BindView(R.id.discharge_amount_title_tv)
    TextView mTvDischargeAmountTitle;
    @BindView(R.id.discharge_amount_tv)
    TextView mTvDischargeAmount;
    @BindView(R.id.repayment_account_tv)
    TextView mTvRepaymentAccount;
    @BindView(R.id.order_state_tv)
    TextView mTvOrderState;
    @BindView(R.id.order_number_tv)
    TextView mTvOrderNumber;
    @BindView(R.id.guidance_price_tv)
    TextView mTvGuidancePrice;
    @BindView(R.id.valuation_price_tv)
    TextView mTvValuationPrice;
    @BindView(R.id.financial_product_name_tv)
    TextView mTvFinancialProductName;
    @BindView(R.id.create_at_tv)
    TextView mTvCreateAt;
    @BindView(R.id.loan_date_tv)
    TextView mTvLoanDate;
    @BindView(R.id.valuation_price_rl)
    RelativeLayout mRLValuationPrice;//评估价值
    @BindView(R.id.financial_product_name_rl)
    RelativeLayout mRLFinancialProductName;//融资产品名称
    @BindView(R.id.cash_deposit_rl)
    RelativeLayout mRLCashDeposit;//保证金
    @BindView(R.id.discharge_amount_rl)
    RelativeLayout mRLDischargeAmount;//放款额
    @BindView(R.id.capital_name_rl)
    RelativeLayout mRLCapitalName;//资金方
    @BindView(R.id.create_at_rl)
    RelativeLayout mRLCreateAt;//下单时间
    @BindView(R.id.repayment_account_rl)
    RelativeLayout mRLRepaymentAccout;//还款账户
    @BindView(R.id.order_state_ll)
    RelativeLayout mRLOrderState;//业务状态
    @BindView(R.id.loan_date_rl)
    RelativeLayout mRLLoanDate;
    /**
     * Read from the arguments in onCreateView; stays null when no arguments were set.
     */
    private String guid;

    /**
     * Latest non-null detail from the view model; while it is null, taps on the navigating rows
     * return without doing anything.
     */
    private OrderDetail orderDetail;
    /**
     * State code from the view model. It stays 0 until the state observer runs, and showDetail
     * reads it to label the order.
     */
    private int orderState;

    /**
     * One handler covers four rows; the valuation row is bound, but its case does nothing.
     */
    @OnClick({R.id.capital_name_rl, R.id.dealer_name_rl, R.id.financial_product_name_rl, R.id.valuation_price_rl})
    public void onViewClick(View view) {
        // A single Intent is prepared and gets a target class only in the cases that start an
        // activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.capital_name_rl:
                if(orderDetail==null){
                    return;
                }
                intent.setClass(getActivity(), MyInfoCapitalActivity.class);
                // Passes the flag capital_detail set to true along with the capital guid.
                intent.putExtra("capital_detail", true);
                intent.putExtra("guid", orderDetail.getCapitalGuid());
                startActivity(intent);
                break;
            case R.id.dealer_name_rl:
                if(orderDetail==null){
                    return;
                }
                intent.setClass(getActivity(), NewDealerDetailActivity.class);
                intent.putExtra("just_detail_page", true);
                intent.putExtra("guid", orderDetail.getDealerGuid()); //实际是经销商guid
                startActivity(intent);
                break;
            case R.id.financial_product_name_rl:
                if(orderDetail==null){
                    return;
                }
                // Only the product guid is passed to the product screen.
                intent.setClass(getActivity(), ProductPropertyActivity.class);
                intent.putExtra("guid", orderDetail.getFinancialProductGuid());
                startActivity(intent);
                break;
            case R.id.valuation_price_rl:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_platform_order_info;
    }

    /**
     * Stores the guid under the key guid, the same key onCreateView reads back.
     */
    public static PlatformOrderInfoFragment newInstance(String guid) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        PlatformOrderInfoFragment fragment = new PlatformOrderInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before the observers are registered, because their callbacks write
        // to those fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            guid = bundle.getString("guid");
        }
        observeViewModel();
        return view;
    }


    private void observeViewModel() {
        // Scoped to the host activity, so this fragment sees whatever values are set on that
        // activity's instance.
        OrderDetailViewModel orderDetailViewModel = ViewModelProviders.of(getActivity()).get(OrderDetailViewModel.class);
        // Removes any observer this fragment registered earlier, so recreating the view does not
        // leave two observers updating the same fields.
        orderDetailViewModel.getState().removeObservers(this);
        orderDetailViewModel.getState().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object state) {
                // The raw Observer receives an Object, which is cast to Integer here.
                handleOrderState((Integer) state);
            }

            // Each case changes only the rows and title it names; other rows keep their current
            // visibility and text. Codes without a case, such as 1 or 11, change nothing here.
            public void handleOrderState(@Nullable Integer state) {
                orderState = state;
                switch (orderState) {
                    case -1: //审核未通过
                        mRLDischargeAmount.setVisibility(View.GONE);
                        break;
                    case 0: //待评估
                        mRLCashDeposit.setVisibility(View.GONE);
                        mRLDischargeAmount.setVisibility(View.GONE);
                        mRLFinancialProductName.setVisibility(View.GONE);
                        mRLCapitalName.setVisibility(View.GONE);
                        mRLValuationPrice.setVisibility(View.GONE);
                        break;
                    case 2: //待匹配
                        // States 2 and 3 use the financing-amount title, states 4 to 8 and 10 use
                        // the loan-amount title, and state 9 keeps whatever title was set before.
                        mTvDischargeAmountTitle.setText("融资额(元)");
                        mRLCapitalName.setVisibility(View.GONE);
                        break;
                    case 3: //待签约
                        mRLCreateAt.setVisibility(View.GONE);
                        mTvDischargeAmountTitle.setText("融资额(元)");
                        break;
                    case 4: //待放款
                        mRLCreateAt.setVisibility(View.GONE);
                        mTvDischargeAmountTitle.setText("放款额(元)");
                        break;
                    case 5: //收款待确认
                        mTvDischargeAmountTitle.setText("放款额(元)");
                        // States 5 through 10 set both the order state row and the loan date row
                        // visible.
                        mRLOrderState.setVisibility(View.VISIBLE);
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        break;
                    case 6: //未结清
                        mTvDischargeAmountTitle.setText("放款额(元)");
                        mRLOrderState.setVisibility(View.VISIBLE);
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        break;
                    case 7: //已结清
                        mTvDischargeAmountTitle.setText("放款额(元)");
                        mRLOrderState.setVisibility(View.VISIBLE);
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        break;
                    case 8: //待入库
                        mTvDischargeAmountTitle.setText("放款额(元)");
                        mRLOrderState.setVisibility(View.VISIBLE);
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        break;
                    case 9: //待释放
                        mRLOrderState.setVisibility(View.VISIBLE);
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        break;
                    case 10: //待归还
                        mTvDischargeAmountTitle.setText("放款额(元)");
                        mRLOrderState.setVisibility(View.VISIBLE);
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        // Same removal as for the state stream, applied to the detail stream.
        orderDetailViewModel.getDetail().removeObservers(this);
        orderDetailViewModel.getDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object orderDetail) {
                handleOrderDetail((OrderDetail) orderDetail);
            }

            public void handleOrderDetail(@Nullable OrderDetail orderDetail) {
                // Null details are ignored, so the previous detail and its displayed text stay in
                // place.
                if (orderDetail != null) {
                    PlatformOrderInfoFragment.this.orderDetail = orderDetail;
                    showDetail(orderDetail);
                }
            }
        });
    }

    /**
     * The state label is set only here, so it reflects the code held when a detail arrives. A
     * later state change does not update it until another detail is delivered.
     */
    private void showDetail(OrderDetail detail) {
        switch (orderState) {
            case 0:
                mTvOrderState.setText("待评估");
                break;
            case 1:
                mTvOrderState.setText("待审核");
                break;
            case 2:
                mTvOrderState.setText("待匹配");
                break;
            case 3:
                mTvOrderState.setText("待签约");
                break;
            case 4:
                mTvOrderState.setText("待放款");
                break;
            case 5:
                mTvOrderState.setText("收款待确认");
                break;
            case 6:
                mTvOrderState.setText("未结清");
                break;
            case 7:
                mTvOrderState.setText("已结清");
                break;
            case 8:
                mTvOrderState.setText("待入库");
                break;
            case 9:
                mTvOrderState.setText("待释放");
                break;
            case 10:
                mTvOrderState.setText("待归还");
                break;
            case 11:
                mTvOrderState.setText("围栏告警");
                break;
            case -1:
                mTvOrderState.setText("审核未通过");
                // Beyond the amount row hidden by the state observer for -1, this hides three more
                // rows.
                mRLCapitalName.setVisibility(View.GONE);//资金方
                mRLCashDeposit.setVisibility(View.GONE);//保证金
                mRLFinancialProductName.setVisibility(View.GONE);//融资产品名称
                break;
            case -2:
                mTvOrderState.setText("已取消");
                break;
        }

        mTvOrderNumber.setText(detail.getOrderNumber());
        mTvCapitalName.setText(detail.getCapitalName());//资金方
        mTvDealerName.setText(detail.getDealerName());//经销商
        // Boxed amounts are formatted only when present; a null leaves the view's existing text.
        if (detail.getCashDeposit() != null) {
            mTvCashDeposit.setText(NumberUtils.formatFloat(detail.getCashDeposit()));//保证金
        }

        if (detail.getDischargeAmount() != null) {
            mTvDischargeAmount.setText(NumberUtils.formatFloat(detail.getDischargeAmount()));       //放款额//融资额
        }
        mTvRepaymentAccount.setText(detail.getRepaymentAccount());//还款账号

        mTvFinancialProductName.setText(detail.getFinancialProductName());// 融资产品
        if (detail.getValuationPrice() != null) {
            mTvValuationPrice.setText(NumberUtils.formatFloat(detail.getValuationPrice()));
        }
        if (detail.getGuidancePrice() != null) {
            mTvGuidancePrice.setText(NumberUtils.formatFloat(detail.getGuidancePrice()));//指导价格
        }

        // Timestamps are epoch milliseconds; a value of 0 or less leaves the field unchanged.
        if (detail.getCreatedAt() > 0) {
            // Creation time is shown with hour and minute in the device locale, while the loan
            // date below shows only the date.
            mTvCreateAt.setText(TimeUtils.millis2String(detail.getCreatedAt(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));//创建时间
        }

        if (detail.getLoanDate() > 0) {
            mTvLoanDate.setText(TimeUtils.millis2String(detail.getLoanDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));//放款时间
        }
    }
}
