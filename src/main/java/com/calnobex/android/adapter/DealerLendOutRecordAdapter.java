/*
 * Shows a list of dealer lend-out records in a RecyclerView, with one inflated row per record. A
 * caller passes the list to setRecords and may register an item click listener and a return-apply
 * listener; both are read only when a click happens, so they can be set before or after binding.
 * For each row, onBindViewHolder turns the record's lend type code, dates, state code and
 * return-button flag into text, text colour and visibility. Clicks report only the adapter
 * position given to that bind, and the caller looks the record up from it.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class DealerLendOutRecordAdapter extends RecyclerView.Adapter<DealerLendOutRecordAdapter.LendOutRecordViewHolder> {
    /**
     * Held by reference, not copied. It stays null until setRecords is called, and getItemCount
     * treats null as zero rows.
     */
    private List<LendOutRecordData> records;
    private Context context;
    /**
     * Public, and also settable through setItemClickListener. While it is null, row clicks do
     * nothing.
     */
    public OnItemClickListener itemClickListener;
    private OnReturnApplyListener returnApplyListener;

    public DealerLendOutRecordAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setReturnApplyListener(OnReturnApplyListener listener) {
        this.returnApplyListener = listener;
    }

    @NonNull
    @Override
    public LendOutRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row root gets its layout params. attachToRoot is false
        // because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dealer_lend_out_record, parent, false);
        return new LendOutRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LendOutRecordViewHolder holder, final int position) {
        // Assumes records is non-null, which holds whenever getItemCount has reported a positive
        // count.
        final LendOutRecordData record = records.get(position);

        //所在车库名称
        holder.mTvGarageName.setText("所在车库：" + record.getGarageName());
        //借出类型
        String lendType = "";
        // Codes 1 to 7 act as sums of vehicle (1), papers (2) and key (4); for example, 6 = 2 + 4
        // gives papers and key. Any other code leaves the label empty, so only the prefix is
        // shown.
        switch (record.getLendType()) {
            case 1:
                lendType = "车辆";
                break;
            case 2:
                lendType = "证件";
                break;
            case 3:
                lendType = "车辆、证件";
                break;
            case 4:
                lendType = "钥匙";
                break;
            case 5:
                lendType = "车辆、钥匙";
                break;
            case 6:
                lendType = "证件、钥匙";
                break;
            case 7:
                lendType = "车辆、证件、钥匙";
                break;
        }
        holder.mTvLendType.setText("借出类型：" + lendType);
        //预计归还日期、借出日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // A value of 0 means no date, so the view is cleared.
        if (0 != record.getEstimatedReturnDate()) {
            holder.mTvEstimatedReturnDate.setText(TimeUtils.millis2String(record.getEstimatedReturnDate(), format));
        } else {
            holder.mTvEstimatedReturnDate.setText("");
        }
        if (0 != record.getLendDate()) {
            holder.mTvLendDate.setText(TimeUtils.millis2String(record.getLendDate(), format));
        } else {
            holder.mTvLendDate.setText("");
        }

        holder.mTvState.setText(record.getStateDisplay());
        // The state text comes from getStateDisplay, and only the colour is chosen here. Codes -2
        // and -1 give red, 2 gives yellow, 3 gives grey, and 0, 1 and any unlisted code give blue.
        // Every path sets a colour, so a recycled row never keeps the colour of its earlier
        // record.
        switch (record.getState()) {
            case -2:
            case -1:
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;

            case 0:
            case 1:
            default:
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;

            case 2:
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;

            case 3:
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;
        }

        // Any non-zero flag shows the return area. Both branches set the visibility, so a recycled
        // row does not keep the previous record's state.
        if ((record.getShowReturnApplyBtn() == 0)) {
            holder.mRLReturnAction.setVisibility(View.GONE);
        } else {
            holder.mRLReturnAction.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the one from the row's earlier record on each bind. The captured
        // position stays correct while the list changes only through setRecords, which rebinds
        // every row.
        holder.mTvReturnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returnApplyListener != null) {
                    returnApplyListener.onReturnApply(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces the list reference and redraws every row, because notifyDataSetChanged gives no
     * item-level detail.
     */
    public void setRecords(List<LendOutRecordData> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor and stay set until
     * that binding is unbound.
     */
    static class LendOutRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.garage_name_tv)
        TextView mTvGarageName;
        @BindView(R.id.lend_type_tv)
        TextView mTvLendType;
        @BindView(R.id.lend_date_tv)
        TextView mTvLendDate;
        @BindView(R.id.estimated_return_date_tv)
        TextView mTvEstimatedReturnDate;
        @BindView(R.id.state_tv)
        TextView mTvState;
        @BindView(R.id.return_apply_action_tv)
        TextView mTvReturnApply;
        @BindView(R.id.return_action_rl)
        RelativeLayout mRLReturnAction;

        LendOutRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the row whose return-apply text was clicked.
     */
    public interface OnReturnApplyListener {
        void onReturnApply(int position);
    }
}
