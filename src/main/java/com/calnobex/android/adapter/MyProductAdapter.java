/*
 * Shows rows of the item_my_product layout with no per-row data. Binding only attaches a click
 * handler that reports the row's position to an optional listener. The row count follows the size
 * of items, and is 0 while items is null.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnobex.android.callback.OnItemClickListener;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class MyProductAdapter extends RecyclerView.Adapter<MyProductAdapter.MyProductViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private List<MyProductAdapter> items;

    public MyProductAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_product, viewGroup, false);
        return new MyProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyProductViewHolder myProductViewHolder, final int position) {
        // The listener gets the position captured when the row was bound.
        myProductViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    static class MyProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder binds no child views and only wraps the inflated row.
         */
        MyProductViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
