/*
 * Binds each product to a row. The name and term are shown as given, and the margin ratio and
 * annual interest rate are passed through NumberUtils.formatDouble. The adapter keeps no state of
 * its own, so each row depends only on its item.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnobex.android.bean.ProductData;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * 产品列表适配器
 */
public class ProductAdapter extends BaseQuickAdapter<ProductData, BaseViewHolder> {

    public ProductAdapter(int layoutResId, @Nullable List<ProductData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductData item) {
        helper.setText(R.id.product_name_tv, item.getProductName());
        helper.setText(R.id.product_term_tv, item.getProductTerm());
        // Both rates use the same formatter as the amounts in the loan and repayment adapters, so
        // they share its formatting.
        helper.setText(R.id.margin_ratio_tv, NumberUtils.formatDouble(item.getMarginRatio()));
        helper.setText(R.id.annual_interest_rate_tv, NumberUtils.formatDouble(item.getAnnualInterestRate()));
    }
}
