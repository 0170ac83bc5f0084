/*
 * Shows one warehousing order. onCreate reads the order id from the launching intent and posts it
 * to the warehousing detail endpoint. On success, showDetail copies each field of the reply into
 * its bound text view, formats the two timestamps and turns the numeric state into a label. Any
 * attachment list goes to showAttachments, whose rows open FileDetailActivity for the tapped item.
 * businessId is the only state shared between reading the intent and sending the request, and the
 * bound views must exist before showDetail runs.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.adapter.AttachmentsAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.WareHousingDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WareHousingDetailActivity extends BaseActivity {

    @BindView(R.id.ware_housing_detail_order_number_tv)
    TextView mTvOrderNumber;

    @BindView(R.id.ware_housing_detail_garage_name_tv)
    TextView mTvGarageName;

    @BindView(R.id.ware_housing_detail_vin_tv)
    TextView mTvVin;

    @BindView(R.id.ware_housing_detail_brand_name_tv)
    TextView mTvBrandName;

    @BindView(R.id.ware_housing_detail_series_name_tv)
    TextView mTvSeriesName;

    @BindView(R.id.ware_housing_detail_model_name_tv)
    TextView mTvModelName;

    @BindView(R.id.ware_housing_detail_color_tv)
    TextView mTvColor;

    @BindView(R.id.ware_housing_detail_certificate_no_tv)
    TextView mTvCertificateNo;

    @BindView(R.id.ware_housing_detail_engine_no_tv)
    TextView mTvEngineNo;

    @BindView(R.id.ware_housing_detail_gps_no_tv)
    TextView mTvGPSNo;

    @BindView(R.id.ware_housing_detail_on_the_way_days_tv)
    TextView mTvOnTheWayDays;

    @BindView(R.id.ware_housing_detail_create_at_tv)
    TextView mTvCreateAt;

    @BindView(R.id.ware_housing_detail_warehousing_date_tv)
    TextView mTvWareHouseingDate;

    @BindView(R.id.ware_housing_detail_state_tv)
    TextView mTvState;

    @BindView(R.id.ware_housing_detail_attachments_recycler_view)
    RecyclerView mRvAttachments;

    /**
     * Order id taken from the intent extra "businessId"; it is null when the extra is absent.
     */
    private String businessId;
    private String flowTypeNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadDetail: it reads businessId from the intent, and the request
        // sends that value as "guid". In the other order the request goes out with a null guid.
        readIntentExtras();
        setToolbarTitle("车辆订单详情");
        loadDetail();
    }

    /**
     * Posts a one-entry JSON map with the key "guid". Only onSuccess acts on the reply, by handing
     * it to showDetail.
     */
    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", businessId);

        ApiClient.getInstance().postJson(this, "/api/app/order/warehousing/detail", params, new ResponseCallback<WareHousingDetail>() {
            @Override
            public void onSuccess(WareHousingDetail wareHousingDetail) {
                showDetail(wareHousingDetail);
            }

            @Override
            public void onErrorCode(int errorCode, String message) {

            }

            @Override
            public void onError(String throwable) {

            }
        });
    }

    /**
     * A null reply does nothing, so every view keeps the text it has in the layout.
     */
    private void showDetail(WareHousingDetail wareHousingDetail) {
        if (null != wareHousingDetail) {
            mTvOrderNumber.setText(wareHousingDetail.getOrderNumber());
            mTvGarageName.setText(wareHousingDetail.getGarageName());
            mTvVin.setText(wareHousingDetail.getVin());
            mTvBrandName.setText(wareHousingDetail.getBrandName());
            mTvSeriesName.setText(wareHousingDetail.getSeriesName());
            mTvModelName.setText(wareHousingDetail.getModelName());
            mTvColor.setText(wareHousingDetail.getColor());
            mTvCertificateNo.setText(wareHousingDetail.getCertificateNo());
            mTvEngineNo.setText(wareHousingDetail.getEngineNo());
            mTvGPSNo.setText(wareHousingDetail.getGpsNo());
            // String.valueOf turns the day count into text. If the getter returns an int, passing
            // it bare to setText would make the TextView look it up as a string resource id.
            mTvOnTheWayDays.setText(String.valueOf(wareHousingDetail.getOnthewayDays()));
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // A timestamp of 0 counts as unset, so the view is left untouched rather than showing
            // the epoch.
            if (0 != wareHousingDetail.getCreatedAt()) {
                mTvCreateAt.setText(TimeUtils.millis2String(wareHousingDetail.getCreatedAt(), sDateFormat));
            }
            // The variable is reused with a day-only pattern, so the warehousing date shows no
            // time of day, while the creation time is shown to the second.
            sDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (0 != wareHousingDetail.getWarehousingDate()) {
                mTvWareHouseingDate.setText(TimeUtils.millis2String(wareHousingDetail.getWarehousingDate(), sDateFormat));
            }

            // States 0, 1 and -1 each get a fixed review label (in review, succeeded, failed). Any
            // other code clears the text; for example, a state of 2 falls to the last branch and
            // shows an empty label.
            int type = wareHousingDetail.getState();
            if (0 == type) {
                mTvState.setText("审核中");
            } else if (1 == type) {
                mTvState.setText("审核成功");
            } else if (-1 == type) {
                mTvState.setText("审核失败");
            } else {
                mTvState.setText("");
            }

            // A null attachment list skips the list setup entirely, leaving the RecyclerView with
            // no adapter. An empty list still gets an adapter that has no rows.
            if (null != wareHousingDetail.getWarehousingRecordAttachments()) {
                showAttachments(wareHousingDetail.getWarehousingRecordAttachments());
            }
        }
    }

    /**
     * Builds a fresh adapter and a vertical LinearLayoutManager on each call. The click listener
     * indexes the same list the adapter was given, so a row's position maps straight to its
     * AttachmentsDetail. That item is passed to FileDetailActivity under the extra key
     * "extra_attachment_data".
     */
    private void showAttachments(final List<AttachmentsDetail> attachments) {
        final AttachmentsAdapter mAdapter = new AttachmentsAdapter(this, attachments);
        mRvAttachments.setLayoutManager(new LinearLayoutManager(this));
        mRvAttachments.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AttachmentsAdapter.AttachmentsItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AttachmentsDetail detail = attachments.get(position);
                Intent intent = new Intent(WareHousingDetailActivity.this, FileDetailActivity.class);
                intent.putExtra("extra_attachment_data", detail);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads both extras from the launching intent; each one is null when that extra was not
     * supplied.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        flowTypeNumber = intent.getStringExtra("flowTypeNumber"); //flowTypeNumber (无用参数)
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ware_housing_detail;
    }
}
