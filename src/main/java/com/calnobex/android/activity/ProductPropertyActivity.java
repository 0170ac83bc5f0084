/*
 * Shows the properties of one financial product. onCreate sets the title, takes the guid extra and
 * posts it as JSON to the product detail endpoint. A returned ProductDetail is written into ten
 * bound TextViews by showDetail. Both error callbacks do nothing, so a failed request leaves the
 * screen with its layout text. getLayoutId supplies the layout whose views the binding fills.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.ProductDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.util.HashMap;
import java.util.Map;

public class ProductPropertyActivity extends BaseActivity{

    @BindView(R.id.productType_tv)
    TextView mTvProductType;

    @BindView(R.id.productName_tv)
    TextView mTvProductName;

    @BindView(R.id.paymentMethod_tv)
    TextView mTvPaymentMethod;

    @BindView(R.id.productTerm_tv)
    TextView mTvProductTerm;

    @BindView(R.id.annualInterestRate_tv)
    TextView mTvAnnualInterestRate;

    @BindView(R.id.marginRatio_tv)
    TextView mTvMarginRatio;

    @BindView(R.id.loanRatio_tv)
    TextView mTvLoanRatio;

    @BindView(R.id.defaultInterestRate_tv)
    TextView mTvDefaultInterestRate;

    @BindView(R.id.minimumInterestDays_tv)
    TextView mTvMinimumInterestDays;

    @BindView(R.id.templateName_tv)
    TextView mTvTemplateName;

    /**
     * Product identifier from the launching intent, and the only request parameter.
     */
    private String guid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_property;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("产品属性");
        Intent intent = getIntent();
        // Read before loadProductDetail builds the request. A missing extra leaves guid null, and null
        // is sent as the parameter value.
        guid = intent.getStringExtra("guid");
        loadProductDetail();
    }

    private void loadProductDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/financialProduct/detail", params, new ResponseCallback<ProductDetail>() {
            @Override
            public void onSuccess(ProductDetail result) {
                showDetail(result);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onErrorCode(int errorCode, String message) {

            }
        });
    }

    private void showDetail(ProductDetail result) {
        // A null result returns early, leaving every view with its layout text.
        if(result == null) {
            return;
        }
        // Only productType 1 shows "后入库". Any other value, including 0, shows "先入库".
        if(result.getProductType() == 1) {
            mTvProductType.setText("后入库");
        } else {
            mTvProductType.setText("先入库");
        }
        mTvProductName.setText(result.getProductName());
        mTvPaymentMethod.setText(result.getPaymentMethod());
        // Rates and ratios go through NumberUtils.formatDouble. Name, payment method, term and
        // template name are set exactly as returned.
        mTvAnnualInterestRate.setText(NumberUtils.formatDouble(result.getAnnualInterestRate()));
        mTvMarginRatio.setText(NumberUtils.formatDouble(result.getMarginRatio()));
        mTvLoanRatio.setText(NumberUtils.formatDouble(result.getLoanRatio()));
        mTvProductTerm.setText(result.getProductTerm());
        mTvDefaultInterestRate.setText(NumberUtils.formatDouble(result.getDefaultInterestRate()));
        // Appending an empty string turns the day count into text. A bare int passed to setText
        // would be taken as a string resource id.
        mTvMinimumInterestDays.setText(result.getMinimumInterestDays() + "");
        mTvTemplateName.setText(result.getTemplateName());
    }
}
