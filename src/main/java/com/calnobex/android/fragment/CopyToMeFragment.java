/*
 * Lists approval records with keyword search, an approval-type filter, pull-to-refresh and paged
 * load-more. Every path ends in loadTasks, which builds a request from flowTypeNumber,
 * searchKeyword and pageNumber and posts it. reloadFromFirstPage resets paging and sets
 * refreshing, so the next reply replaces the list instead of appending to it. Text changes,
 * refresh pulls, setFlowType and the "refresh_history_task_list" event all go through
 * reloadFromFirstPage, while load-more calls loadTasks directly to fetch the next page. A reply is
 * dropped unless it belongs to the most recent request.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnobex.android.activity.TodoTaskDetailActivity;
import com.calnobex.android.adapter.TodoTaskAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.TodoTaskInfo;
import com.calnobex.android.bean.TodoTaskList;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CopyToMeFragment extends BaseFragment {

    @BindView(R.id.view_search_bar_et)
    EditText mEtSearch;
    @BindView(R.id.copy_to_me_task_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.copy_to_me_task_list_recycler_view)
    RecyclerView mRVCopyToMeTask;
    @BindView(R.id.view_list_empty_ll)
    LinearLayout mLLEmpty;

    /**
     * Shared with the adapter through its constructor, so changes show once notifyDataSetChanged
     * is called; click handlers also index into it by position.
     */
    private List<TodoTaskInfo> taskList;
    // 审批类型
    private String flowTypeNumber = "";
    /**
     * Set by setFlowType so that the next loadTasks shows the loading indicator once; loadTasks
     * then resets it.
     */
    private boolean flowTypeChanged = false;
    /**
     * The page to request next, starting at 1. It is incremented after each successful reply, so
     * once the first page has loaded it holds 2.
     */
    private int pageNumber = 1;
    private TodoTaskAdapter taskAdapter;
    /**
     * True from reloadFromFirstPage until a current reply arrives; that reply clears taskList
     * first and then scrolls the list to the top.
     */
    private boolean refreshing;
    /**
     * Identity of the latest request's parameter map. A success reply whose own map is not this
     * one is out of date and is ignored.
     */
    private Map<String, Object> requestParams;
    private String searchKeyword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Guarded because onCreateView can run again on the same instance when its view is
        // recreated, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setLoadingVisible(true);
        initViews();
        // The first loadTasks below requests page 1 with a null keyword, because searchKeyword is
        // only set by the text watcher.
        initSearch(view);
        loadTasks();
        return view;
    }

    private void loadTasks() {
        if (flowTypeChanged) {
            setLoadingVisible(true);
            flowTypeChanged = false;
        }
        // A new map is built for each call, so each callback can compare its own params against
        // requestParams.
        final Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(flowTypeNumber) && !flowTypeNumber.equals(String.valueOf(0))) {
            params.put("flowTypeNumber", flowTypeNumber);
        }
        // searchKeyword is null until the first text change and afterwards is "" or the typed
        // text; in every case the key is sent.
        params.put("subject", searchKeyword);
        params.put("page", pageNumber);
        requestParams = params;
        ApiClient.getInstance().postJson(getActivity(), "/api/app/approvalRecord/list", params, new ResponseCallback<TodoTaskList>() {
            @Override
            public void onSuccess(TodoTaskList todoTaskList) {
                // Example: typing "ab" starts two reloads. If the reply for "a" arrives after the
                // request for "ab" was sent, params no longer matches requestParams, so that reply
                // is discarded and can neither clear nor extend the list.
                if (requestParams != params) {
                    return;
                }
                // 显示 view_list
                if (mRVCopyToMeTask.getVisibility() == View.GONE) {
                    mRVCopyToMeTask.setVisibility(View.VISIBLE);
                }
                setLoadingVisible(false);
                // Both finish calls are made whatever the trigger was, because the same reply
                // handler serves pull-to-refresh and load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (refreshing) {
                    taskList.clear();
                }
                if (todoTaskList != null) {
                    List<TodoTaskInfo> todoTasks = todoTaskList.getList();
                    taskList.addAll(todoTasks);
                    taskAdapter.notifyDataSetChanged();
                    // Compares the number of tasks held with getSize from the reply. For example,
                    // 20 held against a size of 20 turns off further load-more.
                    if (taskList.size() == todoTaskList.getSize()) {
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                }
                if (refreshing) {
                    mRVCopyToMeTask.scrollToPosition(0);
                    refreshing = false;
                }
                if (taskList.size() == 0) {
                    mRVCopyToMeTask.setVisibility(View.GONE);
                    mLLEmpty.setVisibility(View.VISIBLE);
                } else {
                    mRVCopyToMeTask.setVisibility(View.VISIBLE);
                    mLLEmpty.setVisibility(View.GONE);
                }
                // Advances only on success, so a failed load-more asks for the same page again
                // next time.
                pageNumber++;
            }

            @Override
            public void onError(String message) {
                // Errors leave pageNumber, refreshing and the list unchanged, so a pending refresh
                // still clears the list on the next successful reply.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                setLoadingVisible(false);
            }

            @Override
            public void onErrorCode(int code, String message) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                setLoadingVisible(false);
            }
        });
    }

    private void initViews() {
        taskList = new ArrayList<>();
        taskAdapter = new TodoTaskAdapter(getActivity(), taskList);
        mRVCopyToMeTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRVCopyToMeTask.setAdapter(taskAdapter);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        taskAdapter.setTaskClickListener(new TodoTaskAdapter.TaskClickListener() {
            @Override
            public void onTaskClick(int position) {
                TodoTaskInfo task = taskList.get(position);
                Intent intent = new Intent(getActivity(), TodoTaskDetailActivity.class);
                intent.putExtra("extra_todo_task", task);
                intent.putExtra("type_task_detail", 105);
                // Called on the fragment itself, so the result for request code 103 is routed back
                // to this fragment.
                startActivityForResult(intent, 103);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                reloadFromFirstPage();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests pageNumber as it stands, which already points at the next page after
                // the last success.
                loadTasks();
            }
        });
    }

    @OnClick({R.id.copy_to_me_task_filter_ll,  R.id.copy_to_me_task_filter_cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy_to_me_task_filter_ll :
            case R.id.copy_to_me_task_filter_cancel_tv :
                break;
        }

    }

    private void initSearch(View view) {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so each keystroke starts a new page-1 request, and the
                // requestParams check in loadTasks discards replies to the earlier ones. An empty
                // box sets the keyword to "".
                String keyword = editable.toString();//获得输入框中的文字内容
                if (TextUtils.isEmpty(keyword)) {
                    searchKeyword = "";
                    reloadFromFirstPage();
                } else {
                    searchKeyword = keyword;
                    reloadFromFirstPage();
                }
            }
        });
    }

    /**
     * Order matters here. noMoreData is reset and load-more re-enabled before the request, since
     * an earlier last page may have turned them off. pageNumber and refreshing are also set before
     * loadTasks reads them.
     */
    private void reloadFromFirstPage() {
        mSmartRefreshLayout.setNoMoreData(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        pageNumber = 1;
        refreshing = true;
        loadTasks();
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String eventMsg) {
        if (eventMsg.equals("refresh_history_task_list")) {
            reloadFromFirstPage();
        }else if("exit_search_mode".equals(eventMsg)){
            mEtSearch.clearFocus();
        }
    }

    /**
     * Stores the new type and reloads from page 1 at once; flowTypeChanged makes that reload show
     * the loading indicator.
     */
    public void setFlowType(String flowType) {
        flowTypeNumber = flowType;
        flowTypeChanged = true;
        reloadFromFirstPage();
    }

    /**
     * The arguments bundle is empty; it is set only so that getArguments returns a non-null
     * bundle.
     */
    public static CopyToMeFragment newInstance(){
        Bundle args = new Bundle();
        CopyToMeFragment fragment = new CopyToMeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_copy_to_me;
    }

    /**
     * Paired with the register call in onCreateView; after this, no more events reach
     * onMessageEvent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
