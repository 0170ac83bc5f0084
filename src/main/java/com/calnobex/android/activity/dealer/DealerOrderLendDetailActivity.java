/*
 * Loads one lend-out record by the guid passed in and fills a read-only detail screen. It shows
 * garage, lend date, expected and actual return dates, reason, duration, a state label and two
 * lists of attachment links. The request is sent once from onCreate, and its success callback
 * hands the record to bindLendDetail. That method builds one tappable text line per attachment,
 * which opens the file screen.
 */
package com.calnobex.android.activity.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.FileDetailActivity;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.LendOutDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.calnobex.android.prefs.ViewUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DealerOrderLendDetailActivity extends BaseActivity {

    @BindView(R.id.garage_name_tv)
    TextView mTvGarageName;
    @BindView(R.id.lend_date_tv)
    TextView mTvLendDate;
    @BindView(R.id.return_date_tv)
    TextView mTvReturnDate;
    @BindView(R.id.estimated_return_date_tv)
    TextView mTvEstimatedReturnDate;
    @BindView(R.id.reason_tv)
    TextView mTvReason;
    @BindView(R.id.lend_duration_tv)
    TextView mTvLendDuration;
    @BindView(R.id.state_tv)
    TextView mTvState;
    @BindView(R.id.lendRecordAttachments_files_ll)
    LinearLayout mLLLendRecordAttachments;
    @BindView(R.id.returnRecordAttachments_files_ll)
    LinearLayout mLLReturnRecordAttachments;

    /**
     * Null when the caller sent no "guid" extra; it is still sent as the request parameter.
     */
    private String guid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // readIntentExtras reads guid, so it must run before loadLendDetail sends it.
        super.onCreate(savedInstanceState);
        setToolbarTitle("借出记录详情");
        readIntentExtras();
        loadLendDetail();
    }

    /**
     * Both error callbacks do nothing, so on failure every field keeps the text from the layout.
     */
    private void loadLendDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/order/lend/detail", params, new ResponseCallback<LendOutDetail>() {
            @Override
            public void onSuccess(LendOutDetail data) {
                bindLendDetail(data);
            }

            @Override
            public void onErrorCode(int errorCode, String errorMsg) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Each date is a millisecond value formatted as yyyy-MM-dd in the default locale and time
     * zone. A value of 0 means no date, and the text view then keeps its layout text, so a loan
     * not yet returned shows no return date. Garage name, reason and duration are always set.
     */
    private void bindLendDetail(LendOutDetail detail) {
        if (detail == null) {
            return;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (0 != detail.getLendDate()) {
            mTvLendDate.setText(TimeUtils.millis2String(detail.getLendDate(), formatter));
        }
        mTvGarageName.setText(detail.getGarageName());
        if (0 != detail.getEstimatedReturnDate()) {
            mTvEstimatedReturnDate.setText(TimeUtils.millis2String(detail.getEstimatedReturnDate(), formatter));
        }
        if (0 != detail.getReturnDate()) {
            mTvReturnDate.setText(TimeUtils.millis2String(detail.getReturnDate(), formatter));
        }
        mTvReason.setText(detail.getReason());
        // The duration is formatted by NumberUtils and then given the 天 suffix.
        mTvLendDuration.setText(NumberUtils.formatFloat(detail.getLendDuration()) + "天");
        // State codes: 0 lend under review, 1 lent, 2 return under review, 3 returned, -1 lend
        // review failed, -2 return review failed. Any other value blanks the label.
        int state = detail.getState();
        if (state == 0) {
            mTvState.setText("借出审核中");
        } else if (1 == state) {
            mTvState.setText("借出");
        } else if (2 == state) {
            mTvState.setText("归还审核中");
        } else if (3 == state) {
            mTvState.setText("归还");
        } else if (-1 == state) {
            mTvState.setText("借出审核失败");
        } else if (-2 == state) {
            mTvState.setText("归还审核失败");
        } else {
            mTvState.setText("");
        }

        List<AttachmentsDetail> lendRecordAttachments = detail.getLendRecordAttachments();
        // A null or empty list leaves the container at its layout visibility and adds nothing.
        if (lendRecordAttachments != null && lendRecordAttachments.size() > 0) {
            mLLLendRecordAttachments.setVisibility(View.VISIBLE);
            //设置文件名
            addAttachmentViews(lendRecordAttachments, mLLLendRecordAttachments);
        }
        List<AttachmentsDetail> returnRecordAttachments = detail.getReturnRecordAttachments();
        if (returnRecordAttachments != null && returnRecordAttachments.size() > 0) {
            mLLReturnRecordAttachments.setVisibility(View.VISIBLE);
            //设置文件名
            addAttachmentViews(returnRecordAttachments, mLLReturnRecordAttachments);
        }
    }

    /**
     * Appends to the container without clearing it, so each call adds lines after any already
     * there.
     */
    private void addAttachmentViews(List<AttachmentsDetail> list, LinearLayout rootView) {
        for (int i = 0; i < list.size(); i++) {
            addAttachmentView(list.get(i), rootView);
        }
    }

    /**
     * Each attachment becomes a left-aligned 15sp line in R.color.blue with a 15dp top margin. A
     * null container skips only addView, and the click listener is still attached to the detached
     * view. The attachment object itself goes into the intent, so putExtra compiles only because
     * AttachmentsDetail is Serializable or Parcelable.
     */
    private void addAttachmentView(AttachmentsDetail attachment, LinearLayout rootView) {
        TextView tv = new TextView(DealerOrderLendDetailActivity.this);
        tv.setText(attachment.getFileName());
        tv.setGravity(Gravity.LEFT);
        tv.setTextColor(ContextCompat.getColor(DealerOrderLendDetailActivity.this, R.color.blue));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, ViewUtils.dp2px(DealerOrderLendDetailActivity.this, 15), 0, 0);
        tv.setLayoutParams(lp);
        if (rootView != null) {
            rootView.addView(tv);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DealerOrderLendDetailActivity.this, FileDetailActivity.class);
                intent.putExtra("extra_attachment_data", attachment);
                startActivity(intent);
            }
        });
    }

    /**
     * Only guid is read; any other extras are ignored.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_order_lend_detail;
    }
}
