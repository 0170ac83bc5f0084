package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * 还款倒计时和已逾期日
 */
public class RepaymentCountdownAdapter extends a_2<RepaymentRecordData, b_2> {

    public RepaymentCountdownAdapter(int layoutResId, @Nullable List<RepaymentRecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(@NonNull b_2 helper, RepaymentRecordData item) {
        // The countdown is concatenated to "" so the number is set as text, e.g. 5 becomes "5".
        helper.a(R.id.order_number_tv, "订单编号：" + item.getOrderNumber())
                .a(R.id.dealer_name_tv, "经销商：" + item.getDealerName())
                .a(R.id.repayment_total_amount_tv, NumberUtils.formatDouble(item.getRepaymentTotalAmount()))
                .a(R.id.countdown_tv, "" + item.getCountdown());

        TextView orderStateTv = (TextView) helper.a(R.id.order_state_tv);
        TextView overDueDayTitleTv = (TextView) helper.a(R.id.over_due_day_title_tv);
        // State 1 hides both the state label and the column title. State 2 shows both as overdue.
        // Any other value hides the state label and titles the count as a collection countdown.
        // Each branch sets visibility on both views so reused rows show the right views.
        int state = item.getState();
        if (state == 1) {
            orderStateTv.setVisibility(View.GONE);
            overDueDayTitleTv.setVisibility(View.GONE);
        } else if (state == 2) {
            orderStateTv.setText("已逾期");
            orderStateTv.setVisibility(View.VISIBLE);
            orderStateTv.setTextColor(ContextCompat.getColor(b, R.color.light_red));
            overDueDayTitleTv.setVisibility(View.VISIBLE);
            overDueDayTitleTv.setText("已逾期(天)");
        } else {
            orderStateTv.setVisibility(View.GONE);
            overDueDayTitleTv.setVisibility(View.VISIBLE);
            overDueDayTitleTv.setText("收款倒计时(天)");
        }
    }
}
