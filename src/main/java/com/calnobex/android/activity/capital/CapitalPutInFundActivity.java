/*
 * Shows fund totals for a capital account: the summary arrives as a parcelable extra under
 * CAPITAL_INDEX_FUND, and a guid and company name from the intent are passed on when the check
 * form text is tapped. The status bar is made transparent and drawn over, so a placeholder view is
 * sized to the status bar height to keep content below it.
 */
package com.calnobex.android.activity.capital;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnobex.android.activity.FormDetailActivity;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.CapitalIndexData;
import com.calnobex.android.prefs.NumberUtils;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.prefs.ViewUtils;
import com.jiandandian.supervision.android.R;

public class CapitalPutInFundActivity extends BaseActivity {
	/**
	 * Intent extra key that callers must use for the CapitalIndexFund parcel read in onCreate.
	 */
	public static final String CAPITAL_INDEX_FUND = "CapitalIndexFund";

	@BindView(R.id.fake_status_bar_height_view)
	View mFakeStatusBar;
	@BindView(R.id.total_loan_amount_tv)
	TextView mTvTotalLoanAmount;
	@BindView(R.id.total_repayment_amount_tv)
	TextView mTvTotalRepaymentAmount;
	@BindView(R.id.loan_balance_tv)
	TextView mTvLoanBalance;
	@BindView(R.id.total_income_amount_tv)
	TextView mTvTotalIncomeAmount;
	@BindView(R.id.total_expect_income_amount_tv)
	TextView mTvTotalExpectIncomeAmount;

	private CapitalIndexData.CapitalIndexFund fund;
	private String guid;
	private String companyName;

	@Override
	public int getLayoutId() {
		return R.layout.activity_capital_put_in_fund;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTransparentStatusBar();
		Intent intent = getIntent();
		guid = intent.getStringExtra("guid");
		companyName = intent.getStringExtra("companyName");
		setFakeStatusBarHeight();
		setToolbarTitle("投放资金");
		makeToolbarTransparent();
		fund = getIntent().getParcelableExtra(CAPITAL_INDEX_FUND);
		// Without a fund extra the five amount views keep their layout text.
		if (fund != null) {
			// The total loan amount is set as plain text, while the other four go through
			// formatAmount and get the suffix.
			mTvTotalLoanAmount.setText(NumberUtils.formatDouble(fund.getTotalLoanAmount()));
			mTvTotalRepaymentAmount.setText(formatAmount(NumberUtils.formatDouble(fund.getTotalRepaymentAmount())));
			mTvLoanBalance.setText(formatAmount(NumberUtils.formatDouble(fund.getLoanBalance())));
			mTvTotalIncomeAmount.setText(formatAmount(NumberUtils.formatDouble(fund.getTotalIncomeAmount())));
			mTvTotalExpectIncomeAmount.setText(formatAmount(NumberUtils.formatDouble(fund.getTotalExpectIncomeAmount())));
		}
	}

	@OnClick({R.id.activity_capital_put_int_fund_check_form_tv})
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.activity_capital_put_int_fund_check_form_tv:
				Intent intent = new Intent(this, FormDetailActivity.class);
				// For userType 1 the company name stored in preferences replaces the one from the
				// intent, and the field keeps it for later taps.
				if (SpHelper.getDefault().getInt("userType") == 1) {
					companyName = SpHelper.getDefault().getString("companyName");
				}
				intent.putExtra("companyName", companyName);
				intent.putExtra("guid", guid);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	// appends the unit suffix in a 14dp font
	private SpannableString formatAmount(String amount) {
		// For amount "12.5", tempString has length 5 and the span covers only index 4 to 5, so the
		// digits keep the text view's own size.
		int size = ViewUtils.dp2px(this, 14.0F);
		String tempString = amount + "万";
		SpannableString spannableString = new SpannableString(tempString);
		AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
		spannableString.setSpan(sizeSpan, amount.length(), tempString.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spannableString;
	}


	private void makeToolbarTransparent() {
		toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
		customToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
	}

	private void setFakeStatusBarHeight() {
		String index = "status_bar_height";
		// Fallback of 45 pixels, used only when the platform does not define the status_bar_height
		// dimension.
		int height = 45;
		int resourceId = getResources().getIdentifier(index, "dimen", "android");
		if (resourceId > 0) {
			height = getResources().getDimensionPixelSize(resourceId);
		}
		// The cast requires mFakeStatusBar's parent in the layout to be a LinearLayout.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
		layoutParams.height = height;
		mFakeStatusBar.setLayoutParams(layoutParams);
	}

	private void setTransparentStatusBar() {
		// Below API 21 nothing changes, while the placeholder is still sized to the status bar
		// height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();
			// Lets content draw under the status bar, which is why setFakeStatusBarHeight pads it
			// down.
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}
}
