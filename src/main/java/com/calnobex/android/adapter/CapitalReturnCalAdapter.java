/*
 * Lists expected payback records from RepaymentRecordData. Each row shows a fixed title, a
 * day-of-month label, the dealer name and the repayment total. The day label is shown on the first
 * row and on any row whose day differs from the row before it. Adjacent records on the same day
 * therefore share one visible label. setData replaces the list and redraws all rows, and
 * getItemCount reports zero while no list is set.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.util.AmountUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CapitalReturnCalAdapter extends RecyclerView.Adapter<CapitalReturnCalAdapter.CapitalReturnCalViewHolder> {
    private Context context;
    private List<RepaymentRecordData> items;

    public CapitalReturnCalAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CapitalReturnCalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_capital_return_cal, parent, false);

        return new CapitalReturnCalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CapitalReturnCalViewHolder holder, int position) {
        RepaymentRecordData data = items.get(position);
        holder.mTvFundTile.setText("预计回款(元)");
        // The first row has no previous record to compare against, so its label is always visible.
        // A payable date of zero or less leaves it empty.
        if(position == 0){
            holder.mTvReturnDay.setVisibility(View.VISIBLE);
            if(data.getPayableDate() > 0){
                String day = TimeUtils.millis2String(data.getPayableDate(), new SimpleDateFormat("dd", Locale.getDefault()));
                holder.mTvReturnDay.setText(day);
            }else{
                holder.mTvReturnDay.setText("");
            }
        }else{
            // The day label is hidden when it repeats the previous item's day
            String lastDay = TimeUtils.millis2String(items.get(position-1).getPayableDate(), new SimpleDateFormat("dd", Locale.getDefault()));
            // Only the two-digit day is compared. Dates on the 5th of two different months both
            // give "05", so the second label is hidden. Unlike the first row, a zero date here is
            // still formatted rather than cleared.
            String currentDay = TimeUtils.millis2String(data.getPayableDate(), new SimpleDateFormat("dd", Locale.getDefault()));
            if (lastDay.equals(currentDay)) {
                // INVISIBLE rather than GONE keeps the label's space, so the name and amount stay
                // aligned with rows that show a day.
                holder.mTvReturnDay.setVisibility(View.INVISIBLE);
            } else {
                holder.mTvReturnDay.setVisibility(View.VISIBLE);
            }
            // The text is set even when the label is hidden, so a recycled holder never carries
            // another record's day.
            holder.mTvReturnDay.setText(currentDay);
        }

        holder.mTvName.setText(data.getDealerName());
        holder.mTvRepaymentTotalAmount.setText(AmountUtils.formatAmount(data.getRepaymentTotalAmount()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from reading a missing list.
        return items == null ? 0 : items.size();
    }

    static class CapitalReturnCalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_fund_title_tv)
        TextView mTvFundTile;
        @BindView(R.id.item_return_day_tv)
        TextView mTvReturnDay;
        @BindView(R.id.item_name_tv)
        TextView mTvName;
        @BindView(R.id.repayment_total_amount_tv)
        TextView mTvRepaymentTotalAmount;

        CapitalReturnCalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the caller's list and redraws every row. The day comparison in onBindViewHolder reads
     * neighbouring entries of this same list.
     */
    public void setData(List<RepaymentRecordData> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
