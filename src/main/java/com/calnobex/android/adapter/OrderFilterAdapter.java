/*
 * Shows order states in the flow type row layout, reusing FlowTypeFilterAdapter's view holder, and
 * marks the row at selectedPosition in blue. A tap does not change the selection by itself: it
 * only reports the position to the listener. The listener must call setSelectedPosition for the
 * mark to move.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnobex.android.bean.OrderTypeFilterData;
import com.calnobex.android.callback.OnItemClickListener;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * Single-choice grid of order states for the order list filter. The selection is kept as a
 * position, so it can be set before the list arrives; -1 selects nothing.
 */
public class OrderFilterAdapter extends RecyclerView.Adapter<FlowTypeFilterAdapter.FlowTypeViewHolder> {
    private Context context;
    private List<OrderTypeFilterData> orderTypes;
    /**
     * Any value outside 0 to size-1, -1 included, matches no row, so nothing is marked.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public OrderFilterAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FlowTypeFilterAdapter.FlowTypeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_flow_type, viewGroup, false);
        return new FlowTypeFilterAdapter.FlowTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlowTypeFilterAdapter.FlowTypeViewHolder holder, final int position) {
        // Only reached once setOrderTypes has given a list; until then getItemCount is 0.
        OrderTypeFilterData item = orderTypes.get(position);
        holder.mTvName.setText(item.getName());
        if (position == selectedPosition) {
            holder.mTvName.setTextColor(ContextCompat.getColor(context, R.color.blue));
            holder.mTvName.setBackgroundResource(R.drawable.bg_solid_flow_type_blue);
        } else {
            // Unselected rows get a fixed text colour and the grey background, which also resets a
            // recycled row that was drawn blue.
            holder.mTvName.setTextColor(Color.parseColor("#606266"));
            holder.mTvName.setBackgroundResource(R.drawable.bg_solid_flow_type_grey);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Sends the position captured at bind time; setOrderTypes redraws every row,
                    // so it is rebound whenever the list changes.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderTypes == null ? 0 : orderTypes.size();
    }

    /**
     * Redraws every row so the old mark is cleared and the new one is drawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOrderTypes(List<OrderTypeFilterData> orderTypes) {
        this.orderTypes = orderTypes;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
