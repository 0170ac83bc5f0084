/*
 * Lists approval personnel in a RecyclerView, one row per entry, with the name, an optional phone
 * number and the position text. setPersonnel swaps in the list and rebinds all rows. Until it runs
 * the list is null and the count is 0.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnobex.android.bean.InsideApprovePersonnelData;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class InsideApprovePersonnelAdapter extends RecyclerView.Adapter<InsideApprovePersonnelAdapter.InsideApprovePersonnelViewHolder> {
    private Context context;
    private List<InsideApprovePersonnelData> personnel;

    public InsideApprovePersonnelAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public InsideApprovePersonnelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the adapter's stored context, with attachToRoot false so that RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_inside_approve_personnel, viewGroup, false);
        return new InsideApprovePersonnelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InsideApprovePersonnelViewHolder insideApprovePersonnelViewHolder, int position) {
        InsideApprovePersonnelData data = personnel.get(position);
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // name alone. Otherwise the phone follows in parentheses, so name Name and phone 12345
        // give Name(12345).
        if (TextUtils.isEmpty(data.getTelephone())) {
            insideApprovePersonnelViewHolder.mTvName.setText(data.getName());
        } else {
            insideApprovePersonnelViewHolder.mTvName.setText(data.getName() + "(" + data.getTelephone() + ")");
        }
        // The position text is set on every bind, so a recycled holder never keeps another entry's
        // value.
        insideApprovePersonnelViewHolder.mTvPosition.setText(data.getPosition());
    }

    public void setPersonnel(List<InsideApprovePersonnelData> personnel) {
        this.personnel = personnel;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return personnel == null ? 0 : personnel.size();
    }

    static class InsideApprovePersonnelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name_tv)
        TextView mTvName;
        @BindView(R.id.item_position_tv)
        TextView mTvPosition;

        InsideApprovePersonnelViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
