/*
 * Shows the paged list of repayment records requested with state 1, titled as already repaid.
 * onCreate sets the title, builds the list and refresh controls, then loads page 1.
 * Pull-to-refresh resets page to 1 and sets resetOnLoad, so the next successful response replaces
 * the rows, while pull-up appends the next page. Both gestures go through loadRepayments, which
 * shares page, repaymentList and resetOnLoad with the listeners.
 */
package com.calnobex.android.activity.platform;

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

public class PlatformRepaymentAlreadyActivity extends BaseActivity {

    @BindView(R.id.dealer_repayment_already_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.dealer_repayment_already_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Next page to request. It advances only after a successful non-null response.
     */
    private int page = 1;
    private List<RepaymentRecordData> repaymentList;
    /**
     * When true, the next successful response clears repaymentList before adding to it. It stays
     * true after a failure.
     */
    private boolean resetOnLoad;
    private RepaymentRecordAdapter repaymentAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("已还款");
        // setupList creates repaymentList and repaymentAdapter, so it must run before the
        // first request.
        setupList();//初始化列表和刷新控件
        loadRepayments();//加载已还款列表

    }


    private void loadRepayments() {
        // The request carries only the page and the fixed state 1, with no keyword or dealer
        // filter.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("state", 1);
        ApiClient.getInstance().postJson(this, "/api/app/repaymentRecord/list", map, new ResponseCallback<BaseResData<RepaymentRecordData>>() {
            @Override
            public void onSuccess(BaseResData<RepaymentRecordData> data) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (data != null) {
                    if (resetOnLoad) {
                        repaymentList.clear();
                        resetOnLoad = false;
                    }
                    repaymentList.addAll(data.getList());
                    // The adapter was built over repaymentList in setupList, so rows are added to
                    // that list and notifyDataSetChanged redraws them.
                    repaymentAdapter.notifyDataSetChanged();
                    // Example: if getSize returns 12 and two responses bring 10 and then 2 rows,
                    // the list reaches 12 and load-more is switched off.
                    if (repaymentList.size() == data.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // The next pull-up asks for the following page.
                    page++;
                }
            }

            @Override
            public void onError(String msg) {
                // Failure leaves page and resetOnLoad as they were, so the same request is
                // repeated on the next pull.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrorCode(int code, String msg) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    private void setupList() {
        //SmartRefreshLayout设置
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        repaymentList = new ArrayList<>();
        repaymentAdapter = new RepaymentRecordAdapter(R.layout.item_platform_repayment_already, repaymentList);
        //RecycleView设置
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(repaymentAdapter);

        // Dealer names are shown only when the stored userType is 2; any other value hides them.
        if(SpHelper.getDefault().getInt("userType")==2){
            repaymentAdapter.setShowDealerName(true);
        }else{
            repaymentAdapter.setShowDealerName(false);
        }

        //SmartRefresh加载框
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restart from the first page and mark the list to be replaced by the reply.
                page = 1;
                resetOnLoad = true;
                loadRepayments();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRepayments();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_repayment_already;
    }
}
