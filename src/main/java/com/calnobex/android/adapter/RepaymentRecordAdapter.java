/*
 * Binds repayment records to BaseQuickAdapter rows: a counterparty line, a "repaid" badge, the
 * order number, the repayment date, the total amount and the period shown as current over term.
 * The showDealerName flag decides whether the counterparty line names the dealer or the capital
 * side.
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

public class RepaymentRecordAdapter extends BaseQuickAdapter<RepaymentRecordData, BaseViewHolder> {
    /**
     * False by default, which shows the capital name; the setter does not refresh, so a change
     * shows only in rows bound afterwards.
     */
    private boolean showDealerName;

    public RepaymentRecordAdapter(int layoutResId, @Nullable List<RepaymentRecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RepaymentRecordData item) {
        if (showDealerName) {
            helper.setText(R.id.capital_name_tv, "经销商：" + item.getDealerName());
        } else {
            helper.setText(R.id.capital_name_tv, "资方：" + item.getCapitalName());
        }
        TextView orderStateTv = helper.getView(R.id.order_state_tv);
        // Only state 1 shows the badge; every other state sets it to GONE explicitly, so it takes
        // no space and a reused row cannot keep a stale badge.
        if (item.getState() == 1) {
            orderStateTv.setVisibility(View.VISIBLE);
            orderStateTv.setText("已还款");
        } else {
            orderStateTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.order_number_tv, "订单编号：" + item.getOrderNumber());
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        helper.setText(R.id.repayment_date_tv, TimeUtils.millis2String(item.getRepaymentDate(), format));
        helper.setText(R.id.repayment_total_amount_tv, NumberUtils.formatDouble(item.getRepaymentTotalAmount()));
        // Appending "" turns the int into a string, because an int passed to setText would be
        // taken as a string resource id; for example, period 3 and term 12 render as "3" and
        // "/12期".
        helper.setText(R.id.period_tv, item.getPeriod() + "");
        helper.setText(R.id.product_term_tv, "/" + item.getProductTerm() + "期");
    }

    public void setShowDealerName(boolean showDealerName) {
        this.showDealerName = showDealerName;
    }
}
