/*
 * Shows a list of attachments in a ListView-style adapter: each row shows the attachment's file
 * name, and tapping the row's preview text starts FileDetailActivity with that attachment in the
 * intent. A row view is inflated only when none is offered for reuse, and its two TextViews are
 * kept in a holder stored in the view's tag, so later binds skip the id lookups.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnobex.android.activity.FileDetailActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class AttachmentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AttachmentsDetail> attachments;

    public AttachmentAdapter(Context context, List<AttachmentsDetail> attachments) {
        this.context = context;
        this.attachments = attachments;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives; getItem
        // and getView do not check for null and rely on getCount keeping positions in range.
        if (attachments == null) {
            return 0;
        }
        return attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order, not the attachment.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //view复用和使用viewHolder
        AttachmentViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new AttachmentViewHolder();
            view = inflater.inflate(R.layout.item_file, viewGroup, false);
            viewHolder.fileNameTv = (TextView) view.findViewById(R.id.item_file_file_name_tv);
            viewHolder.previewTv = (TextView) view.findViewById(R.id.item_file_preview_tv);
            view.setTag(viewHolder);
        } else {
            // A reused view always carries the holder that was attached when it was first
            // inflated.
            viewHolder = (AttachmentViewHolder) view.getTag();
        }
        final AttachmentsDetail attachment = attachments.get(i);
        viewHolder.fileNameTv.setText(attachment.getFileName());
        // The listener is replaced on every bind, so a reused row opens the attachment it now
        // shows rather than the one it showed before.
        viewHolder.previewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,FileDetailActivity.class);
                // This putExtra overload takes a Serializable or Parcelable, so AttachmentsDetail
                // must implement one of them; the receiving screen reads it under the same key.
                intent.putExtra("extra_attachment_data",attachment);
                context.startActivity(intent);
            }
        });
        return view;
    }

    private class AttachmentViewHolder {
        private TextView fileNameTv;
        private TextView previewTv;
    }
}
