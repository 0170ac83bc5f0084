/*
 * Shows one order's details. onCreate reads the businessId extra, then posts it as "guid" to the
 * order detail endpoint. A successful reply is passed to showOrderDetail, which fills the bound
 * TextViews: prices are formatted through NumberUtils, and epoch-millisecond dates through
 * TimeUtils. Null prices and zero dates are skipped. Each non-empty attachment list gets its own
 * RecyclerView, and tapping a row opens FileDetailActivity with that attachment. The two error
 * callbacks are empty, so a failed request leaves the views as the layout defines them.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.adapter.AttachmentsAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.order_detail_order_number_id_tv)
    TextView mTvOrderNumber;

    @BindView(R.id.order_detail_contract_id_tv)
    TextView mTvContractId;

    @BindView(R.id.order_detail_dealer_name_tv)
    TextView mTvDealerName;

    @BindView(R.id.order_detail_financial_product_name_tv)
    TextView mTvFinancialProductName;

    @BindView(R.id.order_detail_brand_name_tv)
    TextView mTvBrandName;

    @BindView(R.id.order_detail_series_name_tv)
    TextView mTvSeriesName;

    @BindView(R.id.order_detail_model_name_tv)
    TextView mTvModelName;

    @BindView(R.id.order_detail_vehicle_order_number_tv)
    TextView mTvVehicleOrderNumber;

    @BindView(R.id.order_detail_color_tv)
    TextView mTvColor;

    @BindView(R.id.order_detail_certificate_no_tv)
    TextView mTvCertificateNo;

    @BindView(R.id.order_detail_vin_tv)
    TextView mTvVin;

    @BindView(R.id.order_detail_engine_no_tv)
    TextView mTvEngineNo;

    @BindView(R.id.order_detail_capital_name_tv)
    TextView mTvCapitalName;

    @BindView(R.id.order_detail_gps_no_tv)
    TextView mTvGPSNo;

    @BindView(R.id.order_detail_guidance_price_tv)
    TextView mTvGuidancePrice;

    @BindView(R.id.order_detail_opening_price_tv)
    TextView mTvOpeningPrice;

    @BindView(R.id.order_detail_valuation_price_tv)
    TextView mTvValuationPrice;

    @BindView(R.id.order_detail_warehouseing_date_tv)
    TextView mTvWareHousingDate;

    @BindView(R.id.order_detail_discharge_amount_tv)
    TextView mTvDischargeAmount;

    @BindView(R.id.order_detail_cash_deposit_tv)
    TextView mTvCashDeposit;

    @BindView(R.id.order_detail_repayment_account_tv)
    TextView mTvRepaymentAccount;

    @BindView(R.id.order_detail_created_at_tv)
    TextView mTvCreatedAt;

    @BindView(R.id.order_detail_loan_date_tv)
    TextView mTvLoanDate;

    @BindView(R.id.order_detail_voucher_attachments_line)
    View mVoucherAttachmentsLine;

    @BindView(R.id.order_detail_voucher_attachments_rl)
    RelativeLayout mRLVoucherAttachments;

    @BindView(R.id.order_detail_voucher_attachments_recycler_view)
    RecyclerView mRVVoucherAttachments;

    @BindView(R.id.order_detail_attachments_recycler_view)
    RecyclerView mRvAttachments;

    private String flowTypeNumber;
    /**
     * Order id sent as the request's "guid". It is null when the starting intent has no
     * "businessId" extra.
     */
    private String businessId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadOrderDetail, which sends businessId as the request's "guid". In the
        // reverse order the request would go out with null.
        readIntentExtras();
        setToolbarTitle("订单详情");
        loadOrderDetail();
    }

    /**
     * The request is asynchronous. Only onSuccess touches the views, by passing the reply to
     * showOrderDetail. Error codes and failures are ignored and produce no message.
     */
    private void loadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", businessId);
        ApiClient.getInstance().postJson(this, "/api/app/order/detail", params, new ResponseCallback<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail data) {
                showOrderDetail(data);
            }

            @Override
            public void onErrorCode(int code, String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void showOrderDetail(OrderDetail data) {
        // A null reply changes nothing, so every view keeps its layout text.
        if (data != null) {
            // Plain string fields are set without checks. TextView shows a null text as empty.
            mTvOrderNumber.setText(data.getOrderNumber());
            mTvContractId.setText(data.getContractId());
            mTvFinancialProductName.setText(data.getFinancialProductName());
            mTvBrandName.setText(data.getBrandName());
            mTvSeriesName.setText(data.getSeriesName());
            mTvDealerName.setText(data.getDealerName());
            mTvModelName.setText(data.getModelName());
            mTvVehicleOrderNumber.setText(data.getVehicleOrderNumber());
            mTvColor.setText(data.getColor());
            mTvCertificateNo.setText(data.getCertificateNo());
            mTvVin.setText(data.getVin());
            mTvEngineNo.setText(data.getEngineNo());
            mTvCapitalName.setText(data.getCapitalName());
            mTvGPSNo.setText(data.getGpsNo());
            // A price can be null. The check keeps the layout's text instead of passing null into
            // formatDouble, and the same pattern repeats for the other amounts below.
            if (data.getGuidancePrice() != null) {
                mTvGuidancePrice.setText(NumberUtils.formatDouble(data.getGuidancePrice()));
            }
            if (data.getOpeningPrice() != null) {
                mTvOpeningPrice.setText(NumberUtils.formatDouble(data.getOpeningPrice()));
            }
            if (data.getValuationPrice() != null) {
                mTvValuationPrice.setText(NumberUtils.formatDouble(data.getValuationPrice()));
            }


            // Two patterns in the device's default locale and time zone. The date-only one is for
            // the warehousing and loan dates; the one with seconds is for the creation time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Zero is treated as "no date", so a timestamp of exactly the epoch start would be
            // left blank as well.
            if (0 != data.getWarehousingDate()) {
                mTvWareHousingDate.setText(TimeUtils.millis2String(data.getWarehousingDate(), sdf));
            }

            if (data.getDischargeAmount() != null) {
                mTvDischargeAmount.setText(NumberUtils.formatDouble(data.getDischargeAmount()));
            }
            if (data.getCashDeposit() != null) {
                mTvCashDeposit.setText(NumberUtils.formatDouble(data.getCashDeposit()));
            }

            mTvRepaymentAccount.setText(data.getRepaymentAccount());


            if (0 != data.getCreatedAt()) {
                mTvCreatedAt.setText(TimeUtils.millis2String(data.getCreatedAt(), sdfTime));
            }
            if (0 != data.getLoanDate()) {
                mTvLoanDate.setText(TimeUtils.millis2String(data.getLoanDate(), sdf));
            }

            // With a null or empty list, this RecyclerView gets no adapter or layout manager at
            // all.
            if (data.getOrderAttachments() != null && data.getOrderAttachments().size() > 0) {
                addOrderAttachments(data.getOrderAttachments());
            }

            // The voucher divider and container are made visible only here. With no voucher
            // attachments they keep the visibility the layout gives them.
            if (data.getVoucherAttachments() != null && data.getVoucherAttachments().size() > 0) {
                addVoucherAttachments(data.getVoucherAttachments());
                mVoucherAttachmentsLine.setVisibility(View.VISIBLE);
                mRLVoucherAttachments.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds the voucher list. The click handler indexes the same list passed to the adapter, so
     * adapter positions must match that list's order.
     */
    private void addVoucherAttachments(final List<AttachmentsDetail> attachments) {
        AttachmentsAdapter adapter = new AttachmentsAdapter(OrderDetailActivity.this, attachments);
        mRVVoucherAttachments.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
        mRVVoucherAttachments.setAdapter(adapter);
        adapter.setOnItemClickListener(new AttachmentsAdapter.AttachmentsItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AttachmentsDetail attachmentsDetail = attachments.get(position);
                Intent intent = new Intent(OrderDetailActivity.this, FileDetailActivity.class);
                // The attachment travels under the key "extra_attachment_data". For this putExtra
                // overload to apply, AttachmentsDetail must be Parcelable or Serializable.
                intent.putExtra("extra_attachment_data", attachmentsDetail);
                startActivity(intent);
            }
        });
    }

    /**
     * Same wiring as addVoucherAttachments but on the order attachment list, and it does not
     * change any view's visibility.
     */
    private void addOrderAttachments(final List<AttachmentsDetail> attachments) {
        AttachmentsAdapter adapter = new AttachmentsAdapter(OrderDetailActivity.this, attachments);
        mRvAttachments.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
        mRvAttachments.setAdapter(adapter);
        adapter.setOnItemClickListener(new AttachmentsAdapter.AttachmentsItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AttachmentsDetail attachmentsDetail = attachments.get(position);
                Intent intent = new Intent(OrderDetailActivity.this, FileDetailActivity.class);
                intent.putExtra("extra_attachment_data", attachmentsDetail);
                startActivity(intent);
            }
        });

    }

    /**
     * Copies the intent extras into fields.
     */
    private void readIntentExtras() {
        // getStringExtra returns null for a missing key, so either field can stay null.
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        flowTypeNumber = intent.getStringExtra("flowTypeNumber");

    }

    @Override
    public int getLayoutId() {
        // The view ids used in the @BindView annotations above must exist in this layout.
        return R.layout.activity_order_detail;
    }
}
