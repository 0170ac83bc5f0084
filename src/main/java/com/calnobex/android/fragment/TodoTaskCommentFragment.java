package com.calnobex.android.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnobex.android.adapter.TodoCommentAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.TaskCommentDetail;
import com.calnobex.android.bean.TaskCommentList;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodoTaskCommentFragment extends BaseFragment {

    @BindView(R.id.todo_task_comment_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.todo_task_comment_list_recycler_view)
    RecyclerView mRVComment;

    private TodoCommentAdapter commentAdapter;

    @BindView(R.id.view_list_empty_ll)
    LinearLayout mllEmptyList;

    private int taskId;
    private int processInstanceId;

    private List<TaskCommentDetail> comments;

    /**
     * Next page to request; it starts at 1 and advances only after a successful response.
     */
    private int pageNumber = 1;
    /**
     * Set by reloadComments so that the next successful response clears the old items before
     * appending, keeping them on screen until replacements arrive.
     */
    private boolean reloadPending;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Registered with the view and unregistered in onDestroyView, so each recreated view
        // registers once.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Absent keys read as 0. The process instance id below is narrowed to int, which keeps
            // only its low 32 bits.
            taskId = bundle.getInt("taskId");
            // newInstance stores the process instance id as a long
            processInstanceId = (int) bundle.getLong("processInstanceId");
        }

        setupRecyclerView();

        loadComments();

        return view;
    }

    private void setupRecyclerView() {
        // The adapter holds this same list object, so the later clear, addAll and
        // notifyDataSetChanged calls are what update the screen.
        comments = new ArrayList<>();
        commentAdapter = new TodoCommentAdapter(getActivity(), comments);
        mRVComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.view_recycler_view_divider));
        mRVComment.addItemDecoration(divider);
        mRVComment.setAdapter(commentAdapter);

        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        // Only load-more is enabled; reloads come through the EventBus message.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadComments();
            }
        });
    }

    private void loadComments() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", pageNumber);
        // Exactly one id key is sent. Examples: taskId 5 and processInstanceId 0 sends taskId 5; 0
        // and 9 sends processInstanceId 9; 5 and 9 sends taskId 5; 0 and 0 sends taskId 0.
        if (taskId == 0 && processInstanceId != 0) {
            paramsMap.put("processInstanceId", processInstanceId);
        } else {
            if (processInstanceId == 0) {
                if (taskId != 0) {
                    paramsMap.put("taskId", taskId);
                } else {
                    paramsMap.put("taskId", 0);
                }
            } else {
                paramsMap.put("taskId", taskId);
            }
        }
        ApiClient.getInstance().postJson(getActivity(), "/api/app/comment/list", paramsMap, new ResponseCallback<TaskCommentList>() {
            @Override
            public void onSuccess(TaskCommentList response) {
                // Stops the load-more indicator whatever the outcome.
                mSmartRefreshLayout.finishLoadMore();

                if (response != null) {
                    List<TaskCommentDetail> commentDetails = response.getList();
                    // Old pages are discarded only here, so a failed reload keeps the old items
                    // and the flag stays set for the next success.
                    if (reloadPending) {
                        comments.clear();
                        reloadPending = false;
                    }
                    comments.addAll(commentDetails);
                    commentAdapter.notifyDataSetChanged();

                    // Load-more turns off once the accumulated count equals the response's size.
                    // For example, with a size of 12 and pages of 10, the second page brings the
                    // count to 12.
                    if (comments.size() == response.getSize()) {
                        mSmartRefreshLayout.setNoMoreData(true);
                    }

                    updateEmptyView();

                    // Advanced only after a non-null response, so a failed request retries the
                    // same page.
                    pageNumber++;
                }
            }

            // Failures leave the list and the page number unchanged and only refresh the
            // empty-state view.
            @Override
            public void onError(String message) {
                mSmartRefreshLayout.finishLoadMore();

                updateEmptyView();
            }

            @Override
            public void onErrorCode(int code, String message) {
                mSmartRefreshLayout.finishLoadMore();

                updateEmptyView();
            }
        });
    }

    private void updateEmptyView() {
        if (comments.size() == 0) {
            mllEmptyList.setVisibility(View.VISIBLE);
        } else {
            mllEmptyList.setVisibility(View.GONE);
        }
    }

    private void reloadComments() {
        // Resets paging and re-enables load-more, which a finished list may have turned off.
        pageNumber = 1;
        reloadPending = true;
        mSmartRefreshLayout.setNoMoreData(false);
        loadComments();
    }

    /**
     * Either id may be 0; loadComments decides which one to send.
     */
    public static TodoTaskCommentFragment newInstance(int taskId, long processInstanceId) {
        Bundle args = new Bundle();
        args.putInt("taskId", taskId);
        args.putLong("processInstanceId", processInstanceId);
        TodoTaskCommentFragment fragment = new TodoTaskCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Other string events are ignored; ThreadMode.MAIN runs the reload on the main thread.
        if (message.equals("refresh_task_comment")) {
            reloadComments();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todo_task_comment_history;
    }
}
