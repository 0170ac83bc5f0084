/*
 * Shows flow types as a single-choice list in a RecyclerView. The choice lives in each
 * FlowTypeInfo's own selected flag, which is shared with anything else that holds those objects. A
 * tap or setSelectedPosition sets one flag, clears the rest, stores that item in selectedItem and
 * rebinds all rows so the colours follow. A tap then reports the position to the listener.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnobex.android.bean.FlowTypeInfo;
import com.calnobex.android.callback.OnItemClickListener;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class FlowTypeFilterAdapter extends RecyclerView.Adapter<FlowTypeFilterAdapter.FlowTypeViewHolder> {
    private Context context;
    private List<FlowTypeInfo> items;
    /**
     * Holds the most recently chosen item, and setSelectedFlowType writes it without touching any
     * selected flag.
     */
    private FlowTypeInfo selectedItem;
    private OnItemClickListener listener;

    public FlowTypeFilterAdapter(Context context, List<FlowTypeInfo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public FlowTypeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_flow_type, viewGroup, false);
        return new FlowTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlowTypeViewHolder flowTypeViewHolder, final int position) {
        final FlowTypeInfo item = items.get(position);
        String name = item.getName();
        flowTypeViewHolder.mTvName.setText(name);
        // Names longer than 6 characters drop to 13sp, so a 7-character name gets 13sp and a
        // 6-character name keeps 15sp. Both sizes are set explicitly so a recycled holder does not
        // keep the other one.
        if (name.length() > 6) {
            flowTypeViewHolder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else {
            flowTypeViewHolder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        // Selected rows use the blue colour and blue background, while the others get a fixed hex
        // text colour and the grey background.
        if (item.isSelected()) {
            flowTypeViewHolder.mTvName.setTextColor(ContextCompat.getColor(context, R.color.blue));
            flowTypeViewHolder.mTvName.setBackgroundResource(R.drawable.bg_solid_flow_type_blue);
        } else {
            flowTypeViewHolder.mTvName.setTextColor(Color.parseColor("#606266"));
            flowTypeViewHolder.mTvName.setBackgroundResource(R.drawable.bg_solid_flow_type_grey);
        }
        flowTypeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < items.size(); i++) {
                    // Items other than the tapped one are cleared here and the tapped one is set
                    // afterwards, so exactly one flag ends true.
                    if (i != position) {
                        FlowTypeInfo flowTypeInfo = items.get(i);
                        flowTypeInfo.setSelected(false);
                    }
                }
                item.setSelected(true);
                selectedItem = item;
                // A full rebind is needed because the row that was selected before may be anywhere
                // in the list and must repaint.
                notifyDataSetChanged();
                if (listener != null) {
                    // This is the position captured at bind time, and the full rebind after each
                    // change keeps it current.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setSelectedFlowType(FlowTypeInfo selectedFlowType) {
        // Only the reference is stored, so unlike setSelectedPosition no flags change and no
        // rebind happens.
        this.selectedItem = selectedFlowType;
    }

    public void setFlowTypes(List<FlowTypeInfo> flowTypes) {
        this.items = flowTypes;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the item at position and clears the others, as a tap does. Does nothing while there
     * is no such item.
     */
    public void setSelectedPosition(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        selectedItem = items.get(position);
        notifyDataSetChanged();
    }

    static class FlowTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_flow_type_name_tv)
        TextView mTvName;

        FlowTypeViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
