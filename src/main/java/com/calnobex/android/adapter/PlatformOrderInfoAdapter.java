/*
 * Shows platform orders in a RecyclerView, one row per order. Each row holds the order number,
 * dealer, brand with optional VIN, loan amount, a coloured state label, an optional product name
 * and a creation time. The caller supplies the list through setData and may register a click
 * listener. onCreateViewHolder inflates the row and the holder binds its views by id, then
 * onBindViewHolder writes one order's values into them. Because rows are recycled, every bind
 * first resets the visibility of the parts that the state switch may hide or show. A compact flag,
 * read from the account when the adapter is built, hides the amount and the state label in every
 * row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.bean.PlatformOrderData;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.prefs.AccountHelper;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PlatformOrderInfoAdapter extends RecyclerView.Adapter<PlatformOrderInfoAdapter.OrderInfoViewHolder> {

    private Context context;
    private List<PlatformOrderData> data;
    private OnItemClickListener listener;
    /**
     * Read once at construction, so a later change to the account does not affect rows shown by
     * this adapter.
     */
    private boolean compactMode = AccountHelper.isSpecialAccount();

    public PlatformOrderInfoAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_platform_order_info, parent, false);
        return new OrderInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderInfoViewHolder holder, final int position) {
        // getItemCount reports 0 while data is null, so binding is only requested for positions
        // inside a list passed to setData.
        PlatformOrderData orderData = data.get(position);

        String serialNumber = orderData.getOrderNumber();
        holder.mTvOrderNumber.setText("订单编号：" + serialNumber);

        String financialProductName = orderData.getFinancialProductName();
        holder.mTvDealerName.setText(orderData.getDealerName());

        // These defaults must be restored on every bind: a recycled holder may still carry GONE
        // from a previous order's state or product name.
        holder.mTvState.setVisibility(View.VISIBLE);
        holder.mTvFinancialProductName.setVisibility(View.GONE);
        // The amount text is written even when compact mode hides it just below.
        holder.mTvDischargeAmount.setText("放款额(元)" + NumberUtils.formatDouble(orderData.getDischargeAmount()));
        // In compact mode the state label stays hidden for every code, because the switch below
        // only changes its text and colour, or hides it again.
        if (compactMode) {
            holder.mTvDischargeAmount.setVisibility(View.GONE);
            holder.mTvState.setVisibility(View.GONE);
        } else {
            holder.mTvDischargeAmount.setVisibility(View.VISIBLE);
            holder.mTvState.setVisibility(View.VISIBLE);
        }
        // The bottom block and the time are shown by default. Only codes 0 and 2 hide the block.
        holder.mLLBottomInfo.setVisibility(View.VISIBLE);
        holder.mTvTime.setVisibility(View.VISIBLE);
        // Each known code picks a label text and colour; for example, code 4 gets the yellow
        // colour. Any code not listed reaches default and hides the label.
        switch (orderData.getState()) {
            case -1:         //审核未通过
                holder.mTvState.setText("审核未通过");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                // For codes -1, 9 and 10 the product name appears only when it is non-empty.
                // Otherwise it keeps the GONE set before the switch.
                if (!TextUtils.isEmpty(financialProductName)) {
                    holder.mTvFinancialProductName.setText(orderData.getFinancialProductName());
                    holder.mTvFinancialProductName.setVisibility(View.VISIBLE);
                }
                break;
            case 0:         //待评估
                holder.mTvState.setText("待评估");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                holder.mLLBottomInfo.setVisibility(View.GONE);
                break;
            case 1:         //待审核
                holder.mTvState.setText("待审核");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 2:         //待匹配
                holder.mTvState.setText("待匹配");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                holder.mLLBottomInfo.setVisibility(View.GONE);
                break;
            case 3:         //待签约
                holder.mTvState.setText("待签约");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 4:         //待放款
                holder.mTvState.setText("待放款");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case 5:         //收款待确认
                holder.mTvState.setText("收款待确认");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case 6:         //未结清
                holder.mTvState.setText("未结清");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 7:         //已结清
                holder.mTvState.setText("已结清");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;
            case 8:         //计息中
                holder.mTvState.setText("计息中");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                // Unlike codes -1, 9 and 10, this code shows the product name row without checking
                // whether the name is empty.
                holder.mTvFinancialProductName.setVisibility(View.VISIBLE);
                holder.mTvFinancialProductName.setText(orderData.getFinancialProductName());
                break;
            case 9:         //待释放
                holder.mTvState.setText("待释放");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                if (!TextUtils.isEmpty(financialProductName)) {
                    holder.mTvFinancialProductName.setText(orderData.getFinancialProductName());
                    holder.mTvFinancialProductName.setVisibility(View.VISIBLE);
                }
                break;
            case 10:         //待归还
                holder.mTvState.setText("待归还");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                if (!TextUtils.isEmpty(financialProductName)) {
                    holder.mTvFinancialProductName.setText(orderData.getFinancialProductName());
                    holder.mTvFinancialProductName.setVisibility(View.VISIBLE);
                }
                break;
            case 11:         //围栏警告
                holder.mTvState.setText("围栏警告");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            case -2:         //已取消
                holder.mTvState.setText("已取消");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;
            default:
                holder.mTvState.setVisibility(View.GONE);
                break;
        }
        String brandName = orderData.getBrandName();
        String vin = orderData.getVin();
        // Without a VIN only the brand is shown. With one, brand "Foo" and VIN "ABC" give
        // "Foo[ABC]", and the span from index 3 to 8 colours just "[ABC]", leaving the brand in
        // the view's own colour.
        if (TextUtils.isEmpty(vin)) {
            holder.mTvBandName.setText(orderData.getBrandName());
        } else {
            String content = brandName + "[" + vin + "]";
            SpannableString brand = new SpannableString(content);
            brand.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_333)), brandName.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvBandName.setText(brand);
        }
        long createTime = orderData.getCreatedAt();
        // A non-positive time writes an empty string. That clear is needed, or a recycled row
        // would keep the previous order's time.
        if (createTime > 0) {
            // The pattern shows the time to the minute using the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            holder.mTvTime.setText(TimeUtils.millis2String(createTime, sdf));
        } else {
            holder.mTvTime.setText("");
        }

        // Setting a new listener on each bind replaces the one left on a recycled row. It reports
        // the position captured at bind time. The adapter's listener is read when the click
        // happens, so one set after binding still receives clicks; with none set, the click does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // With no list set, the RecyclerView shows an empty list instead of failing on size().
        if (data == null) return 0;
        return data.size();
    }

    /**
     * Keeps the caller's list reference rather than copying it. notifyDataSetChanged then makes
     * the RecyclerView rebind every visible row.
     */
    public void setData(List<PlatformOrderData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these annotated fields from itemView by id, so each id must exist in
     * the item_platform_order_info layout or construction fails.
     */
    static class OrderInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_number_tv)
        TextView mTvOrderNumber;
        @BindView(R.id.state_tv)
        TextView mTvState;
        @BindView(R.id.dealer_name_tv)
        TextView mTvDealerName;
        @BindView(R.id.brand_name_tv)
        TextView mTvBandName;
        @BindView(R.id.financial_product_name_tv)
        TextView mTvFinancialProductName;
        @BindView(R.id.discharge_amount_tv)
        TextView mTvDischargeAmount;
        @BindView(R.id.create_time_tv)
        TextView mTvTime;
        @BindView(R.id.item_bottom_info_ll)
        LinearLayout mLLBottomInfo;

        public OrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
