/*
 * Shows one complaint appeal in detail. onCreate reads the launching Intent's extras, then asks
 * the server for the record. On success, showDetail fills the text views, turns numeric codes into
 * Chinese labels and, when attachments exist, lists them so a tap opens FileDetailActivity. Failed
 * requests are ignored, so the screen keeps its layout defaults.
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
import com.calnobex.android.bean.ComplainDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * ================================================
 * <p>
 * ComplainDetailActivity <br/>
 * 投诉申述详情
 * <p>
 * ================================================
 */
public class ComplainDetailActivity extends BaseActivity {

    @BindView(R.id.complain_detail_order_number_tv)
    TextView mTvOrderNumber;
    @BindView(R.id.complain_detail_dealer_name_tv)
    TextView mTvDealerName;
    @BindView(R.id.complain_detail_capital_name_tv)
    TextView mTvCapitalName;
    @BindView(R.id.complain_detail_complain_date_tv)
    TextView mTvComplainDate;
    @BindView(R.id.complain_detail_type_name_tv)
    TextView mTvTypeName;
    @BindView(R.id.complain_detail_contacts_tv)
    TextView mTvContacts;
    @BindView(R.id.complain_detail_content_tv)
    TextView mTvContent;
    @BindView(R.id.complain_detail_state_tv)
    TextView mTvState;
    @BindView(R.id.complain_detail_telephone_tv)
    TextView mTvTelephone;
    @BindView(R.id.complain_detail_user_type_tv)
    TextView mTvUserType;
    @BindView(R.id.complain_detail_attachments_recycler_view)
    RecyclerView mRvAttachments;

    /**
     * Sent as the request's guid. It is null when the Intent carries no businessId extra, and the
     * request is still posted.
     */
    private String businessId;
    private String flowTypeNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before loadDetail, which reads businessId.
        readExtras();

        setToolbarTitle("申述详情");
        loadDetail();
    }

    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid",businessId);

        // Both error callbacks are empty, so a server error code or a network failure leaves every
        // view as laid out.
        ApiClient.getInstance().postJson(this, "/api/app/order/complain/detail", params, new ResponseCallback<ComplainDetail>() {
            @Override
            public void onSuccess(ComplainDetail data) {
                showDetail(data);
            }
            @Override
            public void onErrorCode(int code, String msg) {
            }
            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * A null detail leaves every view unchanged.
     */
    private void showDetail(ComplainDetail detail) {
        if (detail != null) {
            mTvOrderNumber.setText(detail.getOrderNumber());
            mTvDealerName.setText(detail.getDealerName());
            mTvCapitalName.setText(detail.getCapitalName());
            // A complainDate of 0 counts as absent and leaves the date view untouched. Any other
            // value is read as epoch milliseconds and formatted with pattern yyyy-MM-dd HH:mm:ss
            // in the default time zone.
            if (0 != detail.getComplainDate()) {
                mTvComplainDate.setText(TimeUtils.millis2String(detail.getComplainDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
            }
            mTvTypeName.setText( detail.getComplainTypeName());
            mTvContacts.setText(detail.getContacts());
            mTvContent.setText(detail.getContent());
            mTvTelephone.setText(detail.getTelephone());
            // 0 maps to 经销商 and 1 to 资方. Any other code blanks the view rather than keeping its
            // old text.
            int userType = detail.getUserType();
            if(userType == 0){
                mTvUserType.setText("经销商");
            }else if( 1 == userType){
                mTvUserType.setText("资方");
            }else{
                mTvUserType.setText("");
            }

            // Codes 0, 1, 2 and -1 map to four fixed labels. Any other code, such as 3, gives an
            // empty string, so a state the server adds later shows nothing until it is mapped
            // here.
            int state = detail.getState();
            if(state==0){
                mTvState.setText("待处理");
            }else if(state== 1){
                mTvState.setText("处理中");
            }else if(state== 2){
                mTvState.setText("已处理");
            }else if(state==-1){
                mTvState.setText("处理失败处理");
            }else{
                mTvState.setText("");
            }

            // A null list skips the adapter, leaving the RecyclerView empty. An empty list still
            // installs an adapter with no rows.
            if (detail.getComplainRecordAttachments() != null) {
                showAttachments(detail.getComplainRecordAttachments());
            }
         }
    }

    /**
     * Each call creates a new adapter and layout manager, replacing any adapter set before.
     */
    private void showAttachments(final List<AttachmentsDetail> attachments) {
        AttachmentsAdapter adapter = new AttachmentsAdapter(this, attachments);
        mRvAttachments.setLayoutManager(new LinearLayoutManager(this));
        mRvAttachments.setAdapter(adapter);
        // The click handler indexes the same list that was handed to the adapter, so a position
        // from that adapter always points at the attachment that was tapped.
        adapter.setOnItemClickListener(new AttachmentsAdapter.AttachmentsItemClickListener() {
            @Override
            public void onItemClick(int position){
                AttachmentsDetail data = attachments.get(position);
                Intent intent = new Intent(ComplainDetailActivity.this, FileDetailActivity.class);
                intent.putExtra("extra_attachment_data",data);
                startActivity(intent);
            }
        });
    }

    /**
     * getStringExtra returns null for an absent key, so both fields may stay null without an
     * error.
     */
    private void readExtras() {
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        flowTypeNumber = intent.getStringExtra("flowTypeNumber");
    }

    /**
     * This layout must contain every id bound by the annotated fields above, since each binding is
     * required and fails when an id is missing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_detail;
    }
}
