package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.calnobex.android.bean.IndexData;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * 首页图标面板，适配器
 */
public class IndexAdapter extends a_2<IndexData, b_2> {
    public IndexAdapter(int layoutResId, @Nullable List<IndexData> data) {
        super(layoutResId, data);
    }

    /**
     * Each tile binds only the icon resource and the name from its item.
     */
    @Override
    protected void a(@NonNull b_2 helper, IndexData item) {
        helper.a(R.id.item_index_icon_iv, item.getIconId());
        helper.a(R.id.item_index_icon_name_tv, item.getName());
    }
}
