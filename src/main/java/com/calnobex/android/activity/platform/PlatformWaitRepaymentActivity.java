/*
 * Shows the paged list of repayment records requested with state 0, titled as awaiting repayment,
 * with the layout's search bar hidden. onCreate sets the title, hides the search bar, builds the
 * list and refresh controls, then loads page 1. Pull-to-refresh, pull-up and a
 * "refresh_dealer_wait_repayment_list" event-bus message all call loadRepayments, sharing page,
 * repaymentList and resetOnLoad. A refresh or that message resets page to 1, so the next
 * successful response replaces the rows.
 */
package com.calnobex.android.activity.platform;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnobex.android.adapter.PlatformWaitRepaymentAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlatformWaitRepaymentActivity extends BaseActivity {

    @BindView(R.id.view_search_bar_main_ll)
    LinearLayout mLLSearchBarMain;
    @BindView(R.id.dealer_wait_repayment_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.dealer_wait_repayment_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Accumulates every page loaded since the last reset; it is handed to the adapter after each
     * response.
     */
    private List<RepaymentRecordData> repaymentList;
    private PlatformWaitRepaymentAdapter repaymentAdapter;
    private int page = 1;
    /**
     * Set by refresh and the event; cleared only after a successful reply, so it survives a failed
     * request.
     */
    private boolean resetOnLoad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("待还款");
        // setupList creates repaymentList and repaymentAdapter, so it must precede
        // loadRepayments, which uses them in its callback.
        hideSearchBar();//隐藏搜索框
        setupList();//初始化列表和刷新控件
        loadRepayments();//加载待还款列表
    }


    private void hideSearchBar() {
        // GONE also removes the bar from the layout, so it takes no space.
        mLLSearchBarMain.setVisibility(View.GONE);
    }

    private void loadRepayments() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // State 0 selects records awaiting repayment for this screen; the request has no other
        // filter.
        map.put("state", 0);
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
                    // The same list object is passed each time, now holding all rows loaded so
                    // far.
                    repaymentAdapter.setData(repaymentList);
                    // Example: if getSize returns 30 and pages of 20 have been loaded, the first
                    // response leaves load-more on (20 vs 30). The second turns it off (30).
                    if (repaymentList.size() == data.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // The empty view reflects the merged list, so a refresh that returns no rows
                    // shows it.
                    if (repaymentList.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                    // Only a successful non-null reply moves to the next page.
                    page++;
                }
            }

            @Override
            public void onError(String msg) {
                // Both failure paths only stop the spinners, leaving page and resetOnLoad for the
                // next attempt.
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
        //创建repayment list
        repaymentList = new ArrayList<>();
        //创建repayment Adapter
        repaymentAdapter = new PlatformWaitRepaymentAdapter(this);
        //SmartRefreshLayout设置
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        //RecycleView设置
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(repaymentAdapter);
        //SmartRefresh加载框
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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

    /**
     * Delivered on the main thread, so the page and list fields are only touched from the UI
     * thread. Other event strings go to BaseActivity's handler (token expiry).
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        super.onMessageEvent(event);
        // Comparing from the literal side means a null event does not throw in this check.
        if ("refresh_dealer_wait_repayment_list".equals(event)) {
            // Same reset as pull-to-refresh: start at page 1 and replace the rows on the next
            // success.
            page = 1;
            resetOnLoad = true;
            loadRepayments();
        }
    }

    /**
     * Supplies the layout resource to BaseActivity; the bound ids above belong to views in the
     * root passed to the binder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_wait_repayment;
    }
}
