/*
 * Shows the detail of one lend-and-return record. onCreate reads the record id from the launching
 * Intent, and loadDetail posts it as "guid" to the lend detail endpoint. On success the callback
 * hands the parsed LendInDetail to showDetail. showDetail fills the bound text views and builds
 * two attachment lists, one for the lend record and one for the return record. Tapping an
 * attachment opens FileDetailActivity with that attachment passed as an extra.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.adapter.AttachmentsAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.LendInDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReturnDetailActivity extends BaseActivity {

    /**
     * Vehicle fields: showDetail fills each one as-is from the matching LendInDetail getter.
     */
    @BindView(R.id.lend_in_detail_order_number_tv)
    TextView mTvOrderNumber;
    @BindView(R.id.lend_in_detail_garage_name_tv)
    TextView mTvGarageName;
    @BindView(R.id.lend_in_detail_vin_tv)
    TextView mTvVin;
    @BindView(R.id.lend_in_detail_brand_name_tv)
    TextView mTvBrandName;
    @BindView(R.id.lend_in_detail_series_name_tv)
    TextView mTvSeriesName;
    @BindView(R.id.lend_in_detail_model_name_tv)
    TextView mTvModelName;
    @BindView(R.id.lend_in_detail_color_tv)
    TextView mTvColor;
    @BindView(R.id.lend_in_detail_certificate_no_tv)
    TextView mTvCertificateNo;
    @BindView(R.id.lend_in_detail_engine_no_tv)
    TextView mTvEngineNo;
    @BindView(R.id.lend_in_detail_gps_no_tv)
    TextView mTvGPSNo;


    /**
     * Return-side fields. The date views among them are left untouched when the server value is 0.
     */
    @BindView(R.id.lend_in_detail_return_date_tv)
    TextView mTvReturnDate;
    @BindView(R.id.lend_in_detail_return_applicant_tv)
    TextView mTvReturnApplicant;
    @BindView(R.id.lend_in_detail_return_apply_time_tv)
    TextView mTvReturnApplyTime;
    @BindView(R.id.lend_in_detail_state_tv)
    TextView mTvReturnState;
    @BindView(R.id.lend_in_detail_estimated_return_date_tv)
    TextView mTvEstimatedReturnDate;


    /**
     * Lend-side fields, filled the same way as the return side; lend duration and lend type are
     * turned into text first.
     */
    @BindView(R.id.lend_in_detail_lend_applicant_tv)
    TextView mTvLendApplicant;
    @BindView(R.id.lend_in_detail_lend_apply_time_tv)
    TextView mTvLendApplyTime;
    @BindView(R.id.lend_in_detail_lend_date_tv)
    TextView mTvLendDate;
    @BindView(R.id.lend_in_detail_lend_duration_tv)
    TextView mTvLendDuration;
    @BindView(R.id.lend_in_detail_lend_type_tv)
    TextView mTvLendType;


    /**
     * Attachment views: two vertical lists, each filled only when its list in the record is
     * non-null.
     */
    @BindView(R.id.lend_in_detail_lend_attachments_rl)
    RelativeLayout mRLLendAttachments;
    @BindView(R.id.lend_in_detail_lend_attachments_recycler_view)
    RecyclerView mRvLendAttachments;
    @BindView(R.id.lend_in_detail_return_attachments_recycler_view)
    RecyclerView mRvReturnAttachments;


    /**
     * Read from the launching Intent and kept for the life of the activity; null when the caller
     * did not pass it.
     */
    private String flowTypeNumber;
    /**
     * Sent as "guid" in the detail request; null if the Intent has no "businessId" extra.
     */
    private String businessId;

    /**
     * Order matters: readIntentExtras must run before loadDetail. Otherwise businessId is still
     * null when it is put into the request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setToolbarTitle("归还详情");
        loadDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lend_in_detail;
    }


    /**
     * Builds a one-entry JSON body {"guid": businessId} and posts it. The result arrives later
     * through the callback, which acts only on success, so after a failed request the screen keeps
     * its layout defaults.
     */
    private void loadDetail() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("guid", businessId);
        ApiClient.getInstance().postJson(ReturnDetailActivity.this, "/api/app/order/lend/detail",
                maps, new ResponseCallback<LendInDetail>() {
                    @Override
                    public void onSuccess(LendInDetail data) {
                        // data may still be null here; showDetail checks for that and then writes
                        // nothing.
                        showDetail(data);
                    }

                    @Override
                    public void onErrorCode(int code, String message) {
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    /**
     * Copies the record into the views. Text fields are set directly. Timestamps are epoch
     * milliseconds formatted in the device's default time zone, so the same value can show a
     * different day on devices set to different zones.
     */
    private void showDetail(LendInDetail data) {
        if (data != null) {
            mTvOrderNumber.setText(data.getOrderNumber());
            mTvGarageName.setText(data.getGarageName());
            mTvVin.setText(data.getVin());
            mTvBrandName.setText(data.getBrandName());
            mTvSeriesName.setText(data.getSeriesName());
            mTvColor.setText(data.getColor());
            mTvModelName.setText(data.getModelName());
            mTvCertificateNo.setText(data.getCertificateNo());
            mTvEngineNo.setText(data.getEngineNo());
            mTvGPSNo.setText(data.getGpsNo());

            // Date-only pattern for the lend, return and estimated-return dates. sdf1 adds hours,
            // minutes and seconds and is used for the two apply times.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            mTvReturnApplicant.setText(data.getReturnApplicant());
            // A zero timestamp counts as unset: the view is not written and keeps whatever text it
            // already had.
            if (0 != data.getReturnApplyTime()) {
                mTvReturnApplyTime.setText(TimeUtils.millis2String(data.getReturnApplyTime(), sdf1));
            }
            if (0 != data.getReturnDate()) {
                mTvReturnDate.setText(TimeUtils.millis2String(data.getReturnDate(), sdf));
            }
            if (0 != data.getEstimatedReturnDate()) {
                mTvEstimatedReturnDate.setText(TimeUtils.millis2String(data.getEstimatedReturnDate(), sdf));
            }

            mTvLendApplicant.setText(data.getLendApplicant());
            if (0 != data.getLendApplyTime()) {
                mTvLendApplyTime.setText(TimeUtils.millis2String(data.getLendApplyTime(), sdf1));
            }
            if (0 != data.getLendDate()) {
                mTvLendDate.setText(TimeUtils.millis2String(data.getLendDate(), sdf));
            }
            // Shown as the bare number from the record, with no unit added.
            mTvLendDuration.setText(String.valueOf(data.getLendDuration()));

            // Codes 1 to 7 read like a sum of flags: 1 vehicle, 2 certificate, 4 key. For example,
            // 6 = 2 + 4 gives 证件、钥匙. Any other code, including 0, leaves an empty label.
            String lendTypeText = "";
            int lendType = data.getLendType();
            switch (lendType) {
                case 1:
                    lendTypeText = "车辆";
                    break;
                case 2:
                    lendTypeText = "证件";
                    break;
                case 3:
                    lendTypeText = "车辆、证件";
                    break;
                case 4:
                    lendTypeText = "钥匙";
                    break;
                case 5:
                    lendTypeText = "车辆、钥匙";
                    break;
                case 6:
                    lendTypeText = "证件、钥匙";
                    break;
                case 7:
                    lendTypeText = "车辆、证件、钥匙";
                    break;
                default:
                    break;
            }
            mTvLendType.setText(lendTypeText);

            // Maps the record state to a label: 0 lend under review, 1 lent, 2 return under
            // review, 3 returned, -1 lend review failed, -2 return review failed. Any other value
            // clears the text.
            final int state = data.getState();
            if (state == 0) {
                mTvReturnState.setText("借出审核中");
            } else if (1 == state) {
                mTvReturnState.setText("借出");
            } else if (2 == state) {
                mTvReturnState.setText("归还审核中");
            } else if (state == 3) {
                mTvReturnState.setText("归还");
            } else if (-1 == state) {
                mTvReturnState.setText("借出审核失败");
            } else if (state == -2) {
                mTvReturnState.setText("归还审核失败");
            } else {
                mTvReturnState.setText("");
            }


            // Each list is wired only when non-null. With null, that RecyclerView gets no adapter
            // and shows no rows.
            if (data.getReturnRecordAttachments() != null) {
                setupReturnAttachments(data.getReturnRecordAttachments());
            }
            if (data.getLendRecordAttachments() != null) {
                setupLendAttachments(data.getLendRecordAttachments());
            }
        }
    }

    /**
     * Shows the return attachments in a vertical list. The click handler indexes the same list the
     * adapter was built from, so the adapter's pos maps straight to an item.
     */
    private void setupReturnAttachments(final List<AttachmentsDetail> attachments) {
        AttachmentsAdapter adapter = new AttachmentsAdapter(ReturnDetailActivity.this,
                attachments);
        mRvReturnAttachments.setLayoutManager(new LinearLayoutManager(this));
        mRvReturnAttachments.setAdapter(adapter);
        adapter.setOnItemClickListener(new AttachmentsAdapter.AttachmentsItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                AttachmentsDetail item = attachments.get(pos);
                Intent intent = new Intent(ReturnDetailActivity.this, FileDetailActivity.class);
                // AttachmentsDetail goes into the Intent, so it must be storable as an extra. The
                // receiving activity has to read it under this same key.
                intent.putExtra("extra_attachment_data", item);
                startActivity(intent);
            }
        });
    }

    /**
     * Same wiring as setupReturnAttachments, but for the lend-record list and its RecyclerView.
     */
    private void setupLendAttachments(final List<AttachmentsDetail> attachments) {
        AttachmentsAdapter adapter = new AttachmentsAdapter(ReturnDetailActivity.this,
                attachments);
        mRvLendAttachments.setLayoutManager(new LinearLayoutManager(this));
        mRvLendAttachments.setAdapter(adapter);
        adapter.setOnItemClickListener(new AttachmentsAdapter.AttachmentsItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                AttachmentsDetail item = attachments.get(pos);
                Intent intent = new Intent(ReturnDetailActivity.this, FileDetailActivity.class);
                intent.putExtra("extra_attachment_data", item);
                startActivity(intent);
            }
        });
    }

    /**
     * getStringExtra yields null for a missing key, so either field may be null. A null businessId
     * then reaches the request as a null guid.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        flowTypeNumber = intent.getStringExtra("flowTypeNumber");
    }

}
