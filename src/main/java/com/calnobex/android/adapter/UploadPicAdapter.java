/*
 * Shows the chosen upload pictures followed by one trailing "add" tile, so the item count is
 * always the number of files plus one. The add tile asks the UploadPicListener to add a picture
 * only while there are fewer than maxCount files, and otherwise shows a toast. A picture tile
 * loads its URL with Glide and offers a delete button that reports its position. Tapping a picture
 * tile opens ImageOnlyPreviewActivity with every file URL and the tapped index.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnobex.android.activity.ImageOnlyPreviewActivity;
import com.calnobex.android.bean.UploadFile;
import com.jiandandian.supervision.android.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadPicAdapter extends RecyclerView.Adapter<UploadPicAdapter.UploadPicViewHolder> {

    private Context context;
    private List<UploadFile> files;
    private UploadPicListener uploadListener;
    /**
     * Upper limit on pictures, checked when the add tile is tapped.
     */
    private int maxCount = 9;

    public void setUploadListener(UploadPicListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public UploadPicAdapter(Context context, List<UploadFile> files) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public UploadPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_picture_upload, parent, false);
        return new UploadPicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadPicViewHolder holder, final int position) {
        // The position one past the last file is the add tile. For example, with 3 files the count
        // is 4, positions 0 to 2 are pictures and 3 is the add tile. With a null list, position 0
        // is the add tile.
        if (files == null || position == files.size()) {
            holder.mIvDelete.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(context)
                    .load(Integer.valueOf(R.drawable.ic_add_img)).into(holder.mIvPicture);
            holder.mIvPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With 9 files the size check fails, so the limit toast appears instead of the
                    // callback.
                    if (uploadListener != null && (files == null || files.size() < maxCount)) {
                        uploadListener.onAddClick();
                    } else {
                        // The toast tells the user that at most maxCount files can be uploaded.
                        com.blankj.utilcode.util.ToastUtils.showShort("最大只支持上传" + maxCount + "个文件");
                    }
                }
            });
        } else {
            UploadFile uploadFile = files.get(position);
            holder.mIvDelete.setVisibility(View.VISIBLE);
            // A holder recycled from the add tile still carries the add click handler on this
            // image, and making the image unclickable keeps that handler from firing on a picture
            // tile.
            holder.mIvPicture.setClickable(false);
            // The same default image is used while loading and when loading fails.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_img_default)
                    .error(R.drawable.ic_img_default);
            com.bumptech.glide.Glide.with(context)
                    .load(uploadFile.getFileUrl()).apply(options).into(holder.mIvPicture);
            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (uploadListener != null) {
                        uploadListener.onDeleteClick(position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every file URL is collected in list order, so the passed position indexes
                    // the tapped picture within this list.
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        images.add(files.get(i).getFileUrl());
                    }
                    Intent intent = new Intent(context, ImageOnlyPreviewActivity.class);
                    // The extras go out under these keys, and the list is cast because putExtra
                    // needs a Serializable while the runtime object is an ArrayList.
                    intent.putExtra("extra_image_list", (Serializable) images);
                    intent.putExtra("extra_img_current_position", position);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is for the add tile, which is still counted when the limit is reached.
        return files == null ? 1 : files.size() + 1;
    }

    static class UploadPicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_picture_upload_pic_iv)
        ImageView mIvPicture;
        @BindView(R.id.item_picture_upload_delete_iv)
        ImageView mIvDelete;

        UploadPicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface UploadPicListener {

        void onAddClick();

        void onDeleteClick(int position);
    }
}
