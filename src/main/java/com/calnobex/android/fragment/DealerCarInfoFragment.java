/*
 * Shows one vehicle order's car details on a dealer screen and offers only the actions that the
 * shared order state allows. The fragment reads an identifier from its arguments, then subscribes
 * to an OrderDetailViewModel scoped to the host activity. The detail stream fills the text fields
 * and attachment sections and caches the detail for later clicks. Four integer flag streams each
 * show or hide one action button, and those buttons either start an apply screen for a result on
 * the host activity or switch the host's pager tab. Image attachments go into four-column grids,
 * and file attachments become tagged, clickable text rows.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.ImagePreviewActivity;
import com.calnobex.android.activity.JustFileDetailActivity;
import com.calnobex.android.activity.VehicleListActivity;
import com.calnobex.android.activity.dealer.DealerGPSGarageUpdateActivity;
import com.calnobex.android.activity.dealer.DealerLendApplyActivity;
import com.calnobex.android.activity.dealer.DealerOrderDetailActivity;
import com.calnobex.android.activity.dealer.DealerWareHousingApplyActivity;
import com.calnobex.android.adapter.ImageAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.mvvm.orderdetail.OrderDetailViewModel;
import com.calnobex.android.prefs.AccountHelper;
import com.calnobex.android.prefs.NumberUtils;
import com.calnobex.android.prefs.ViewUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The annotated view fields are assigned by DealerCarInfoFragment_ViewBinding and set back to null
 * by its unbind, so the methods below may touch them only between those two calls.
 */
public class DealerCarInfoFragment extends BaseFragment {

    /**
     * Arrow icon next to the state row; it is visible only for vehicle state 2, which is also the
     * only state that leaves the row clickable.
     */
    @BindView(R.id.more_1_iv)
    ImageView mIvVehicleMore;

    /**
     * Tapping this row runs onViewClick, which opens the vehicle list for the order's garage.
     */
    @BindView(R.id.vehicle_state_rl)
    RelativeLayout mRLVehicleState;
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
    /**
     * The three RecyclerViews here each receive a fresh four-column image grid whenever the
     * matching attachment list is non-empty.
     */
    @BindView(R.id.voucher_attachments_recycler_view)
    RecyclerView mRVVoucherAttachments;
    @BindView(R.id.voucher_attachments_title_tv)
    TextView mTvVoucherAttachmentsTitle;
    @BindView(R.id.attachments_recycler_view)
    RecyclerView mRVAttachments;
    @BindView(R.id.car_pic_attachment_recycler_view)
    RecyclerView mRvCarPic;
    /**
     * The four action buttons below are shown, hidden and given click listeners only by the flag
     * observers in observeViewModel.
     */
    @BindView(R.id.ware_housing_apply_tv)
    TextView mTvWareHousingApply;
    @BindView(R.id.move_warehouse_apply_tv)
    TextView mTvMoveWareHouseApply;
    @BindView(R.id.lend_apply_tv)
    TextView mTvLendApply;
    @BindView(R.id.to_return_tv)
    TextView mTvToReturn;

    /**
     * Both attachment sections are hidden for special accounts and shown for all others.
     */
    @BindView(R.id.voucher_attachments_rl)
    RelativeLayout mRLVoucherAttachments;
    @BindView(R.id.attachment_info_rl)
    RelativeLayout mRLAttachmentInfo;
    /**
     * Holds text rows for voucher files; children tagged with an AttachmentsDetail are the rows
     * this fragment added and may later remove.
     */
    @BindView(R.id.voucher_attachments_files_ll)
    LinearLayout mLLVoucherAttachmentsFiles;
    @BindView(R.id.attachments_files_ll)
    LinearLayout mLLOrderAttachmentsFiles;

    /**
     * Read from the arguments set by newInstance; it stays null when the fragment has no
     * arguments. It is passed to the move-warehouse and lend screens.
     */
    private String guid;
    /**
     * Latest non-null detail from the ViewModel, or null until the first one arrives; click
     * handlers read it when the click happens, not when the listener is set.
     */
    private OrderDetail orderDetail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments and observers are handled after the base call, so the view exists before
        // any observer can run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            guid = bundle.getString("guid");
        }
        // Because this call is made from onCreateView, it runs again every time the fragment's
        // view is recreated.
        observeViewModel();
        return view;
    }

    private void observeViewModel() {
        // Because the ViewModel is scoped to the activity, every fragment of the same activity
        // shares this instance and its streams.
        OrderDetailViewModel viewModel = ViewModelProviders.of(getActivity()).get(OrderDetailViewModel.class);
        // Removing this fragment's earlier observers first stops a recreated view from adding a
        // second observer to each stream, which would otherwise handle every update twice.
        viewModel.getDetail().removeObservers(this);
        viewModel.getShowWarehousingApplyBtn().removeObservers(this);
        viewModel.getShowMoveWarehouseApplyBtn().removeObservers(this);
        viewModel.getShowToReturningBtn().removeObservers(this);
        viewModel.getShowLendApplyBtn().removeObservers(this);
        // Null details are ignored, so the previous display and the cached orderDetail both stay
        // as they were.
        viewModel.getDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                updateDetail((OrderDetail) data);
            }

            public void updateDetail(@Nullable OrderDetail data) {
                if (data != null) {
                    orderDetail = data;
                    showOrderDetail(data);
                }
            }
        });
        // For each flag, a value of 1 shows the button and sets its click listener again; any
        // other value hides it.
        viewModel.getShowWarehousingApplyBtn().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                updateWarehousingApplyBtn((Integer)data);
            }

            public void updateWarehousingApplyBtn(@Nullable Integer data) {
                if (data == 1) {
                    mTvWareHousingApply.setVisibility(View.VISIBLE);
                    mTvWareHousingApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent wareHousingApply = new Intent(getActivity(), DealerWareHousingApplyActivity.class);
                            wareHousingApply.putExtra("order_detail_data",orderDetail);
                            // The screen is started from the activity, so the result with request
                            // code 117 goes to the host's onActivityResult, not to this fragment.
                            getActivity().startActivityForResult(wareHousingApply, 117);
                        }
                    });
                } else {
                    mTvWareHousingApply.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getShowMoveWarehouseApplyBtn().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                updateMoveWarehouseApplyBtn((Integer)data);
            }

            public void updateMoveWarehouseApplyBtn(@Nullable Integer data) {
                if (data == 1) {
                    mTvMoveWareHouseApply.setVisibility(View.VISIBLE);
                    mTvMoveWareHouseApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent moveWareHouseApply = new Intent(getActivity(), DealerGPSGarageUpdateActivity.class);
                            // Garage and GPS values are copied from the cached detail when the
                            // button is tapped, together with the fragment's identifier.
                            moveWareHouseApply.putExtra("garageId", orderDetail.getGarageId());
                            moveWareHouseApply.putExtra("gpsNo", orderDetail.getGpsNo());
                            moveWareHouseApply.putExtra("gpsId", orderDetail.getGpsId());
                            moveWareHouseApply.putExtra("guid", guid);
                            // The result with request code 118 is delivered to the host activity.
                            getActivity().startActivityForResult(moveWareHouseApply, 118);
                        }
                    });
                } else {
                    mTvMoveWareHouseApply.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getShowToReturningBtn().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                updateToReturningBtn((Integer)data);
            }

            public void updateToReturningBtn(@Nullable Integer data) {
                if (data == 1) {
                    mTvToReturn.setVisibility(View.VISIBLE);
                    mTvToReturn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast assumes the host is a DealerOrderDetailActivity; the null
                            // check covers a fragment that is no longer attached.
                            DealerOrderDetailActivity activity = (DealerOrderDetailActivity) getActivity();
                            if (activity == null) return;
                            // Switches the host's pager to tab index 4 instead of starting a new
                            // screen.
                            activity.switchViewPagerTab(4);
                        }
                    });
                } else {
                    mTvToReturn.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getShowLendApplyBtn().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                updateLendApplyBtn((Integer)data);
            }

            public void updateLendApplyBtn(@Nullable Integer data) {
                // Like the other three flags, any value other than 1 hides this button.
                if (data == 1) {
                    mTvLendApply.setVisibility(View.VISIBLE);
                    mTvLendApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent apply = new Intent(getActivity(), DealerLendApplyActivity.class);
                            apply.putExtra("guid", guid);
                            // The identifier is always sent, but the vehicle, credential and key
                            // states are added only once a detail has arrived.
                            if (orderDetail != null) {
                                apply.putExtra("vehicleState", orderDetail.getVehicleState());
                                apply.putExtra("vehicleCredentialsState", orderDetail.getVehicleCredentialsState());
                                apply.putExtra("vehicleKeyState", orderDetail.getVehicleKeyState());
                            }
                            // As with the other apply buttons, the result with request code 116
                            // goes to the host activity.
                            getActivity().startActivityForResult(apply, 116);
                        }
                    });
                } else {
                    mTvLendApply.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Maps the vehicle state to a label and clickability, fills the text fields, then binds the
     * attachment sections unless the account is special. A field that is set only under a
     * condition keeps its earlier text when that condition fails.
     */
    private void showOrderDetail(OrderDetail data) {
        int vehicleState = data.getVehicleState();
        // States 0 and 1 get a label and a non-clickable row, and state 2 gets a clickable row
        // with the arrow. Any other value leaves the label text unchanged and makes the row
        // non-clickable.
        if (vehicleState == 0) {
            mTvVehicleState.setText("未入库");
            mRLVehicleState.setClickable(false);
            mIvVehicleMore.setVisibility(View.GONE);
        } else if (vehicleState == 1) {
            mTvVehicleState.setText("借出");
            mRLVehicleState.setClickable(false);
            mIvVehicleMore.setVisibility(View.GONE);
        } else if (vehicleState == 2) {
            mTvVehicleState.setText("已入库");
            mRLVehicleState.setClickable(true);
            mIvVehicleMore.setVisibility(View.VISIBLE);
        } else {
            mRLVehicleState.setClickable(false);
            mIvVehicleMore.setVisibility(View.GONE);
        }

        mTvBrandName.setText(data.getBrandName());
        String vin = data.getVin();
        // A null or empty VIN leaves the text view's current content in place.
        if (!TextUtils.isEmpty(vin)) {
            mTvVin.setText(vin);
        }
        mTvSeriesName.setText(data.getSeriesName());
        mTvModelName.setText(data.getModelName());
        mTvColor.setText(data.getColor());
        mTvCertificateNo.setText(data.getCertificateNo());
        mTvEngineNo.setText(data.getEngineNo());
        mTvOpeningPrice.setText(NumberUtils.formatDouble(data.getOpeningPrice()));
        // A value of 0 counts as no date, so the field is not set. Any other value is treated as
        // epoch milliseconds and shown as year-month-day, using the default locale and time zone.
        if (0 != data.getWarehousingDate()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            mTvWarehousingDate.setText(TimeUtils.millis2String(data.getWarehousingDate(), dateFormat));
        }

        // For special accounts, no attachment list is bound at all, not only hidden.
        if (AccountHelper.isSpecialAccount()) {
            mRLVoucherAttachments.setVisibility(View.GONE);
            mRLAttachmentInfo.setVisibility(View.GONE);
        } else {
            mRLVoucherAttachments.setVisibility(View.VISIBLE);
            mRLAttachmentInfo.setVisibility(View.VISIBLE);
            // Each list is bound only when it is non-empty. A null or empty list leaves the
            // earlier grid or rows, and their visibility, untouched.
            if (data.getCarPicAttachments() != null && data.getCarPicAttachments().size() > 0) {
                showCarPics(data.getCarPicAttachments());
            }
            if (data.getVoucherAttachments() != null && data.getVoucherAttachments().size() > 0) {
                showVoucherAttachments(data.getVoucherAttachments());
            }
            if (data.getVoucherAttachmentFiles() != null && data.getVoucherAttachmentFiles().size() > 0) {
                // The container is made visible here only; this method never hides it again.
                mLLVoucherAttachmentsFiles.setVisibility(View.VISIBLE);
                // Replaces the file rows added by an earlier call.
                showFileAttachments(data.getVoucherAttachmentFiles(), mLLVoucherAttachmentsFiles);
            }

            if (data.getOrderAttachments() != null && data.getOrderAttachments().size() > 0) {
                showOrderAttachments(data.getOrderAttachments());
            }

            if (data.getOrderAttachmentFiles() != null && data.getOrderAttachmentFiles().size() > 0) {
                mLLOrderAttachmentsFiles.setVisibility(View.VISIBLE);
                showFileAttachments(data.getOrderAttachmentFiles(), mLLOrderAttachmentsFiles);
            }
        }
    }

    /**
     * Called through the listener set by the binding class. It sends the garage identifier from
     * the cached detail, not the fragment's own identifier.
     */
    @OnClick(R.id.vehicle_state_rl)
    public void onViewClick(View view) {
        if (view.getId() == R.id.vehicle_state_rl) {
            Intent vehicleList = new Intent(getActivity(), VehicleListActivity.class);
            vehicleList.putExtra("guid", orderDetail.getGarageGuid());
            startActivity(vehicleList);
        }
    }

    /**
     * Each call builds a new adapter and layout manager, replacing the previous ones. Turning off
     * vertical scrolling in the four-column grid keeps the grid from scrolling on its own.
     */
    private void showCarPics(final List<AttachmentsDetail> attachments) {
        final com.calnobex.android.adapter.ImageAdapter imageAdapter = new com.calnobex.android.adapter.ImageAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvCarPic.setLayoutManager(gridLayoutManager);
        mRvCarPic.setAdapter(imageAdapter);

        imageAdapter.setAttachments(attachments);
        // Any tapped image opens the preview with the whole list and a flag asking it to load
        // images by URL.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent imagePreviewIntent = new Intent(getActivity(), ImagePreviewActivity.class);
                imagePreviewIntent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList<? extends Parcelable>) attachments);
                imagePreviewIntent.putExtra("extra_img_priview_with_url", true);
                startActivity(imagePreviewIntent);
            }
        });
    }

    /**
     * Removes only the rows this fragment added earlier, which are recognised by their
     * AttachmentsDetail tag, then adds one row per attachment in list order. Any child without
     * such a tag stays in place.
     */
    private void showFileAttachments(List<AttachmentsDetail> attachments, LinearLayout layout) {
        // The loop walks backwards so a removal never shifts an index that is still to be checked.
        // For children [title, fileA, fileB], it removes index 2, then index 1, and keeps the
        // title at index 0.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (layout.getChildAt(i).getTag() instanceof AttachmentsDetail) {
                layout.removeViewAt(i);
            }
        }
        for (int i = 0; i < attachments.size(); i++) {
            addFileView(attachments.get(i), layout);
        }
    }

    /**
     * Builds one blue, 15sp, wrap-content text row that shows the file name and opens the file
     * detail screen when tapped.
     */
    private void addFileView(final AttachmentsDetail attachment, LinearLayout layout) {
        TextView textView = new TextView(getActivity());
        textView.setText(attachment.getFileName());
        // The tag marks this row so a later showFileAttachments call can find and remove it.
        textView.setTag(attachment);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 15dp top margin is converted to pixels for the current screen density.
        params.setMargins(0, ViewUtils.dp2px(getContext(), 15), 0, 0);
        textView.setLayoutParams(params);
        if (layout != null){
            layout.addView(textView);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent justFileDetailActivity = new Intent(getActivity(), JustFileDetailActivity.class);
                justFileDetailActivity.putExtra("extra_attachment_data", attachment);
                startActivity(justFileDetailActivity);
            }
        });
    }

    /**
     * Works like showCarPics but fills the voucher grid, so calling it again replaces the earlier
     * adapter.
     */
    private void showVoucherAttachments(final List<AttachmentsDetail> attachments) {
        final com.calnobex.android.adapter.ImageAdapter imageAdapter = new com.calnobex.android.adapter.ImageAdapter(getActivity());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRVVoucherAttachments.setLayoutManager(gridLayoutManager);
        mRVVoucherAttachments.setAdapter(imageAdapter);

        imageAdapter.setAttachments(attachments);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent imagePreviewIntent = new Intent(getActivity(), ImagePreviewActivity.class);
                imagePreviewIntent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList<? extends Parcelable>) attachments);
                imagePreviewIntent.putExtra("extra_img_priview_with_url", true);
                startActivity(imagePreviewIntent);
            }
        });
    }

    /**
     * Works like showCarPics but fills the order attachment grid.
     */
    private void showOrderAttachments(final List<AttachmentsDetail> attachments) {
        final com.calnobex.android.adapter.ImageAdapter imageAdapter = new com.calnobex.android.adapter.ImageAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRVAttachments.setLayoutManager(gridLayoutManager);
        mRVAttachments.setAdapter(imageAdapter);

        imageAdapter.setAttachments(attachments);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent imagePreviewIntent = new Intent(getActivity(), ImagePreviewActivity.class);
                imagePreviewIntent.putParcelableArrayListExtra("extra_attachment_data", (ArrayList<? extends Parcelable>) attachments);
                imagePreviewIntent.putExtra("extra_img_priview_with_url", true);
                startActivity(imagePreviewIntent);
            }
        });
    }

    /**
     * Gives the layout resource for this fragment's view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dealer_car_info;
    }

    /**
     * Stores the identifier in the arguments bundle, which is kept when the fragment is recreated,
     * and onCreateView reads it back under the same key.
     */
    public static DealerCarInfoFragment newInstance(String guid) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        DealerCarInfoFragment fragment = new DealerCarInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
