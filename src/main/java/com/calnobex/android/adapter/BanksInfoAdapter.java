/*
 * Shows a dealer's bank accounts, one row per account, with bank name, card number, bank of
 * deposit and account name. Below the text, each row has a horizontal strip of attachment
 * thumbnails in a nested RecyclerView, with a fresh BankInfoImgAdapter made on every bind. A tap
 * on the strip's container opens ImagePreviewActivity with that row's attachment list. The account
 * list is fixed when the adapter is constructed.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnobex.android.activity.ImagePreviewActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.DealerBanks;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.List;

public class BanksInfoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DealerBanks> banks;
    private BankInfoImgAdapter imagesAdapter;
    /**
     * Replaced on every bind, so after a bind it holds the last row's manager. Each row's
     * RecyclerView keeps the manager it was given.
     */
    private LinearLayoutManager layoutManager;

    public BanksInfoAdapter(Context context, List<DealerBanks> banks) {
        this.context = context;
        this.banks = banks;
        // Only the check in bindItem reads this adapter. Each bind gives the row's inner
        // RecyclerView its own image adapter, filled with that row's attachments.
        imagesAdapter = new BankInfoImgAdapter(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dealer_banks_info, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, final int position) {
        // This local shadows the field of the same name, so the list has to be read through
        // this.banks.
        final DealerBanks banks = this.banks.get(position);
        holder.mTvBankName.setText(banks.getBankName());
        holder.mTvCardNumber.setText(banks.getBankCardNumber());
        holder.mTvDeposit.setText(banks.getBankOfDeposit());
        holder.mTvAccountName.setText(banks.getAccountName());
        if (imagesAdapter != null) {

            final List<AttachmentsDetail> attachments = banks.getBankAttachments();
            // 图片横向展示
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // With stackFromEnd set, a strip with fewer thumbnails than fit lines them up against
            // its end edge.
            layoutManager.setStackFromEnd(true);
            holder.mRvAttachments.setLayoutManager(layoutManager);
            // A new adapter for each bind means a recycled row cannot keep showing another
            // account's images.
            BankInfoImgAdapter rowImagesAdapter = new BankInfoImgAdapter(context);
            holder.mRvAttachments.setAdapter(rowImagesAdapter);
            // setImages copies the attachments into the new adapter's list. A null list makes that
            // copy throw.
            rowImagesAdapter.setImages(attachments);
            // 图片点击
            holder.mLLAttachments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    // The raw cast needs the list to actually be an ArrayList, or it throws
                    // ClassCastException. The extra key must match the one ImagePreviewActivity
                    // reads.
                    intent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList) attachments);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null account list shows as zero rows.
        return banks == null ? 0 : banks.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_dealer_bank_name_tv)
        TextView mTvBankName;
        @BindView(R.id.item_dealer_bankCardNumber_tv)
        TextView mTvCardNumber;
        @BindView(R.id.item_dealer_bankOfDeposit_tv)
        TextView mTvDeposit;
        @BindView(R.id.item_dealer_accountName_tv)
        TextView mTvAccountName;
        @BindView(R.id.item_attachments_recycler_view_ll)
        LinearLayout mLLAttachments;
        @BindView(R.id.item_attachments_recycler_view)
        RecyclerView mRvAttachments;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
