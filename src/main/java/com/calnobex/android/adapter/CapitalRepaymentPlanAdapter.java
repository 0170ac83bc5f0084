/*
 * Shows a list of repayment plan records in a RecyclerView, with one row per RepaymentRecordData.
 * setData hands in the list and redraws every row, and getItemCount reports zero until then.
 * onCreateViewHolder inflates a row, and the holder binds its views through ButterKnife.
 * onBindViewHolder then fills the row with the period, overdue flag, state label and colour, dates
 * and payable amount. It also sends taps on the confirm button and on the whole row to two
 * optional listeners, each receiving the row position.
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

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.util.AmountUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CapitalRepaymentPlanAdapter extends RecyclerView.Adapter<CapitalRepaymentPlanAdapter.RepaymentPlanViewHolder> {
    private Context context;
    /**
     * Null until setData is called; getItemCount treats null as an empty list, so binding never
     * runs before data exists.
     */
    private List<RepaymentRecordData> items;
    private OnItemClickListener itemListener;

    /**
     * The click handlers read this field at click time, so a listener set after rows are bound
     * still receives clicks.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener){
        this.confirmListener = listener;
    }

    private OnConfirmClickListener confirmListener;
    /**
     * Receives the adapter position the row had when it was last bound.
     */
    public interface OnConfirmClickListener{
        void onConfirmClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener l) {
        this.itemListener = l;
    }

    public CapitalRepaymentPlanAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RepaymentPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_capital_repayment_plan, parent, false);
        return new RepaymentPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RepaymentPlanViewHolder holder, final int position) {
        // items is non-null here, because with a null list getItemCount returns 0 and no row is
        // ever bound.
        RepaymentRecordData data = items.get(position);
        int period = data.getPeriod();
        holder.mTvPeriod.setText("期次：" + period);
        int isOverdue = data.getIsOverdue();
        // Only the values 0 and 1 are handled. Any other value leaves the text and colour the
        // recycled holder showed for its previous record.
        if(isOverdue == 0){
            holder.mTvIsOverDue.setText("逾期");
            holder.mTvIsOverDue.setTextColor(ContextCompat.getColor(context, R.color.light_red));
        }else if(isOverdue == 1){
            holder.mTvIsOverDue.setText("未逾期");
            holder.mTvIsOverDue.setTextColor(ContextCompat.getColor(context, R.color.text_333));
        }
        int state = data.getState();
        // Yellow is the default colour set before the switch. Only states -2 and -1 (red) and 4
        // (grey) override it, so states 0 to 3 show yellow. An unlisted state keeps yellow but
        // shows the previous record's label text.
        holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.yellow));
        holder.mTvPayableAmount.setText("应还金额(元)" + AmountUtils.formatAmount(data.getPayableTotalAmount()));
        switch (state) {
            case -2:
                holder.mTvState.setText("资方确认失败");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            case -1:
                holder.mTvState.setText("审核失败");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                break;
            case 0:
                holder.mTvState.setText("待还款");
                break;
            case 1:
                holder.mTvState.setText("审核中");
                break;
            case 2:
                holder.mTvState.setText("预审成功");
                break;
            case 3:
                holder.mTvState.setText("待资方审核");
                break;
            case 4:
                holder.mTvState.setText("已还款");
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                break;
        }
        // A new formatter is built on every bind with a day-only pattern, so both dates below show
        // year, month and day without a time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // A zero payable date has no else branch, so the view keeps whatever text the holder
        // already had.
        if(0 != data.getPayableDate()){
            holder.mTvPayableDate.setText(TimeUtils.millis2String(data.getPayableDate(), sdf));
        }
        // A zero repayment date clears the text explicitly, so a recycled row never shows another
        // record's date.
        if(0 != data.getRepaymentDate()){
            holder.mTvRepaymentDate.setText(TimeUtils.millis2String(data.getRepaymentDate(), sdf));
        }else{
            holder.mTvRepaymentDate.setText("");
        }
        // The confirm button is visible only when the flag is exactly 1. Every other value removes
        // it from the layout with GONE.
        if(data.getShowReceivablesBtn() == 1){
            holder.mTvConfirm.setVisibility(View.VISIBLE);
        }else{
            holder.mTvConfirm.setVisibility(View.GONE);
        }

        // New listeners are attached on every bind, replacing the ones left by the holder's
        // previous record. Both pass the position captured when this bind ran.
        holder.mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(confirmListener != null){
                    confirmListener.onConfirmClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });

    }
    /**
     * Stores the caller's list reference and redraws every row. Passing null is allowed and shows
     * an empty list.
     */
    public void setData(List<RepaymentRecordData> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }
    /**
     * The fields are package-private so the binding class in the same package can assign and clear
     * them directly.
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
        @BindView(R.id.to_confirm_tv)
        TextView mTvConfirm;


        RepaymentPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must follow super(itemView). ButterKnife.bind locates the matching binding class and
            // fills each annotated field from this row's views.
            ButterKnife.bind(this, itemView);
        }
    }
}
