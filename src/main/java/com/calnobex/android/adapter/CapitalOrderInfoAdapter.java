/*
 * Lists orders in a RecyclerView; each row shows the order number, a state label, the dealer, the
 * brand with an optional VIN, the amount and the creation time. Orders arrive through
 * setOrderInfos, which swaps in the list and rebinds every row; before that the list is null and
 * the count is zero. onBindViewHolder writes, clears or hides every view on each pass, so recycled
 * rows show nothing from a previous order. Each row's click handler forwards its bound position to
 * the listener if one is set.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class CapitalOrderInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setOrderInfos is called; getItemCount maps null to zero rows.
     */
    private List<OrderInfoData> orderInfos;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CapitalOrderInfoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public OrderInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context; passing parent with false gives correct
        // layout params without attaching the row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_capital_order_info, parent, false);
        return new OrderInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OrderInfoViewHolder orderInfoViewHolder = (OrderInfoViewHolder) holder;
        OrderInfoData data = orderInfos.get(position);
        String orderNumber = data.getOrderNumber();
        orderInfoViewHolder.mTvOrderNumber.setText("订单编号：" + orderNumber);

        // States 0 to 5 each set a label and a colour: blue for 0 and 4, yellow for 1 to 3, grey
        // for 5. Any other code hides the label. Each listed case sets VISIBLE again because a
        // recycled row may have been hidden by the default branch for an earlier order.
        switch (data.getState()) {
            case 0:
                orderInfoViewHolder.mTvState.setVisibility(View.VISIBLE);
                orderInfoViewHolder.mTvState.setText("待签约");
                orderInfoViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 1:
                orderInfoViewHolder.mTvState.setVisibility(View.VISIBLE);
                orderInfoViewHolder.mTvState.setText("待放款");
                orderInfoViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case 2:
                orderInfoViewHolder.mTvState.setVisibility(View.VISIBLE);
                orderInfoViewHolder.mTvState.setText("放款待确认");
                orderInfoViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case 3:
                orderInfoViewHolder.mTvState.setVisibility(View.VISIBLE);
                orderInfoViewHolder.mTvState.setText("收款待确认");
                orderInfoViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case 4:
                orderInfoViewHolder.mTvState.setVisibility(View.VISIBLE);
                orderInfoViewHolder.mTvState.setText("未结清");
                orderInfoViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 5:
                orderInfoViewHolder.mTvState.setVisibility(View.VISIBLE);
                orderInfoViewHolder.mTvState.setText("已结清");
                orderInfoViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;
            default:
                orderInfoViewHolder.mTvState.setVisibility(View.GONE);
                break;
        }
        orderInfoViewHolder.mTvDealerName.setText(data.getDealerName());
        String brand = data.getBrandName();
        String vin = data.getVin();
        // Null and empty VINs both take this branch and show only the brand.
        if (TextUtils.isEmpty(vin)) {
            orderInfoViewHolder.mTvBandName.setText(data.getBrandName());
        } else {
            //品牌后追加车架号
            StringBuilder brandSb = new StringBuilder();
            brandSb.append(brand);
            brandSb.append("[");
            brandSb.append(vin);
            brandSb.append("]");
            SpannableString vinContent = new SpannableString(brandSb.toString());
            ForegroundColorSpan fRed = new ForegroundColorSpan(context.getResources().getColor(R.color.text_333));
            // The span runs from the end of the brand to the end of the text, so only the
            // bracketed VIN takes the text_333 colour. For brand "Audi" and VIN "ABC" the text is
            // "Audi[ABC]", length 9, and the span covers indexes 4 to 9. EXCLUSIVE_EXCLUSIVE keeps
            // text inserted at either edge out of the span.
            vinContent.setSpan(fRed, brand.length(), brandSb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderInfoViewHolder.mTvBandName.setText(vinContent);
        }
        // Formatting of the amount is left to NumberUtils.formatDouble, and its result is appended
        // straight after the label with no separator.
        orderInfoViewHolder.mTvDischargeAmount.setText("放款额(元)" + NumberUtils.formatDouble(data.getDischargeAmount()));
        long time = data.getCreatedAt();
        // Only positive timestamps are formatted; 0 and negative values clear the text view.
        // The pattern adds 24-hour hours and minutes to the date.
        if (time > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            orderInfoViewHolder.mTvTime.setText(TimeUtils.millis2String(time, format));
        } else {
            orderInfoViewHolder.mTvTime.setText("");
        }
        orderInfoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The position is the one captured when this row was bound.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderInfos == null ? 0 : orderInfos.size();
    }

    public void setOrderInfos(List<OrderInfoData> orderInfos) {
        this.orderInfos = orderInfos;
        // notifyDataSetChanged makes RecyclerView re-query the count and rebind all visible rows.
        notifyDataSetChanged();
    }

    static class OrderInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_number_tv)
        TextView mTvOrderNumber;
        @BindView(R.id.state_tv)
        TextView mTvState;
        @BindView(R.id.dealer_name_tv)
        TextView mTvDealerName;
        @BindView(R.id.brand_name_tv)
        TextView mTvBandName;
        @BindView(R.id.discharge_amount_tv)
        TextView mTvDischargeAmount;
        @BindView(R.id.create_time_tv)
        TextView mTvTime;

        public OrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the six annotated fields through the matching view-binding class; each id must
            // exist in item_capital_order_info or this throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
