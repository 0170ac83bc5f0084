/*
 * Shows a paged list of repayment records fetched with "state" 1, with pull-to-refresh and
 * load-more. repaymentRecords is the list the adapter reads, so rows are updated by changing it
 * and then notifying the adapter. page and refreshing carry state between requests: a refresh
 * resets page to 1 and sets refreshing, so the next successful reply replaces the rows instead of
 * adding to them. Load-more requests the current page and adds the results.
 */
package com.calnobex.android.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calnobex.android.adapter.RepaymentRecordAdapter2;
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

public class ProceedsFinishedListActivity extends BaseActivity {
    @BindView(R.id.proceeds_finished_list_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.proceeds_finished_list_recycler_view)
    RecyclerView mRvList;

    /**
     * The next page to request. It starts at 1 and advances only after a reply with non-null data.
     */
    private int page = 1;
    /**
     * When set, the next successful reply clears the list before adding its rows.
     */
    private boolean refreshing;

    private List<RepaymentRecordData> repaymentRecords;
    private RepaymentRecordAdapter2 adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("已收款");
        setupRecordList();
        // setupRecordList must run first, because it creates the list and adapter that the reply
        // callback writes into.
        loadRepaymentRecords();
    }

    private void loadRepaymentRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("state", 1);
        ApiClient.getInstance().postJson(ProceedsFinishedListActivity.this, "/api/app/repaymentRecord/list", params, new ResponseCallback<BaseResData<RepaymentRecordData>>() {
            @Override
            public void onSuccess(BaseResData<RepaymentRecordData> data) {
                // Both indicators are stopped, since this request may have started from either a
                // refresh or a load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (data != null) {
                    // Clearing here, not when the pull starts, keeps the old rows on screen while
                    // the refresh is loading.
                    if (refreshing) {
                        repaymentRecords.clear();
                        refreshing = false;
                    }


                    repaymentRecords.addAll(data.getList());
                    adapter.notifyDataSetChanged();


                    // all records loaded
                    if (repaymentRecords.size() == data.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }

                    if (repaymentRecords.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                    // A failed request leaves page unchanged, so retrying asks for the same page.
                    page++;
                }
            }

            @Override
            public void onError(String msg) {
                // Only the indicators stop. If a refresh failed, refreshing stays true, so the
                // next successful reply still clears the list first.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onErrorCode(int code, String msg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setupRecordList() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        repaymentRecords = new ArrayList<>();
        adapter = new RepaymentRecordAdapter2(R.layout.item_proceeds_finished, repaymentRecords);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset so the refresh asks for the first page again.
                page = 1;
                refreshing = true;
                loadRepaymentRecords();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page and leaves refreshing untouched, so the results are
                // added to the existing rows.
                loadRepaymentRecords();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proceeds_finished_list;
    }
}
