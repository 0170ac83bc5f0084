/*
 * Shows attachment images from their URLs in a RecyclerView, loading each through Glide with a
 * default drawable while loading and on failure. setAttachments swaps in the list and rebinds all
 * rows, and a tap reports the row position to an optional listener. When imageWidth and
 * imageHeight are both positive, every image is forced to that size.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.callback.OnItemClickListener;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private Context context;
    private List<AttachmentsDetail> attachments;
    private OnItemClickListener listener;
    /**
     * Pixel size applied to each image; a value of 0 or below in either one leaves the layout's
     * own size.
     */
    private int imageWidth;
    private int imageHeight;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder imageViewHolder, final int position) {
        AttachmentsDetail attachments = this.attachments.get(position);
        if (imageWidth > 0 && imageHeight > 0) {
            // The cast needs the ImageView's layout params to be LinearLayout.LayoutParams, so its
            // parent in item_image must be a LinearLayout; any other parent throws
            // ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageViewHolder.mIvImage.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            imageViewHolder.mIvImage.setLayoutParams(layoutParams);
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_img_default)
                .error(R.drawable.ic_img_default);
        // Glide ties the request to the given context's lifecycle, and when it loads into a
        // recycled ImageView it replaces that view's earlier request.
        Glide.with(context)
                .load(attachments.getUrl())
                .apply(requestOptions)
                .into(imageViewHolder.mIvImage);
        imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position captured at bind time, which stays current because
                    // setAttachments always rebinds.
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setAttachments(List<AttachmentsDetail> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attachments == null ? 0 : attachments.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image_iv)
        ImageView mIvImage;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
