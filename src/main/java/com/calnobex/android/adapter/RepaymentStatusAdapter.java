/*
 * Binds repayment status rows through BaseQuickAdapter: an optional dealer line, the order number,
 * the capital name, the due date, the amount and the period, and a countdown whose title and
 * visibility depend on the state. State 1 hides the countdown block, state 2 marks the row
 * overdue, and any other state shows the countdown as days left to collection. showDealerName
 * decides whether the dealer line is shown.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RepaymentStatusAdapter extends BaseQuickAdapter<RepaymentRecordData, BaseViewHolder> {
    private boolean showDealerName;

    public RepaymentStatusAdapter(int layoutResId, @Nullable List<RepaymentRecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RepaymentRecordData item) {
        if (showDealerName) {
            // In this BaseQuickAdapter API the boolean means visible, so true shows the dealer
            // line and false sets it to GONE.
            helper.setGone(R.id.dealer_name_tv, true);
            helper.setText(R.id.dealer_name_tv, "经销商：" + item.getDealerName());
        } else {
            // The text is cleared as well as hidden, so a reused row holds no stale dealer name.
            helper.setText(R.id.dealer_name_tv, "");
            helper.setGone(R.id.dealer_name_tv, false);
        }
        TextView orderStateTv = helper.getView(R.id.order_state_tv);
        TextView overDueDayTitleTv = helper.getView(R.id.over_due_day_title_tv);
        TextView countDownTv = helper.getView(R.id.count_down_tv);
        // The countdown is written before the state branch so it is current whenever the view
        // becomes visible; the same number reads as overdue days or remaining days depending on
        // the title set below.
        countDownTv.setText(item.getCountdown() + "");
        int state = item.getState();
        // Each branch sets all three views' visibility, so a reused row never keeps the layout of
        // another state.
        if (state == 1) {
            orderStateTv.setVisibility(View.GONE);
            overDueDayTitleTv.setVisibility(View.GONE);
            countDownTv.setVisibility(View.GONE);
        } else if (state == 2) {
            orderStateTv.setVisibility(View.VISIBLE);
            orderStateTv.setText("已逾期");
            overDueDayTitleTv.setVisibility(View.VISIBLE);
            overDueDayTitleTv.setText("已逾期(天)");
            countDownTv.setVisibility(View.VISIBLE);
        } else {
            orderStateTv.setVisibility(View.GONE);
            overDueDayTitleTv.setVisibility(View.VISIBLE);
            overDueDayTitleTv.setText("收款倒计时(天)");
            countDownTv.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.order_number_tv, "订单编号：" + item.getOrderNumber());
        helper.setText(R.id.capital_name_tv, "资方：" + item.getCapitalName());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // A repayment date of 0 or less is treated as unset and shows an empty date.
        if (item.getRepaymentDate() > 0) {
            helper.setText(R.id.payable_date_tv, TimeUtils.millis2String(item.getRepaymentDate(), format));
        } else {
            helper.setText(R.id.payable_date_tv, "");
        }
        // The amount label and the formatted number share one TextView.
        helper.setText(R.id.repayment_total_amount_tv, "还款金额(元)" + NumberUtils.formatDouble(item.getRepaymentTotalAmount()));
        helper.setText(R.id.period_tv, item.getPeriod() + "");
        // For example, period 2 and term 6 render as "2" and "/6期".
        helper.setText(R.id.product_term_tv, "/" + item.getProductTerm() + "期");
    }

    public void setShowDealerName(boolean showDealerName) {
        this.showDealerName = showDealerName;
    }
}
