/*
 * Lists attachment file names in a RecyclerView and reports a tapped row's position through the
 * adapter's own AttachmentsItemClickListener. The list is fixed when the adapter is constructed,
 * since no setter replaces it. RecyclerView's create and bind calls pass to createItemViewHolder
 * and bindItem.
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

import com.calnobex.android.bean.AttachmentsDetail;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class AttachmentsAdapter extends RecyclerView.Adapter {
    private Context context;
    private AttachmentsItemClickListener itemClickListener;
    /**
     * Held by reference from the constructor. If the caller changes the list, it must also call a
     * notify method on this adapter.
     */
    private List<AttachmentsDetail> details;

    public AttachmentsAdapter(Context context, List<AttachmentsDetail> details) {
        this.context = context;
        this.details = details;
    }

    public void setOnItemClickListener(AttachmentsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((AttachmentsViewHolder) holder, position);
    }

    @NonNull
    public AttachmentsViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so the root layout params
        // in item_attachments_name are applied. RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attachments_name, parent, false);
        return new AttachmentsViewHolder(view);
    }

    /**
     * position is final so the click listener can capture it. That listener then reports the
     * position as it was at bind time.
     */
    public void bindItem(@NonNull AttachmentsViewHolder holder, final int position) {
        AttachmentsDetail detail = details.get(position);
        holder.mTvFileName.setText(detail.getFileName());

        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor shows as zero rows instead of failing.
        return details == null ? 0 : details.size();
    }

    /**
     * Callers get only the row index, and they look up the AttachmentsDetail in their own copy of
     * the list.
     */
    public interface AttachmentsItemClickListener {
        void onItemClick(int position);
    }

    static class AttachmentsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_attachments_file_name_tv)
        TextView mTvFileName;

        AttachmentsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
