/*
 * Shows a paged list of repayment records requested from "/api/app/repaymentRecord/list" with
 * state 1, with pull-to-refresh and load-more through SmartRefreshLayout. setupListAndRefresh
 * creates the shared list, adapter and listeners, and loadRepaymentRecords then asks for the
 * current page. Each successful response appends rows to repaymentRecords and advances pageNumber.
 * A refresh resets the page to 1 and sets refreshing, so the next success clears the old rows
 * first.
 */
package com.calnobex.android.activity.dealer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calnobex.android.adapter.RepaymentRecordAdapter;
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

public class DealerRepaymentAlreadyActivity extends BaseActivity {

    @BindView(R.id.dealer_repayment_already_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.dealer_repayment_already_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 1-based page index sent as "page". It is advanced after a successful response and reset to 1
     * by pull-to-refresh.
     */
    private int pageNumber = 1;
    private RepaymentRecordAdapter adapter;
    /**
     * Created once in setupListAndRefresh and handed to the adapter. Responses clear and extend
     * this same instance and then notify the adapter, rather than replacing it.
     */
    private List<RepaymentRecordData> repaymentRecords;
    /**
     * Set by the refresh listener and cleared by the next successful response. That response
     * empties the list before adding rows, so a refresh replaces the old rows instead of appending
     * to them.
     */
    private boolean refreshing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_repayment_already;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setupListAndRefresh must run before the first request, because it creates
        // repaymentRecords and adapter and the callback uses both.
        super.onCreate(savedInstanceState);
        setToolbarTitle("\u5df2\u8fd8\u6b3e");
        setupListAndRefresh();
        loadRepaymentRecords();
    }

    private void loadRepaymentRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNumber);
        params.put("state", 1);

        ApiClient.getInstance().postJson(this, "/api/app/repaymentRecord/list", params, new ResponseCallback<BaseResData<RepaymentRecordData>>() {
            @Override
            public void onSuccess(BaseResData<RepaymentRecordData> data) {
                // The same callback serves the first load, refreshes and load-more, so both
                // indicators are finished whichever one started the request.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (data != null) {
                    if (refreshing) {
                        repaymentRecords.clear();
                        refreshing=false;
                    }
                    repaymentRecords.addAll(data.getList());
                    adapter.notifyDataSetChanged();

                    // getSize is compared with the number of rows collected so far. With a size of
                    // 25 and pages of 10, 10 and 5, load-more stays on after 10 and 20 rows and is
                    // switched off at 25.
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
                    // The page advances only here, so a failed or null response leaves the same
                    // page to be requested again. After a refresh brings page 1, this becomes 2.
                    pageNumber++;
                }
            }

            @Override
            public void onError(String msg) {
                // Errors only stop the indicators; the rows, pageNumber and refreshing are left
                // unchanged.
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
        adapter = new RepaymentRecordAdapter(R.layout.item_dealer_repayment_already, repaymentRecords);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                refreshing=true;
                loadRepaymentRecords();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for whatever page pageNumber holds, without resetting it.
                loadRepaymentRecords();
            }
        });
    }
}
