/*
 * Shows every item of a BaseAdapter as a stacked child view with a 10dp bottom margin, rebuilding
 * all children on each setAdapter call.
 */
package com.calnobex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.calnobex.android.prefs.ViewUtils;

/**
 * 附件列表
 */

public class FileListView extends LinearLayout {

    private Context context;
    private LayoutInflater layoutInflater;
    private OnFileItemClickListener itemClickListener;

    public interface OnFileItemClickListener {
    }

    public void setmOnFileItemClickListener(OnFileItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public FileListView(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only this constructor sets vertical orientation; the one-argument constructor keeps
     * LinearLayout's horizontal default.
     */
    public FileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        layoutInflater = LayoutInflater.from(context);
    }

    public void setAdapter(BaseAdapter baseAdapter){
        removeAllViews();
        int count = baseAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Items are built with no convertView and no parent, so nothing is recycled and every
            // item view is created at once.
            View view = baseAdapter.getView(i, null, null);
            addView(view);
            // The params are read after addView because addView supplies or converts them to
            // LinearLayout params, so the cast holds even for views built without params.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = ViewUtils.dp2px(context, 10);
            view.setLayoutParams(layoutParams);
        }
    }

}
