/*
 * Binds each home-panel entry to a cell. The icon comes from the item's drawable resource id and
 * the caption from its name, so the layout passed to the constructor must hold both view ids.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnobex.android.bean.IndexData;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * 首页图标面板，适配器
 */
public class IndexAdapter extends BaseQuickAdapter<IndexData, BaseViewHolder> {
    public IndexAdapter(int layoutResId, @Nullable List<IndexData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexData item) {
        helper.setImageResource(R.id.item_index_icon_iv, item.getIconId());
        helper.setText(R.id.item_index_icon_name_tv, item.getName());
    }
}
