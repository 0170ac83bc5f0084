/*
 * Shows the repayment records of one order in a list. newInstance stores the order guid in the
 * fragment's arguments, and onCreateView reads it back, builds the list and adapter, and then
 * posts the guid to the repayment record list endpoint. Records from a successful reply are
 * appended to a list that the click handlers share. Those handlers look up the tapped record by
 * position and open either a confirmation screen for a result or a detail screen, passing that
 * record's guid to each. An empty view appears when no records are held.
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

import com.calnobex.android.activity.RepaymentRecordDetailActivity;
import com.calnobex.android.activity.WaitProceedsConfirmedActivity;
import com.calnobex.android.adapter.CapitalRepaymentPlanAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资金
 * 还款记录
 */
public class CapitalRepaymentRecordFragment extends BaseFragment {

    /**
     * initViews dereferences this, so it must already be bound when super.onCreateView returns.
     */
    @BindView(R.id.repayment_plan_recycler_view)
    RecyclerView mRvList;

    private CapitalRepaymentPlanAdapter planAdapter;
    private String guid;
    /**
     * Backing list for both click handlers. The positions the adapter reports index into it, so it
     * must stay in the same order as the data handed to planAdapter.
     */
    private List<RepaymentRecordData> records;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // guid stays null when there are no arguments, and in that case it is sent as null in the
        // request.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            guid = bundle.getString("guid");
        }
        // initViews must run before loadRecords, because the reply handler appends to records and
        // feeds planAdapter, and both are created in initViews.
        initViews();
        loadRecords();
        return view;
    }

    /**
     * 加载还款记录数据
     */
    private void loadRecords() {
        // The only request parameter is the order guid. Each reply is appended to records without
        // clearing the list first.
        Map<String , Object> params = new HashMap<>();
        params.put("guid" , guid);
        ApiClient.getInstance().postJson(getActivity(),"/api/app/order/repaymentRecord/list", params, new ResponseCallback<BaseResData<RepaymentRecordData>>() {
            @Override
            public void onSuccess(BaseResData<RepaymentRecordData> data) {
                // A null reply leaves the list and the empty view as they were.
                if (data != null) {
                    records.addAll(data.getList());
                    planAdapter.setData(records);
                    // The empty or content view is chosen when a reply with data arrives. On
                    // error, the empty view is shown while there are no records.
                    if (records.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                }
            }
            @Override
            public void onError(String message) {
                showEmptyViewIfNone();
            }
            @Override
            public void onErrorCode(int code, String message) {
                showEmptyViewIfNone();
            }
        });
    }

    /**
     * Used by both error paths. It only ever shows the empty view, so rows loaded earlier stay on
     * screen after a failed request.
     */
    private void showEmptyViewIfNone() {
        if (records.size() == 0) {
            showListEmptyView();
        }
    }

    /**
     * 初始化列表
     */
    private void initViews() {
        records = new ArrayList<>();
        planAdapter = new CapitalRepaymentPlanAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(planAdapter);
        // The adapter position is used directly as an index into records.
        planAdapter.setOnConfirmClickListener(new CapitalRepaymentPlanAdapter.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(int position) {
                RepaymentRecordData data = records.get(position);
                Intent intent = new Intent(getActivity(), WaitProceedsConfirmedActivity.class);
                intent.putExtra("guid", data.getGuid());
                // Started from the host activity with request code 112, so the result goes to the
                // activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 112);
            }
        });
        planAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RepaymentRecordData data = records.get(position);
                Intent intent = new Intent(getActivity(),RepaymentRecordDetailActivity.class);
                intent.putExtra("guid", data.getGuid());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the order guid under the "guid" key that onCreateView reads. Arguments set this way are
     * kept when the framework re-creates the fragment.
     */
    public static CapitalRepaymentRecordFragment newInstance(String guid){
        Bundle args = new Bundle();
        args.putString("guid",guid);
        CapitalRepaymentRecordFragment fragment = new CapitalRepaymentRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The base class inflates this layout, and it must contain repayment_plan_recycler_view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_repayment_plan;
    }

}
