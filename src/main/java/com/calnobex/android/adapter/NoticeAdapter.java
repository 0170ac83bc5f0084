/*
 * Shows notices in a RecyclerView, each row with a title, content, time, read state and check box,
 * and keeps a separate list of picked notices. A tap on a row adds or removes that notice, redraws
 * every row so the check boxes match, and then gives the listener a copy of the picked list.
 * setNotices replaces the rows but leaves the selection as it was; clearSelection empties it and
 * tells the listener.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.bean.NoticeMsgData;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Notice list with multi-select. Tapping a row toggles its selection, and every change hands the
 * listener the selected notices in the order they were picked.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    private Context context;
    private List<NoticeMsgData> notices;
    /**
     * Picks are matched with contains and remove, so by NoticeMsgData.equals; the list keeps the
     * order in which notices were tapped.
     */
    private List<NoticeMsgData> selects = new ArrayList<>();
    private OnSelectionChangedListener listener;

    public NoticeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        // Only reached once setNotices has given a list, since getItemCount returns 0 while
        // notices is null.
        final NoticeMsgData notice = notices.get(position);
        holder.mTvTitle.setText(notice.getTitle());
        holder.mTvContent.setText(notice.getContent());
        // A new formatter is made on each bind; createdAt is read as epoch milliseconds and shown
        // to the minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        holder.mTvTime.setText(TimeUtils.millis2String(notice.getCreatedAt(), sdf));
        // 0-未读；1-已读
        if (notice.getState() == 1) {
            holder.mTvState.setText("已读");
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
        } else {
            holder.mTvState.setText("未读");
            holder.mTvState.setTextColor(ContextCompat.getColor(context, R.color.orange));
        }
        // The check box is set from selects on every bind, so a recycled row never keeps another
        // notice's tick.
        holder.mCbSelect.setChecked(selects.contains(notice));
        // The listener captures the notice itself, not the position, so the tap toggles that
        // notice.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap reports the whole updated set; for example, tapping A, then B, then A
                // again reports [A], then [A, B], then [B].
                if (selects.contains(notice)) {
                    selects.remove(notice);
                } else {
                    selects.add(notice);
                }
                notifyDataSetChanged();
                notifySelectionChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return notices == null ? 0 : notices.size();
    }

    public void setNotices(List<NoticeMsgData> notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selects.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    private void notifySelectionChanged() {
        if (listener != null) {
            // The listener gets a copy, so changing it does not touch selects, and later taps do
            // not change a list the listener keeps.
            listener.onSelectionChanged(new ArrayList<>(selects));
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(List<NoticeMsgData> selects);
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notice_select_cb)
        CheckBox mCbSelect;
        @BindView(R.id.item_notice_title_tv)
        TextView mTvTitle;
        @BindView(R.id.item_notice_state_tv)
        TextView mTvState;
        @BindView(R.id.item_notice_content_tv)
        TextView mTvContent;
        @BindView(R.id.item_notice_time_tv)
        TextView mTvTime;

        NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
