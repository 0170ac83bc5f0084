/*
 * Lists repayment records in a RecyclerView. Each row shows order number, dealer, a coloured
 * repayment state, total amount, a countdown, the current period out of the product term, and the
 * payable date. The caller supplies records with setData. Rows are inflated from
 * item_platform_wait_repayment, their views are bound through the holder, and onBindViewHolder
 * fills one row per record. Unlike the order list, rows here have no click handling.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PlatformWaitRepaymentAdapter extends RecyclerView.Adapter<PlatformWaitRepaymentAdapter.DealerWaitRepaymentViewHolder> {

    private Context context;
    private List<RepaymentRecordData> data;

    public PlatformWaitRepaymentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DealerWaitRepaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_platform_wait_repayment, parent, false);
        return new DealerWaitRepaymentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DealerWaitRepaymentViewHolder holder, int position) {
        // Assumes setData was called, since getItemCount yields 0 for a null list.
        RepaymentRecordData bankCardData = data.get(position);

        holder.mTvOrderNumber.setText("订单编号：" + bankCardData.getOrderNumber());
        holder.mTvCapitalName.setText("经销商：" + bankCardData.getDealerName());
        // The label is made visible again before the switch because default hides it, and a
        // recycled row may still be hidden.
        holder.mTvState.setVisibility(View.VISIBLE);
        holder.mTvState.setVisibility(View.VISIBLE);
        // Codes 0, 1 and 2 each set a label and colour; for example, code 2 uses light red. Any
        // other code hides the label.
        switch (bankCardData.getState()) {
            case 0:
                holder.mTvState.setText("待还款");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case 1:
                holder.mTvState.setText("已还款");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;
            case 2:
                holder.mTvState.setText("已逾期");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            default:
                holder.mTvState.setVisibility(View.GONE);
                break;
        }

        // Appending an empty string passes text to setText rather than a number, which the int
        // overload would treat as a resource id.
        holder.mTvCountDown.setText(bankCardData.getCountdown() + "");
        holder.mTvRepaymentTotalAmount.setText(NumberUtils.formatDouble(bankCardData.getRepaymentTotalAmount()));
        holder.mTvPeriod.setText(bankCardData.getPeriod() + "");
        // Period and term form a fraction across two views; period 3 and term 12 display as "3"
        // and "/12期".
        holder.mTvPruductTerm.setText("/" + bankCardData.getProductTerm() + "期");

        long time = bankCardData.getPayableDate();
        // A non-positive date leaves the field blank, which also clears a value left on a recycled
        // row. Otherwise the date is shown to the day in the default locale.
        if (time > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            holder.mTvTime.setText(TimeUtils.millis2String(time, sdf));
        } else {
            holder.mTvTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list.
        if (data == null) return 0;
        return data.size();
    }

    public void setData(List<RepaymentRecordData> data) {
        // Stores the caller's list reference, then asks the RecyclerView to rebind all visible
        // rows.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields by id from the inflated row, so every listed id must
     * exist in that layout.
     */
    static class DealerWaitRepaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_number_tv)
        TextView mTvOrderNumber;
        @BindView(R.id.order_state_tv)
        TextView mTvState;
        @BindView(R.id.capital_name_tv)
        TextView mTvCapitalName;
        @BindView(R.id.repayment_total_amount_tv)
        TextView mTvRepaymentTotalAmount;
        @BindView(R.id.countdown_tv)
        TextView mTvCountDown;
        @BindView(R.id.period_tv)
        TextView mTvPeriod;
        @BindView(R.id.product_term_tv)
        TextView mTvPruductTerm;
        @BindView(R.id.time_tv)
        TextView mTvTime;

        DealerWaitRepaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
