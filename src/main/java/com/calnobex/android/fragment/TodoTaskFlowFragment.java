package com.calnobex.android.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnobex.android.adapter.StepViewAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.TodoTaskNode;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodoTaskFlowFragment extends BaseFragment {

    @BindView(R.id.fragment_approval_flow_recycler_view)
    RecyclerView mRVApprovalFlow;

    @BindView(R.id.view_list_empty_ll)
    LinearLayout mllEmptyList;

    private StepViewAdapter stepAdapter;
    private List<TodoTaskNode> nodes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setupRecyclerView();

        // Registered after the list and adapter exist, because registering delivers any waiting
        // sticky list into onMessageEvent at once.
        EventBus.getDefault().register(this);

        return view;
    }

    private void setupRecyclerView() {
        nodes = new ArrayList<>();
        stepAdapter = new StepViewAdapter(getActivity(), nodes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRVApprovalFlow.setLayoutManager(layoutManager);
        mRVApprovalFlow.setAdapter(stepAdapter);
    }

    /**
     * Matched by the raw List class, since the generic type is erased at runtime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(List<TodoTaskNode> result) {
        // Removing the sticky event consumes it, so a later registration does not receive the same
        // list again.
        EventBus.getDefault().removeStickyEvent(result);
        // Replaces the nodes rather than appending; an empty post shows the empty-state view.
        nodes.clear();
        nodes.addAll(result);
        if (stepAdapter != null) {
            stepAdapter.notifyDataSetChanged();
        }

        if (nodes.size() == 0) {
            mllEmptyList.setVisibility(View.VISIBLE);
        } else {
            mllEmptyList.setVisibility(View.GONE);
        }
    }

    /**
     * 一般作为fragment的入口方法，主要来负责给新Fragment传递参数（如果有的话）
     */
    public static TodoTaskFlowFragment newInstance() {
        Bundle args = new Bundle();
        TodoTaskFlowFragment fragment = new TodoTaskFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todo_task_flow;
    }
}
