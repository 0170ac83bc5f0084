/*
 * Adapts the list of shareholder structures given to the constructor into rows of name and ratio;
 * there is no setter, so the rows change only through that same list. The adapter uses the raw
 * RecyclerView.Adapter type, so each bound holder is cast back to ViewHolder.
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

import com.calnobex.android.bean.OwnershipStructures;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * Shows one row per shareholder: the name and the share ratio. A null list shows no rows.
 */
public class OwnerShipStructuresAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OwnershipStructures> structures;

    public OwnerShipStructuresAdapter(Context context, List<OwnershipStructures> structures) {
        this.context = context;
        this.structures = structures;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ownership_structures, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OwnershipStructures structure = structures.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvStockHolderName.setText(structure.getStockHolderName());
        viewHolder.mTvStockRatio.setText(structure.getStockRatio());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return structures == null ? 0 : structures.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_stock_holder_name_tv)
        TextView mTvStockHolderName;
        @BindView(R.id.item_stock_ratio_tv)
        TextView mTvStockRatio;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
