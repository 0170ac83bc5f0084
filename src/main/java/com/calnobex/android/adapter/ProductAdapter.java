package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b_2;
import com.calnobex.android.bean.ProductData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * 产品列表适配器
 */
public class ProductAdapter extends a_2<ProductData, b_2> {

    public ProductAdapter(int layoutResId, @Nullable List<ProductData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(@NonNull b_2 helper, ProductData item) {
        helper.a(R.id.product_name_tv, item.getProductName());
        helper.a(R.id.product_term_tv, item.getProductTerm());
        // The margin ratio and annual rate use NumberUtils.formatDouble, the same helper the loan
        // and repayment lists use for amounts.
        helper.a(R.id.margin_ratio_tv, NumberUtils.formatDouble(item.getMarginRatio()));
        helper.a(R.id.annual_interest_rate_tv, NumberUtils.formatDouble(item.getAnnualInterestRate()));
    }
}
