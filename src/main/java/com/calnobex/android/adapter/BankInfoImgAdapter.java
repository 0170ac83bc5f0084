/*
 * Shows attachment images as thumbnails, loading each one with Glide from its URL into the row's
 * image view. The adapter keeps its own list, and setImages copies the given items into it, so the
 * caller's list is not held. The same default drawable is shown while an image loads and when it
 * fails.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnobex.android.bean.AttachmentsDetail;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.List;

public class BankInfoImgAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AttachmentsDetail> images;

    public BankInfoImgAdapter(Context context) {
        this.context = context;
        // Starts as an empty list, so the adapter can be attached and counted before any images
        // are set.
        images = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ImgViewHolder) holder, position);
    }

    @NonNull
    public ImgViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank_info_img, parent, false);
        return new ImgViewHolder(view);
    }

    public void bindItem(@NonNull ImgViewHolder holder, final int position) {
        // The row reads the URL only. The other fields of AttachmentsDetail are not used here.
        String url = images.get(position).getUrl();
        //先定义好需要的请求参数并使用
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.ic_img_default)
                .error(R.drawable.ic_img_default);
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier load aimed at the same recycled ImageView.
        com.bumptech.glide.Glide.with(context).
                load(url).
                apply(options).
                into(holder.mIvFile);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public void setImages(List<AttachmentsDetail> images) {
        // The list made in the constructor is never null, so this branch runs. It clears the list
        // and copies the new items in; with a null argument, addAll throws.
        if (this.images != null) {
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        } else {
            this.images = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * The holder's field is filled by ButterKnife.bind in its constructor.
     */
    static class ImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bank_info_img_iv)
        ImageView mIvFile;

        ImgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
