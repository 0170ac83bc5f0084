/*
 * Shows the paged vehicle list of one garage, named by the "guid" extra, with pull-to-refresh and
 * load-more. onCreate reads the guid, adds the camera action to the toolbar, sets up the list and
 * its refresh listeners, then requests page 1. Each successful response updates the counts and
 * title, adds its rows to the shared vehicles list and advances page. Pull-to-refresh resets page
 * to 1 and sets a flag so that the next success clears the old rows first. Tapping a row opens the
 * vehicle detail screen, and the camera action opens the garage's camera list.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnobex.android.adapter.VehicleListAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.VehicleData;
import com.calnobex.android.bean.VehicleListData;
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

public class VehicleListActivity extends BaseActivity {

    @BindView(R.id.activity_vehicle_list_smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_vehicle_list_recycler_view) RecyclerView mRvList;
    @BindView(R.id.vehicleAmount_tv) TextView mTvVehicleAmount;
    @BindView(R.id.lendVehicleAmount_tv) TextView mTvLendVehicleAmount;

    private String garageGuid;
    /**
     * Next page to request, starting at 1. It is incremented only after a non-null success, so
     * after a failure the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Set by pull-to-refresh and cleared by the next successful response, which empties vehicles
     * before adding rows.
     */
    private boolean refreshing;
    /**
     * Rows gathered across pages; the same list is given to the adapter and used by the row click
     * listener to find a row's guid.
     */
    private List<VehicleData> vehicles;
    private VehicleListAdapter adapter;
    /**
     * Created in initToolbar, which must run before any response because every success writes the
     * camera count here.
     */
    private TextView cameraCountView;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readGarageGuid();
        initToolbar();
        setupVehicleList();
        // Runs last because its callback uses cameraCountView from initToolbar and vehicles and
        // adapter from setupVehicleList.
        loadVehicles();
    }

    
    /**
     * Posts the current page and garage guid. The same callback serves the first load, refresh and
     * load-more. A null result or an error only stops the refresh and load-more indicators.
     */
    private void loadVehicles() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("garageGuid", garageGuid);
        ApiClient.getInstance().postJson(this, "/api/app/vehicle/list", params, new ResponseCallback<VehicleListData>() {
            @Override public void onSuccess(VehicleListData data) {
                // Both indicators are stopped on every outcome, since this callback cannot tell
                // whether a refresh or a load-more started it.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (data != null) {
                    mTvVehicleAmount.setText("在库车辆：" + data.getVehicleAmount());
                    mTvLendVehicleAmount.setText("借出车辆：" + data.getLendVehicleAmount());
                    cameraCountView.setText("(" + data.getNumberOfCameras() + ")");
                    setToolbarTitle(data.getGarageName() + "(" + data.getSize() + ")");
                    if (refreshing) {
                        vehicles.clear();
                        refreshing = false;
                    }
                    // New rows always go on the end; only a pending refresh removes earlier ones.
                    vehicles.addAll(data.getList());
                    adapter.setVehicles(vehicles);
                    // Load-more turns off exactly when the gathered count equals the total
                    // reported by getSize. With a total of 25 and 10 rows per page, counts of 10
                    // and 20 keep it on, and 25 turns it off; a count that passes the total leaves
                    // it on.
                    if (vehicles.size() == data.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // Decided after merging, so a refresh that returns no rows shows the empty
                    // view.
                    if (vehicles.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                    page++;
                }
            }

            @Override public void onError(String errorMessage) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override public void onErrorCode(int code, String errorMessage) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override public int getLayoutId() {
        return R.layout.activity_vehicle_list;
    }

    private void readGarageGuid() {
        garageGuid = getIntent().getStringExtra("guid");
    }

    private void initToolbar() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_garage_camera, null);
        setToolbarActionView(view);

        // The camera list gets the garage guid under "garageGuid", not the "guid" key this screen
        // reads.
        LinearLayout llCamera = view.findViewById(R.id.garage_camera_ll);
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(VehicleListActivity.this, CameraListActivity.class);
                intent.putExtra("garageGuid", garageGuid);
                startActivity(intent);
            }
        });

        cameraCountView = view.findViewById(R.id.garage_camera_count_tv);
    }

    private void setupVehicleList() {
        vehicles = new ArrayList<>();
        adapter = new VehicleListAdapter(this);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position) {
                Intent intent = new Intent(VehicleListActivity.this, VehicleDetailActivity.class);
                // position indexes vehicles directly, which stays aligned because the adapter was
                // given this same list.
                intent.putExtra("guid", vehicles.get(position).getGuid());
                startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts paging at 1; old rows stay visible until the response clears them.
                page = 1;
                refreshing = true;
                loadVehicles();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page, which the previous success has already advanced.
                loadVehicles();
            }
        });
    }
}
