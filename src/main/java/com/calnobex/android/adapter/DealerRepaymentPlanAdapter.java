/*
 * Shows a dealer's repayment plan as RecyclerView rows, one per RepaymentRecordData, with period,
 * overdue flag, state label, payable and repayment dates, payable amount and up to three action
 * buttons. setRecords replaces the list and redraws it. getItemCount treats a null list as empty,
 * so the adapter can be attached before data arrives. Row taps go to OnItemClickListener and
 * button taps go to RepaymentPlanActionListener, each with the position from bind time.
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
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * @描述 交易商还款计划adapter
 */
public class DealerRepaymentPlanAdapter extends RecyclerView.Adapter<DealerRepaymentPlanAdapter.RepaymentPlanViewHolder> {

    /**
     * Used both to inflate rows and to resolve the state and overdue text colours.
     */
    private Context context;

    /**
     * Kept as passed to setRecords, not copied; null means no rows.
     */
    private List<RepaymentRecordData> records;

    /**
     * Receives the three button actions; it may stay null, in which case button taps do nothing.
     */
    private RepaymentPlanActionListener actionListener;

    /**
     * Receives whole-row taps; it may stay null, in which case row taps do nothing.
     */
    private OnItemClickListener itemClickListener;

    public DealerRepaymentPlanAdapter(Context context) {
        this.context = context;
    }

    public void setActionListener(RepaymentPlanActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Passing false for attachToRoot lets the parent's layout params apply, while RecyclerView
     * itself attaches the row.
     */
    @NonNull
    @Override
    public RepaymentPlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dealer_repayment_plan, viewGroup,
                false);
        return new RepaymentPlanViewHolder(view);
    }

    /**
     * Fills every view of the row from records.get(i). Recycled rows keep their old text, colours
     * and visibility, so each value that can vary must be set again here. The click listeners
     * capture i, the position at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull RepaymentPlanViewHolder planViewHolder, final int i) {
        RepaymentRecordData data = records.get(i);
        int period = data.getPeriod();
        planViewHolder.mTvPeriod.setText("期次：" + period);
        // 0 shows overdue (逾期) in red and 1 shows not overdue in dark text; any other value leaves
        // the view's text and colour as they were.
        int isOverdue = data.getIsOverdue();
        if(isOverdue == 0){
            planViewHolder.mTvIsOverDue.setText("逾期");
            planViewHolder.mTvIsOverDue.setTextColor(ContextCompat.getColor(context, R.color.light_red));
        }else if(isOverdue == 1){
            planViewHolder.mTvIsOverDue.setText("未逾期");
            planViewHolder.mTvIsOverDue.setTextColor(ContextCompat.getColor(context, R.color.text_333));
        }
        int state = data.getState();
        planViewHolder.mTvPayableAmount.setText("应还金额(元)" + NumberUtils.formatDouble(data.getPayableTotalAmount()));
        // Yellow is the default for states 0 to 3; -2 and -1 switch to red and 4 to grey. An
        // unknown state keeps yellow and the previous text.
        planViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
        switch (state) {
            case -2:
                planViewHolder.mTvState.setText("资方确认失败");
                planViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            case -1:
                planViewHolder.mTvState.setText("审核失败");
                planViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            case 0:
                planViewHolder.mTvState.setText("待还款");
                break;
            case 1:
                planViewHolder.mTvState.setText("审核中");
                break;
            case 2:
                planViewHolder.mTvState.setText("预审成功");
                break;
            case 3:
                planViewHolder.mTvState.setText("待资方审核");
                break;
            case 4:
                planViewHolder.mTvState.setText("已还款");
                planViewHolder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;
            default:
                break;
        }
        // Dates arrive as epoch milliseconds and are shown as year-month-day through TimeUtils
        // with this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // A zero date is treated as no date. The payable date text is then not set, and the
        // repayment date text is cleared.
        if(0 != data.getPayableDate()){
            planViewHolder.mTvPayableDate.setText(com.blankj.utilcode.util.TimeUtils.millis2String(data.getPayableDate(),sdf));
        }

        if(0 != data.getRepaymentDate()){
            planViewHolder.mTvRepaymentDate.setText(com.blankj.utilcode.util.TimeUtils.millis2String(data.getRepaymentDate(),sdf));
        }else{
            planViewHolder.mTvRepaymentDate.setText("");
        }

        // Set again on every bind so that a recycled row reports its new position.
        planViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(i);
                }
            }
        });

        // Flag 1 shows the early repayment button and attaches its handler; any other value hides
        // it with GONE so that it takes no space.
        if(data.getShowEarlyRepaymentApplyBtn() == 1){
            planViewHolder.mTvEarlyRepaymentApply.setVisibility(View.VISIBLE);
            planViewHolder.mTvEarlyRepaymentApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener == null) {
                        return;
                    }
                    actionListener.onEarlyRepaymentApply(i);
                }
            });
        }else{
            planViewHolder.mTvEarlyRepaymentApply.setVisibility(View.GONE);
        }

        // The repayment application button follows the same rule.
        if(data.getShowRepaymentApplyBtn() == 1){
            planViewHolder.mTvRepaymentApply.setVisibility(View.VISIBLE);
            planViewHolder.mTvRepaymentApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener == null) {
                        return;
                    }
                    actionListener.onRepaymentApply(i);
                }
            });
        }else{
            planViewHolder.mTvRepaymentApply.setVisibility(View.GONE);
        }

        // The confirm button is driven by getShowRepaymentBtn, with the same rule that 1 means
        // visible.
        if(data.getShowRepaymentBtn() == 1){
            planViewHolder.mTvRepaymentConfirm.setVisibility(View.VISIBLE);
            planViewHolder.mTvRepaymentConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener == null) {
                        return;
                    }
                    actionListener.onRepaymentConfirm(i);
                }
            });
        }else{
            planViewHolder.mTvRepaymentConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps in the new list and redraws every row; notifyDataSetChanged has no per-item animation
     * or diffing.
     */
    public void setRecords(List<RepaymentRecordData> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, either before setRecords runs or when null is passed to it, counts as zero
        // rows, so onBindViewHolder is never called on it.
        return records == null ? 0 : records.size();
    }

    /**
     * Holds the row's nine TextViews, which ButterKnife.bind fills through the matching
     * _ViewBinding class.
     */
    static class RepaymentPlanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.period_tv)
        TextView mTvPeriod;
        @BindView(R.id.period_is_overdue_tv)
        TextView mTvIsOverDue;
        @BindView(R.id.plan_state_tv)
        TextView mTvState;
        @BindView(R.id.payable_date_tv)
        TextView mTvPayableDate;
        @BindView(R.id.repayment_date_tv)
        TextView mTvRepaymentDate;
        @BindView(R.id.payable_amount_tv)
        TextView mTvPayableAmount;
        @BindView(R.id.repayment_confirm_tv)
        TextView mTvRepaymentConfirm;
        @BindView(R.id.repayment_apply_tv)
        TextView mTvRepaymentApply;
        @BindView(R.id.early_repayment_apply_tv)
        TextView mTvEarlyRepaymentApply;

        RepaymentPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the three row buttons. Each gets the bind-time adapter position, which the
     * caller maps back to its own list.
     */
    public interface RepaymentPlanActionListener {

        void onRepaymentApply(int position);

        void onEarlyRepaymentApply(int position);

        void onRepaymentConfirm(int position);
    }

}
