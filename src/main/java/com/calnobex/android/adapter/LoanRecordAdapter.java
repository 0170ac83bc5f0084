package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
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
public class LoanRecordAdapter extends a_2<LoanRecordData, b_2> {

    /**
     * The status is set once for the whole list through setLoanStatus and is not read from each
     * item, so every row shows the same status. It defaults to 0 (pending).
     */
    private int loanStatus;//1：已放款；0：待放款

    public LoanRecordAdapter(int layoutResId, @Nullable List<LoanRecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(@NonNull b_2 helper, LoanRecordData item) {
        helper.a(R.id.order_number_tv, "订单编号：" + item.getOrderNumber());
        // Loan dates show as yyyy.MM.dd in the device locale.
        String loanDate = TimeUtils.millis2String(item.getLoanDate(), new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()));
        helper.a(R.id.loan_date_tv, loanDate);

        //借款状态（0：待放款；1：已放款）
        if (loanStatus == 1) {
            helper.a(R.id.order_state_tv, "已放款");
            helper.b(R.id.order_state_tv, ContextCompat.getColor(b, R.color.light_green));
            helper.a(R.id.loan_time_ll, true);
        } else if (loanStatus == 0) {
            helper.a(R.id.order_state_tv, "待放款");
            helper.b(R.id.order_state_tv, ContextCompat.getColor(b, R.color.yellow));
            helper.a(R.id.loan_time_ll, false);
        } else {
            // Values other than 0 and 1 only hide the loan time block.
            helper.a(R.id.loan_time_ll, false);
        }

        helper.a(R.id.capital_name_tv, item.getCapitalName());
        helper.a(R.id.discharge_amount_tv, NumberUtils.formatDouble(item.getDischargeAmount()));
        helper.a(R.id.cash_deposit_tv, NumberUtils.formatDouble(item.getCashDeposit()));
    }

    /**
     * Refresh the list after calling this. Rows already bound keep the old status until they are
     * bound again.
     */
    public void setLoanStatus(int loanStatus) {
        this.loanStatus = loanStatus;
    }
}
