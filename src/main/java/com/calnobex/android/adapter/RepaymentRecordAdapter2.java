/*
 * Binds repayment records for a history list: the prefixed order number and dealer, the formatted
 * total amount and the repayment date. Unlike the countdown adapter, it reads neither state nor
 * countdown.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 还款记录
 */
public class RepaymentRecordAdapter2 extends BaseQuickAdapter<RepaymentRecordData, BaseViewHolder> {

    public RepaymentRecordAdapter2(int layoutResId, @Nullable List<RepaymentRecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RepaymentRecordData item) {
        helper.setText(R.id.order_number_tv, "订单编号：" + item.getOrderNumber())
                .setText(R.id.dealer_name_tv, "经销商：" + item.getDealerName())
                .setText(R.id.repayment_total_amount_tv, NumberUtils.formatDouble(item.getRepaymentTotalAmount()));

        // A date of zero or below counts as missing and clears the view, so a recycled row never
        // shows another record's date. Positive epoch milliseconds print as year-month-day with
        // dashes in the China locale.
        if (item.getRepaymentDate() > 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String dateString = TimeUtils.millis2String(item.getRepaymentDate(), simpleDateFormat);
            helper.setText(R.id.repayment_date_tv, dateString);
        } else {
            helper.setText(R.id.repayment_date_tv, "");
        }
    }
}
