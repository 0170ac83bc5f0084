/*
 * Shows dealers in a RecyclerView in one of two modes, chosen by the claimed flag. Unclaimed mode
 * shows the credit limit, the creation time and a claim button; claimed mode shows used quota over
 * credit and the claim time, with no button. Taps on the claim button and on the whole row go to
 * an optional OnDealerActionListener as positions. Data arrives through setDealers, which
 * refreshes the list; setClaimed does not, so it should be called before setDealers or followed by
 * a refresh.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.bean.ClaimDealerData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class WaitClaimDealerAdapter extends RecyclerView.Adapter<WaitClaimDealerAdapter.WaitClaimDealerViewHolder> {
    private Context context;
    /**
     * Null until setDealers is called; getItemCount treats null as empty, which keeps
     * onBindViewHolder from being called.
     */
    private List<ClaimDealerData> dealers;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnDealerActionListener listener;
    /**
     * False by default, which selects unclaimed mode.
     */
    private boolean claimed;

    @NonNull
    @Override
    public WaitClaimDealerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context; attachToRoot is false because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wait_claim_dealer, viewGroup, false);
        return new WaitClaimDealerViewHolder(view);
    }

    /**
     * Both callbacks get the list index the row had when it was bound.
     */
    public interface OnDealerActionListener {
        void onClaimClick(final int position);

        void onItemClick(final int position);
    }

    public WaitClaimDealerAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnDealerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WaitClaimDealerViewHolder waitClaimDealerViewHolder, int i) {
        // The index is captured at bind time; setDealers rebinds every row, so after a list
        // replacement the index matches the new list.
        final int position = i;
        final ClaimDealerData dealer = dealers.get(i);
        waitClaimDealerViewHolder.mTvEnterpriseName.setText(dealer.getEnterpriseName());
        if (claimed) {
            waitClaimDealerViewHolder.mTvCreditTitle.setText("实际使用额度");
            // For example, used 30 and credit 100 render as the two formatted numbers joined by a
            // slash.
            waitClaimDealerViewHolder.mTvCredit.setText(NumberUtils.formatDouble(dealer.getUsedQuota()) + "/" + NumberUtils.formatDouble(dealer.getCredit()));
        } else {
            waitClaimDealerViewHolder.mTvCreditTitle.setText("授信额度");
            waitClaimDealerViewHolder.mTvCredit.setText(NumberUtils.formatDouble(dealer.getCredit()));
        }
        // Only type 1 gets the first-level label; every other value, including unknown ones, gets
        // the second-level label.
        if (dealer.getDealerType() == 1) {
            waitClaimDealerViewHolder.mTvDealerType.setText("一级经销商");
        } else {
            waitClaimDealerViewHolder.mTvDealerType.setText("二级经销商");
        }
        if (claimed) {
            // The claim button is hidden for claimed dealers, so only unclaimed rows can fire
            // onClaimClick.
            waitClaimDealerViewHolder.mTvToClaim.setVisibility(View.GONE);
        } else {
            waitClaimDealerViewHolder.mTvToClaim.setVisibility(View.VISIBLE);
        }
        // The pattern gives date and time down to seconds in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Cleared first so a reused row shows no earlier dealer's date when this dealer has none.
        waitClaimDealerViewHolder.mTvCreateAt.setText("");
        if (claimed) {
            // A timestamp of 0 or less counts as unset and the date text is left empty.
            if (dealer.getClaimedAt() > 0) {
                waitClaimDealerViewHolder.mTvCreateAt.setText(TimeUtils.millis2String(dealer.getClaimedAt(), format));
            }
        } else {
            // Unclaimed mode shows the creation time, with the same rule that 0 or less leaves the
            // text empty.
            if (dealer.getCreatedAt() > 0) {
                waitClaimDealerViewHolder.mTvCreateAt.setText(TimeUtils.millis2String(dealer.getCreatedAt(), format));
            }
        }
        // Listeners are replaced on every bind so a reused row reports its current position.
        waitClaimDealerViewHolder.mTvToClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClaimClick(position);
                }
            }
        });

        waitClaimDealerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        if (dealers == null) {
            return 0;
        }
        return dealers.size();
    }

    public void setDealers(List<ClaimDealerData> dealers) {
        this.dealers = dealers;
        // A full refresh, which is also how a mode change from setClaimed reaches rows already
        // shown.
        notifyDataSetChanged();
    }

    public void setClaimed(boolean claimed) {
        // No refresh happens here; rows already on screen keep the old mode until they are bound
        // again.
        this.claimed = claimed;
    }

    /**
     * Fields are package-private so the ButterKnife binding class can assign them.
     */
    static class WaitClaimDealerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.enterprise_name_tv)
        TextView mTvEnterpriseName;
        @BindView(R.id.credit_title_tv)
        TextView mTvCreditTitle;
        @BindView(R.id.credit_tv)
        TextView mTvCredit;
        @BindView(R.id.dealer_type_tv)
        TextView mTvDealerType;
        @BindView(R.id.create_at_tv)
        TextView mTvCreateAt;
        @BindView(R.id.to_claim_tv)
        TextView mTvToClaim;

        public WaitClaimDealerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching binding class; it must
            // run before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
