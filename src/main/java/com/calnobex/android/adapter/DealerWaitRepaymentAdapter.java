/*
 * Lists repayment records waiting for action as RecyclerView rows, one per RepaymentRecordData,
 * with order number, capital name, detail state, countdown, total amount, period over term and up
 * to three action buttons. setRecords replaces the list and redraws it, and getItemCount treats
 * null as empty. Button taps go to WaitRepaymentActionListener with the position captured at bind
 * time, and there is no whole-row click. The state label is driven by getDetailState and is hidden
 * for codes outside -2 to 4.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * @描述 待还款状态adapter
 */
public class DealerWaitRepaymentAdapter extends RecyclerView.Adapter<DealerWaitRepaymentAdapter.DealerWaitRepaymentViewHolder> {

    /**
     * Used to inflate rows and to resolve state colours.
     */
    private Context context;

    /**
     * Stored as given to setRecords; null means zero rows.
     */
    private List<RepaymentRecordData> records;

    /**
     * Optional; when it is null, every button tap returns without effect.
     */
    private WaitRepaymentActionListener actionListener;

    public DealerWaitRepaymentAdapter(Context context) {
        this.context = context;
    }

    public void setActionListener(WaitRepaymentActionListener actionListener){
        this.actionListener = actionListener;
    }

    /**
     * Inflates without attaching, so RecyclerView can add the row itself with the parent's layout
     * params.
     */
    @NonNull
    @Override
    public DealerWaitRepaymentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dealer_wait_repayment, viewGroup,
                false);
        return new DealerWaitRepaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DealerWaitRepaymentViewHolder waitRepaymentViewHolder, final int i) {
        // Records must be non-null here; because getItemCount returns zero for null, this line is
        // not reached in that case.
        RepaymentRecordData data = records.get(i);
        waitRepaymentViewHolder.mTvOrderNumber.setText("订单编号：" + data.getOrderNumber());
        waitRepaymentViewHolder.mTvCapitalName.setText("资方：" + data.getCapitalName());

        int detailState = data.getDetailState();

        // Made visible before the switch, so a recycled row whose label was hidden by an unknown
        // code shows again for a known one.
        waitRepaymentViewHolder.mTvState.setVisibility(View.VISIBLE);
        // Each known code sets both text and colour: -2 and -1 red, 0 yellow, 1 to 3 blue, 4 grey.
        // For example, detailState 1 gives 审核中 in blue.
        switch (detailState) {
            case -2:
                waitRepaymentViewHolder.mTvState.setText("资方确认失败");
                waitRepaymentViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            case -1:
                waitRepaymentViewHolder.mTvState.setText("审核失败");
                waitRepaymentViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            case 0:
                waitRepaymentViewHolder.mTvState.setText("待还款");
                waitRepaymentViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case 1:
                waitRepaymentViewHolder.mTvState.setText("审核中");
                waitRepaymentViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 2:
                waitRepaymentViewHolder.mTvState.setText("预审成功");
                waitRepaymentViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 3:
                waitRepaymentViewHolder.mTvState.setText("待资方审核");
                waitRepaymentViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 4:
                waitRepaymentViewHolder.mTvState.setText("已还款");
                waitRepaymentViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;
            default:
                waitRepaymentViewHolder.mTvState.setVisibility(View.GONE);
                break;
        }

        // Appending an empty string makes a CharSequence; an int passed straight to setText would
        // be read as a string resource id.
        waitRepaymentViewHolder.mTvCountDown.setText(data.getCountdown()+"");

        // 1 shows the early repayment button with its handler; other values hide it with GONE.
        if(data.getShowEarlyRepaymentApplyBtn() == 1){
            waitRepaymentViewHolder.mTvEarlyRepaymentApply.setVisibility(View.VISIBLE);
            waitRepaymentViewHolder.mTvEarlyRepaymentApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener == null) {
                        return;
                    }
                    actionListener.onEarlyRepaymentApply(i);
                }
            });
        }else{
            waitRepaymentViewHolder.mTvEarlyRepaymentApply.setVisibility(View.GONE);
        }

        // The repayment application button follows the same rule.
        if(data.getShowRepaymentApplyBtn() == 1){
            waitRepaymentViewHolder.mTvRepaymentApply.setVisibility(View.VISIBLE);
            waitRepaymentViewHolder.mTvRepaymentApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener == null) {
                        return;
                    }
                    actionListener.onRepaymentApply(i);
                }
            });
        }else{
            waitRepaymentViewHolder.mTvRepaymentApply.setVisibility(View.GONE);
        }

        // Here the confirm button follows getShowRepaymentConfirmBtn.
        if(data.getShowRepaymentConfirmBtn() == 1){
            waitRepaymentViewHolder.mTvRepaymentConfirm.setVisibility(View.VISIBLE);
            waitRepaymentViewHolder.mTvRepaymentConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener == null) {
                        return;
                    }
                    actionListener.onRepaymentConfirm(i);
                }
            });
        }else{
            waitRepaymentViewHolder.mTvRepaymentConfirm.setVisibility(View.GONE);
        }

        // Shown as NumberUtils.formatDouble formats it, with no label text.
        waitRepaymentViewHolder.mTvRepaymentTotalAmount.setText(NumberUtils.formatDouble(data.getRepaymentTotalAmount()));
        waitRepaymentViewHolder.mTvPeriod.setText("" + data.getPeriod());
        // Read together with the period view: period 3 and product term 12 show 3 followed by
        // /12期.
        waitRepaymentViewHolder.mTvPruductTerm.setText("/" + data.getProductTerm() + "期");
    }

    /**
     * Replaces the list and rebinds every row through notifyDataSetChanged.
     */
    public void setRecords(List<RepaymentRecordData> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Holds the row's ten TextViews, which ButterKnife.bind fills through the matching
     * _ViewBinding class.
     */
    static class DealerWaitRepaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_number_tv)
        TextView mTvOrderNumber;
        @BindView(R.id.order_state_tv)
        TextView mTvState;
        @BindView(R.id.capital_name_tv)
        TextView mTvCapitalName;
        @BindView(R.id.repayment_total_amount_tv)
        TextView mTvRepaymentTotalAmount;
        @BindView(R.id.countdown_tv)
        TextView mTvCountDown;
        @BindView(R.id.period_tv)
        TextView mTvPeriod;
        @BindView(R.id.product_term_tv)
        TextView mTvPruductTerm;
        @BindView(R.id.repayment_confirm_tv)
        TextView mTvRepaymentConfirm;
        @BindView(R.id.repayment_apply_tv)
        TextView mTvRepaymentApply;
        @BindView(R.id.early_repayment_apply_tv)
        TextView mTvEarlyRepaymentApply;

        /**
         * ButterKnife.bind runs in the constructor, so every field is set before onBindViewHolder
         * uses it.
         */
        DealerWaitRepaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the three row buttons, each called with the adapter position captured when the
     * row was bound.
     */
    public interface WaitRepaymentActionListener {

        void onRepaymentApply(int position);

        void onEarlyRepaymentApply(int position);

        void onRepaymentConfirm(int position);
    }


}
