/*
 * Shows one row per GarageData with its name, vehicle count and formatted insurance amount, and
 * forwards row taps to an optional listener. The list starts null, so nothing is shown until
 * setGarages supplies data and triggers a full refresh. The listener is read only at click time,
 * so it can be set or replaced at any point.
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

import com.calnobex.android.bean.GarageData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class SuperviseCarAdapter extends RecyclerView.Adapter<SuperviseCarAdapter.SuperviseCarViewHolder> {

    private List<GarageData> garages;

    private Context context;

    private SuperviseCarAdapter.OnItemClickListener listener;

    public SuperviseCarAdapter(Context context) {
        this.context = context;
    }

    public void setListener(SuperviseCarAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SuperviseCarAdapter.SuperviseCarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the adapter's context rather than the parent's. attachToRoot is false so
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_supervise_car,
                parent,
                false);
        return new SuperviseCarAdapter.SuperviseCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperviseCarAdapter.SuperviseCarViewHolder holder, final int position) {

        GarageData garageData = garages.get(position);

        holder.mTvGarageName.setText(garageData.getGarageName());
        // Both amounts are shown after fixed text prefixes. The insurance value is first passed
        // through NumberUtils.formatFloat.
        holder.mTvVehicleAmount.setText("在库数量(辆)：" + garageData.getVehicleAmount());
        holder.mTvInsuranceConverage.setText("保险额度(元)：" + NumberUtils.formatFloat(garageData.getInsuranceCoverage()));

        // The tap reports the position captured at bind time. A null listener makes taps do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return garages == null ? 0 : garages.size();
    }

    /**
     * Keeps the caller's list as given and redraws every row. Passing null shows an empty list.
     */
    public void setGarages(List<GarageData> garages) {
        this.garages = garages;
        notifyDataSetChanged();
    }

    static class SuperviseCarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.garage_name_tv)
        TextView mTvGarageName;

        @BindView(R.id.vehicle_amount_tv)
        TextView mTvVehicleAmount;

        @BindView(R.id.insurance_coverage_tv)
        TextView mTvInsuranceConverage;

        SuperviseCarViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped garage row.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
