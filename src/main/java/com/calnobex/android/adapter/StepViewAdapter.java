package com.calnobex.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.ImagePreviewActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.TodoTaskNode;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.ViewUtils;
import com.calnobex.android.view.FileListView;
import com.calnobex.android.view.MessagePicturesLayout;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StepViewAdapter extends RecyclerView.Adapter<StepViewAdapter.StepViewViewHolder> {

    /**
     * Kept as the caller passed it. A null list yields no rows.
     */
    private List<TodoTaskNode> nodes;
    /**
     * Used for colours, for starting the preview activity and for the attachment adapters. Rows
     * are inflated from the parent's context instead.
     */
    private Context context;

    public StepViewAdapter(Context context, List<TodoTaskNode> data) {
        this.nodes = data;
        this.context = context;
    }

    @Override
    public StepViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_step_view,
                parent,
                false);
        return new StepViewViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull final StepViewViewHolder holder, final int position) {

        TodoTaskNode node = nodes.get(position);

        String assignee = node.getAssignee();
        int state = node.getState();

        // Resets the title colour and oval background first, because the grey branch for state 0
        // may have changed them on a recycled holder.
        holder.mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        holder.mBlueOvalView.setBackgroundResource(R.drawable.bg_solid_oval_orange_8dp);
        // A null or empty assignee shows only the name. Otherwise name A and assignee B are shown
        // as A(B).
        if (TextUtils.isEmpty(assignee)) {
            holder.mTvInfo.setText(node.getName());
        } else {
            holder.mTvInfo.setText(node.getName() + "(" + assignee + ")");
        }

        // An end date of 0 hides the time. Any other value is treated as epoch milliseconds and
        // formatted to the second in the default time zone.
        if (TextUtils.isEmpty(String.valueOf(node.getEndDate())) || node.getEndDate() == 0) {
            holder.mTvTime.setVisibility(View.GONE);
        } else {
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mTvTime.setText(TimeUtils.millis2String(node.getEndDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        holder.mTvComment.setText(node.getOpinion());

        // States 11, 1 and 2 show a fixed label and make the comment and pictures visible. The
        // label is green for 11 and 1 and red for 2.
        if (state == 11) {
            holder.mTvState.setText("已提交");
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvComment.setVisibility(View.VISIBLE);
            holder.mMessagePicturesLayout.setVisibility(View.VISIBLE);
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else if (state == 1) {
            holder.mTvState.setText("已通过");
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvComment.setVisibility(View.VISIBLE);
            holder.mMessagePicturesLayout.setVisibility(View.VISIBLE);
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else if (state == 2) {
            holder.mTvState.setText("已驳回");
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvComment.setVisibility(View.VISIBLE);
            holder.mMessagePicturesLayout.setVisibility(View.VISIBLE);
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (state == -1) {
            holder.mTvState.setText("已拒绝");
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvComment.setVisibility(View.VISIBLE);
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (state == 0) {
            // A state-0 step is labelled by looking at the step before it. If the previous state
            // is non-zero, this step is the one waiting (orange label); if it is also 0, this row
            // is drawn grey. For example, states 1, 0, 0 give an orange label on row 1 and a grey
            // row 2.
            int lastPos = position - 1;
            // For the first row with state 0 no label is set. The attachment views, click
            // listener, connector lines and alignment below are still bound for that row.
            //前一步已处理，当前步骤待审批
            if (lastPos < 0){
                // no predecessor to label from
            } else if (nodes.get(lastPos).getState() != 0) {
                holder.mTvState.setText("待审批");
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.orange));
                holder.mTvComment.setVisibility(View.GONE);
                holder.mMessagePicturesLayout.setVisibility(View.GONE);
                holder.mFileListView.setVisibility(View.GONE);
            } else {
                // Grey title, grey oval and hidden time, label and comment mark a step that has
                // not been reached. The reset before the state checks restores the defaults when
                // the holder is reused.
                holder.mTvInfo.setTextColor(Color.parseColor("#C6C9D2"));
                holder.mTvState.setVisibility(View.GONE);
                holder.mBlueOvalView.setBackgroundResource(R.drawable.bg_solid_oval_grey_8dp);
                holder.mTvTime.setVisibility(View.GONE);
                holder.mTvComment.setVisibility(View.GONE);
                holder.mMessagePicturesLayout.setVisibility(View.GONE);
                holder.mFileListView.setVisibility(View.GONE);
            }
        }

        // The pictures layout's final visibility depends only on whether this node has picture
        // attachments, overriding what the state branch set.
        final List<AttachmentsDetail> picAttachments = node.getApprovalPicAttachments();
        if (picAttachments == null || picAttachments.size() == 0) {
            holder.mMessagePicturesLayout.setVisibility(View.GONE);
        } else {
            holder.mMessagePicturesLayout.setVisibility(View.VISIBLE);
            List<String> listUrl = new ArrayList<>();
            for (int i = 0; i < picAttachments.size(); i++) {
                AttachmentsDetail picAttachment = picAttachments.get(i);
                // File path and name are percent-encoded by Uri.encode so spaces, slashes or
                // ampersands cannot split the query. The result passes through
                // ApiClient.serverUrl.
                String url = ApiClient.serverUrl("https://supervision.example:8443/api/download/attachment?filePath="
                        + Uri.encode(picAttachment.getFilePath()) +
                        "&fileName=" + Uri.encode(picAttachment.getFileName()));
                listUrl.add(url);
            }
            holder.mMessagePicturesLayout.set(listUrl);
        }

        // The listener is replaced on every bind and captures this row's picture list. The preview
        // receives the attachment objects as parcelables with the URL flag set to false.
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

        // A fresh AttachmentAdapter is set on each bind. The file list is hidden when there are no
        // attachments, which also overrides the state-0 branches.
        final List<AttachmentsDetail> attachments = node.getApprovalAttachments();
        if (null == attachments || attachments.size() == 0) {
            holder.mFileListView.setVisibility(View.GONE);
        } else {
            holder.mFileListView.setVisibility(View.VISIBLE);
            holder.mFileListView.setAdapter(new AttachmentAdapter(context, attachments));
        }

        // The first row hides its top connector and the last row hides its bottom one. Other
        // rows show both.
        if (position == 0) {
            // INVISIBLE rather than GONE keeps the top connector's space in the layout. With a
            // single node, the row is both first and last and shows neither connector.
            holder.mTopOneView.setVisibility(View.INVISIBLE);
        } else {
            holder.mTopOneView.setVisibility(View.VISIBLE);
        }
        if (position == nodes.size() - 1){
            holder.mViewTwoView.setVisibility(View.GONE);
        } else {
            holder.mViewTwoView.setVisibility(View.VISIBLE);
        }

        //优化 将尾部蓝色view与 top 上一个view对齐
        holder.mTvInfo.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the row has been laid out, so the title has its measured height.
                int height = holder.mTvInfo.getHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mTopOneView.getLayoutParams();
                int size = ViewUtils.dp2px(context,8.0f);
                // The top connector's height becomes half the title height minus half of 8dp. For
                // example, a 40px title at density 2 (8dp = 16px) gives 20 - 8 = 12px.
                int v = height / 2 - size/2;
                // A title shorter than 8dp, or a height still 0, gives a negative value and leaves
                // the connector height as it was.
                if (v < 0) {
                    return;
                }
                params.height = v;
                holder.mTopOneView.setLayoutParams(params);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so no bind is requested for it.
        return nodes == null ? 0 : nodes.size();
    }

    /**
     * Fields are package-visible so the binding class can assign them. ButterKnife.bind fills them
     * from itemView in the constructor.
     */
    static class StepViewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_top_one_view)
        View mTopOneView;

        @BindView(R.id.item_blue_oval_view)
        View mBlueOvalView;

        @BindView(R.id.item_step_view_line_small_view)
        View mViewTwoView;

        @BindView(R.id.item_step_view_info_tv)
        TextView mTvInfo;

        @BindView(R.id.item_step_view_state_tv)
        TextView mTvState;

        @BindView(R.id.item_step_view_comment_time_tv)
        TextView mTvTime;

        @BindView(R.id.item_step_view_comment_tv)
        TextView mTvComment;

        @BindView(R.id.item_step_view_msg_pic_layout)
        MessagePicturesLayout mMessagePicturesLayout;

        @BindView(R.id.item_step_view_file_list_view)
        FileListView mFileListView;

        StepViewViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
