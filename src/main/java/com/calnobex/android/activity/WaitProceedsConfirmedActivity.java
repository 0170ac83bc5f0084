/*
 * Shows one repayment record that is waiting for its receipt of funds to be confirmed, and lets
 * the user confirm that receipt. onCreate reads the guid extra. loadDetail then posts that guid to
 * the detail endpoint, and showDetail copies the response into the bound views. A non-empty
 * attachment list is shown as a four-column grid, and tapping any item opens ImagePreviewActivity.
 * Tapping the confirm view opens a dialog whose positive button calls confirmReceipt, which posts
 * the same guid; on success it broadcasts two refresh events, sets RESULT_OK and finishes. The
 * guid field is the only state shared by the two requests.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.adapter.ImageAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.RepaymentDetail;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.callback.ResponseCallback;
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

public class WaitProceedsConfirmedActivity extends BaseActivity {

    @BindView(R.id.order_number_tv)
    TextView mTvOrderNumber;
    @BindView(R.id.dealer_name_tv)
    TextView mTvDealerName;
    @BindView(R.id.annual_interest_rate_tv)
    TextView mTvAnnualInterestRate;
    @BindView(R.id.discharge_amount_tv)
    TextView mTvDischargeAmount;

    @BindView(R.id.is_over_due_tv)
    TextView mTvIsOverDue;
    @BindView(R.id.overdue_days_tv)
    TextView mTvOverdueDays;
    @BindView(R.id.financial_product_name_tv)
    TextView mTvFinancialProductName;
    @BindView(R.id.brand_name_tv)
    TextView mTvBrandName;
    @BindView(R.id.payable_amount_tv)
    TextView mTvPayableAmount;
    @BindView(R.id.payable_date_tv)
    TextView mTvPayableDate;
    @BindView(R.id.payable_default_interest_amount_tv)
    TextView mTvPayableDefaultInterestAmount;
    @BindView(R.id.payable_interest_amount)
    TextView mTvPayableInterestAmount;
    @BindView(R.id.period_tv)
    TextView mTvPeriod;
    @BindView(R.id.payable_total_amount)
    TextView mTvPayableTotalAmount;
    @BindView(R.id.repayment_account_tv)
    TextView mTvRepaymentAccount;
    @BindView(R.id.remarks_tv)
    TextView mTvRemarks;
    @BindView(R.id.repayment_date_tv)
    TextView mTvRepaymentDate;
    @BindView(R.id.repayment_record_attachments_recycler_view)
    RecyclerView mRvRepaymentRecordAttachments;
    @BindView(R.id.state_tv)
    TextView mTvState;
    /**
     * Also the click target that the binding routes to onViewClick.
     */
    @BindView(R.id.received_confirm_tv)
    TextView mTvReceivedConfirm;

    /**
     * The layout must contain every id bound above, because the binding looks each one up as
     * required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_proceeds_confirm;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("收款待确认");
        // readGuid reads the guid extra, so it must run before loadDetail, which sends that
        // guid in the detail request.
        readGuid();
        loadDetail();
    }

    /**
     * Set once by readGuid from the "guid" intent extra. getStringExtra returns null when the
     * extra is absent, and that null would then go into both request maps.
     */
    private String guid;

    /**
     * Both error callbacks are empty, and a null result is skipped. A failed load therefore leaves
     * every view at its layout text and shows no message.
     */
    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/order/repayment/detail", params, new ResponseCallback<RepaymentDetail>() {
            @Override
            public void onSuccess(RepaymentDetail result) {
                if (result != null) {
                    showDetail(result);
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onErrorCode(int errorCode, String msg) {

            }
        });
    }

    /**
     * Boxed numeric fields are written only when non-null, so a missing amount keeps the view's
     * existing text. String fields are set directly.
     */
    private void showDetail(RepaymentDetail detail) {
        mTvOrderNumber.setText(detail.getOrderNumber());
        mTvDealerName.setText(detail.getDealerName());
        // Only a value of exactly 0 selects the first label; every other value selects the second.
        if (detail.getIsOverdue() == 0) {
            mTvIsOverDue.setText("逾期");
        } else {
            mTvIsOverDue.setText("未逾期");
        }
        if (detail.getOverdueDays() != null) {
            mTvOverdueDays.setText(NumberUtils.format(detail.getOverdueDays()));
        }
        if (detail.getPayableAmount() != null) {
            mTvPayableAmount.setText(NumberUtils.format(detail.getPayableAmount()));
        }
        mTvFinancialProductName.setText(detail.getFinancialProductName());
        mTvBrandName.setText(detail.getBrandName());
        // One formatter serves both dates, using a day-only pattern in the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // A 0 timestamp is treated as "no date" and leaves the view unchanged. For example,
        // 86400000 ms would print as 1970-01-02 in a UTC time zone.
        if (0L != detail.getPayableDate()) {
            mTvPayableDate.setText(TimeUtils.millis2String(detail.getPayableDate(), sdf));
        }
        if (detail.getPayableDefaultInterestAmount() != null) {
            mTvPayableDefaultInterestAmount.setText(NumberUtils.format(detail.getPayableDefaultInterestAmount()));
        }
        if (detail.getPayableInterestAmount() != null) {
            mTvPayableInterestAmount.setText(NumberUtils.format(detail.getPayableInterestAmount()));
        }
        // The period is printed raw via String.valueOf, unlike the amounts, which go through
        // NumberUtils.format.
        mTvPeriod.setText(String.valueOf(detail.getPeriod()));
        mTvRemarks.setText(detail.getRemarks());
        mTvRepaymentAccount.setText(detail.getRepaymentAccount());
        if (0L != detail.getRepaymentDate()) {
            mTvRepaymentDate.setText(TimeUtils.millis2String(detail.getRepaymentDate(), sdf));
        }
        if (detail.getPayableTotalAmount() != null) {
            mTvPayableTotalAmount.setText(NumberUtils.format(detail.getPayableTotalAmount()));
        }
        // State codes -2 through 4 each map to a fixed label. Any other code clears the view
        // rather than keeping stale text.
        switch (detail.getState()) {
            case 1:
                mTvState.setText("审核中");
                break;
            case 2:
                mTvState.setText("预审完成");
                break;
            case 3:
                mTvState.setText("待资方审核");
                break;
            case 0:
                mTvState.setText("待还款");
                break;
            case 4:
                mTvState.setText("已还款");
                break;
            case -1:
                mTvState.setText("审核失败");
                break;
            case -2:
                mTvState.setText("资方确认失败");
                break;
            default:
                mTvState.setText("");
                break;
        }
        if (detail.getAnnualInterestRate() != null) {
            mTvAnnualInterestRate.setText(NumberUtils.format(detail.getAnnualInterestRate()));
        }
        if (detail.getDischargeAmount() != null) {
            mTvDischargeAmount.setText(NumberUtils.format(detail.getDischargeAmount()));
        }
        // With a null or empty list the RecyclerView is never given an adapter.
        if (detail.getRepaymentRecordAttachments() != null && detail.getRepaymentRecordAttachments().size() > 0) {
            showAttachments(detail.getRepaymentRecordAttachments());
        }
    }

    /**
     * Builds a fresh adapter on each call. The grid has four columns, and vertical scrolling is
     * switched off so the grid itself never scrolls.
     */
    private void showAttachments(final List<AttachmentsDetail> attachments) {
        ImageAdapter mAdapter = new ImageAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvRepaymentRecordAttachments.setLayoutManager(layoutManager);
        mRvRepaymentRecordAttachments.setAdapter(mAdapter);
        mAdapter.setAttachments(attachments);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int which) {
                Intent intent = new Intent(WaitProceedsConfirmedActivity.this, ImagePreviewActivity.class);
                // The raw cast holds only if the bean returns an ArrayList, and its elements must
                // be Parcelable to go into the extra.
                intent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList) attachments);
                intent.putExtra("extra_img_priview_with_url", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Only one id is bound here, so the switch has a single case.
     */
    @OnClick({R.id.received_confirm_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.received_confirm_tv: {
                // Only the positive button triggers confirmReceipt; the negative button just
                // dismisses the dialog.
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("是否确认收款？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                confirmReceipt();
                            }
                        }).show();
            }
        }
    }

    /**
     * showLoading is paired with hideLoading on success and on both error paths, so the indicator
     * always ends. On error the activity stays open so the user can try again.
     */
    private void confirmReceipt() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/order/repayment/received", params, new ResponseCallback<BaseResData>() {
            @Override
            public void onSuccess(BaseResData result) {
                hideLoading();
                if (!TextUtils.isEmpty(result.getMessage())) {
                    com.blankj.utilcode.util.ToastUtils.showShort(result.getMessage());
                }
                // These two string events let subscribers reload their data. They are posted
                // before finish so they go out even as this screen closes.
                EventBus.getDefault().post("refresh_capital_order_list");
                EventBus.getDefault().post("refresh_capital_index_all");
                // Lets a caller that started this activity for a result know that the confirmation
                // succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
            }

            @Override
            public void onErrorCode(int errorCode, String msg) {
                hideLoading();
            }
        });
    }

    /**
     * Must run before any request, since both requests read guid.
     */
    private void readGuid() {
        guid = getIntent().getStringExtra("guid");
    }
}
