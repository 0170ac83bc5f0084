/*
 * Shows a paged, pull-to-refresh list of repayment records, requested with state 0. loadRecords
 * posts the current page, appends the results to the records list that the adapter shares, and
 * advances page. Pull-to-refresh resets page to 1 and sets reloadRequested, so the next successful
 * response clears the old rows first; load-more just requests the next page. Load-more is switched
 * off once the accumulated count equals the size reported in the response.
 */
package com.calnobex.android.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calnobex.android.adapter.RepaymentCountdownAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.RepaymentRecordData;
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

public class WaitProceedsListActivity extends BaseActivity {

    @BindView(R.id.wait_proceeds_list_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.wait_proceeds_list_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The next page to request. It starts at 1 and rises after each non-null success; errors leave
     * it unchanged, so a retry asks for the same page.
     */
    private int page = 1;
    private RepaymentCountdownAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<RepaymentRecordData> records;
    /**
     * Set by pull-to-refresh and consumed by the next successful response.
     */
    private boolean reloadRequested;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_proceeds_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("待收款");
        // setupList must run first, because it creates records and adapter, which the first
        // response writes into.
        setupList();
        loadRecords();
    }

    private void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("state", 0);
        ApiClient.getInstance().postJson(this, "/api/app/repaymentRecord/list", params, new ResponseCallback<BaseResData<RepaymentRecordData>>() {
            @Override
            public void onSuccess(BaseResData<RepaymentRecordData> result) {
                // One callback serves both gestures, so both indicators are finished on every
                // outcome.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (result != null) {
                    // Clearing here, not in onRefresh, keeps the old rows on screen until new data
                    // arrives.
                    if (reloadRequested) {
                        records.clear();
                        reloadRequested = false;
                    }
                    records.addAll(result.getList());
                    adapter.notifyDataSetChanged();
                    // For example, with a total of 25 and pages of 10, the counts run 10, 20, 25,
                    // and only the third response disables load-more.
                    if (records.size() == result.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    if (records.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                    // Also runs after a refresh, so a reload of page 1 leaves page at 2 for the
                    // next load-more.
                    page++;
                }
            }

            @Override
            public void onError(String msg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onErrorCode(int errorCode, String msg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setupList() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        records = new ArrayList<>();
        adapter = new RepaymentCountdownAdapter(R.layout.item_wait_proceeds, records);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        // Pull-to-refresh restarts from page 1 and marks the existing rows for replacement.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                reloadRequested = true;
                loadRecords();
            }
        });
        // Load-more reuses the current page value without resetting anything.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecords();
            }
        });
    }
}
