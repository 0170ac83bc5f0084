/*
 * Shows supervised garages in two ways, a paged pull-to-refresh list and an AMap map with one
 * marker per garage, and a toolbar button switches between them. onCreateView builds the title
 * bar, the list and the map, then starts two requests to the same garage-list endpoint. One is
 * paged and fills the list adapter; the other supplies the garages that become map markers. Each
 * marker carries its GarageData, which the info-window adapter reads back to draw a label and to
 * open that garage's vehicle list. The map view needs the fragment's lifecycle calls forwarded to
 * it, which the overrides near the end do.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.orhanobut.logger.Logger;
import com.calnobex.android.activity.VehicleListActivity;
import com.calnobex.android.adapter.SuperviseCarAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.GarageData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.ViewUtils;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuperviseFragment extends BaseFragment implements AMap.InfoWindowAdapter {

    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;
    @BindView(R.id.fragment_supervise_map_ll)
    LinearLayout mLLMap;
    @BindView(R.id.fragment_supervise_list_ll)
    LinearLayout mLLList;
    @BindView(R.id.fragment_supervise_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.fragment_supervise_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Shows garages. Item positions index into garages, because setGarages is handed that same
     * list.
     */
    private SuperviseCarAdapter carAdapter;
    private List<GarageData> garages;
    /**
     * Garages for the map markers. Only loadMapGarages fills it, and it is kept apart from the
     * paged list.
     */
    private List<GarageData> mapGarages;
    /**
     * Next page to request. It starts at 1, advances only after a successful list response, and
     * pull-to-refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Set by pull-to-refresh so the next successful response clears the list before appending. It
     * stays set across failed requests.
     */
    private boolean refreshing;
    private TextView switchModeTv;
    // 1 list, 2 map
    private int viewMode;

    private AMap aMap;
    /**
     * The last tapped marker, remembered so a tap on empty map can hide its info window.
     */
    private Marker selectedMarker;

    public static SuperviseFragment newInstance() {
        return new SuperviseFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supervise;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates and binds the layout, so the bound views are usable from here
        // on.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initTitleBar();
        adjustStatusBarHeight();
        // Starting in list mode and toggling once means the fragment opens on the map, with the
        // button offering the list. initTitleBar must run first because toggling writes to
        // switchModeTv.
        viewMode = 1;
        toggleViewMode();
        initList();
        initMap();

        // Forwards the saved state to the map view, which relies on its host to pass lifecycle
        // callbacks on.
        mMapView.onCreate(savedInstanceState);

        // Both requests go out at once, so list rows and map markers arrive independently.
        loadGarageList();
        loadMapGarages();
        return rootView;
    }

    private void initMap() {
        // The map is fetched and zoomed out to level 4 only on the first call. The listeners below
        // are set on every call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                selectedMarker = marker;
                // Returning false leaves the event unconsumed, so the map still runs its own
                // marker handling, such as showing the window built by getInfoWindow.
                return false;
            }
        };

        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Only a marker whose window is open gets hidden. Before any marker tap, nothing
                // happens.
                if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
                    selectedMarker.hideInfoWindow();
                }
            }
        });
    }

    private void initList() {
        garages = new ArrayList<>();
        carAdapter = new SuperviseCarAdapter(getActivity());

        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPrimaryColorId(R.color.colorAccent);
        mSmartRefreshLayout.setRefreshHeader(header);

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(carAdapter);

        // Load-more fetches the page held in page, which the previous success has already
        // advanced.
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadGarageList();
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting page and setting refreshing make the request fetch page 1, and make
                // the success handler replace the list rather than append to it.
                page = 1;
                refreshing = true;
                loadGarageList();
            }
        });

        carAdapter.setListener(new SuperviseCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes garages directly, matching the list handed to the adapter.
                GarageData garage = garages.get(position);
                Intent intent = new Intent(getActivity(), VehicleListActivity.class);
                intent.putExtra("guid", garage.getGuid());
                intent.putExtra("garage_name", garage.getGarageName());
                startActivity(intent);
            }
        });
    }

    private void loadMapGarages() {
        Map<String, Object> params = new HashMap<>();
        // Sends a page value of -3 rather than a list page number. Whatever list comes back is
        // used in full for the markers.
        params.put("page", -3);

        ApiClient.getInstance().postJson(getActivity(), "/api/app/garage/list", params, new ResponseCallback<BaseResData<GarageData>>() {
            @Override
            public void onErrorCode(int code, String msg) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(BaseResData<GarageData> data) {
                if (data != null) {
                    // Each success replaces mapGarages and then adds markers for its entries.
                    mapGarages = new ArrayList<>();
                    mapGarages.addAll(data.getList());
                    addMarkers();
                }
            }
        });
    }

    private void loadGarageList() {
        // Every callback path, success or failure, hides the loading indicator and ends both
        // refresh-layout animations.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);

        ApiClient.getInstance().postJson(getActivity(),
                "/api/app/garage/list", params, new ResponseCallback<BaseResData<GarageData>>() {
                    @Override
                    public void onErrorCode(int code, String msg) {
                        hideLoading();
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        hideLoading();
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(BaseResData<GarageData> data) {
                        hideLoading();
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.finishRefresh();

                        if (data != null) {
                            // A refresh clears the old rows only once new data has arrived, so a
                            // failed refresh leaves the current list on screen.
                            if (refreshing) {
                                garages.clear();
                                refreshing = false;
                            }
                            garages.addAll(data.getList());
                            carAdapter.setGarages(garages);

                            // getSize is compared with the number of rows loaded so far, and
                            // equality turns load-more off. Example: with a size of 25 and pages
                            // of 10, pages 1 and 2 leave 10 and 20 rows and keep it on; page 3
                            // brings the total to 25 and turns it off.
                            if (data.getSize() == garages.size()) {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }

                            if (garages.size() == 0) {
                                showListEmptyView();
                            } else {
                                hideListEmptyView();
                            }
                            // page advances only here, so a failed request leaves it unchanged and
                            // the next load retries the same page.
                            page += 1;
                        }
                    }
                });
    }

    private void addMarkers() {
        // There is nothing to draw until loadMapGarages has succeeded.
        if (mapGarages == null) {
            return;
        }
        for (int i = 0; i < mapGarages.size(); i++) {
            GarageData garage = mapGarages.get(i);
            double lat = garage.getLatitude();
            double lng = garage.getLongitude();
            LatLng latLng = new LatLng(lat, lng);
            MarkerOptions options = new MarkerOptions();
            options.title("");
            // The pin bitmap is decoded again for each garage.
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(), R.drawable.ic_map_garage_pin)));
            options.position(latLng);
            Marker marker = aMap.addMarker(options);
            // Attaches the garage to the marker so fillInfoWindow can read it back when the window
            // is drawn.
            marker.setObject(garage);
        }
    }

    private void initTitleBar() {
        // toolbar and customToolbarView come from BaseFragment, and both are made transparent
        // here.
        toolbar.setBackgroundColor(getActivity().getResources()
                .getColor(R.color.transparent));
        customToolbarView.setBackgroundColor(getActivity().getResources()
                .getColor(R.color.transparent));

        setToolbarTitle("车辆监管");

        // The switch button lives in its own layout, which is set as the toolbar's action view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_switch_list_map, null);
        setToolbarActionView(view);

        switchModeTv = view.findViewById(R.id.supervise_switch_mode_tv);
        switchModeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleViewMode();
            }
        });
    }

    private void toggleViewMode() {
        // Mode 1 shows the map, labels the button with the list option and becomes 2. Mode 2 does
        // the reverse. Any other value is logged and leaves the screen as it is.
        if (viewMode == 1) {
            showMapView();
            switchModeTv.setText("列表");
            viewMode = 2;
        } else if (viewMode == 2) {
            switchModeTv.setText("地图");
            showListView();
            viewMode = 1;
        } else {
            Logger.e("switch mode failed");
        }
    }

    private void showListView() {
        mLLMap.setVisibility(View.GONE);
        mLLList.setVisibility(View.VISIBLE);
    }

    private void showMapView() {
        mLLMap.setVisibility(View.VISIBLE);
        mLLList.setVisibility(View.GONE);
    }

    // adjust the height of status bar
    private void adjustStatusBarHeight() {
        int result;
        // Reads the platform's status bar height resource. If it is not found, 45 pixels is used
        // instead.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            result = 45;
        }

        // The cast requires the placeholder's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        params.height = result;
        mFakeStatusBar.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks skip forwarding when the map view is not bound.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWin = LayoutInflater.from(getActivity()).inflate(R.layout.view_custom_map_info_win, null);
        fillInfoWindow(marker, infoWin);
        return infoWin;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void fillInfoWindow(Marker marker, View view) {
        // The cast relies on addMarkers having attached a GarageData to every marker.
        GarageData garage = (GarageData) marker.getObject();

        TextView infoTv = view.findViewById(R.id.view_map_info_tv);
        String garageName = garage.getGarageName();
        // A name of 7 or more characters gets a fixed width of 110dp, converted to pixels. A
        // 6-character name keeps the layout's own width.
        if (! TextUtils.isEmpty(garageName) && garageName.length() >= 7) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) infoTv.getLayoutParams();
            params.width = ViewUtils.dp2px(getActivity(), 110.0F);
            infoTv.setLayoutParams(params);
        }
        // The label is the name followed by the vehicle count in brackets; for example, a garage
        // with 12 vehicles ends in "(12辆)".
        infoTv.setText(garage.getGarageName() + "(" + garage.getVehicleAmount() + "辆)");

        // Tapping the window opens the vehicle list with the same extras as tapping a list row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), VehicleListActivity.class);
                intent.putExtra("guid", garage.getGuid());
                intent.putExtra("garage_name", garage.getGarageName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's state along with the fragment's, so onCreate can restore it.
        mMapView.onSaveInstanceState(outState);
    }
}
