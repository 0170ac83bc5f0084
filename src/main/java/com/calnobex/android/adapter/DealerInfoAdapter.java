/*
 * Binds dealer records to BaseQuickAdapter rows: the enterprise name, used quota against the
 * credit limit, a dealer level label and the creation date. Level codes 1 and 2 get first-level
 * and second-level labels, and any other code gets an empty label.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnobex.android.bean.DealerInfoData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DealerInfoAdapter extends BaseQuickAdapter<DealerInfoData, BaseViewHolder> {
    public DealerInfoAdapter(int layoutResId, @Nullable List<DealerInfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DealerInfoData item) {
        helper.setText(R.id.dealer_name_tv,item.getEnterpriseName());
        // Both numbers go through NumberUtils.formatDouble and are joined as used/credit.
        helper.setText(R.id.used_quota_tv, NumberUtils.formatDouble(item.getUsedQuota()) + "/" + NumberUtils.formatDouble(item.getCredit()));
        int dealerType = item.getDealerType();
        if (dealerType == 1) {
            helper.setText(R.id.dealer_type_tv,"一级经销商");
        } else if (dealerType == 2) {
            helper.setText(R.id.dealer_type_tv,"二级经销商");
        }else {
            // The label is cleared explicitly so a reused row does not keep a stale level.
            helper.setText(R.id.dealer_type_tv,"");
        }
        // Locale.CHINA fixes date formatting regardless of the device locale; the other adapters
        // use the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        helper.setText(R.id.created_at_tv,TimeUtils.millis2String(item.getCreatedAt(),format));
    }
}
