/*
 * Shows a paged list of history tasks fetched from "/api/app/historytask/list", narrowed by a
 * search keyword and an optional flow type. Keyword edits, filter changes, pull to refresh and the
 * "refresh_history_task_list" event all go through reloadList. reloadList resets the page to 1 and
 * marks the next response to replace the list, while load more calls loadData with the current
 * page so that results are appended. loadData keeps its parameter map in lastRequestParams, and a
 * response is applied only while its map is still the newest. Tapping a row opens the task detail
 * screen.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of history tasks with keyword search, a flow-type filter, pull to refresh and load
 * more. It registers with EventBus in onCreateView and unregisters in onDestroyView.
 */
public class HistoryTaskFragment extends BaseFragment {

    @BindView(R.id.view_list_empty_ll)
    LinearLayout mLLEmpty;
    @BindView(R.id.history_task_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.history_task_list_recycler_view)
    RecyclerView mRVHistoryTask;
    @BindView(R.id.view_search_bar_et)
    EditText mEtSearch;

    private TodoTaskAdapter adapter;
    private List<TodoTaskInfo> taskList;
    /**
     * Next page to request. It starts at 1, each applied successful response advances it, and
     * reloadList resets it.
     */
    private int page = 1;              // 页码
    /**
     * Null, empty or "0" leaves flowTypeNumber out of the request, so no type filter is sent.
     */
    private String flowType = ""; // 0 是全部 其他为指定的流程类型
    // 搜索关键字
    private String keyword;
    /**
     * Replaced by every loadData call and compared by reference in onSuccess, so only the callback
     * of the last request sent gets past that check.
     */
    private Map<String, Object> lastRequestParams;
    /**
     * Set by reloadList and cleared only by the next applied success, so after a failed reload the
     * following success still replaces the list rather than appending to it.
     */
    private boolean clearOnLoad;
    /**
     * Set by setFlowType so that only a filter change brings back the full loading indicator;
     * loadData consumes it.
     */
    private boolean flowTypeChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_task;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews and initSearch use the bound view fields, so they must run after this call has
        // produced the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);

        // This indicator stays until the first request answers, with either success or error.
        setLoadingVisible(true);

        initViews();
        initSearch(view);
        loadData();
        return view;
    }

    private void initSearch(View view) {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads from page 1; if several requests are in flight, only the one
                // sent last is applied.
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    keyword = "";
                    reloadList();
                } else {
                    keyword = text;
                    reloadList();
                }
            }
        });
    }

    private void initViews() {
        // The adapter shares this list instance, so changing it and calling notifyDataSetChanged
        // is how rows are updated; assigning a new list here would detach it from the adapter.
        taskList = new ArrayList<>();
        adapter = new TodoTaskAdapter(getActivity(), taskList);
        mRVHistoryTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRVHistoryTask.setAdapter(adapter);

        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        materialHeader.setPrimaryColorId(R.color.colorAccent);
        mSmartRefreshLayout.setRefreshHeader(materialHeader);
        adapter.setTaskClickListener(new TodoTaskAdapter.TaskClickListener() {
            @Override
            public void onTaskClick(int position) {
                // position indexes taskList directly, which matches the adapter rows because both
                // use the same list.
                TodoTaskInfo info = taskList.get(position);
                Intent intent = new Intent(getActivity(), TodoTaskDetailActivity.class);
                intent.putExtra("extra_todo_task", info);
                intent.putExtra("type_task_detail", 102);
                startActivityForResult(intent, 102);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // reloadList also enables load more and additionally clears the no-more-data
                // state.
                mSmartRefreshLayout.setEnableLoadMore(true);
                reloadList();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the current page without setting clearOnLoad, so rows are appended; for
                // example, after two applied pages page is 3, and page 3 is requested.
                loadData();
            }
        });
    }

    private void loadData() {
        if (flowTypeChanged) {
            setLoadingVisible(true);
            flowTypeChanged = false;
        }
        final Map<String, Object> params = new HashMap<>();
        // For example, flowType "3" sends flowTypeNumber "3", while "" or "0" sends no filter.
        if (!TextUtils.isEmpty(flowType) && !flowType.equals(String.valueOf(0))) {
            params.put("flowTypeNumber", flowType);
        }
        // keyword stays null until the search text first changes, and it is put into the map as
        // is.
        params.put("subject", keyword);
        params.put("page", page);
        // Recorded before posting, so this request supersedes any earlier one still pending.
        lastRequestParams = params;
        ApiClient.getInstance().postJson(getActivity(), "/api/app/historytask/list", params, new ResponseCallback<TodoTaskList>() {
            @Override
            public void onSuccess(TodoTaskList data) {
                // ignore responses of requests that were superseded by a newer one
                if (lastRequestParams != params)
                    return;
                if (mRVHistoryTask.getVisibility() == View.GONE) {
                    mRVHistoryTask.setVisibility(View.VISIBLE);
                }
                setLoadingVisible(false);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (clearOnLoad) {
                    taskList.clear();
                }
                if (null != data) {
                    List<TodoTaskInfo> list = data.getList();
                    taskList.addAll(list);
                    adapter.notifyDataSetChanged();
                    // Loading stops once the accumulated rows equal data.getSize(); for example,
                    // with getSize 45, the page that brings the list to 45 rows ends load more
                    // until reloadList clears the flag.
                    if (taskList.size() == data.getSize()) {
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                }
                // The scroll to the top happens only on a replacing load, after the new rows are
                // in; the flag is consumed here so that later load-more pages append.
                if (clearOnLoad) {
                    mRVHistoryTask.scrollToPosition(0);
                    clearOnLoad = false;
                }
                if (taskList.size() == 0) {
                    mRVHistoryTask.setVisibility(View.GONE);
                    mLLEmpty.setVisibility(View.VISIBLE);
                } else {
                    mRVHistoryTask.setVisibility(View.VISIBLE);
                    mLLEmpty.setVisibility(View.GONE);
                }
                // Advanced on every applied success, so the next load more asks for the page after
                // the one just received.
                page++;
            }

            @Override
            public void onError(String msg) {
                // Errors only end the animations and the indicator; page, clearOnLoad and the list
                // keep their values, so a retry asks for the same page.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                setLoadingVisible(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                setLoadingVisible(false);

            }
        });
    }

    @OnClick({R.id.history_task_filter_ll, R.id.history_task_filter_cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.history_task_filter_ll:
                break;
            case R.id.history_task_filter_cancel_tv:
                break;
        }
    }

    /**
     * Resets paging and both load-more states, then requests page 1 with clearOnLoad set, so the
     * response replaces the list instead of extending it.
     */
    private void reloadList() {
        mSmartRefreshLayout.setNoMoreData(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        clearOnLoad = true;
        loadData();
    }

    public static HistoryTaskFragment newInstance() {

        Bundle args = new Bundle();
        HistoryTaskFragment fragment = new HistoryTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered on the main thread, so views can be touched directly; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (msg.equals("refresh_history_task_list")) {
            reloadList();
        } else if ("exit_search_mode".equals(msg)) {
            mEtSearch.clearFocus();
        }
    }

    /**
     * The views must already be bound, because reloadList uses mSmartRefreshLayout immediately.
     */
    public void setFlowType(final String flowType) {
        this.flowType = flowType;
        flowTypeChanged = true;
        reloadList();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops event delivery first, because onMessageEvent touches
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
