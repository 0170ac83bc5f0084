/*
 * Lists loan records for one state, chosen by the PLATFORM_LOAN_TYPE extra, with pull-to-refresh
 * and load-more paging. onCreate reads the type, sets the title, builds the list in initView and
 * requests the first page. loadData posts page and state, and each successful page is appended to
 * loanList, which the adapter shares. Refresh resets pageIndex to 1 and sets isRefreshing, so the
 * next successful response replaces the rows instead of adding to them. Every response path ends
 * both the refresh and load-more animations.
 */
package com.calnobex.android.activity.platform;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.calnobex.android.adapter.LoanRecordAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.LoanRecordData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformLoanRecordListActivity extends BaseActivity {
    /**
     * Intent extra key and its two recognized values; any other value is still sent as the state
     * but leaves the title and the adapter's loan status unset.
     */
    public static final String PLATFORM_LOAN_TYPE = "platform_loan_type";
    public static final int PLATFORM_WAIT_LOAN = 0;
    public static final int PLATFORM_LOAN_ALREADY = 1;
    @BindView(R.id.platform_loan_record_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.platform_loan_record_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private LoanRecordAdapter adapter;
    private List<LoanRecordData> loanList;
    private int loanType;
    private int pageIndex = 1;
    // Set by pull-to-refresh so the next response replaces the list
    private boolean isRefreshing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("PlatformLoanRecordListActivity type");
        // A missing extra defaults to PLATFORM_WAIT_LOAN, so a caller that passes nothing gets the
        // list for state 0.
        loanType = getIntent().getIntExtra(PLATFORM_LOAN_TYPE, PLATFORM_WAIT_LOAN);
        if (loanType == PLATFORM_WAIT_LOAN) {
            setToolbarTitle("待放款");
        } else if (loanType == PLATFORM_LOAN_ALREADY) {
            setToolbarTitle("已放款");
        } else {
            Logger.d("PlatformLoanRecordListActivity type");
        }
        // initView runs after loanType is read because it picks the adapter's loan status from it,
        // and before loadData because the callback fills loanList and adapter.
        initView();
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        // loanType is sent unchanged, so the server filters by the same value that chose the
        // title.
        params.put("state", loanType);
        ApiClient.getInstance().postJson(this, "/api/app/loanRecord/list", params, 
                new ResponseCallback<BaseResData<LoanRecordData>>() {
            @Override
            public void onSuccess(BaseResData<LoanRecordData> data) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // A null body changes nothing, including isRefreshing, so a later successful
                // response after a refresh still clears the old rows.
                if (null != data) {
                    if (isRefreshing) {
                        loanList.clear();
                        isRefreshing = false;
                    }
                    // Rows are appended after any clear, so load-more extends the list and refresh
                    // replaces it.
                    loanList.addAll(data.getList());
                    adapter.notifyDataSetChanged();
                    // Compares the running total with getSize(). For example, pages of 20 with
                    // getSize() 40 match after page 2, which selects setEnableLoadMore(false).
                    if (loanList.size() == data.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // Checked after the update, so a refresh that returns no rows shows the empty
                    // view.
                    if (loanList.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                    // Only a non-null success moves to the next page, so after a failure load-more
                    // retries the same page.
                    pageIndex++;
                }
            }

            @Override
            public void onError(String errMsg) {
                // Failures only end the animations; the list, page number and refresh flag stay as
                // they were.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrorCode(int state, String msg) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    private void initView() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        loanList = new ArrayList<>();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoanRecordAdapter(R.layout.item_platform_wait_loan, loanList);
        // Set once before the adapter is attached; loanType is assigned only in onCreate, so the
        // status never changes for this screen.
        if (loanType == PLATFORM_WAIT_LOAN) {
            adapter.setLoanStatus(0);
        } else if (loanType == PLATFORM_LOAN_ALREADY) { 
            adapter.setLoanStatus(1);
        }
        mRvList.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() { 
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows stay visible until the response arrives; onSuccess clears them because
                // isRefreshing is set here.
                pageIndex = 1;
                isRefreshing = true;
                loadData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() { 
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests pageIndex as it stands, which the last successful response already
                // advanced.
                loadData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_loan_record;
    }
}
