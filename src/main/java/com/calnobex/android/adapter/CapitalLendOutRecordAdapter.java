/*
 * Lists lend-out records in a RecyclerView; each row shows the garage name, lend date, estimated
 * return date and a state label whose colour depends on the state code. Records arrive later
 * through setRecords, which replaces the whole list and triggers a full rebind; until then the
 * list is null and there are no rows. onBindViewHolder sets every view on each pass, so a recycled
 * row never keeps text or colour from the record it showed before. Its click handler passes the
 * bound position to the optional listener.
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
import com.calnobex.android.bean.LendOutRecordData;
import com.calnobex.android.callback.OnItemClickListener;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CapitalLendOutRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setRecords is first called; getItemCount treats null as empty.
     */
    private List<LendOutRecordData> records;

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CapitalLendOutRecordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LendOutRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row layout params from the RecyclerView, and false leaves
        // attaching the row to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_capital_lend_out_record, parent, false);
        return new LendOutRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LendOutRecordViewHolder lendOutRecordViewHolder = (LendOutRecordViewHolder) holder;
        LendOutRecordData data = records.get(position);
        lendOutRecordViewHolder.mTvGarageName.setText("所在车库：" + data.getGarageName());
        // A new formatter is built on each bind; dates are formatted as year-month-day in the
        // device's default locale.
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // A value of 0 means no date, and the text view is then cleared. The same rule
        // applies to the estimated return date below.
        if (0L != data.getLendDate()) {
            lendOutRecordViewHolder.mTvLendDate.setText(TimeUtils.millis2String(data.getLendDate(), formatDay));
        } else {
            lendOutRecordViewHolder.mTvLendDate.setText("");
        }
        if (0L != data.getEstimatedReturnDate()) {
            lendOutRecordViewHolder.mTvEstimatedReturnDate.setText(TimeUtils.millis2String(data.getEstimatedReturnDate(), formatDay));
        } else {
            lendOutRecordViewHolder.mTvEstimatedReturnDate.setText("");
        }
        lendOutRecordViewHolder.mTvState.setText(data.getStateDisplay());
        // The colour comes from the numeric state, not from the display text. States 0, 1 and any
        // unlisted code give blue, 2 gives yellow, 3 gives grey, and -1 or -2 give light red; for
        // example, a record with state 2 shows its getStateDisplay text in yellow.
        switch (data.getState()) {
            case 0:
                lendOutRecordViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 1:
                lendOutRecordViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 2:
                lendOutRecordViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case 3:
                lendOutRecordViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;
            case -1:
                lendOutRecordViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            case -2:
                lendOutRecordViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            default:
                lendOutRecordViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
        }
        lendOutRecordViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The position is the one captured when this row was bound, and the tap is
                    // dropped while no listener is set.
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setRecords(List<LendOutRecordData> records) {
        this.records = records;
        // notifyDataSetChanged rebinds all visible rows because the old and new lists are not
        // compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    static class LendOutRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.garage_name_tv)
        TextView mTvGarageName;
        @BindView(R.id.lend_date_tv)
        TextView mTvLendDate;
        @BindView(R.id.estimated_return_date_tv)
        TextView mTvEstimatedReturnDate;
        @BindView(R.id.state_tv)
        TextView mTvState;

        LendOutRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields through the matching view-binding class before any
            // bind happens.
            ButterKnife.bind(this, itemView);
        }
    }
}
