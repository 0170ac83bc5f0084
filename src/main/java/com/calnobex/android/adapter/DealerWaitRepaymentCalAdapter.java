/*
 * Lists pending repayment records in a RecyclerView, one row per record, showing a fixed title,
 * the due day of month, the fund name and the amount. setRecords swaps in the list and triggers a
 * full rebind, and getItemCount reads 0 until then. When consecutive rows fall on the same day of
 * month, the day label shows only once, because each row is compared with the one above it.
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
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DealerWaitRepaymentCalAdapter extends RecyclerView.Adapter<DealerWaitRepaymentCalAdapter.DealerWaitRepaymentCalViewHolder> {
    private Context context;
    private List<RepaymentRecordData> records;

    public DealerWaitRepaymentCalAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DealerWaitRepaymentCalViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_capital_return_cal, viewGroup, false);
        return new DealerWaitRepaymentCalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DealerWaitRepaymentCalViewHolder dealerWaitRepaymentViewHolder, int position) {
        // Each branch below sets both visibility and text, because a recycled holder still carries
        // the state of the row it showed before.
        RepaymentRecordData data = records.get(position);
        dealerWaitRepaymentViewHolder.mTvFundTile.setText("待还款(元)");
        //待还款日
        if (position == 0) {
            dealerWaitRepaymentViewHolder.mTvReturnDay.setVisibility(View.VISIBLE);
            // The first row always shows its label, and a due date of 0 or below counts as missing
            // and blanks the text.
            if (data.getPayableDate() > 0) {
                String s = TimeUtils.millis2String(data.getPayableDate(), new SimpleDateFormat("dd", Locale.getDefault()));
                dealerWaitRepaymentViewHolder.mTvReturnDay.setText(s);
            }else {
                dealerWaitRepaymentViewHolder.mTvReturnDay.setText("");
            }
        } else {
            // Only the two-digit day is compared, not month or year. For due days 05, 05 and 08,
            // the rows show 05, then a hidden label, then 08.
            String comparedTime = TimeUtils.millis2String(records.get(position - 1).getPayableDate(), new SimpleDateFormat("dd", Locale.getDefault()));
            String currentTime = TimeUtils.millis2String(data.getPayableDate(), new SimpleDateFormat("dd", Locale.getDefault()));
            if (comparedTime.equals(currentTime)) {
                // INVISIBLE keeps the label's space in the row, unlike GONE.
                dealerWaitRepaymentViewHolder.mTvReturnDay.setVisibility(View.INVISIBLE);
            } else {
                dealerWaitRepaymentViewHolder.mTvReturnDay.setVisibility(View.VISIBLE);
            }
            // The text is set even when the label is hidden, so the holder never keeps an older
            // day.
            dealerWaitRepaymentViewHolder.mTvReturnDay.setText(currentTime);
        }
        //资金
        dealerWaitRepaymentViewHolder.mTvName.setText(data.getCapitalName());
        //待还金额
        dealerWaitRepaymentViewHolder.mTvRepaymentTotalAmount.setText(NumberUtils.formatDouble(data.getRepaymentTotalAmount()));
    }

    @Override
    public int getItemCount() {
        // A null list, before setRecords has run, counts as zero rows, so no binding runs until
        // data arrives.
        return records == null ? 0 : records.size();
    }

    public void setRecords(List<RepaymentRecordData> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    static class DealerWaitRepaymentCalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_fund_title_tv)
        TextView mTvFundTile;   //待还款 标题
        @BindView(R.id.item_return_day_tv)
        TextView mTvReturnDay;   //待还款日
        @BindView(R.id.item_name_tv)
        TextView mTvName;   //放款销方名称
        @BindView(R.id.repayment_total_amount_tv)
        TextView mTvRepaymentTotalAmount;   //待还金额
        DealerWaitRepaymentCalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
