/*
 * Shows a paged, pull-to-refresh list of one garage's cameras fetched from the camera list
 * endpoint, and opens a tapped camera's video URL in NeedCookieWebViewActivity. onCreate reads the
 * garage id, wires the list and refresh callbacks, then requests page 1. Every load shares page,
 * refreshing and cameraList. A pull resets page to 1 and marks the next successful response to
 * replace the list, while load-more appends. Each successful response advances page and leaves
 * load-more on only while fewer cameras are held than the server's reported total.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calnobex.android.activity.capital.NeedCookieWebViewActivity;
import com.calnobex.android.adapter.CameraAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.CameraInfoData;
import com.calnobex.android.callback.OnItemClickListener;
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
 * 摄像头列表
 */
public class CameraListActivity extends BaseActivity {

    @BindView(R.id.activity_camera_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.activity_camera_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private CameraAdapter cameraAdapter;

    private String garageGuid;

    /**
     * Next page to request. It starts at 1 and advances only after a successful, non-null
     * response.
     */
    private int page = 1;

    /**
     * Cameras gathered over all loaded pages; the adapter is handed this list on each load, and
     * item clicks index into it.
     */
    private List<CameraInfoData> cameraList;
    /**
     * Set by pull-to-refresh so the next successful response clears cameraList before appending;
     * reset to false there.
     */
    private boolean refreshing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads garageGuid, which loadCameras sends, so it must run first.
        readExtras();

        setToolbarTitle("摄像头");

        setupCameraList();
        loadCameras();
    }

    private void setupCameraList() {
        cameraList = new ArrayList<>();
        cameraAdapter = new CameraAdapter(this);

        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(cameraAdapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 刷新
                page = 1;
                refreshing = true;
                loadCameras();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCameras();
            }
        });


        cameraAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // position is looked up in cameraList, the same list last passed to setCameras.
                CameraInfoData cameraInfo = cameraList.get(position);

                Intent intent = new Intent(CameraListActivity.this, NeedCookieWebViewActivity.class);
                intent.putExtra("url", cameraInfo.getVideoUrl());
                intent.putExtra("title", cameraInfo.getInstallPosition());
                intent.putExtra("show_title", true);
                startActivity(intent);
            }
        });
    }

    private void readExtras() {
        Intent intent = getIntent();
        // Null when the launcher passed no garageGuid; the request then carries a null value for
        // it.
        garageGuid = intent.getStringExtra("garageGuid");
    }

    private void loadCameras() {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("garageGuid", garageGuid);

        ApiClient.getInstance().postJson(this, "/api/app/camera/list", param, new ResponseCallback<BaseResData<CameraInfoData>>() {
            @Override
            public void onSuccess(BaseResData<CameraInfoData> data) {
                // Both indicators are finished whichever gesture started the load; the error
                // callbacks do the same.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();

                if (data != null) {
                    if (refreshing) {
                        cameraList.clear();
                        refreshing = false;
                    }
                    // The new page is appended to what is already held; after a refresh the list
                    // was emptied just above.
                    cameraList.addAll(data.getList());
                    cameraAdapter.setCameras(cameraList);

                    // The title shows the server's total, not the count loaded so far.
                    setToolbarTitle("摄像头(" + data.getSize() + ")");

                    // Example with 10 cameras per page and a total of 25: after pages 1 and 2 the
                    // list holds 20, so load-more stays on; after page 3 it holds 25, equal to the
                    // total, so load-more is turned off.
                    if (cameraList.size() == data.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                    else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // The empty view is shown only when no camera was loaded at all.
                    if (cameraList.size() == 0) {
                        showListEmptyView();
                    }
                    else {
                        hideListEmptyView();
                    }
                    page++;
                }
            }

            @Override
            public void onError(String message) {
                // A failed load leaves page, refreshing and the list as they were, so the next
                // pull or load-more asks for the same page again.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onErrorCode(int code, String message) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_list;
    }

}
