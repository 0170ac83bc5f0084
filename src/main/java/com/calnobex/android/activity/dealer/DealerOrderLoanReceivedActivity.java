/*
 * Loads one loan record by the guid passed in the intent and fills the screen with its terms,
 * dates, state and attachment images. It also lets the dealer confirm that the money was received.
 * loadDetail feeds bindDetail, which builds the attachment grid when there are attachments. The
 * confirm button posts the same guid, then broadcasts refresh events, sets RESULT_OK and finishes
 * once the result dialog is dismissed.
 */
package com.calnobex.android.activity.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.ImagePreviewActivity;
import com.calnobex.android.adapter.ImageAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.OrderLoanDetailData;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.fragment.ResultDialogFragment;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 放款详情确认收款页面
 */
public class DealerOrderLoanReceivedActivity extends BaseActivity {

  @BindView(R.id.order_number_tv) TextView mTvOrderNumber;
  @BindView(R.id.capital_name_tv) TextView mTvCapitalName;
  @BindView(R.id.financial_product_name_tv) TextView mTvFinancialProductName;
  @BindView(R.id.annual_interest_rate_tv) TextView mTvAnnualInterestRate;
  @BindView(R.id.default_interestrate_tv) TextView mTvDefaultInterestrate;
  @BindView(R.id.minimum_interest_days_tv) TextView mTvMinimumInterestDays;
  @BindView(R.id.discharge_amount_tv) TextView mTvDischargeAmount;
  @BindView(R.id.cash_deposit_tv) TextView mTvCashDeposit;
  @BindView(R.id.loaning_date_tv) TextView mTvLoaningDate;
  @BindView(R.id.state_tv) TextView mTvState;
  @BindView(R.id.remarks_tv) TextView mTvRemarks;
  @BindView(R.id.loan_record_attachments_recycler_view)
  RecyclerView mRvLoanRecordAttachments;

  /**
   * Identifier of the loan record. It is read once in onCreate and sent by both the detail request
   * and the confirm request.
   */
  private String guid;

  @Override
  public int getLayoutId() {
    return R.layout.activity_dealer_order_loan_received;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle("确认收款");
    guid = getIntent().getStringExtra("guid");

    loadDetail();
  }

  private void loadDetail() {
    Map<String, Object> params = new HashMap<>();
    params.put("guid", guid);
    ApiClient.getInstance()
        .postJson(DealerOrderLoanReceivedActivity.this, "/api/app/order/loan/detail", params,
            new ResponseCallback<OrderLoanDetailData>() {
              @Override public void onSuccess(OrderLoanDetailData data) {
                // Errors and a null body leave the views as the layout defines them, and nothing
                // is shown to the user.
                if (data != null) {
                  bindDetail(data);
                }
              }

              @Override public void onErrorCode(int code, String message) {

              }

              @Override public void onError(String message) {

              }
            });
  }

  private void bindDetail(OrderLoanDetailData data) {
    mTvOrderNumber.setText(data.getOrderNumber());
    mTvCapitalName.setText(data.getCapitalName());
    mTvFinancialProductName.setText(data.getFinancialProductName());
    mTvAnnualInterestRate.setText(NumberUtils.formatFloat(data.getAnnualInterestRate()));
    mTvDefaultInterestrate.setText(NumberUtils.formatFloat(data.getDefaultInterestRate()));
    // Appending an empty string turns the number into text. An int passed straight to setText
    // would be read as a resource id.
    mTvMinimumInterestDays.setText(data.getMinimumInterestDays() + "");
    mTvDischargeAmount.setText(NumberUtils.formatDouble(data.getDischargeAmount()));
    mTvCashDeposit.setText(NumberUtils.formatDouble(data.getCashDeposit()));
    // getLoaningDate is treated as epoch milliseconds and rendered as year-month-day in the device
    // locale.
    mTvLoaningDate.setText(
        TimeUtils.millis2String(data.getLoaningDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
    // Any state code without a case leaves the label empty.
    switch (data.getState()) {
      case 0:
        mTvState.setText("审核中");
        break;
      case -1:
        mTvState.setText("审核失败");
        break;
      case -2:
        mTvState.setText("经销商确认失败");
        break;
      case 1:
        mTvState.setText("待放款");
        break;
      case 2:
        mTvState.setText("待经销商确认");
        break;
      case 3:
        mTvState.setText("经销商确认成功");
        break;
      default:
        mTvState.setText("");
        break;
    }
    mTvRemarks.setText(data.getRemarks());

    // The grid is set up only when there is at least one attachment; otherwise the RecyclerView
    // gets no adapter.
    if (data.getLoanRecordAttachments() != null && data.getLoanRecordAttachments().size() > 0) {
      showAttachments(data.getLoanRecordAttachments());
    }
  }

  @OnClick(R.id.loan_received_action_tv) public void onViewClick(View view) {
    if (view.getId() == R.id.loan_received_action_tv) {
      confirmReceived();
    }
  }

  private void confirmReceived() {
    // The loading indicator is hidden in all three callbacks, so every outcome dismisses it.
    showLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("guid", guid);
    ApiClient.getInstance()
        .postJson(DealerOrderLoanReceivedActivity.this, "/api/app/order/loan/received", params,
            new ResponseCallback<BaseResData>() {
              @Override public void onSuccess(BaseResData data) {
                hideLoading();
                if (!TextUtils.isEmpty(data.getMessage())) {
                  com.blankj.utilcode.util.ToastUtils.showShort(data.getMessage());
                }
                // 通知刷新列表
                EventBus.getDefault().post("refresh_dealer_order_list");
                // "refresh_dealer_order_list" above is the string DealerOrderListActivity listens
                // for to reload from page 1.
                EventBus.getDefault().post("refresh_dealer_index_all");
                // RESULT_OK is set now, so the caller receives it when this activity finishes
                // after the dialog closes.
                setResult(RESULT_OK);
                ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                resultDialogFragment.show(getSupportFragmentManager(), "dialogFragment");
                // The listener is attached after show(), and finish runs only when the dialog is
                // dismissed.
                resultDialogFragment.setOnDismissListener(new ResultDialogFragment.DismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
              }

              @Override public void onError(String message) {
                hideLoading();
              }

              @Override public void onErrorCode(int code, String message) {
                hideLoading();
              }
            });
  }

    private void showAttachments(final List<AttachmentsDetail> attachments) {
        ImageAdapter mImageAdapter = new ImageAdapter(this);
        // Four columns. Vertical scrolling is disabled on the grid itself, so it does not scroll
        // on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvLoanRecordAttachments.setLayoutManager(gridLayoutManager);
        mRvLoanRecordAttachments.setAdapter(mImageAdapter);
        mImageAdapter.setAttachments(attachments);
        mImageAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(DealerOrderLoanReceivedActivity.this, ImagePreviewActivity.class);
                // The whole attachment list is passed. The raw ArrayList cast matches the
                // parameter type of putParcelableArrayListExtra.
                intent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList) attachments);
                intent.putExtra("extra_img_priview_with_url", true);
                startActivity(intent);
            }
        });
    }

}
