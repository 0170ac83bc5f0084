/*
 * Pairs a list of RepaymentRecordData with one double total. Nothing here computes that total from
 * the list, so the two agree only if the caller sets both.
 */
package com.calnobex.android.bean;

import java.util.List;

public class RepaymentRecordCalData {
    private List<RepaymentRecordData> list;
    private double repaymentTotalAmount;

    public List<RepaymentRecordData> getList() {
        return list;
    }

    public void setList(List<RepaymentRecordData> list) {
        this.list = list;
    }

    public double getRepaymentTotalAmount() {
        return repaymentTotalAmount;
    }

    public void setRepaymentTotalAmount(double repaymentTotalAmount) {
        this.repaymentTotalAmount = repaymentTotalAmount;
    }
}
