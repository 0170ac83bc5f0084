/*
 * Shows one approval record identified by processInstanceId. The header lists subject, serial
 * number, business type, owner, creation time and state, and a pager below it has two tabs, titled
 * approval flow and comment records. onCreate reads the id from the intent before building the
 * pager, because the comment tab is created with that id. The detail request fills the header,
 * keeps the result for the business-detail button and posts its nodes as a sticky EventBus event.
 * That button then opens a screen chosen by the record's flowTypeNumber.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calnobex.android.adapter.FragmentTitleAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.TodoTaskDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.fragment.TodoTaskCommentFragment;
import com.calnobex.android.fragment.TodoTaskFlowFragment;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderApprovalTaskDetailActivity extends BaseActivity {
    @BindView(R.id.todo_task_subject_tv)
    TextView mTvSubject;
    @BindView(R.id.todo_task_time_tv)
    TextView mTvTime;
    @BindView(R.id.todo_task_serial_number_tv)
    TextView mTvSerialNumber;
    @BindView(R.id.todo_task_state_tv)
    TextView mTvState;
    @BindView(R.id.todo_task_business_type_tv)
    TextView mTvBusinessType;
    @BindView(R.id.todo_task_owner_tv)
    TextView mTvOwner;
    @BindView(R.id.todo_task_detail_type_tv)
    TextView mTvTaskType;
    @BindView(R.id.todo_task_detail_complete_ll)
    LinearLayout mLLAgree;
    @BindView(R.id.todo_task_detail_comment_ll)
    LinearLayout mLLComment;
    @BindView(R.id.todo_task_detail_refuse_ll)
    LinearLayout mLLRefuse;
    @BindView(R.id.todo_task_detail_reject_ll)
    LinearLayout mLLReject;
    @BindView(R.id.approval_detail_action_ll)
    LinearLayout mLLAction;
    @BindView(R.id.approval_detail_flow_action_ll)
    LinearLayout mLLFlowAction;
    @BindView(R.id.approval_detail_check_agency_tv)
    TextView mTvCheckDetail;
    @BindView(R.id.approval_detail_bottom_action_comment_ll)
    LinearLayout mLLBottomComment;
    @BindView(R.id.approval_detail_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.approval_detail_view_pager)
    ViewPager mViewPager;
    private FragmentTitleAdapter pagerAdapter;

    /**
     * Null until the detail request succeeds.
     */
    private TodoTaskDetail taskDetail;
    /**
     * Read from the intent, with 0 when the extra is missing, and passed unchanged to both the
     * detail request and the comment tab.
     */
    private long processInstanceId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("审批详情");
        // The layout bound to mLLAction is hidden for the whole life of this screen; nothing here
        // shows it again.
        hideActionLayout();
        // This must run before setupViewPager, which passes processInstanceId to the comment
        // fragment; in the reverse order that fragment would receive 0.
        processInstanceId = getIntent().getLongExtra("processInstanceId", 0);
        setupViewPager();
        loadTaskDetail(processInstanceId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_todo_task_detail;
    }

    private void hideActionLayout() {
        mLLAction.setVisibility(View.GONE);
    }


    /**
     * Both error callbacks are empty, so a failed request leaves the header blank and taskDetail
     * null, with no message to the user.
     */
    private void loadTaskDetail(long processInstanceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("processInstanceId", processInstanceId);
        ApiClient.getInstance().postJson(this,
                "/api/app/approvalRecord/detail", params, new ResponseCallback<TodoTaskDetail>() {
            @Override
            public void onSuccess(TodoTaskDetail res) {
                if (null != res) {
                    taskDetail = res;
                    // The header is filled first. The node list posted just below is sticky, so a
                    // subscriber that registers after this response still receives it.
                    showTaskDetail(res);
                    // 发通知给 审核节点显示
                    EventBus.getDefault().postSticky(res.getNodes());
                }
            }

            @Override
            public void onErrorCode(int code, String msg) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void showTaskDetail(TodoTaskDetail detail) {
        mTvSubject.setText(detail.getSubject());
        mTvSerialNumber.setText(detail.getSerialNumber());
        mTvBusinessType.setText(detail.getBusinessType());
        mTvOwner.setText(detail.getOwner());
        // createdAt is treated as epoch milliseconds and formatted as yyyy-MM-dd HH:mm:ss in the
        // device's default locale and time zone.
        mTvTime.setText(TimeUtils.millis2String(detail.getCreatedAt(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
        // Maps state 0, 1 and -1 to labels for pending review, approved and review failed; any
        // other value clears the text.
        int state = detail.getState();
        if (state == 0) {
            mTvState.setText("待审核");
        } else if (state == 1) {
            mTvState.setText("审核通过");
        } else if (state == -1) {
            mTvState.setText("审核失败");
        } else {
            mTvState.setText("");
        }
    }

    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(TodoTaskFlowFragment.newInstance());
        fragmentList.add(TodoTaskCommentFragment.newInstance(0, processInstanceId));
        List<String> titleList = new ArrayList<>();
        titleList.add("审批流程");
        titleList.add("评论记录");
        pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragmentList, titleList);
        // With only two pages, an offscreen limit of 2 keeps both fragments alive, so switching
        // tabs recreates neither of them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Only the business-detail view is wired to this handler.
     */
    @OnClick({R.id.approval_detail_check_agency_tv})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.approval_detail_check_agency_tv:
                // 详情尚未加载完成
                if (taskDetail == null) return;
                openBusinessDetail(taskDetail.getBusinessId(), taskDetail.getFlowTypeNumber());
                break;
        }
    }

    /**
     * An empty or null flowTypeNumber returns before the switch; this guard matters because
     * switching on a null String throws NullPointerException. Codes F001 to F009 each open a
     * detail screen with the same two extras. F002 and F009 both go to OrderDetailActivity, and
     * any other code does nothing.
     */
    private void openBusinessDetail(String businessId, String flowTypeNumber) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(flowTypeNumber)) return;
        switch (flowTypeNumber) {
            case "F001":
                intent.setClass(this, DealerDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("flowTypeNumber", flowTypeNumber);
                startActivity(intent);
                break;
            case "F002":
                intent.setClass(this, OrderDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("flowTypeNumber", flowTypeNumber);
                startActivity(intent);
                break;
            case "F003":
                intent.setClass(this, LoanApplyDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("flowTypeNumber", flowTypeNumber);
                startActivity(intent);
                break;
            case "F004":
                intent.setClass(this, RepaymentDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("flowTypeNumber", flowTypeNumber);
                startActivity(intent);
                break;
            case "F005":
                intent.setClass(this, ComplainDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("flowTypeNumber", flowTypeNumber);
                startActivity(intent);
                break;
            case "F006":
                intent.setClass(this, WareHousingDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("flowTypeNumber", flowTypeNumber);
                startActivity(intent);
                break;
            case "F007":
                intent.setClass(this, LendOutDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("flowTypeNumber", flowTypeNumber);
                startActivity(intent);
                break;
            case "F008":
                intent.setClass(this, ReturnDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("flowTypeNumber", flowTypeNumber);
                startActivity(intent);
                break;
            case "F009":
                intent.setClass(this, OrderDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("flowTypeNumber", flowTypeNumber);
                startActivity(intent);
                break;
        }
    }
}
