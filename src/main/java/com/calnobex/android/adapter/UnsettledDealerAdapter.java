/*
 * Binds dealer records to BaseQuickAdapter rows showing the enterprise name and the number of
 * unsettled vehicles followed by a vehicle-count unit.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnobex.android.bean.DealerInfoData;
import com.jiandandian.supervision.android.R;

import java.util.List;

public class UnsettledDealerAdapter extends BaseQuickAdapter<DealerInfoData, BaseViewHolder> {
    public UnsettledDealerAdapter(int layoutResId, @Nullable List<DealerInfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DealerInfoData item) {
        helper.setText(R.id.dealer_name_tv, item.getEnterpriseName());
        // The "" concatenation is not needed here because the unit suffix already turns the count
        // into a string.
        helper.setText(R.id.unsettled_size_tv, item.getUnsettledSize() + "辆");
    }
}
