/*
 * Connects ProductPropertyActivity's ten TextView fields to the views with matching ids under the
 * given source view, and releases them on unbind. Every lookup is required, so construction fails
 * unless the layout has each id with a TextView there. The binding keeps the activity in target
 * until unbind. Unbind nulls target before the fields, so a second call is detected.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class ProductPropertyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks a binding that was already released.
     */
    private ProductPropertyActivity target;

    @UiThread
    public ProductPropertyActivity_ViewBinding(ProductPropertyActivity target, View source) {
        this.target = target;

        // Each call raises an error quoting the field description when its id is absent or is not
        // a TextView. Lookups after a failing one do not run.
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.productType_tv, "field 'mTvProductType'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.productName_tv, "field 'mTvProductName'", TextView.class);
        target.mTvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.paymentMethod_tv, "field 'mTvPaymentMethod'", TextView.class);
        target.mTvProductTerm = Utils.findRequiredViewAsType(source, R.id.productTerm_tv, "field 'mTvProductTerm'", TextView.class);
        target.mTvAnnualInterestRate = Utils.findRequiredViewAsType(source, R.id.annualInterestRate_tv, "field 'mTvAnnualInterestRate'", TextView.class);
        target.mTvMarginRatio = Utils.findRequiredViewAsType(source, R.id.marginRatio_tv, "field 'mTvMarginRatio'", TextView.class);
        target.mTvLoanRatio = Utils.findRequiredViewAsType(source, R.id.loanRatio_tv, "field 'mTvLoanRatio'", TextView.class);
        target.mTvDefaultInterestRate = Utils.findRequiredViewAsType(source, R.id.defaultInterestRate_tv, "field 'mTvDefaultInterestRate'", TextView.class);
        target.mTvMinimumInterestDays = Utils.findRequiredViewAsType(source, R.id.minimumInterestDays_tv, "field 'mTvMinimumInterestDays'", TextView.class);
        target.mTvTemplateName = Utils.findRequiredViewAsType(source, R.id.templateName_tv, "field 'mTvTemplateName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductPropertyActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all ten fields drops the activity's references to the view tree once the
        // binding ends.
        target.mTvProductType = null;
        target.mTvProductName = null;
        target.mTvPaymentMethod = null;
        target.mTvProductTerm = null;
        target.mTvAnnualInterestRate = null;
        target.mTvMarginRatio = null;
        target.mTvLoanRatio = null;
        target.mTvDefaultInterestRate = null;
        target.mTvMinimumInterestDays = null;
        target.mTvTemplateName = null;
    }
}
