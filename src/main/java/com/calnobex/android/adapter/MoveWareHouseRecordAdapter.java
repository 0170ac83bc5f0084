/*
 * Lists warehouse move records in a RecyclerView, one row per record, showing the operator after a
 * fixed label prefix, the operation detail and the creation time. setRecords swaps in the list and
 * rebinds every row, and a null list counts as no rows.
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
import com.calnobex.android.bean.MoveWareHouseRecordData;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MoveWareHouseRecordAdapter extends RecyclerView.Adapter<MoveWareHouseRecordAdapter.MoveWareHouseViewHolder> {
    private Context context;
    private List<MoveWareHouseRecordData> records;

    public MoveWareHouseRecordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MoveWareHouseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_move_ware_house_record, viewGroup, false);
        return new MoveWareHouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoveWareHouseViewHolder moveWareHouseViewHolder, int position) {
        // records must be set before any bind, but getItemCount returns 0 while it is null, so no
        // bind runs then.
        MoveWareHouseRecordData data = records.get(position);
        // String concatenation turns a null operator name into the text null after the label.
        moveWareHouseViewHolder.mTvOperationUserName.setText("操作人：" + data.getOperationUserName());
        moveWareHouseViewHolder.mTvOperationDetail.setText(data.getOperationDetail());
        // The pattern is year-month-day and 24-hour time to the second, in the device's default
        // locale, and a new formatter is built for each bind.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Timestamps of 0 or below count as missing, and the time text is cleared.
        if (data.getCreatedAt() > 0) {
            moveWareHouseViewHolder.mTvCreateAt.setText(TimeUtils.millis2String(data.getCreatedAt(), formatter));
        } else {
            // Clearing the text matters because a recycled holder may still show an earlier
            // record's time.
            moveWareHouseViewHolder.mTvCreateAt.setText("");
        }
    }

    public void setRecords(List<MoveWareHouseRecordData> records) {
        this.records = records;
        // notifyDataSetChanged rebinds all rows, since the new list may differ anywhere.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    static class MoveWareHouseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.operation_user_name_tv)
        TextView mTvOperationUserName;
        @BindView(R.id.operation_detail_tv)
        TextView mTvOperationDetail;
        @BindView(R.id.create_at_tv)
        TextView mTvCreateAt;

        MoveWareHouseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
