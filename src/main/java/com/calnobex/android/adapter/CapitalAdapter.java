/*
 * Shows a list of CapitalInfo records in a RecyclerView, one text row per record with its company
 * name, and reports row taps to an optional listener. The list is passed once to the constructor.
 * RecyclerView asks getItemCount for the size, creates rows through onCreateViewHolder and fills
 * them through onBindViewHolder, whose click handler forwards the row position.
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

import com.calnobex.android.bean.CapitalInfo;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class CapitalAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference as given; a null list yields zero rows, so onBindViewHolder is never
     * reached with it.
     */
    private List<CapitalInfo> capitalInfos;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CapitalAdapter(Context context, List<CapitalInfo> capitalInfos) {
        this.context = context;
        this.capitalInfos = capitalInfos;
    }

    @NonNull
    @Override
    public CapitalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_capital, parent, false);
        return new CapitalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CapitalViewHolder capitalViewHolder = (CapitalViewHolder) holder;
        CapitalInfo openBanksBean = capitalInfos.get(position);
        capitalViewHolder.mTvCapitalName.setText(openBanksBean.getCompanyName());
        capitalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The position is the one captured when this row was bound, not read at click
                    // time.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return capitalInfos == null ? 0 : capitalInfos.size();
    }

    static class CapitalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_capital_name_tv)
        TextView mTvCapitalName;

        CapitalViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mTvCapitalName from the row layout through the matching view-binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
