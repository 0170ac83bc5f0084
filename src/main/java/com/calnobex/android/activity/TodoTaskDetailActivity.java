/*
 * Shows one approval task. onCreate reads which list or push opened the screen and which id it
 * carries, shapes the action bar to the task type, builds the two tabs and then asks the server
 * for the detail. The reply fills the header and is posted sticky on EventBus as its node list, so
 * the flow tab can pick it up whenever it subscribes. Each action button opens CommentActivity for
 * a result keyed by an action number. A successful approve, refuse or withdraw passes RESULT_OK
 * back and closes this screen. taskType, taskId and processInstanceId are set once in readExtras
 * and must be read before anything that picks an id.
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
import com.calnobex.android.bean.TodoTaskInfo;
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

/**
 * 任务详情。Opened from the todo (101), history (102) and copy-to-me (105) lists with
 * "extra_todo_task", or from a push with "taskId" (101) or "processInstanceId" (105).
 * Approve, refuse, withdraw and comment go through CommentActivity.
 */
public class TodoTaskDetailActivity extends BaseActivity {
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
     * Null until the detail request succeeds; onClick checks it before opening the business
     * screen, so a tap while loading does nothing.
     */
    private TodoTaskDetail taskDetail;
    /**
     * 101 todo, 102 history, 105 copy to me. 105 sends processInstanceId, the others taskId, the
     * same rule CommentActivity applies.
     */
    private int taskType;
    /**
     * Each id stays 0 when neither the task nor that extra is passed; only one of the two is sent
     * to the server, chosen by taskType.
     */
    private int taskId;
    private int processInstanceId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("审批详情");
        // readExtras must run first: setupActionLayout, setupViewPager and loadTaskDetail all
        // branch on taskType and read the ids it sets.
        readExtras();
        setupActionLayout();
        setupViewPager();
        // The request goes out last, once the header views it fills and the flow tab that takes
        // its nodes already exist.
        loadTaskDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_todo_task_detail;
    }

    private void readExtras() {
        Intent intent = getIntent();
        taskType = intent.getIntExtra("type_task_detail", 0);
        // The lists pass the task itself; a push passes only the id.
        TodoTaskInfo taskInfo = intent.getParcelableExtra("extra_todo_task");
        if (taskInfo != null) {
            taskId = taskInfo.getTaskId();
            processInstanceId = (int) taskInfo.getProcessInstanceId();
        } else {
            // A push carries only one of the two ids; the one it lacks stays 0.
            taskId = intent.getIntExtra("taskId", 0);
            processInstanceId = intent.getIntExtra("processInstanceId", 0);
        }
    }

    /**
     * Todo tasks can be approved, refused, withdrawn (when the task allows it, see showTaskDetail)
     * and commented; handled and copied tasks can only be commented.
     */
    private void setupActionLayout() {
        mLLAction.setVisibility(View.VISIBLE);
        if (taskType == 101) {
            mLLFlowAction.setVisibility(View.VISIBLE);
            mLLReject.setVisibility(View.GONE);
            mLLBottomComment.setVisibility(View.GONE);
        } else {
            mLLFlowAction.setVisibility(View.GONE);
            mLLBottomComment.setVisibility(View.VISIBLE);
        }
    }

    private void loadTaskDetail() {
        Map<String, Object> params = new HashMap<>();
        // Copied tasks are looked up by process instance, and every other type, 0 included, by
        // task id; for example, a push with taskType 101 and taskId 42 posts {"taskId": 42}.
        if (taskType == 105) {
            params.put("processInstanceId", processInstanceId);
        } else {
            params.put("taskId", taskId);
        }
        ApiClient.getInstance().postJson(this,
                "/api/app/approvalRecord/detail", params, new ResponseCallback<TodoTaskDetail>() {
            @Override
            public void onSuccess(TodoTaskDetail res) {
                // A null body is ignored, which leaves the header empty and taskDetail null.
                if (null != res) {
                    taskDetail = res;
                    showTaskDetail(res);
                    // 发通知给 审核节点显示
                    EventBus.getDefault().postSticky(res.getNodes());
                }
            }

            // Error replies leave the screen as it is, and the check-detail tap stays a no-op
            // because taskDetail is still null.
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
        // This runs for every task type, so withdraw shows whenever canWithdraw is 1, replacing
        // the GONE set in setupActionLayout.
        mLLReject.setVisibility(detail.getCanWithdraw() == 1 ? View.VISIBLE : View.GONE);
        // createdAt is read as epoch milliseconds and shown to the second in the device's default
        // locale.
        mTvTime.setText(TimeUtils.millis2String(detail.getCreatedAt(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
        // States other than 0, 1 and -1 get an empty label.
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
        // The flow tab takes no id: it gets its nodes from the sticky event loadTaskDetail posts,
        // so it still receives them if it subscribes after the reply.
        fragmentList.add(TodoTaskFlowFragment.newInstance());
        // The comment list takes exactly one of the two ids.
        if (taskType == 105) {
            fragmentList.add(TodoTaskCommentFragment.newInstance(0, processInstanceId));
        } else {
            fragmentList.add(TodoTaskCommentFragment.newInstance(taskId, 0));
        }
        List<String> titleList = new ArrayList<>();
        titleList.add("审批流程");
        titleList.add("评论记录");
        pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragmentList, titleList);
        // Keeps both fragments attached while the user swipes, so neither one is rebuilt.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        // setViewPager comes after setAdapter because the tab layout builds its tabs from the
        // pager's adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @OnClick({R.id.approval_detail_check_agency_tv, R.id.todo_task_detail_complete_ll, R.id.todo_task_detail_refuse_ll,
            R.id.todo_task_detail_reject_ll, R.id.todo_task_detail_comment_ll, R.id.approval_detail_bottom_action_comment_ll})
    public void onClick(View v) {
        // Each button maps to an action number that openComment uses both as an extra and as the
        // request code, so onActivityResult can tell which action returned.
        switch (v.getId()) {
            case R.id.approval_detail_check_agency_tv:
                // 详情尚未加载完成
                if (taskDetail == null) return;
                openBusinessDetail(taskDetail.getBusinessId(), taskDetail.getFlowTypeNumber());
                break;
            case R.id.todo_task_detail_complete_ll:
                openComment(1);
                break;
            case R.id.todo_task_detail_refuse_ll:
                openComment(2);
                break;
            case R.id.todo_task_detail_reject_ll:
                openComment(3);
                break;
            case R.id.todo_task_detail_comment_ll:
            case R.id.approval_detail_bottom_action_comment_ll:
                openComment(4);
                break;
        }
    }

    /**
     * Actions: 1 complete, 2 refuse, 3 withdraw, 4 new comment (see CommentActivity).
     */
    private void openComment(int commentAction) {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("extra_comment_action", commentAction);
        // Both ids are sent whatever the type; the receiver chooses between them by the task type,
        // as loadTaskDetail does.
        intent.putExtra("extra_task_type", taskType);
        intent.putExtra("taskId", taskId);
        intent.putExtra("processInstanceId", processInstanceId);
        // The request code equals the action, 1 to 4; only 1 to 3 close this screen when they
        // return.
        startActivityForResult(intent, commentAction);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished approve, refuse or withdraw closes the task; a comment refreshes its own tab.
        if (resultCode == RESULT_OK && requestCode >= 1 && requestCode <= 3) {
            // Passes RESULT_OK on to whichever screen started this one for a result.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void openBusinessDetail(String businessId, String flowTypeNumber) {
        Intent intent = new Intent();
        // Nothing opens for a null or empty flow type, and an unlisted code reaches default and
        // returns, so only the listed codes start a screen.
        if (TextUtils.isEmpty(flowTypeNumber)) return;
        switch (flowTypeNumber) {
            case "F001":
                intent.setClass(this, DealerDetailActivity.class);
                break;
            case "F002":
            case "F009":
                intent.setClass(this, OrderDetailActivity.class);
                break;
            case "F003":
                intent.setClass(this, LoanApplyDetailActivity.class);
                break;
            case "F004":
                intent.setClass(this, RepaymentDetailActivity.class);
                break;
            case "F005":
                intent.setClass(this, ComplainDetailActivity.class);
                break;
            case "F006":
                intent.setClass(this, WareHousingDetailActivity.class);
                break;
            case "F007":
                intent.setClass(this, LendOutDetailActivity.class);
                break;
            case "F008":
                intent.setClass(this, ReturnDetailActivity.class);
                break;
            default:
                return;
        }
        // The business screen receives both the business id and the flow type code.
        intent.putExtra("businessId", businessId);
        intent.putExtra("flowTypeNumber", flowTypeNumber);
        startActivity(intent);
    }
}
