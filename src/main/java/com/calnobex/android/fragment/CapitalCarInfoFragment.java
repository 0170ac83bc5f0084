/*
 * Fragment that shows an order's vehicle details and attachments, taken from the
 * OrderDetailViewModel of the hosting activity. It loads nothing itself. onCreateView subscribes
 * to the view model's detail, and each non-null value is stored in orderDetail and bound to the
 * text views, the three image grids and the two file lists. Tapping the vehicle-state row opens
 * the vehicle list with the order's garage guid. Tapping an image opens the image preview, and
 * tapping a file name opens the file-detail screen.
 */
package com.calnobex.android.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.ImagePreviewActivity;
import com.calnobex.android.activity.JustFileDetailActivity;
import com.calnobex.android.activity.VehicleListActivity;
import com.calnobex.android.adapter.ImageAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.mvvm.orderdetail.OrderDetailViewModel;
import com.calnobex.android.prefs.NumberUtils;
import com.calnobex.android.prefs.ViewUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CapitalCarInfoFragment extends BaseFragment {
    @BindView(R.id.vehicle_state_tv)
    TextView mTvVehicleState;
    @BindView(R.id.warehousing_date_tv)
    TextView mTvWarehousingDate;
    @BindView(R.id.brand_name_tv)
    TextView mTvBrandName;
    @BindView(R.id.series_name_tv)
    TextView mTvSeriesName;
    @BindView(R.id.model_name_tv)
    TextView mTvModelName;
    @BindView(R.id.color_tv)
    TextView mTvColor;
    @BindView(R.id.certificate_no_tv)
    TextView mTvCertificateNo;
    @BindView(R.id.vin_tv)
    TextView mTvVin;
    @BindView(R.id.engine_no_tv)
    TextView mTvEngineNo;

    @BindView(R.id.opening_price_tv)
    TextView mTvOpeningPrice;
    @BindView(R.id.voucher_attachments_recycler_view)
    RecyclerView mRVVoucherAttachments;
    @BindView(R.id.voucher_attachments_title_tv)
    TextView mTvVoucherAttachmentsTitle;
    @BindView(R.id.attachments_recycler_view)
    RecyclerView mRVAttachments;
    @BindView(R.id.car_pic_attachment_recycler_view)
    RecyclerView mRvCarPic;

    //车辆的更多
    @BindView(R.id.more_1_iv)
    View mViewCarMore;
    @BindView(R.id.vehicle_state_rl)
    RelativeLayout mRLVehicleState;

    @BindView(R.id.voucher_attachments_files_ll)
    LinearLayout mLLVoucherAttachmentsFiles;
    @BindView(R.id.attachments_files_ll)
    LinearLayout mLLOrderAttachmentsFiles;

    /**
     * Holds the last non-null detail received from the view model. The vehicle-state click reads
     * it and leaves out the guid extra while it is still null.
     */
    private OrderDetail orderDetail;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        observeOrderDetail();
        return view;
    }

    private void observeOrderDetail() {
        // The view model is scoped to the activity, so every fragment that asks through the same
        // activity gets the same detail instance.
        OrderDetailViewModel viewModel = ViewModelProviders.of(getActivity()).get(OrderDetailViewModel.class);
        // Drops the observer left from an earlier view of this fragment before adding a new one.
        viewModel.getDetail().removeObservers(this);
        // The fragment is the lifecycle owner, so updates are delivered only while the fragment is
        // started, and the observer is removed when the fragment is destroyed. Null values are
        // dropped in updateDetail.
        viewModel.getDetail().observe(this, new Observer<OrderDetail>() {
            @Override
            public void onChanged(@Nullable OrderDetail orderDetail) {
                updateDetail(orderDetail);
            }

            public void updateDetail(@Nullable OrderDetail orderDetail) {
                if (orderDetail != null) {
                    CapitalCarInfoFragment.this.orderDetail = orderDetail;
                    bindOrderDetail(orderDetail);
                }
            }
        });
    }

    private void bindOrderDetail(OrderDetail orderDetail) {
        // State 0 or 1 sets a fixed label, hides the more arrow and makes the row unclickable.
        // State 2 sets its label, shows the arrow and makes the row clickable. Any other value
        // leaves the label, arrow and clickability as they were.
        int vehicleState = orderDetail.getVehicleState();
        if (vehicleState == 0) {
            mTvVehicleState.setText("未入库");
            mViewCarMore.setVisibility(View.GONE);
            mRLVehicleState.setClickable(false);
        } else if (vehicleState == 1) {
            mTvVehicleState.setText("借出");
            mViewCarMore.setVisibility(View.GONE);
            mRLVehicleState.setClickable(false);
        } else if (vehicleState == 2) {
            mTvVehicleState.setText("已入库");
            mViewCarMore.setVisibility(View.VISIBLE);
            // Only in this state can a tap on the row reach onViewClick.
            mRLVehicleState.setClickable(true);
        }
        mTvBrandName.setText(orderDetail.getBrandName());
        String vin = orderDetail.getVin();
        // A null or empty VIN leaves the text view's previous content in place.
        if (!TextUtils.isEmpty(vin)) {
            mTvVin.setText(vin);
        }
        mTvSeriesName.setText(orderDetail.getSeriesName());
        mTvModelName.setText(orderDetail.getModelName());
        mTvColor.setText(orderDetail.getColor());
        mTvCertificateNo.setText(orderDetail.getCertificateNo());
        mTvEngineNo.setText(orderDetail.getEngineNo());
        // A null price leaves the field unchanged. Otherwise NumberUtils.formatFloat turns the
        // value into the displayed text.
        if (orderDetail.getOpeningPrice() != null) {
            mTvOpeningPrice.setText(NumberUtils.formatFloat(orderDetail.getOpeningPrice()));
        }
        // Zero is treated as no date. Any other value is read as epoch milliseconds and formatted
        // as yyyy-MM-dd in the default locale and time zone.
        if (0L != orderDetail.getWarehousingDate()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            mTvWarehousingDate.setText(TimeUtils.millis2String(orderDetail.getWarehousingDate(), simpleDateFormat));
        }
        // Each image grid gets its adapter only when its list is non-null and non-empty. An empty
        // list leaves that RecyclerView as it was.
        if (orderDetail.getCarPicAttachments() != null && orderDetail.getCarPicAttachments().size() > 0) {
            showCarPictures(orderDetail.getCarPicAttachments());
        }
        if (orderDetail.getVoucherAttachments() != null && orderDetail.getVoucherAttachments().size() > 0) {
            showVoucherPictures(orderDetail.getVoucherAttachments());
        }
        // File rows are appended to their layout and the layout is made visible. A later detail
        // update adds new rows after any rows already there.
        if (orderDetail.getVoucherAttachmentFiles() != null && orderDetail.getVoucherAttachmentFiles().size() > 0) {
            mLLVoucherAttachmentsFiles.setVisibility(View.VISIBLE);
            addFileList(orderDetail.getVoucherAttachmentFiles(), mLLVoucherAttachmentsFiles);
        }
        if (orderDetail.getOrderAttachments() != null && orderDetail.getOrderAttachments().size() > 0) {
            showOrderPictures(orderDetail.getOrderAttachments());
        }
        if (orderDetail.getOrderAttachmentFiles() != null && orderDetail.getOrderAttachmentFiles().size() > 0) {
            mLLOrderAttachmentsFiles.setVisibility(View.VISIBLE);
            addFileList(orderDetail.getOrderAttachmentFiles(), mLLOrderAttachmentsFiles);
        }
    }

    /**
     * Adds one clickable row per attachment, in list order. An empty list adds nothing.
     */
    private void addFileList(List<AttachmentsDetail> orderAttachmentFiles, LinearLayout mLLOrderAttachmentsFiles) {
        for (int i = 0; i < orderAttachmentFiles.size(); i++) {
            AttachmentsDetail data = orderAttachmentFiles.get(i);
            addFileView(data, mLLOrderAttachmentsFiles);
        }
    }

    /**
     * Only the vehicle-state row is wired to this method, through the ViewBinding's debounced
     * listener. The id check guards against any other caller.
     */
    @OnClick(R.id.vehicle_state_rl)
    public void onViewClick(View v) {
        if (v.getId() == R.id.vehicle_state_rl) {
            Intent intent = new Intent(getActivity(), VehicleListActivity.class);
            if (orderDetail != null) {
                intent.putExtra("guid", orderDetail.getGarageGuid());
            }

            startActivity(intent);
        }
    }

    /**
     * Builds a left-aligned, blue, 15sp text view that shows the file name, with a 15dp top
     * margin. Tapping it passes this attachment to JustFileDetailActivity under
     * "extra_attachment_data".
     */
    private void addFileView(final AttachmentsDetail data, LinearLayout mLLOrderAttachmentsFiles) {
        TextView textView = new TextView(getActivity());
        textView.setText(data.getFileName());
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ViewUtils.dp2px(getContext(), 15), 0, 0);
        textView.setLayoutParams(params);
        // If the container is null, the row is built and given its listener but is never shown.
        if (mLLOrderAttachmentsFiles != null) {
            mLLOrderAttachmentsFiles.addView(textView);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JustFileDetailActivity.class);
                intent.putExtra("extra_attachment_data", data);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up a four-column grid of car pictures with a new ImageAdapter each time it is called.
     * Any tap opens the preview with the whole list.
     */
    private void showCarPictures(final List<AttachmentsDetail> attachments) {
        ImageAdapter adapter = new ImageAdapter(getActivity());
        // Vertical scrolling is turned off, so the grid never scrolls on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvCarPic.setLayoutManager(layoutManager);
        mRvCarPic.setAdapter(adapter);
        adapter.setAttachments(attachments);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                // The cast needs the list held by OrderDetail to be an ArrayList at runtime; any
                // other List implementation throws ClassCastException here. The tapped position is
                // not passed on.
                intent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList<? extends Parcelable>) attachments);
                // Marks the preview as loading images by URL, matching how the grid's attachments
                // are passed.
                intent.putExtra("extra_img_priview_with_url", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Same setup as showCarPictures, applied to the voucher grid.
     */
    private void showVoucherPictures(final List<AttachmentsDetail> attachments) {
        ImageAdapter adapter = new ImageAdapter(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRVVoucherAttachments.setLayoutManager(layoutManager);
        mRVVoucherAttachments.setAdapter(adapter);
        adapter.setAttachments(attachments);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                intent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList<? extends Parcelable>) attachments);
                intent.putExtra("extra_img_priview_with_url", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Same setup as showCarPictures, applied to the order attachment grid.
     */
    private void showOrderPictures(final List<AttachmentsDetail> attachments) {
        ImageAdapter adapter = new ImageAdapter(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRVAttachments.setLayoutManager(layoutManager);
        mRVAttachments.setAdapter(adapter);
        adapter.setAttachments(attachments);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                intent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList<? extends Parcelable>) attachments);
                intent.putExtra("extra_img_priview_with_url", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_capital_car_info;
    }

    /**
     * Takes no arguments, because all data comes from the activity's OrderDetailViewModel.
     */
    public static CapitalCarInfoFragment newInstance() {
        return new CapitalCarInfoFragment();
    }
}
