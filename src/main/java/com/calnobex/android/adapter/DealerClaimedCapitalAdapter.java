/*
 * Shows claimed-capital records, with one row per ClaimedCapitalData: company, state, credit,
 * claim and sign times, used quota and a sign button. setData replaces the list and redraws every
 * row. onBindViewHolder maps the state code to a grey label or hides the label, and formats times
 * only when they are positive. Taps on the sign button go to an optional OnSignClickListener,
 * which receives the row position captured at bind time.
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
import com.calnobex.android.bean.ClaimedCapitalData;
import com.calnobex.android.util.AmountUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DealerClaimedCapitalAdapter extends RecyclerView.Adapter<DealerClaimedCapitalAdapter.ClaimedCapitalViewHolder> {
    private Context context;
    /**
     * Null until setData is called; getItemCount returns 0 in that case, so no row is bound
     * without data.
     */
    private List<ClaimedCapitalData> items;

    /**
     * The button handler reads this field when tapped, so a listener set later still receives
     * clicks from rows that are already bound.
     */
    public void setOnSignClickListener(OnSignClickListener listener) {
        this.signListener = listener;
    }

    private OnSignClickListener signListener;

    public interface OnSignClickListener {
        void onSignClick(int position);
    }

    public DealerClaimedCapitalAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ClaimedCapitalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_claimed_capital, parent, false);
        return new ClaimedCapitalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClaimedCapitalViewHolder holder, final int position) {
        ClaimedCapitalData data = items.get(position);
        holder.mTvCompanyName.setText(data.getCompanyName());
        int state = data.getState();
        // Visibility and colour are reset on every bind because the else branch below hides the
        // label. Without this reset, a recycled row would stay hidden after showing an unknown
        // state.
        holder.mTvState.setVisibility(View.VISIBLE);
        holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
        // Only states 0, 1 and 2 have labels. Any other value, negative ones included, hides the
        // label.
        if(state == 0){
            holder.mTvState.setText("已推荐");
        }else if(state == 1){
            holder.mTvState.setText("已认领");
        }else if(state == 2){
            holder.mTvState.setText("已签约");
        }else {
            holder.mTvState.setVisibility(View.GONE);
        }
        holder.mTvCredit.setText(AmountUtils.formatAmount(data.getCredit()));
        // This pattern includes hours, minutes and seconds, unlike the date-only format used for
        // repayment plans.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // A time of zero or less clears the text, so recycled rows never show another record's
        // time.
        if(data.getClaimedAt() > 0){
            holder.mTvClaimedAt.setText(TimeUtils.millis2String(data.getClaimedAt(), sdf));
        }else{
            holder.mTvClaimedAt.setText("");
        }
        if(data.getSignedAt() > 0){
            holder.mTvSignedAt.setText(TimeUtils.millis2String(data.getSignedAt(), sdf));
        }else{
            holder.mTvSignedAt.setText("");
        }
        // The sign button shows only when the flag is exactly 1. Any other value removes it with
        // GONE.
        if(data.getShowSignBtn() == 1){
            holder.mTvSign.setVisibility(View.VISIBLE);
        }else{
            holder.mTvSign.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind and passes this bind's position. A null
        // signListener makes the tap do nothing.
        holder.mTvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(signListener != null){
                    signListener.onSignClick(position);
                }
            }
        });
        // The used-quota label text and the formatted amount are joined into one string, unlike
        // the credit view, which shows the amount alone.
        holder.mTvUsedQuota.setText("实际使用额度(元) " + AmountUtils.formatAmount(data.getUsedQuota()));
    }

    /**
     * Stores the caller's list reference and redraws all rows. Null is accepted and shows an empty
     * list.
     */
    public void setData(List<ClaimedCapitalData> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    /**
     * The fields stay package-private so the generated binding class can set them from the row and
     * null them on unbind.
     */
    static class ClaimedCapitalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name_tv)
        TextView mTvCompanyName;
        @BindView(R.id.state_tv)
        TextView mTvState;
        @BindView(R.id.credit_tv)
        TextView mTvCredit;
        @BindView(R.id.signed_at_tv)
        TextView mTvSignedAt;
        @BindView(R.id.claimed_at_tv)
        TextView mTvClaimedAt;
        @BindView(R.id.used_quota_tv)
        TextView mTvUsedQuota;
        @BindView(R.id.sign_tv)
        TextView mTvSign;


        ClaimedCapitalViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
