/*
 * Shows a paged list of GPS alarms with pull-to-refresh and load-more, and opens a detail screen
 * for a tapped row. onCreate builds the list and its listeners in initView, then loadData posts
 * the current pageIndex and appends the returned rows to alarmList, the same list object the
 * adapter renders. pageIndex and isRefreshing are shared between the gesture listeners and the
 * response callback: refresh resets the page to 1 and flags the next success to clear the list
 * first, while load-more just asks for the next page. Every callback path ends both the refresh
 * and load-more animations.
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
import com.calnobex.android.adapter.GpsAlarmAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.GPSAlarmData;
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

public class PlatformGPSAlarmListActivity extends BaseActivity {
    @BindView(R.id.platform_gps_alarm_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.platform_gps_alarm_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private GpsAlarmAdapter adapter;
    /**
     * Backing list shared with the adapter; it is only assigned in initView and afterwards changed
     * in place, so notifyDataSetChanged picks up each clear and addAll.
     */
    private List<GPSAlarmData> alarmList;
    /**
     * Next page to request; advanced only after a non-null successful response and reset to 1 by
     * pull-to-refresh.
     */
    private int pageIndex = 1;
    // Set by pull-to-refresh so the next response replaces the list
    private boolean isRefreshing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("GPS报警");
        // initView has to run before loadData because the callback writes into alarmList and
        // adapter, which initView creates.
        initView();
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        ApiClient.getInstance().postJson(this, "/api/app/gps/alarms", params, 
                new ResponseCallback<BaseResData<GPSAlarmData>>() {
            @Override
            public void onSuccess(BaseResData<GPSAlarmData> data) {
                // Both animations are ended on every success, since the same callback serves the
                // first load, a refresh and a load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // A null body leaves the list, page and refresh flag untouched, so after a refresh
                // that gets null, isRefreshing stays set and the next success still clears the
                // list.
                if (null != data) {
                    if (isRefreshing) {
                        alarmList.clear();
                        isRefreshing = false;
                    }
                    // The page's rows are appended after any clear, so a refresh replaces old rows
                    // while a load-more extends them.
                    alarmList.addAll(data.getList());
                    adapter.notifyDataSetChanged();
                    // Compares the total rows gathered so far with getSize(), not this page's row
                    // count. For example, with pages of 10 and getSize() 25, the sizes first match
                    // after page 3, which selects setEnableLoadMore(false).
                    if (alarmList.size() == data.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // Checked after the update, so a refresh that returns no rows switches to the
                    // empty view.
                    if (alarmList.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView(); 
                    }
                    // Advanced only here, so a failed request leaves pageIndex unchanged and the
                    // next load-more asks for the same page again.
                    pageIndex++;
                }
            }

            @Override
            public void onError(String errMsg) {
                // Errors only hide the loading indicator and end the animations; the list and page
                // number stay as they were.
                hideLoading();
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onErrorCode(int errorCode, String reason) {
                hideLoading();
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initView() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        alarmList = new ArrayList<>();
        adapter = new GpsAlarmAdapter(R.layout.item_gps_alarm, alarmList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The old rows stay on screen until the response arrives; the clear happens in
                // onSuccess because isRefreshing is set here.
                pageIndex = 1;
                isRefreshing = true;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PlatformGPSAlarmListActivity.this, PlatformGPSAlarmDetailActivity.class);
                // position indexes alarmList directly, which lines up with the adapter's rows
                // because both use the same list; the detail screen receives the alarm's id under
                // the key alarmId.
                intent.putExtra("alarmId", alarmList.get(position).getAlarmId());
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_gps_alarm_list;
    }
}
