/*
 * Shows personnel fetched page by page from /api/app/user/list into one accumulating list.
 * loadPersonnel posts the current pageNumber. A successful response appends its items, advances
 * pageNumber and toggles load-more and the empty view. Failures only stop the refresh indicators
 * and leave page and list untouched, so the next attempt asks for the same page. A pull-to-refresh
 * resets pageNumber to 1 and sets isRefreshing, which makes the next successful response clear the
 * list before appending.
 */
package com.calnobex.android.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calnobex.android.adapter.InsideApprovePersonnelAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.InsideApprovePersonnelData;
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

/**
 * Paged list of internal approval personnel with pull-to-refresh and load-more. loadPersonnel
 * performs the fetch.
 */
public class InsideApprovePersonnelActivity extends BaseActivity {
    /**
     * Set by pull-to-refresh and cleared only by the next successful non-null response, so it
     * survives a failed refresh.
     */
    private boolean isRefreshing;
    /**
     * Next page to request; starts at 1 and rises by one per successful non-null response.
     */
    private int pageNumber = 1;
    private List<InsideApprovePersonnelData> personnelList;
    private InsideApprovePersonnelAdapter personnelAdapter;
    @BindView(R.id.activity_inside_approve_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.activity_inside_approve_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inside_approve_personnel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("内部审批人员");
        setupPersonnelList();
        // setupPersonnelList must run first, because it creates personnelList and the adapter that
        // the response callback uses.
        loadPersonnel();
    }

    private void loadPersonnel() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", this.pageNumber);
        ApiClient.getInstance().postJson(this, "/api/app/user/list", params, new ResponseCallback<BaseResData<InsideApprovePersonnelData>>() {
            @Override
            public void onSuccess(BaseResData<InsideApprovePersonnelData> data) {
                // Both indicators are finished because the callback does not know whether a
                // refresh or a load-more started the request.
                InsideApprovePersonnelActivity.this.mSmartRefreshLayout.finishLoadMore();
                InsideApprovePersonnelActivity.this.mSmartRefreshLayout.finishRefresh();
                if (data != null) {
                    if (InsideApprovePersonnelActivity.this.isRefreshing) {
                        InsideApprovePersonnelActivity.this.personnelList.clear();
                        InsideApprovePersonnelActivity.this.isRefreshing = false;
                    }
                    InsideApprovePersonnelActivity.this.personnelList.addAll(data.getList());
                    InsideApprovePersonnelActivity.this.personnelAdapter.setPersonnel(InsideApprovePersonnelActivity.this.personnelList);
                    // Load-more is disabled only when the accumulated count equals the size in the
                    // response. Example: with a size of 25 and pages of 10, counts 10 and 20 keep
                    // it on and 25 turns it off; a count that passes the size without matching
                    // leaves it on.
                    if (InsideApprovePersonnelActivity.this.personnelList.size() == data.getSize()) {
                        InsideApprovePersonnelActivity.this.mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        InsideApprovePersonnelActivity.this.mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // The empty view reflects the whole accumulated list, not just this page.
                    if (InsideApprovePersonnelActivity.this.personnelList.size() == 0) {
                        InsideApprovePersonnelActivity.this.showListEmptyView();
                    } else {
                        InsideApprovePersonnelActivity.this.hideListEmptyView();
                    }
                    InsideApprovePersonnelActivity.this.pageNumber++;
                }
            }

            @Override
            public void onError(String message) {
                InsideApprovePersonnelActivity.this.mSmartRefreshLayout.finishLoadMore();
                InsideApprovePersonnelActivity.this.mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrorCode(int code, String message) {
                InsideApprovePersonnelActivity.this.mSmartRefreshLayout.finishLoadMore();
                InsideApprovePersonnelActivity.this.mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    private void setupPersonnelList() {
        this.personnelList = new ArrayList<>();
        this.mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        this.personnelAdapter = new InsideApprovePersonnelAdapter(this);
        this.mRvList.setLayoutManager(new LinearLayoutManager(this));
        this.mRvList.setAdapter(this.personnelAdapter);
        // Load the next page
        this.mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                InsideApprovePersonnelActivity.this.loadPersonnel();
            }
        });
        this.mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before loading so the request asks for page 1 and its response replaces
                // the list.
                InsideApprovePersonnelActivity.this.pageNumber = 1;
                InsideApprovePersonnelActivity.this.isRefreshing = true;
                InsideApprovePersonnelActivity.this.loadPersonnel();
            }
        });
    }
}
