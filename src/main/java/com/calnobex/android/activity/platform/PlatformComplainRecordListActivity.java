/*
 * Lists complaint records page by page, with pull-to-refresh and load-more. onCreate creates the
 * list and adapter once, then requests page 1. Each successful reply appends its items, advances
 * page, turns load-more on or off by comparing the held count to the reported total, and shows or
 * hides the empty view. Refresh resets page to 1 and sets refreshing, so the next success clears
 * the list before appending. Tapping a row opens the detail screen with that row's guid.
 */
package com.calnobex.android.activity.platform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnobex.android.adapter.ComplainDetailAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.ComplainDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.jiandandian.supervision.android.R;
import com.calnobex.android.http.ApiClient;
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
 * 平台申诉记录
 */
public class PlatformComplainRecordListActivity extends BaseActivity {

    @BindView(R.id.platform_complain_recycler_view) RecyclerView mRvList;
    @BindView(R.id.platform_complain_smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The adapter renders this same list object. It is changed in place and followed by
     * notifyDataSetChanged, and it is never replaced.
     */
    private List<ComplainDetail> complainList;
    private ComplainDetailAdapter complainAdapter;
    /**
     * The next page number to request. It starts at 1 and advances only after a successful reply
     * with non-null data.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_complain_record_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("申诉记录");
        setupList();
        loadComplainRecords();
    }

    private void loadComplainRecords() {
        Map<String, Object> map = new HashMap<>();
        // The page number is the only request parameter, so each load fetches exactly the page in
        // this field.
        map.put("page", page);

        ApiClient.getInstance().postJson(this,
                                                                    "/api/app/order/complainRecord/list",
                                                                    map,
                                                                    new ResponseCallback<BaseResData<ComplainDetail>>() {
                                                                        @Override
                                                                        public void onSuccess(BaseResData<ComplainDetail> resData) {
                                                                            // finishRefresh() and finishLoadMore() both run on every outcome, success or
                                                                            // error, whichever listener started the request.
                                                                            mSmartRefreshLayout.finishRefresh();
                                                                            mSmartRefreshLayout.finishLoadMore();
                                                                            // A null reply leaves page, the list and the
                                                                            // load-more setting unchanged.
                                                                            if (resData != null) {
                                                                                // The list is cleared here, when new data arrives,
                                                                                // rather than when the refresh starts, so the old
                                                                                // rows stay visible during the request.
                                                                                if (refreshing) {
                                                                                    complainList.clear();
                                                                                    refreshing = false;
                                                                                }
                                                                                complainList.addAll(resData.getList());
                                                                                complainAdapter.notifyDataSetChanged();
                                                                                //是否加载完全
                                                                                if (complainList.size() == resData.getSize()) {
                                                                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                                                                } else {
                                                                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                                                                }

                                                                                // This is checked after the append, so a first page
                                                                                // with no rows shows the empty view.
                                                                                if (complainList.size() == 0) {
                                                                                    showListEmptyView();
                                                                                } else {
                                                                                    hideListEmptyView();
                                                                                }
                                                                                // After a refresh, page goes from 1 to 2 here, so
                                                                                // the next load-more asks for page 2.
                                                                                page++;
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(String errorMsg) {
                                                                            // On failure, page and the list stay as they were,
                                                                            // so the next attempt requests the same page. A
                                                                            // failed refresh leaves refreshing true, so the next
                                                                            // success from either listener clears the list
                                                                            // first.
                                                                            hideLoading();
                                                                            mSmartRefreshLayout.finishRefresh();
                                                                            mSmartRefreshLayout.finishLoadMore();
                                                                        }

                                                                        @Override
                                                                        public void onErrorCode(int code, String errorMsg) {
                                                                            hideLoading();
                                                                            mSmartRefreshLayout.finishRefresh();
                                                                            mSmartRefreshLayout.finishLoadMore();
                                                                        }
                                                                    });
    }

    /**
     * True from the start of a refresh until a successful reply with data resets it.
     */
    private boolean refreshing;

    private void setupList() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        complainList = new ArrayList<>();
        // The adapter is given complainList itself, which is why the callbacks only mutate that
        // list.
        complainAdapter = new ComplainDetailAdapter(R.layout.itme_platform_complain_record, complainList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(complainAdapter);

        // Load-more requests whatever page currently holds, which the last success already
        // advanced.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadComplainRecords();
            }
        });

        //刷新操作
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before the request so the refresh asks for page 1.
                page = 1;
                refreshing = true;
                loadComplainRecords();
            }
        });

        complainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(PlatformComplainRecordListActivity.this, PlatformComplainRecordDetailActivity.class);
                // The guid is read from complainList at the clicked position and becomes the
                // "guid" extra that the detail screen reads.
                intent.putExtra("guid", complainList.get(i).getGuid());
                startActivity(intent);
            }
        });
    }
}
