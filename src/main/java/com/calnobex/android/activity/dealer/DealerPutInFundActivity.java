/*
 * Shows a dealer's fund summary from a DealerIndexFund passed in the launching intent. onCreate
 * makes the status bar transparent, sizes a placeholder view to the status bar height and clears
 * the toolbar backgrounds. It then fills five amount views. Four amounts go through formatAmount,
 * which appends the 万 unit in a fixed 14dp size, while the total amount is shown without a unit.
 * The layout comes from getLayoutId.
 */
package com.calnobex.android.activity.dealer;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.DealerIndexData;
import com.calnobex.android.prefs.NumberUtils;
import com.calnobex.android.prefs.ViewUtils;
import com.jiandandian.supervision.android.R;

/**
 * 投放资金
 */
public class DealerPutInFundActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;

    @BindView(R.id.totalAmount_tv)
    TextView mTvTotalAmount;

    @BindView(R.id.totalPayableAmount_tv)
    TextView mTvTotalPayableAmount;

    @BindView(R.id.totalRepaymentAmount_tv)
    TextView mTvTotalRepaymentAmount;

    @BindView(R.id.totalOverduePayableAmount_tv)
    TextView mTvTotalOverduePayableAmount;

    @BindView(R.id.totalDefaultInterestAmount_tv)
    TextView mTvTotalDefaultInterestAmount;

    /**
     * Intent extra key under which callers must put a parcelable DealerIndexData.DealerIndexFund.
     */
    public static final String DEALER_INDEX_FUND = "DealerIndexFund";

    private DealerIndexData.DealerIndexFund dealerIndexFund;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setFakeStatusBarHeight reads mFakeStatusBar, so the views must already be
        // bound here.
        setTransparentStatusBar();
        setFakeStatusBarHeight();
        setToolbarTitle("投放资金");
        makeToolbarTransparent();
        // Null when the extra is absent or stored under another key, and then every amount view
        // keeps its layout text.
        dealerIndexFund = getIntent().getParcelableExtra(DEALER_INDEX_FUND);
        if (dealerIndexFund != null) {
            mTvTotalAmount.setText(NumberUtils.formatDouble(dealerIndexFund.getTotalAmount()));
            mTvTotalPayableAmount.setText(formatAmount(NumberUtils.formatDouble(dealerIndexFund.getTotalPayableAmount())));
            mTvTotalRepaymentAmount.setText(formatAmount(NumberUtils.formatDouble(dealerIndexFund.getTotalRepaymentAmount())));
            mTvTotalOverduePayableAmount.setText(formatAmount(NumberUtils.formatDouble(dealerIndexFund.getTotalOverduePayableAmount())));
            mTvTotalDefaultInterestAmount.setText(formatAmount(NumberUtils.formatDouble(dealerIndexFund.getTotalDefaultInterestAmount())));
        }
    }

    /**
     * Example: "12.50" gives "12.50万" of length 6, and the span covers indices 5 to 6, so only 万
     * is drawn at 14dp while the digits keep the view's own size.
     */
    private SpannableString formatAmount(String amount) {
        // Converted to pixels because the single-argument AbsoluteSizeSpan constructor takes a
        // pixel size.
        int dp14 = ViewUtils.dp2px(DealerPutInFundActivity.this, 14.0F);

        String s = amount + "万";

        SpannableString spannableString = new SpannableString(s);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(dp14);
        // INCLUSIVE_INCLUSIVE means text later inserted at either edge of the suffix also takes
        // the 14dp size.
        spannableString.setSpan(ass, amount.length(), s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    private void makeToolbarTransparent() {
        // toolbar and customToolbar are inherited fields; both are cleared so that whatever lies
        // behind the status bar area shows through.
        toolbar.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        customToolbar.setBackgroundColor(this.getResources().getColor(R.color.transparent));
    }

    private void setFakeStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimen, which selects the fallback.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusbarHeight;
        if (resourceId > 0) {
            statusbarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            // The fallback is a raw pixel count, not dp, so it is not scaled for screen density.
            statusbarHeight = 45;
        }
        // 用状态栏高度设置顶部占位控件的高度
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        // The cast above requires the placeholder's parent to be a LinearLayout, and any other
        // parent throws ClassCastException.
        linearParams.height = statusbarHeight;
        mFakeStatusBar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    private void setTransparentStatusBar() {
        // Below API 21 the status bar is left as is, yet the placeholder is still sized, so
        // content sits below a bar-high gap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN lets the layout extend under the status bar, which is why the
            // placeholder view takes the bar's height.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_put_in_fund;
    }
}
