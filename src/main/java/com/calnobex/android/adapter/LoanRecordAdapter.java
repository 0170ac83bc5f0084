/*
 * Binds loan records to list rows: the prefixed order number, the loan date formatted from epoch
 * milliseconds as year.month.day, the capital name and two amounts. The status is not read from
 * each record but from the adapter-wide loanStatus, so every row shows the same status, set
 * beforehand through setLoanStatus.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.bean.LoanRecordData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 借款记录adapter
 */
public class LoanRecordAdapter extends BaseQuickAdapter<LoanRecordData, BaseViewHolder> {

    /**
     * Defaults to 0, so rows read as pending until setLoanStatus is called.
     */
    private int loanStatus;//1：已放款；0：待放款

    public LoanRecordAdapter(int layoutResId, @Nullable List<LoanRecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LoanRecordData item) {
        helper.setText(R.id.order_number_tv, "订单编号：" + item.getOrderNumber());
        String loanDate = TimeUtils.millis2String(item.getLoanDate(), new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()));
        helper.setText(R.id.loan_date_tv, loanDate);

        //借款状态（0：待放款；1：已放款）
        if (loanStatus == 1) {
            helper.setText(R.id.order_state_tv, "已放款");
            helper.setTextColor(R.id.order_state_tv, ContextCompat.getColor(mContext, R.color.light_green));
            helper.setGone(R.id.loan_time_ll, true);
        } else if (loanStatus == 0) {
            helper.setText(R.id.order_state_tv, "待放款");
            helper.setTextColor(R.id.order_state_tv, ContextCompat.getColor(mContext, R.color.yellow));
            helper.setGone(R.id.loan_time_ll, false);
        } else {
            helper.setGone(R.id.loan_time_ll, false);
        }

        helper.setText(R.id.capital_name_tv, item.getCapitalName());
        helper.setText(R.id.discharge_amount_tv, NumberUtils.formatDouble(item.getDischargeAmount()));
        helper.setText(R.id.cash_deposit_tv, NumberUtils.formatDouble(item.getCashDeposit()));
    }

    /**
     * Only stores the value. Rows already bound keep their old status until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setLoanStatus(int loanStatus) {
        this.loanStatus = loanStatus;
    }
}
