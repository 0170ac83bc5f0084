/*
 * Shows one vehicle's details, fetched by the guid the screen was started with, and draws the
 * vehicle's GPS track on an embedded AMap map. onCreate reads the guid, creates the map at zoom 7
 * and links the map container to the scroll view, then requests the details. Only a non-null
 * detail response fills the text fields and attachment sections and then starts the track request
 * with the vehicle's GPS number, so the track is never fetched before the details arrive. The map
 * view gets the activity's resume, pause and destroy calls passed on to it. Attachments appear as
 * two 4-column image grids and two lists of tappable file names, which open an image preview or a
 * file screen.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.PolylineOptions;
import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.adapter.ImageAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.GPSTackListData;
import com.calnobex.android.bean.GPSTrackData;
import com.calnobex.android.bean.VehicleDetailData;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.ViewUtils;
import com.calnobex.android.view.MapContainer;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VehicleDetailActivity extends BaseActivity {

    @BindView(R.id.dealerName_tv) TextView mTvDealerName;
    @BindView(R.id.vin_tv) TextView mTvVin;
    @BindView(R.id.engineNo_tv) TextView mTvEngineNo;
    @BindView(R.id.carStatus_tv) TextView mTvCarStatus;
    @BindView(R.id.carState_tv) TextView mTvCarState;
    @BindView(R.id.offline_time_ll) LinearLayout mLLOffLine;
    @BindView(R.id.offline_time_tv) TextView mTvOfflineTime;
    @BindView(R.id.gpsNo_tv) TextView mTvGPSNo;
    @BindView(R.id.warehousingDate_tv) TextView mTvWarehousingDate;
    @BindView(R.id.voucher_attachments_recycler_view) RecyclerView mRvVoucherAttachments;
    @BindView(R.id.attachments_recycler_view) RecyclerView mRvAttachments;
    @BindView(R.id.vehicle_map_view) MapView mMapView;
    @BindView(R.id.vehicle_scroll_view) ScrollView mScrollView;
    @BindView(R.id.vehicle_map_container) MapContainer mMapContainer;
    @BindView(R.id.voucher_attachments_files_ll) LinearLayout mLLVoucherAttachmentsFiles;
    @BindView(R.id.attachments_files_ll) LinearLayout mLLOrderAttachmentsFiles;

    /**
     * Taken from the launching intent's "guid" extra; if the extra is missing it is null and is
     * still sent as-is in the detail request.
     */
    private String vehicleGuid;

    /**
     * Map controller taken once from mMapView in onCreate; the track callback later adds the
     * polyline to it and moves its camera.
     */
    private AMap aMap;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the detail request, because loadVehicleDetail sends this value as its "guid"
        // parameter.
        vehicleGuid = getIntent().getStringExtra("guid");
        // MapView needs onCreate with the saved state before getMap is used; its other lifecycle
        // calls are passed on in onResume, onPause and onDestroy.
        mMapView.onCreate(savedInstanceState);
        // aMap is only null on this instance's first pass, so zoom 7 is the starting view until a
        // track response recentres the map at zoom 14.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(7));
        }

        // Passes the enclosing scroll view to the map container that holds the map.
        mMapContainer.setScrollView(mScrollView);
        // Called last so that the bound views and aMap exist when the response fills them.
        loadVehicleDetail();
    }

    /**
     * Posts the guid to the detail endpoint. A null result and both error callbacks leave the
     * screen as laid out, and no track request follows.
     */
    private void loadVehicleDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", vehicleGuid);
        ApiClient.getInstance().postJson(this, "/api/app/vehicle/detail", params,
            new ResponseCallback<VehicleDetailData>() {
                @Override public void onSuccess(VehicleDetailData data) {
                    if (data != null) {
                        showVehicleDetail(data);
                        // The track request needs the device serial from this response, which is
                        // why it is chained here; a null GPS number is sent unchanged.
                        loadGpsTrack(data.getGpsNo());
                    }
                }

                @Override public void onErrorCode(int code, String errorMessage) {
                }

                @Override public void onError(String errorMessage) {
                }
            });
    }

    /**
     * Turns each track point into a LatLng in list order and draws them all as one orange
     * polyline, 10 wide. The camera then centres on the middle point at zoom 14. A null response
     * or an empty point list leaves the map at its starting zoom-7 view.
     */
    private void loadGpsTrack(String deviceSno) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSno", deviceSno);
        ApiClient.getInstance().postJson(VehicleDetailActivity.this, "/api/app/gps/track", params,
            new ResponseCallback<GPSTackListData>() {
                @Override public void onSuccess(GPSTackListData data) {
                    if (data != null) {
                        List<GPSTrackData> gpsTrackList = data.getPoints();
                        if (gpsTrackList != null && gpsTrackList.size() > 0) {
                            List<LatLng> gpsTrackPoints = new ArrayList<>();
                            for (int i=0; i<gpsTrackList.size(); i++) {
                                GPSTrackData gpsTrackData = gpsTrackList.get(i);
                                gpsTrackPoints.add(new LatLng(gpsTrackData.getLat(), gpsTrackData.getLng()));
                            }
                            PolylineOptions polylineOption = new PolylineOptions().addAll(gpsTrackPoints)
                                .width(10f).color(Color.parseColor("#FF7822"));

                            aMap.addPolyline(polylineOption);
                            // The middle point is chosen by index, not by geography: 5 points give
                            // 5 / 2 = 2, the third point; 4 points also give index 2; 1 point
                            // gives index 0.
                            GPSTrackData gpsTrackData = gpsTrackList.get(gpsTrackList.size() / 2);
                            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(gpsTrackData.getLat(), gpsTrackData.getLng()),  14);
                            aMap.moveCamera(cu);
                        }
                    }
                    
                }

                @Override public void onErrorCode(int code, String errorMessage) {
                }

                @Override public void onError(String errorMessage) {
                }
            });
    }

    /**
     * Fills the toolbar title and text views from the detail bean. The offline row shows only when
     * isOffline equals exactly 1, and any other value hides it. Each of the four attachment
     * sections is filled only when its list is non-null and non-empty, so otherwise it keeps its
     * layout state.
     */
    private void showVehicleDetail(final VehicleDetailData vehicleDetail) {
        setToolbarTitle(vehicleDetail.getModelName());
        mTvDealerName.setText(vehicleDetail.getDealerName());
        mTvVin.setText(vehicleDetail.getVin());
        mTvEngineNo.setText(vehicleDetail.getEngineNo());
        mTvCarStatus.setText(vehicleDetail.getCarStatus());
        if (vehicleDetail.getIsOffline() == 1) {
            mLLOffLine.setVisibility(View.VISIBLE);
            mTvOfflineTime.setText(vehicleDetail.getOfflineTime());
        } else {
            mLLOffLine.setVisibility(View.GONE);
        }
        mTvCarState.setText(vehicleDetail.getCarState());
        mTvGPSNo.setText(vehicleDetail.getGpsNo());
        // The warehousing date is epoch milliseconds shown as year-month-day in the device time
        // zone, so 86400000 shows as 1970-01-02 when that zone is UTC.
        mTvWarehousingDate.setText(TimeUtils.millis2String(vehicleDetail.getWarehousingDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));

        if (vehicleDetail.getVoucherAttachments() != null && vehicleDetail.getVoucherAttachments().size() > 0) {
            showVoucherAttachments(vehicleDetail.getVoucherAttachments());
        }

        // The file containers are made visible only here, so a vehicle without files keeps the
        // visibility that the layout declares.
        if (vehicleDetail.getVoucherAttachmentFiles() != null && vehicleDetail.getVoucherAttachmentFiles().size() > 0) {
            mLLVoucherAttachmentsFiles.setVisibility(View.VISIBLE);
            addAttachmentFiles(vehicleDetail.getVoucherAttachmentFiles(), mLLVoucherAttachmentsFiles);
        }

        if (vehicleDetail.getOrderAttachments() != null && vehicleDetail.getOrderAttachments().size() > 0) {
            showOrderAttachments(vehicleDetail.getOrderAttachments());
        }

        if (vehicleDetail.getOrderAttachmentFiles() != null && vehicleDetail.getOrderAttachmentFiles().size() > 0) {
            mLLOrderAttachmentsFiles.setVisibility(View.VISIBLE);
            addAttachmentFiles(vehicleDetail.getOrderAttachmentFiles(), mLLOrderAttachmentsFiles);
        }
    }

    /**
     * Appends one label per attachment in list order. Rows are added and never replaced, so
     * calling this twice on the same container lists each file twice.
     */
    private void addAttachmentFiles(List<AttachmentsDetail> attachmentsFiles, LinearLayout linearLayout) {
        for (int i=0; i<attachmentsFiles.size(); i++) {
            addAttachmentFile(attachmentsFiles.get(i), linearLayout);
        }
    }

    /**
     * Builds a left-aligned blue 15sp label with a 15dp top margin. Tapping it opens
     * JustFileDetailActivity, which gets this attachment under "extra_attachment_data".
     */
    private void addAttachmentFile(final AttachmentsDetail attachment, LinearLayout linearLayout) {
        TextView textView = new TextView(this);
        textView.setText(attachment.getFileName());
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(this, R.color.blue));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ViewUtils.dp2px(this, 15f), 0, 0);
        textView.setLayoutParams(layoutParams);
        // A null container only skips the add; the click listener is still set on the detached
        // label.
        if (linearLayout != null) {
            linearLayout.addView(textView);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Intent intent = new Intent(VehicleDetailActivity.this, JustFileDetailActivity.class);
                intent.putExtra("extra_attachment_data", attachment);
                startActivity(intent);
            }
        });
    }

    /**
     * Lays image attachments out in a 4-column grid that never scrolls vertically on its own. Any
     * tap opens the preview with the whole list at the tapped position.
     */
    private void showVoucherAttachments(final List<AttachmentsDetail> attachments) {
        ImageAdapter voucherAttachmentAdapter = new ImageAdapter(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };

        mRvVoucherAttachments.setLayoutManager(layoutManager);
        mRvVoucherAttachments.setAdapter(voucherAttachmentAdapter);
        voucherAttachmentAdapter.setAttachments(attachments);
        voucherAttachmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position) {
                Intent intent = new Intent(VehicleDetailActivity.this, ImagePreviewActivity.class);
                // The cast requires the list to be an ArrayList at runtime, with Parcelable
                // elements.
                intent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList<? extends Parcelable>) attachments);
                intent.putExtra("extra_img_priview_with_url", true);
                intent.putExtra("extra_img_current_position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Works like showVoucherAttachments but fills mRvAttachments with the order images. A tap
     * passes the whole order list, the tapped index and the URL-preview flag set to true.
     */
    private void showOrderAttachments(final List<AttachmentsDetail> attachments) {
        ImageAdapter attachmentAdapter = new ImageAdapter(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };

        mRvAttachments.setLayoutManager(layoutManager);
        mRvAttachments.setAdapter(attachmentAdapter);
        attachmentAdapter.setAttachments(attachments);
        attachmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position) {
                Intent intent = new Intent(VehicleDetailActivity.this, ImagePreviewActivity.class);
                intent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList<? extends Parcelable>) attachments);
                intent.putExtra("extra_img_priview_with_url", true);
                intent.putExtra("extra_img_current_position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Passes resume to the map view after the activity's own resume. The null check covers the
     * field being cleared by the binding's unbind.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * The map is destroyed before super.onDestroy, while the field still holds the view.
     */
    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Layout inflated for this screen; every id bound in VehicleDetailActivity_ViewBinding must
     * exist in it.
     */
    @Override public int getLayoutId() {
        return R.layout.activity_vehicle_detail;
    }
}
