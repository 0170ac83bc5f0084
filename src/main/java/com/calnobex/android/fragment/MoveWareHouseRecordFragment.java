/*
 * Lists the move records of one device. It posts the device's deviceSno and a page number to
 * "/api/app/gps/garage/update/list" and appends each page to a local list that is handed to the
 * adapter. Pull to refresh resets the page and sets refreshing, so the next non-null response
 * replaces the list; load more just requests the current page. After each response, load more
 * stays enabled only while fewer rows are held than data.getSize() reports. deviceSno comes from
 * the arguments written by newInstance.
 */
package com.calnobex.android.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calnobex.android.adapter.MoveWareHouseRecordAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.MoveWareHouseRecordData;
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

public class MoveWareHouseRecordFragment extends BaseFragment {

    @BindView(R.id.move_ware_house_record_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.move_ware_house_record_recycler_view)
    RecyclerView mRvList;

    /**
     * Next page to request; it is advanced after each non-null response and reset to 1 by pull to
     * refresh.
     */
    private int page = 1;
    private List<MoveWareHouseRecordData> dataList;
    private MoveWareHouseRecordAdapter adapter;
    /**
     * Read once in onCreateView; it stays null when the fragment has no arguments.
     */
    private String deviceSno;
    /**
     * Set by pull to refresh and cleared only by the next non-null success, so after a failed
     * refresh the following success still replaces the list.
     */
    private boolean refreshing;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_move_ware_house_record;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            deviceSno = bundle.getString("deviceSno");
        }
        initViews();
        loadData();
        return view;
    }

    private void initViews() {
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        materialHeader.setPrimaryColorId(R.color.colorAccent);
        mSmartRefreshLayout.setRefreshHeader(materialHeader);
        dataList = new ArrayList<>();
        // The adapter gets no list here; onSuccess passes the full list to setRecords on every
        // response.
        adapter = new MoveWareHouseRecordAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Both fields are set before loadData, which reads page when building the request;
                // onSuccess reads refreshing when the answer arrives.
                page = 1;
                refreshing = true;
                loadData();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSno", deviceSno);
        map.put("page", page);
        ApiClient.getInstance().postJson(getActivity(), "/api/app/gps/garage/update/list", map, new ResponseCallback<BaseResData<MoveWareHouseRecordData>>() {
            @Override
            public void onSuccess(BaseResData<MoveWareHouseRecordData> data) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (null != data) {
                    // Old rows are dropped only when their replacement arrives, so the previous
                    // list stays on screen while a refresh is pending.
                    if (refreshing) {
                        dataList.clear();
                        refreshing = false;
                    }
                    dataList.addAll(data.getList());
                    adapter.setRecords(dataList);
                    // For example, if data.getSize() is 30 and the list holds 20 rows, load more
                    // stays on; once the list holds 30, it is switched off.
                    if (dataList.size() == data.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // The empty view is chosen only for non-null data; a null response leaves the
                    // screen as it was.
                    if (dataList.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                    // page advances only with non-null data, so after a null response the same
                    // page is asked for again.
                    page++;
                }
            }

            @Override
            public void onError(String msg) {
                // Errors only stop the animations; page and refreshing keep their values for the
                // next attempt.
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

    public static MoveWareHouseRecordFragment newInstance(final String deviceSno) {

        Bundle args = new Bundle();
        // Stored under the same "deviceSno" key that onCreateView reads.
        args.putString("deviceSno", deviceSno);
        MoveWareHouseRecordFragment fragment = new MoveWareHouseRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
