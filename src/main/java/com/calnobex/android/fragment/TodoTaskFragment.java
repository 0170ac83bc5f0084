/*
 * Shows a paged, pull-to-refresh list of to-do tasks that can be filtered by a search keyword and
 * by a flow type. Each fetch builds a fresh parameter map holding the keyword, the page and the
 * type, and stores it in requestParams. A response is applied only while its own map is still the
 * one stored there; it is then appended to the shared taskList, and the page counter moves on.
 * reload() resets to page 1 and sets clearOnLoad, so that the next applied response replaces the
 * list instead of adding to it. Search text, pull-to-refresh, filterByFlowType and the
 * "refresh_todo_task_list" event all go through reload(). Flow types are fetched separately, with
 * an "all" entry added at the front.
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

import com.blankj.utilcode.util.SPUtils;
import com.calnobex.android.activity.TodoTaskDetailActivity;
import com.calnobex.android.adapter.TodoTaskAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.FlowTypeInfo;
import com.calnobex.android.bean.FlowTypeList;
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

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodoTaskFragment extends BaseFragment {

    @BindView(R.id.todo_task_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.todo_task_list_recycler_view)
    RecyclerView mRVTodoTask;

    private TodoTaskAdapter adapter;
    private List<TodoTaskInfo> taskList;

    /**
     * Number of the next page to request. It starts at 1, goes up by one after each applied
     * response, and goes back to 1 in reload(); after two successful loads it is 3.
     */
    private int page = 1;
    /**
     * Set by reload() and cleared once the next applied response has replaced the list and
     * scrolled to the top.
     */
    private boolean clearOnLoad = false;

    @BindView(R.id.view_list_empty_ll)
    LinearLayout mLLEmpty;

    @BindView(R.id.view_search_bar_et)
    EditText mEtSearch;

    /**
     * Responses are compared with this map by reference, not by content, so an earlier request
     * with identical parameters still counts as stale.
     */
    private Map<String, Object> requestParams;
    /**
     * Null until the search text first changes, and sent as "subject" even while it is null.
     */
    private String keyword;

    private List<FlowTypeInfo> flowTypes;
    private String flowTypeNumber = "";     // 按流程类型过滤，空或"0"表示全部

    /**
     * One-shot flag that makes the next load show the loading indicator. Only filterByFlowType
     * sets it; search and pull-to-refresh reloads do not.
     */
    private boolean showLoadingNext = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        setLoadingVisible(true);
        initViews();
        setupSearch(view);
        // The first page of tasks and the flow types are requested at the same time, and each one
        // finishes on its own.
        loadTodoTasks();
        loadFlowTypes();
        return view;
    }

    private void setupSearch(View view) {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString();
                // Both branches store the text and reload. Clearing the box sends "" so that the
                // unfiltered list comes back, and each keystroke starts a new request whose result
                // replaces any still in flight.
                if (TextUtils.isEmpty(key)) {
                    keyword = "";
                    reload();
                } else {
                    keyword = key;
                    reload();
                }
            }
        });
    }

    private void initViews() {
        taskList = new ArrayList<>();
        // The adapter gets the same list instance, so changes made to taskList during loading only
        // need a notifyDataSetChanged.
        adapter = new TodoTaskAdapter(getActivity(), taskList);

        mRVTodoTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRVTodoTask.setAdapter(adapter);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));

        adapter.setTaskClickListener(new TodoTaskAdapter.TaskClickListener() {
            @Override
            public void onTaskClick(int position) {
                // The clicked position indexes taskList directly, which works because the adapter
                // shows that same list.
                TodoTaskInfo info = taskList.get(position);
                Intent intent = new Intent(getActivity(), TodoTaskDetailActivity.class);
                intent.putExtra("extra_todo_task", info);
                intent.putExtra("type_task_detail", 101);
                // The value 101 is sent both as the detail-type extra and as the request code.
                startActivityForResult(intent, 101);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                reload();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page already advanced by the last applied response, so it
                // continues straight from the current end of the list.
                loadTodoTasks();
            }
        });
    }

    private void loadFlowTypes() {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", SPUtils.getInstance().getInt("userType"));
        ApiClient.getInstance().request(getActivity(), "/api/app/flowType/list", params, new ResponseCallback<FlowTypeList>() {
            @Override
            public void onSuccess(FlowTypeList flowTypeList) {
                if (flowTypeList != null) {
                    flowTypes = flowTypeList.getList();
                    FlowTypeInfo allType = new FlowTypeInfo();
                    allType.setName("全部");
                    allType.setNumber(String.valueOf(0));
                    allType.setSelected(true);
                    // The "all" entry has number "0" and starts out selected. Passing "0" to
                    // filterByFlowType is then treated as no filter by loadTodoTasks.
                    flowTypes.add(0, allType);
                }
            }

            @Override
            public void onErrorCode(int status, String error) { }
            @Override
            public void onError(String e) { }
        });
    }

    private void loadTodoTasks() {
        if (showLoadingNext) {
            setLoadingVisible(true);
            showLoadingNext = false;
        }
        Map<String, Object> params = new HashMap<>();
        // An empty or "0" type leaves flowTypeNumber out of the request, so both values mean all
        // types.
        if (!TextUtils.isEmpty(flowTypeNumber) && !flowTypeNumber.equals(String.valueOf(0))) {
            params.put("flowTypeNumber", flowTypeNumber);
        }
        params.put("subject", keyword);
        params.put("page", page);
        // Stored before the request goes out, so any later call replaces it and this request's
        // response is ignored.
        requestParams = params;

        ApiClient.getInstance().request(getActivity(), "/api/app/todotask/list", params, new ResponseCallback<TodoTaskList>() {
            @Override
            public void onSuccess(TodoTaskList todoTaskList) {
                // 只处理最新一次请求的结果，旧请求的结果直接丢弃
                if (requestParams != params) return;

                if (mRVTodoTask.getVisibility() == View.GONE) {
                    mRVTodoTask.setVisibility(View.VISIBLE);
                }
                setLoadingVisible(false);
                // Both indicators are finished because the same callback serves refresh, load-more
                // and reload requests.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Clearing happens before the new items are added, so a reload shows only the
                // first page of the new query.
                if (clearOnLoad) {
                    taskList.clear();
                    adapter.notifyDataSetChanged();
                }
                int totalData;
                if (todoTaskList != null) {
                    List<TodoTaskInfo> data = todoTaskList.getList();
                    taskList.addAll(data);
                    adapter.notifyDataSetChanged();
                    totalData = todoTaskList.getSize();
                    // getSize is taken as the total across all pages. For example, a total of 25
                    // arriving as 10, 10 and 5 reaches 25 after the third page, and load-more then
                    // stops.
                    if (taskList.size() == totalData){
                        // 全部加载完毕，不再执行加载更多
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                }
                if (clearOnLoad) {
                    mRVTodoTask.scrollToPosition(0);
                    clearOnLoad = false;
                }
                if (taskList.size() == 0){
                    mRVTodoTask.setVisibility(View.GONE);
                    mLLEmpty.setVisibility(View.VISIBLE);
                } else {
                    mRVTodoTask.setVisibility(View.VISIBLE);
                    mLLEmpty.setVisibility(View.GONE);
                }
                // The page advances after every applied success, even when the body was null.
                page = page + 1;
            }

            @Override
            public void onError(String e) {
                // Errors only stop the indicators. page, taskList and clearOnLoad stay as they
                // were, so the next load asks for the same page again and still clears the list if
                // it came from reload().
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                setLoadingVisible(false);
            }

            @Override
            public void onErrorCode(int status, String error) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                setLoadingVisible(false);
            }
        });
    }

    private void reload() {
        // Turns load-more back on, which the end-of-data check may have switched off, before
        // starting again from page 1.
        mSmartRefreshLayout.setNoMoreData(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;    // 重新开始加载
        clearOnLoad = true;
        loadTodoTasks();
    }

    public static TodoTaskFragment newInstance() {
        Bundle args = new Bundle();
        // The arguments bundle is left empty because the fragment reads nothing from it.
        TodoTaskFragment fragment = new TodoTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todo_task;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg){
        // Delivered on the main thread because of ThreadMode.MAIN. Other strings are ignored.
        if ("refresh_todo_task_list".equals(msg)) {
            reload();
        } else if ("exit_search_mode".equals(msg)) {
            // Only focus is cleared; the keyword and the list stay as they are.
            mEtSearch.clearFocus();
        }
    }

    /**
     * 根据类别过滤待办内容
     */
    public void filterByFlowType(String typeNumber) {
        flowTypeNumber = typeNumber;
        // The indicator is shown because changing the filter replaces the whole list.
        showLoadingNext = true;
        reload();
    }

    @Override
    public void onDestroyView() {
        // Reverses the EventBus register call from onCreateView, so the pair spans the view's
        // lifetime.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
