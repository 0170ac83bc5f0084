/*
 * Shows approval records in a RecyclerView, one row per record with serial number, state,
 * initiator, form type and creation time. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which pass straight to createItemViewHolder and bindItem. The record list
 * comes only from setItems, which swaps it in and redraws every row. A tap on a row reports its
 * position to the listener set through setOnItemClickListener, if one is set.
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
import com.calnobex.android.bean.ApproveRecordData;
import com.calnobex.android.callback.OnItemClickListener;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ApproveRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Stays null until setItems is called, and getItemCount reports 0 until then, so bindItem
     * never reads a null list.
     */
    private List<ApproveRecordData> items;

    public ApproveRecordAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are made, and it
        // ignores viewType.
        bindItem((ApproveRecordViewHolder) holder, position);

    }

    @NonNull
    public ApproveRecordViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and passes the parent without attaching, so the
        // root layout params apply and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_approve_record,
                parent,
                false);
        return new ApproveRecordViewHolder(view);
    }

    public void bindItem(@NonNull ApproveRecordViewHolder holder, int position) {
        // 审批编号
        ApproveRecordData data = items.get(position);
        holder.mTvSerialNumber.setText("审批编号：" + data.getSerialNumber());
        // 审批状态
        int code = data.getState();
        // State codes map to labels as follows: 0 is pending in blue, 1 is approved in grey, and
        // -1 is rejected in red. Each branch sets VISIBLE again because a recycled holder may have
        // been hidden by an earlier row.
        if (code == 0) {
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setText("待审核");
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else if (code == 1) {
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setText("已通过");
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
        } else if (code == -1) {
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setText("未通过");
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
        } else {
            // Any other code, for example 2, hides the label, so text left from a recycled row is
            // not shown.
            holder.mTvState.setVisibility(View.GONE);
        }
        // 审批信息
        holder.mTvOwner.setText("发起人：" + data.getOwner());
        holder.mTvBusinessType.setText("审批单类型：" + data.getBusinessType());
        // 创建时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA);
        // The creation time is read as epoch milliseconds and shown with a 24-hour yyyy.MM.dd
        // HH:mm:ss pattern in the device's default time zone.
        holder.mTvCreatedAt.setText(TimeUtils.millis2String(data.getCreatedAt(), sdf));
        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped while no listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setItems(List<ApproveRecordData> items) {
        this.items = items;
        // The list is stored by reference, so later changes made to it from outside need another
        // notify to show.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ApproveRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serial_number_tv)
        TextView mTvSerialNumber;
        @BindView(R.id.serial_state_tv)
        TextView mTvState;
        @BindView(R.id.owner_tv)
        TextView mTvOwner;
        @BindView(R.id.business_type_tv)
        TextView mTvBusinessType;
        @BindView(R.id.created_at_time_tv)
        TextView mTvCreatedAt;

        ApproveRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
