/*
 * Shows the details of one repayment record. onCreate reads a guid from the launching Intent, and
 * loadRepaymentDetail posts it to the repayment detail endpoint. On success, showRepaymentDetail
 * fills the fourteen bound TextViews from the returned RepaymentDetail. Those fields are assigned
 * by RepaymentRecordDetailActivity_ViewBinding and are used only after the network reply arrives.
 */
package com.calnobex.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.RepaymentDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 还款详情
 *
 */

public class RepaymentRecordDetailActivity extends BaseActivity {
	/**
	 * Comes from the "guid" Intent extra and is read once in onCreate. If the extra is absent it
	 * is null, and the request is sent with a null value.
	 */
	private String repaymentGuid;

	@BindView(R.id.order_number_tv)
	TextView mTvOrderNumber;//订单号
	@BindView(R.id.vin_tv)
	TextView mTvVin;//vin号
	@BindView(R.id.dealer_name_tv)
	TextView mTvDealerName;//经销商
	@BindView(R.id.capital_name_tv)
	TextView mTvCapitalName;//资金方
	@BindView(R.id.period_tv)
	TextView mTvPeriod;//期数
	@BindView(R.id.is_overdue_tv)
	TextView mTvIsOverdue;//是否逾期
	@BindView(R.id.overdue_days_tv)
	TextView mTvOverdueDays;//逾期天数
	@BindView(R.id.payable_amount_tv)
	TextView mTvPayableAmount;//应还金额
	@BindView(R.id.payable_date_tv)
	TextView mTvPayableDate;//应还日
	@BindView(R.id.payable_default_interest_amount_tv)
	TextView mTvPayableDefaultInterestAmount;//应还罚息
	@BindView(R.id.payable_interest_amount_tv)
	TextView mTvPayableInterestAmount;//应还利息
	@BindView(R.id.repayment_total_amount_tv)
	TextView mTvRepaymentTotalAmount;//实还总额
	@BindView(R.id.repayment_account_tv)
	TextView mTvRepaymentAccount;//还款账号
	@BindView(R.id.state_tv)
	TextView mTvState;//还款状态
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle("还款计划详情");
		// Must be read before loadRepaymentDetail, whose request body is built from it.
		repaymentGuid=getIntent().getStringExtra("guid");
		loadRepaymentDetail();
	}
	/**
	 * Sends a one-entry body, {"guid": repaymentGuid}, and hands the parsed result to
	 * showRepaymentDetail. Both error callbacks are empty, so on failure every view keeps the text
	 * its layout gave it.
	 */
	private void loadRepaymentDetail(){
		Map<String, Object> params = new HashMap<>();
		params.put("guid", repaymentGuid);
		ApiClient.getInstance().postJson(this, "/api/app/order/repayment/detail", params, new ResponseCallback<RepaymentDetail>() {
			@Override
			public void onSuccess(RepaymentDetail repaymentDetail) {
				showRepaymentDetail(repaymentDetail);
			}

			@Override
			public void onErrorCode(int errorCode, String errorMsg) {

			}
			@Override
			public void onError(String errorMsg) {
			}
		});
	}
	private void showRepaymentDetail(RepaymentDetail repaymentDetail){
		// A null body leaves all fields as the layout set them.
		if (repaymentDetail==null){
			return;
		}
		mTvOrderNumber.setText(repaymentDetail.getOrderNumber());
		mTvVin.setText(repaymentDetail.getVin());
		mTvDealerName.setText(repaymentDetail.getDealerName());
		mTvCapitalName.setText(repaymentDetail.getCapitalName());
		// Appending "" turns the period into a String, so setText receives text whatever numeric
		// type the getter returns.
		mTvPeriod.setText(repaymentDetail.getPeriod()+"");
		// An overdue flag of 0 shows "逾期", and every other value shows "未逾期".
		if (repaymentDetail.getIsOverdue()==0){
			mTvIsOverdue.setText("逾期");
		}else {
			mTvIsOverdue.setText("未逾期");
		}
		mTvOverdueDays.setText(NumberUtils.formatDouble(repaymentDetail.getOverdueDays()));
		mTvPayableAmount.setText(NumberUtils.formatDouble(repaymentDetail.getPayableAmount()));
		// The pattern keeps only year, month and day, in the device's default locale.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		// A payable date of 0 counts as unset. The date view is then left untouched rather than
		// showing the epoch day.
		if (0!=repaymentDetail.getPayableDate()){
			mTvPayableDate.setText(TimeUtils.millis2String(repaymentDetail.getPayableDate(),simpleDateFormat));
		}
		mTvPayableDefaultInterestAmount.setText(NumberUtils.formatDouble(repaymentDetail.getPayableDefaultInterestAmount()));
		mTvPayableInterestAmount.setText(NumberUtils.formatDouble(repaymentDetail.getPayableInterestAmount()));
		mTvRepaymentAccount.setText(repaymentDetail.getRepaymentAccount());
		mTvRepaymentTotalAmount.setText(NumberUtils.formatDouble(repaymentDetail.getRepaymentTotalAmount()));
		// Only the codes -2 to 4 have labels. Any other state code leaves mTvState unchanged.
		switch (repaymentDetail.getState()) {
			case -2:
				mTvState.setText("资方确认失败");
				break;
			case -1:
				mTvState.setText("审核失败");
				break;
			case 0:
				mTvState.setText("待还款");
				break;
			case 1:
				mTvState.setText("审核中");
				break;
			case 2:
				mTvState.setText("预审完成");
				break;
			case 3:
				mTvState.setText("待资方审核");
				break;
			case 4:
				mTvState.setText("已还款");
				break;
		}
	}
	/**
	 * Supplies the layout resource whose ids the binding class looks up.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.activity_repaymen_record_detail;
	}
}
