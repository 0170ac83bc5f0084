/*
 * Binds repayment records for a countdown list. The order number, dealer, total amount and a day
 * count are always set, and the record's state then picks which status label and day title the row
 * shows. countdown_tv holds the count in every state; only its title switches between overdue days
 * and collection countdown.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * 还款倒计时和已逾期日
 */
public class RepaymentCountdownAdapter extends BaseQuickAdapter<RepaymentRecordData, BaseViewHolder> {

    public RepaymentCountdownAdapter(int layoutResId, @Nullable List<RepaymentRecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RepaymentRecordData item) {
        // The count is joined to an empty string so setText receives text, since BaseViewHolder
        // also has a setText that takes a string resource id.
        helper.setText(R.id.order_number_tv, "订单编号：" + item.getOrderNumber())
                .setText(R.id.dealer_name_tv, "经销商：" + item.getDealerName())
                .setText(R.id.repayment_total_amount_tv, NumberUtils.formatDouble(item.getRepaymentTotalAmount()))
                .setText(R.id.countdown_tv, "" + item.getCountdown());

        TextView orderStateTv = (TextView) helper.getView(R.id.order_state_tv);
        TextView overDueDayTitleTv = (TextView) helper.getView(R.id.over_due_day_title_tv);
        int state = item.getState();
        // State 1 hides both the status label and the day title. State 2 shows the overdue label
        // in red. Every other state, including 0, hides the label and shows the countdown title.
        if (state == 1) {
            orderStateTv.setVisibility(View.GONE);
            overDueDayTitleTv.setVisibility(View.GONE);
        } else if (state == 2) {
            orderStateTv.setText("已逾期");
            orderStateTv.setVisibility(View.VISIBLE);
            orderStateTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_red));
            overDueDayTitleTv.setVisibility(View.VISIBLE);
            overDueDayTitleTv.setText("已逾期(天)");
        } else {
            orderStateTv.setVisibility(View.GONE);
            overDueDayTitleTv.setVisibility(View.VISIBLE);
            overDueDayTitleTv.setText("收款倒计时(天)");
        }
    }
}
