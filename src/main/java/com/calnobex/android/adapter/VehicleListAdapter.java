/*
 * Shows a list of vehicles, one row each, with name text, a vehicle picture and two status texts.
 * The list comes only from setVehicles, which redraws every row, so the adapter stays empty until
 * that is called. Each bind chooses between an info section and a state section, fills status
 * texts with a fallback when they are empty, and loads the picture through Glide. Taps are
 * reported by position to an optional OnItemClickListener.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnobex.android.bean.VehicleData;
import com.calnobex.android.callback.OnItemClickListener;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.GarageListViewHolder> {

    private Context context;
    private List<VehicleData> vehicles;
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VehicleListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GarageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_vehicle, parent, false);
        return new GarageListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GarageListViewHolder holder, final int position) {
        VehicleData data = vehicles.get(position);
        // Series and model are joined with a space, and a null part would appear as the text
        // "null".
        holder.mTvInfo.setText(data.getSeriesName() + " " + data.getModelName());
        // A vehicleState of 1 shows the state section and hides the info section, and any other
        // value does the reverse. Both views are set on every bind so a recycled holder does not
        // keep the previous row's layout.
        if (data.getVehicleState() == 1) {
            holder.mLLInfo.setVisibility(View.GONE);
            holder.mLLState.setVisibility(View.VISIBLE);
        } else {
            holder.mLLInfo.setVisibility(View.VISIBLE);
            holder.mLLState.setVisibility(View.GONE);
        }

        String carState = data.getCarState();
        // TextUtils.isEmpty covers both null and "", and either case shows the "no information"
        // text.
        if (TextUtils.isEmpty(carState)) {
            holder.mTvCarState.setText("无信息");
        } else {
            holder.mTvCarState.setText(carState);
        }
        String carStatus = data.getCarStatus();
        if (TextUtils.isEmpty(carStatus)) {
            holder.mTvCarStatus.setText("无信息");
        } else {
            holder.mTvCarStatus.setText(carStatus);
        }
        // Only an error image is set, so a failed or missing URL shows the default car picture.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .error(R.drawable.ic_car_default);
        com.bumptech.glide.Glide.with(context)
                .load(data.getCarPicUrl()).apply(options).into(holder.mIvVehicle);
        // The listener reports the position captured when this row was bound.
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
     * Replaces the list reference and redraws every row, because no finer change is known here.
     */
    public void setVehicles(List<VehicleData> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setVehicles call, counts as empty.
        return vehicles == null ? 0 : vehicles.size();
    }

    static class GarageListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_vehicle_img_iv)
        ImageView mIvVehicle;
        @BindView(R.id.item_vehicle_info_tv)
        TextView mTvInfo;
        @BindView(R.id.carStatus_tv)
        TextView mTvCarStatus;
        @BindView(R.id.item_vehicle_state_ll)
        LinearLayout mLLState;
        @BindView(R.id.item_vehicle_info_ll)
        LinearLayout mLLInfo;
        @BindView(R.id.carState_tv)
        TextView mTvCarState;

        GarageListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
