/*
 * Binds each CapitalInfo to a BaseQuickAdapter row built from the layout id given to the
 * constructor and shows only its company name, so that layout must contain company_name_tv.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnobex.android.bean.CapitalInfo;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class CapitalInfoAdapter extends BaseQuickAdapter<CapitalInfo, BaseViewHolder> {
    public CapitalInfoAdapter(int layoutResId, @Nullable List<CapitalInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CapitalInfo item) {
        helper.setText(R.id.company_name_tv, item.getCompanyName());
    }
}
