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

import com.calnobex.android.bean.TodoTaskInfo;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TodoTaskAdapter extends RecyclerView.Adapter<TodoTaskAdapter.WaitApprovalViewHolder> {

    private Context context;
    private List<TodoTaskInfo> tasks;
    private TaskClickListener taskClickListener;

    public void setTaskClickListener(TaskClickListener taskClickListener) {
        this.taskClickListener = taskClickListener;
    }

    public TodoTaskAdapter(Context context, List<TodoTaskInfo> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @NonNull
    @Override
    public WaitApprovalViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_todo_task, parent, false);
        return new WaitApprovalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WaitApprovalViewHolder holder, final int position) {
        TodoTaskInfo taskInfo = tasks.get(position);
        holder.mTvSubject.setText(taskInfo.getSubject());
        // createdAt is read as epoch milliseconds and formatted in the device's default locale,
        // giving text such as "yyyy-MM-dd HH:mm:ss". A new formatter is built on every bind.
        CharSequence date = com.blankj.utilcode.util.TimeUtils.millis2String(taskInfo.getCreatedAt(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
        holder.mTvTime.setText(date);
        holder.mTvBusinessType.setText(taskInfo.getBusinessType());
        holder.mTvOwner.setText(taskInfo.getOwner());
        // The state code picks the label. 0 shows "under review" in blue, 1 shows "reviewed" in
        // grey, -1 shows "rejected" in light red, and any other value hides the label.
        int state = taskInfo.getState();
        if (state == 0) {
            // Visibility is set again in every branch because recycled holders keep whatever state
            // the previous row left them in.
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setText("审核中");
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else if (1 == state) {
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setText("已审核");
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
        } else if (-1 == state) {
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setText("已拒绝");
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.light_red));
        } else {
            holder.mTvState.setVisibility(View.GONE);
        }
        // The listener reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskClickListener != null) {
                    taskClickListener.onTaskClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return tasks == null ? 0 : tasks.size();
    }

    static class WaitApprovalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_todo_task_subject_tv)
        TextView mTvSubject;
        @BindView(R.id.item_todo_task_time_tv)
        TextView mTvTime;
        @BindView(R.id.item_todo_task_business_type_tv)
        TextView mTvBusinessType;
        @BindView(R.id.item_todo_task_owner_tv)
        TextView mTvOwner;
        @BindView(R.id.item_todo_task_state_tv)
        TextView mTvState;

        public WaitApprovalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callers get the adapter position of the tapped row and look the task up themselves.
     */
    public interface TaskClickListener {
        void onTaskClick(int position);
    }
}
