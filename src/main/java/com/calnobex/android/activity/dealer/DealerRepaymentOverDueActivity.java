/*
 * Shows a paged list of repayment records requested from "/api/app/repaymentRecord/list" with
 * state 2. It uses the same pull-to-refresh and load-more flow as the state 1 screen, but with a
 * RepaymentStatusAdapter. setupListAndRefresh builds the shared list and adapter and chooses
 * whether dealer names appear, and onCreate then asks for page 1. Successes append rows and
 * advance pageNumber. A refresh restarts at page 1 and clears the old rows when its response
 * arrives.
 */
package com.calnobex.android.activity.dealer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calnobex.android.adapter.RepaymentStatusAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.SpHelper;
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

public class DealerRepaymentOverDueActivity extends BaseActivity {

    /**
     * The layout and ids are shared with the state 1 screen, so these fields carry that screen's
     * names.
     */
    @BindView(R.id.dealer_repayment_already_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.dealer_repayment_already_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Next 1-based page to request. Only a successful non-null response advances it, and a refresh
     * sets it back to 1.
     */
    private int pageNumber = 1;
    private RepaymentStatusAdapter adapter;
    /**
     * Single list instance shared with the adapter. Responses clear or extend it in place and then
     * call notifyDataSetChanged.
     */
    private List<RepaymentRecordData> repaymentRecords;
    /**
     * Marks a pending refresh so that the next successful response clears the rows before adding
     * page 1.
     */
    private boolean refreshing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_repayment_already;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setupListAndRefresh must run first, because it creates repaymentRecords and adapter and
        // the request callback uses both.
        super.onCreate(savedInstanceState);
        setToolbarTitle("\u903e\u671f\u672a\u8fd8\u6b3e");
        setupListAndRefresh();
        loadRepaymentRecords();
    }

    private void loadRepaymentRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNumber);
        // state 2 is the only parameter that differs from the state 1 screen's request to the same
        // endpoint.
        params.put("state", 2);

        ApiClient.getInstance().postJson(this, "/api/app/repaymentRecord/list", params, new ResponseCallback<BaseResData<RepaymentRecordData>>() {
            @Override
            public void onSuccess(BaseResData<RepaymentRecordData> data) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // A null response changes neither the rows nor the page, so the same page is
                // requested next time.
                if (data != null) {
                    if (refreshing) {
                        repaymentRecords.clear();
                        refreshing=false;
                    }
                    repaymentRecords.addAll(data.getList());
                    adapter.notifyDataSetChanged();

                    // Load-more is turned off once the rows collected equal getSize. For example,
                    // with a size of 12 and pages of 10 and 2, it stays on after 10 rows and goes
                    // off at 12.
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
                    // After a refresh returns page 1, this makes it 2, so the next load-more asks
                    // for page 2.
                    pageNumber++;
                }
            }

            @Override
            public void onError(String msg) {
                // Both error paths only stop the indicators. If a refresh fails, refreshing stays
                // set and pageNumber stays 1, so the next success still clears the list first.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrorCode(int errorCode, String errorMsg) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    private void setupListAndRefresh() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));

        repaymentRecords = new ArrayList<>();
        adapter = new RepaymentStatusAdapter(R.layout.item_dealer_repayment_over_due, repaymentRecords);
        // A stored userType of 2 turns dealer names on in each row; any other value turns them
        // off.
        if (SpHelper.getDefault().getInt("userType") == 2) {
            adapter.setShowDealerName(true);
        } else {
            adapter.setShowDealerName(false);
        }

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 together with refreshing makes the next success replace the
                // rows rather than add to them.
                pageNumber = 1;
                refreshing=true;
                loadRepaymentRecords();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRepaymentRecords();
            }
        });
    }
}
