/*
 * Fills a RecyclerView with one row per TaskCommentDetail from a list given at construction,
 * showing author, text, creation time and any picture and file attachments. Rows are inflated from
 * item_task_comment, and ButterKnife binds them in the holder's constructor. onBindViewHolder then
 * sets each view and decides per comment whether the attachment views are visible. Tapping the
 * pictures opens ImagePreviewActivity with that comment's picture attachments.
 */
package com.calnobex.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.ImagePreviewActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.TaskCommentDetail;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.view.FileListView;
import com.calnobex.android.view.MessagePicturesLayout;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TodoCommentAdapter extends RecyclerView.Adapter<TodoCommentAdapter.CommentViewHolder> {

    /**
     * Kept as the caller passed it. A null list shows no rows.
     */
    private List<TaskCommentDetail> comments;

    private Context context;

    public TodoCommentAdapter(Context context, List<TaskCommentDetail> data) {
        this.comments = data;
        this.context = context;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_task_comment,
                parent,
                false);
        return new CommentViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, final int position) {

        TaskCommentDetail comment = comments.get(position);

        // Name and username are joined with full-width parentheses, so A and B give A（B）. A null
        // part appears as the text null.
        holder.mTvInfo.setText(comment.getName() + "（" + comment.getUsername() + "）");
        holder.mTvContent.setText(comment.getContent());
        // Creation time in milliseconds is formatted to the second in the default locale and time
        // zone. A value of 0 prints the epoch start in local time.
        holder.mTvTime.setText(TimeUtils.millis2String(comment.getCreatedAt(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));

        final List<AttachmentsDetail> picAttachments = comment.getCommentPicAttachments();
        // Visibility is set both ways on every bind so a recycled holder does not keep the
        // previous comment's images showing.
        if (picAttachments == null || picAttachments.size() == 0) {
            holder.mMessagePicturesLayout.setVisibility(View.GONE);
        } else {
            holder.mMessagePicturesLayout.setVisibility(View.VISIBLE);
            List<String> listUrl = new ArrayList<>();
            for (int i = 0; i < picAttachments.size(); i++) {
                AttachmentsDetail picAttachment = picAttachments.get(i);
                // File path and name are percent-encoded so spaces or ampersands cannot split the
                // query. The URL then passes through ApiClient.serverUrl.
                String url = ApiClient.serverUrl("https://supervision.example:8443/api/download/attachment?filePath="
                        + Uri.encode(picAttachment.getFilePath()) +
                        "&fileName=" + Uri.encode(picAttachment.getFileName()));
                listUrl.add(url);
            }
            holder.mMessagePicturesLayout.set(listUrl);
        }

        // The listener is replaced on each bind and captures this comment's picture list. The
        // preview receives the attachment objects with the URL flag set to false.
        holder.mMessagePicturesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putParcelableArrayListExtra("extra_attachment_data",
                        (ArrayList<? extends Parcelable>) picAttachments);
                intent.putExtra("extra_img_priview_with_url", false);
                context.startActivity(intent);
            }
        });

        // Files get a new AttachmentAdapter per bind. The list is hidden when there are none.
        final List<AttachmentsDetail> attachments = comment.getCommentAttachments();
        if (null == attachments || attachments.size() == 0) {
            holder.mFileListView.setVisibility(View.GONE);
        } else {
            holder.mFileListView.setVisibility(View.VISIBLE);
            holder.mFileListView.setAdapter(new AttachmentAdapter(context, attachments));
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind is requested.
        return comments == null ? 0 : comments.size();
    }

    /**
     * Fields stay package-visible so the binding class can assign them.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_task_comment_info_tv)
        TextView mTvInfo;

        @BindView(R.id.item_task_comment_content_tv)
        TextView mTvContent;

        @BindView(R.id.item_task_comment_time_tv)
        TextView mTvTime;

        @BindView(R.id.item_task_comment_msg_pic_layout)
        MessagePicturesLayout mMessagePicturesLayout;

        @BindView(R.id.item_task_comment_file_list_view)
        FileListView mFileListView;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
