/*
 * Shows cameras in a RecyclerView, one row per camera, with a cover picture loaded by Glide plus
 * the install position and camera number. The list comes from setCameras, which replaces it and
 * redraws every row. RecyclerView's create and bind calls pass to createItemViewHolder and
 * bindItem. A tap on a row sends its bind-time position to the optional OnItemClickListener.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnobex.android.bean.CameraInfoData;
import com.calnobex.android.callback.OnItemClickListener;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class CameraAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Null until setCameras is called, so getItemCount returns 0 and no row is bound before then.
     */
    private List<CameraInfoData> cameras;

    public CameraAdapter(Context context) {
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
        bindItem((CameraViewHolder) holder, position);
    }

    @NonNull
    public CameraViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while Glide below uses the context given to the
        // constructor.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_camera, parent, false);
        return new CameraViewHolder(view);
    }

    public void bindItem(@NonNull CameraViewHolder holder, final int position) {
        CameraInfoData data = cameras.get(position);
        // No placeholder or error drawable is set, unlike in BankInfoImgAdapter.
        com.bumptech.glide.Glide.with(context).load(data.getCoverPicUrl()).into(holder.mIvPic);
        // Labels are prefixed in Chinese for position and number, and the value is joined on as it
        // is, so a null field shows as the text "null".
        holder.mTvInstallPosition.setText("位置：" + data.getInstallPosition());
        holder.mTvCameraSno.setText("编号：" + data.getCameraSno());
        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setCameras(List<CameraInfoData> cameras) {
        this.cameras = cameras;
        // The list is held by reference, and notifyDataSetChanged rebinds every visible row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cameras == null ? 0 : cameras.size();
    }

    static class CameraViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_camera_cover_pic_iv)
        ImageView mIvPic;
        @BindView(R.id.item_camera_install_position_tv)
        TextView mTvInstallPosition;
        @BindView(R.id.item_camera_cameraSno_tv)
        TextView mTvCameraSno;

        CameraViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
