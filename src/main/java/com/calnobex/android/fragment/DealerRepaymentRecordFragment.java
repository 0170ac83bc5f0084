/*
 * Shows the repayment records of one order, identified by the guid passed in the arguments, in a
 * RecyclerView. onCreateView reads the guid and builds the list and adapter in initViews, then
 * posts the guid to the record list endpoint. On success the returned rows are appended to
 * repaymentRecords and handed to the adapter, and the empty view is shown or hidden to match. Taps
 * on a row or on its action buttons look up the record by adapter position in that same list and
 * open a detail or repayment screen with that record's guid.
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
import com.calnobex.android.activity.dealer.DealerRepaymentActionActivity;
import com.calnobex.android.adapter.DealerRepaymentPlanAdapter;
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
 * 经销商 还款动态(还款记录)
 */

public class DealerRepaymentRecordFragment extends BaseFragment {

    @BindView(R.id.repayment_plan_recycler_view)
    RecyclerView mRvList;

    private DealerRepaymentPlanAdapter adapter;

    /**
     * The order guid from the arguments. It stays null when no arguments were set and is then sent
     * as null in the request.
     */
    private String guid;

    /**
     * Shared backing list. The network callback appends to it and every click handler indexes into
     * it by adapter position, so it must match what the adapter shows.
     */
    private List<RepaymentRecordData> repaymentRecords;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            guid = bundle.getString("guid");
        }
        // initViews must run before loadRepaymentRecords, because the callback writes into
        // repaymentRecords and adapter, which initViews creates.
        initViews();
        loadRepaymentRecords();
        return view;
    }

    private void loadRepaymentRecords() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("guid", guid);
        ApiClient.getInstance().postJson(getActivity(), "/api/app/order/repaymentRecord/list", paramMap, new ResponseCallback<BaseResData<RepaymentRecordData>>() {
            @Override
            public void onSuccess(BaseResData<RepaymentRecordData> data) {
                // A null response leaves the list and the empty view untouched. The empty view is
                // shown only when the list is still empty after appending, for example when 0
                // records come back to a fresh list.
                if (data != null) {
                    repaymentRecords.addAll(data.getList());
                    adapter.setRecords(repaymentRecords);
                    if (repaymentRecords.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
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

    private void initViews() {
        repaymentRecords = new ArrayList<>();
        adapter = new DealerRepaymentPlanAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(adapter);
        // The three actions open the same activity and differ only in the dealer_repayment_type
        // extra (112, 113, 111). Each one starts it through the host activity with request code
        // 113, so the result is delivered to the activity rather than to this fragment.
        adapter.setActionListener(new DealerRepaymentPlanAdapter.RepaymentPlanActionListener() {
            @Override
            public void onRepaymentApply(int position) {
                RepaymentRecordData repaymentRecordData = repaymentRecords.get(position);
                Intent intent = new Intent(getActivity(), DealerRepaymentActionActivity.class);
                intent.putExtra("guid", repaymentRecordData.getGuid());
                intent.putExtra("dealer_repayment_type", 112);
                getActivity().startActivityForResult(intent, 113);
            }

            @Override
            public void onEarlyRepaymentApply(int position) {
                RepaymentRecordData repaymentRecordData = repaymentRecords.get(position);
                Intent intent = new Intent(getActivity(), DealerRepaymentActionActivity.class);
                intent.putExtra("guid", repaymentRecordData.getGuid());
                intent.putExtra("dealer_repayment_type", 113);
                getActivity().startActivityForResult(intent, 113);
            }

            @Override
            public void onRepaymentConfirm(int position) {
                RepaymentRecordData repaymentRecordData = repaymentRecords.get(position);
                Intent intent = new Intent(getActivity(), DealerRepaymentActionActivity.class);
                intent.putExtra("guid", repaymentRecordData.getGuid());
                intent.putExtra("dealer_repayment_type", 111);
                getActivity().startActivityForResult(intent, 113);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RepaymentRecordData repaymentRecordData = repaymentRecords.get(position);
                Intent intent = new Intent(getActivity(), RepaymentRecordDetailActivity.class);
                intent.putExtra("guid", repaymentRecordData.getGuid());
                startActivity(intent);
            }
        });
    }

    /**
     * Use this factory so the guid travels in the arguments bundle, which onCreateView reads back
     * under the same "guid" key.
     */
    public static DealerRepaymentRecordFragment newInstance(String guid) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        DealerRepaymentRecordFragment dealerRepaymentRecordFragment = new DealerRepaymentRecordFragment();
        dealerRepaymentRecordFragment.setArguments(bundle);
        return dealerRepaymentRecordFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repayment_plan;
    }

}
