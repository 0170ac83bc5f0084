/*
 * Shows one dealer's finance summary. It reads the dealer's name and guid from the launching
 * intent, uses the name as the toolbar title and posts the guid to the finance detail endpoint. A
 * non-null response fills seven text views with counts and formatted amounts. On errors nothing is
 * changed.
 */
package com.calnobex.android.activity.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.DealerFinanceDetailData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.util.HashMap;
import java.util.Map;

public class DealerCarInfoActivity extends BaseActivity {
	@BindView(R.id.defaultInterestAmount_tv)
	TextView mTvDefaultInterestAmount;
	@BindView(R.id.overdueAmount_tv)
	TextView mTvOverdueAmount;
	@BindView(R.id.overdueSize_tv)
	TextView mTvOverdueSize;
	@BindView(R.id.settledAmount_tv)
	TextView mTvSettledAmount;
	@BindView(R.id.settledSize_tv)
	TextView mTvSettledSize;
	@BindView(R.id.unsettledAmount_tv)
	TextView mTvUnsettledAmount;
	@BindView(R.id.unsettledSize_tv)
	TextView mTvUnsettledSize;

	private String enterpriseName;
	private String guid;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first, since the title and the request both read the fields it sets; missing
		// extras leave those fields null.
		readIntentExtras();
		setToolbarTitle(enterpriseName);
		loadFinanceDetail();
	}

	private void loadFinanceDetail() {
		Map<String, Object> body = new HashMap<>();
		body.put("guid", guid);
		ApiClient.getInstance().postJson(this, "/api/app/dealer/finance/detail", body, new ResponseCallback<DealerFinanceDetailData>() {
			@Override
			public void onSuccess(DealerFinanceDetailData data) {
				if (data != null) {
					showDetail(data);
				}
			}

			// Failures are ignored, leaving the views with whatever text the layout gives them.
			@Override
			public void onError(String error) {

			}

			@Override
			public void onErrorCode(int code, String msg) {

			}
		});
	}

	private void showDetail(DealerFinanceDetailData data) {
		// Counts are turned into text by string concatenation, and amounts go through
		// NumberUtils.formatDouble.
		mTvUnsettledSize.setText(data.getUnsettledSize() + "");
		mTvUnsettledAmount.setText(NumberUtils.formatDouble(data.getUnsettledAmount()));
		mTvSettledSize.setText(data.getSettledSize() + "");
		mTvSettledAmount.setText(NumberUtils.formatDouble(data.getSettledAmount()));
		mTvOverdueSize.setText(data.getOverdueSize() + "");
		mTvOverdueAmount.setText(NumberUtils.formatDouble(data.getOverdueAmount()));
		mTvDefaultInterestAmount.setText(NumberUtils.formatDouble(data.getDefaultInterestAmount()));
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		enterpriseName = intent.getStringExtra("enterpriseName");
		guid = intent.getStringExtra("guid");
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_dealer_car_info;
	}
}
