/*
 * Shows a list of dealer orders in a RecyclerView, with one inflated row per order. setOrders
 * stores the list and triggers a full redraw. For each row, onBindViewHolder maps the order's
 * state code to a fixed label and colour, picks the capital name or the dealer name, builds the
 * vehicle text with its VIN tinted, and formats the amount and creation time. Because rows are
 * recycled, each bind resets every view whose visibility or content depends on the order. Row
 * clicks report the bound position to an optional OnOrderClickListener.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.bean.OrderInfoData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DealerOrderInfoAdapter extends RecyclerView.Adapter<DealerOrderInfoAdapter.OrderInfoViewHolder> {
    private Context context;
    /**
     * Held by reference. It stays null until setOrders is called, and getItemCount counts null as
     * zero rows.
     */
    private List<OrderInfoData> orders;
    private OnOrderClickListener itemClickListener;

    public DealerOrderInfoAdapter(Context context) {
        this.context = context;
    }

    public void setOrderClickListener(OnOrderClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public OrderInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dealer_order_info, parent, false);
        return new OrderInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderInfoViewHolder holder, final int position) {
        // Assumes orders is non-null, which holds whenever getItemCount has reported a positive
        // count.
        final OrderInfoData orderInfo = orders.get(position);

        String orderNumber = orderInfo.getOrderNumber();
        holder.mTvOrderNumber.setText("订单编号：" + orderNumber);


        // Both views are made visible before the switch because only state 0 hides them. Without
        // this, a recycled row last used for a pending order would keep the amount row and divider
        // hidden.
        holder.mLLDischargeAmount.setVisibility(View.VISIBLE);
        holder.mLine.setVisibility(View.VISIBLE);

        // Each known code sets its own label and colour; for example, state 2 shows 等待资方放款 in
        // yellow. Any code outside -2 to 6 hides the state view and leaves its old text and colour
        // unseen.
        switch (orderInfo.getState()) {
            case -2:/*已取消*/
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("已取消");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;

            case -1:/*审核未通过*/
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("审核未通过");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;

            case 0:/*待审核*/
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("待审核");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));

                holder.mLLDischargeAmount.setVisibility(View.GONE);
                holder.mLine.setVisibility(View.GONE);
                break;

            case 1:/*待签约*/
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("待签约");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;

            case 2:/*等待资方放款*/
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("等待资方放款");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;

            case 3:/*还款待确认*/
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("还款待确认");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;

            case 4:/*收款待确认*/
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("收款待确认");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;

            case 5:/*未结清*/
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("未结清");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;

            case 6:/*已结清*/
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("已结清");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;

            default:
                holder.mTvState.setVisibility(View.GONE);
                break;
        }

        // TextUtils.isEmpty counts both null and "" as empty. In that case the dealer name is
        // shown and the name tab is hidden.
        if (TextUtils.isEmpty(orderInfo.getCapitalName())) {
            // 资方为空时显示商家名称
            holder.mTvCapitalName.setText(orderInfo.getDealerName());
            holder.mTvNameTab.setVisibility(View.GONE);
        } else {
            holder.mTvCapitalName.setText(orderInfo.getCapitalName());
            holder.mTvNameTab.setVisibility(View.VISIBLE);
        }


        //车辆信息
        String brandName = orderInfo.getBrandName();
        String vin = orderInfo.getVin();

        // With no VIN, only the brand is shown. Otherwise brandName must be non-null, because its
        // length sets where the span starts.
        if (TextUtils.isEmpty(vin)) {
            holder.mTvBandName.setText(orderInfo.getBrandName());
        } else {
            // Example: brand AB and VIN 123 give AB[123], so the span runs from index 2 to 7 and
            // tints only [123].
            String text = brandName + "[" + vin + "]";
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_333)), brandName.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvBandName.setText(ss);
        }

        // 融资额
        holder.mTvDischargeAmount.setText("融资额(元)" + NumberUtils.formatDouble(orderInfo.getDischargeAmount()));

        //创建时间
        if (orderInfo.getCreatedAt() > 0) {
            // The format is built only when there is a positive timestamp. A value of 0 or below
            // clears the time view.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            holder.mTvTime.setText(TimeUtils.millis2String(orderInfo.getCreatedAt(), format));
        } else {
            holder.mTvTime.setText("");
        }

        // The listener is replaced on each bind and captures this bind's position. A null click
        // listener makes the tap do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onOrderClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public void setOrders(List<OrderInfoData> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and stay set until that binding
     * is unbound.
     */
    static class OrderInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_number_tv)
        TextView mTvOrderNumber;
        @BindView(R.id.state_tv)
        TextView mTvState;
        @BindView(R.id.capital_name_tv)
        TextView mTvCapitalName;
        @BindView(R.id.brand_name_tv)
        TextView mTvBandName;
        @BindView(R.id.discharge_amount_tv)
        TextView mTvDischargeAmount;
        @BindView(R.id.create_time_tv)
        TextView mTvTime;
        @BindView(R.id.discharge_amount_rl)
        RelativeLayout mLLDischargeAmount;
        @BindView(R.id.line_one_view)
        View mLine;
        @BindView(R.id.name_tab_tv)
        TextView mTvNameTab;

        public OrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the clicked order row.
     */
    public interface OnOrderClickListener {
        void onOrderClick(int position);
    }
}
