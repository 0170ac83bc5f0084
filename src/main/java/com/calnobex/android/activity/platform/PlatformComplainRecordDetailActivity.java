/*
 * Shows one complaint record whose key comes from the "guid" intent extra. onCreate reads that
 * extra and posts it to the detail endpoint. On a non-null reply, bindDetail fills the text views
 * and maps the numeric user-type and state codes to labels. When there are attachments, it shows
 * them in a four-column grid that does not scroll, and tapping one opens the image preview.
 * Request errors are ignored, so the views keep whatever the layout gave them.
 */
package com.calnobex.android.activity.platform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.ImagePreviewActivity;
import com.calnobex.android.adapter.ImageAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.ComplainDetail;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlatformComplainRecordDetailActivity extends BaseActivity {
    @BindView(R.id.order_number_tv)      TextView     mTvOrderNumber;
    @BindView(R.id.dealer_name_tv)       TextView     mTvDealerName;
    @BindView(R.id.capital_name_tv)      TextView     mTvCapitalName;
    @BindView(R.id.complain_date_tv)     TextView     mTvComplainDate;
    @BindView(R.id.user_type_tv)         TextView     mTvUserType;
    @BindView(R.id.complain_type_name_tv)TextView     mTvComplainTypeName;
    @BindView(R.id.state_tv)             TextView     mTvState;
    @BindView(R.id.contacts_tv)          TextView     mTvContacts;
    @BindView(R.id.telephone_tv)         TextView     mTvTelephone;
    @BindView(R.id.content_tv)           TextView     mTvContent;
    @BindView(R.id.complain_detail_attachments_recycler_view)
    RecyclerView     mRvAttachments;
    /**
     * Read once in onCreate. If the extra is absent this is null, and null is what gets sent in
     * the request map.
     */
    private String   guid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_complain_record_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("申诉记录详情");
        guid = getIntent().getStringExtra("guid");
        // Runs after super.onCreate and after guid is read, because the request needs both the
        // bound views and the key.
        loadDetail();
    }

    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/order/complain/detail", map,
                                         new ResponseCallback<ComplainDetail>() {
                                             @Override
                                             public void onSuccess(ComplainDetail resData) {
                                                 // A null reply leaves the screen as laid out.
                                                 if (resData != null) {
                                                     bindDetail(resData);
                                                 }
                                             }

                                             // Both error callbacks are empty: no message appears
                                             // and the request is not retried.
                                             @Override
                                             public void onErrorCode(int code, String errorMsg) {
                                             }

                                             @Override
                                             public void onError(String errorMsg) {
                                             }
                                         });
    }

    private void bindDetail(ComplainDetail detail) {
        mTvOrderNumber.setText(detail.getOrderNumber());
        mTvDealerName.setText(detail.getDealerName());
        mTvCapitalName.setText(detail.getCapitalName());
        // A date of 0 is taken as no date and leaves the field untouched. Any other value is
        // formatted as milliseconds using the device's default locale.
        if (0 != detail.getComplainDate()) {
            mTvComplainDate.setText(TimeUtils.millis2String(detail.getComplainDate(),
                                                       new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale
                                                               .getDefault())));
        }
        mTvComplainTypeName.setText(detail.getComplainTypeName());
        mTvContacts.setText(detail.getContacts());
        mTvTelephone.setText(detail.getTelephone());
        String content = detail.getContent();
        // Null or empty content leaves the view as it is. Otherwise SpanUtils sets the content
        // followed by one appended line break.
        if (!TextUtils.isEmpty(content)) {
            SpanUtils.with(mTvContent).append(content).appendLine().create();
        }
        // Code 0 maps to dealer, 1 to funder and 2 to platform. Any other code blanks the field
        // rather than leaving a stale label.
        int userType = detail.getUserType();
        if (userType == 0) {
            mTvUserType.setText("经销商");
        } else if (1 == userType) {
            mTvUserType.setText("资方");
        } else if (2 == userType) {
            mTvUserType.setText("平台");
        } else {
            mTvUserType.setText("");
        }
        // State 0 is pending, 1 is in progress, 2 is handled and -1 is failed. Any other value
        // clears the text.
        int state = detail.getState();
        if (state == 0) {
            mTvState.setText("待处理");
        } else if (state == 1) {
            mTvState.setText("处理中");
        } else if (state == 2) {
            mTvState.setText("已处理");
        }else if (state == -1) {
            mTvState.setText("处理失败");
        } else {
            mTvState.setText("");
        }

        // With a null or empty list, showAttachments never runs and the grid gets no adapter or
        // layout manager.
        if (detail.getComplainRecordAttachments() != null && detail.getComplainRecordAttachments().size() > 0) {
            showAttachments(detail.getComplainRecordAttachments());
        }
    }

    private void showAttachments(final List<AttachmentsDetail> attachments) {
        ImageAdapter adapter = new ImageAdapter(this);
        // Vertical scrolling is turned off so the grid does not scroll on its own inside the page.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAttachments.setLayoutManager(manager);
        mRvAttachments.setAdapter(adapter);
        adapter.setAttachments(attachments);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PlatformComplainRecordDetailActivity.this, ImagePreviewActivity.class);
                // The preview receives the whole attachment list and a flag telling it to load
                // images by URL. The tapped position is not added to the intent.
                intent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList) attachments);
                intent.putExtra("extra_img_priview_with_url", true);
                startActivity(intent);
            }
        });
    }
}
