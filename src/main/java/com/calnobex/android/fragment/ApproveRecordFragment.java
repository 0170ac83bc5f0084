/*
 * Fragment that lists the approval records for the item whose guid arrives in its arguments.
 * newInstance puts guid into the arguments bundle, and onCreateView reads it back. It then sets up
 * the list and adapter in initViews and posts guid to the approval-record list endpoint through
 * ApiClient. A successful response appends its records to approveRecords, which both the adapter
 * and the row-click handler read, and switches the empty view on or off. Tapping a row opens the
 * approval task detail screen with that record's processInstanceId.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calnobex.android.activity.OrderApprovalTaskDetailActivity;
import com.calnobex.android.adapter.ApproveRecordAdapter;
import com.calnobex.android.bean.ApproveRecordData;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApproveRecordFragment extends BaseFragment {
    @BindView(R.id.approve_record_recycler_view)
    RecyclerView mRvList;

    private ApproveRecordAdapter adapter;

    /**
     * The adapter and the click handler share this list, so a click position indexes exactly what
     * the adapter shows. It is created in initViews.
     */
    List<ApproveRecordData> approveRecords;

    private String guid;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, guid stays null and is still sent as the "guid" parameter.
            guid = bundle.getString("guid");
        }
        // initViews must run before loadRecords, because the success callback writes into
        // approveRecords and the adapter that initViews creates. initViews uses mRvList, so it
        // must already be bound when super.onCreateView returns.
        initViews();
        loadRecords();
        return view;
    }

    private void loadRecords() {
        final Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        ApiClient.getInstance().postJson(getActivity(), "/api/app/order/approvalRecord/list", params, new ResponseCallback<BaseResData<ApproveRecordData>>() {
            @Override
            public void onSuccess(BaseResData<ApproveRecordData> data) {
                if (data != null) {
                    // Appends the response list to approveRecords and hands that same list to the
                    // adapter. Each call of loadRecords adds to what is already held.
                    approveRecords.addAll(data.getList());
                    adapter.setItems(approveRecords);
                    // If the response has no records and the list was empty, the empty view is
                    // shown. Otherwise the empty view is hidden.
                    if (approveRecords.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                }
            }

            // Error codes and failures are ignored. The list and the empty view stay as they were.
            @Override
            public void onErrorCode(int errorCode, String message) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void initViews() {
        approveRecords = new ArrayList<>();
        adapter = new ApproveRecordAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes approveRecords, the list the adapter was given in
                // onSuccess.
                ApproveRecordData data = approveRecords.get(position);
                Intent intent = new Intent(getActivity(), OrderApprovalTaskDetailActivity.class);
                intent.putExtra("processInstanceId", data.getProcessInstanceId());
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approve_record;
    }

    /**
     * The only path that sets guid. A fragment built with the plain constructor loads records for
     * a null guid.
     */
    public static ApproveRecordFragment newInstance(String guid) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        ApproveRecordFragment fragment = new ApproveRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
