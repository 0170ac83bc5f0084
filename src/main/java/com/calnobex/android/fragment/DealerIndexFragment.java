/*
 * Shows a dealer's home screen: order counts by state, a total amount, a vehicle count and an
 * order list, all fetched with ApiClient.postJson. onCreateView sets up the toolbar, the view
 * model and the list, then requests the summary, the order list and the brand list. onResume
 * fetches the summary again, and pull-to-refresh fetches both the summary and the list. EventBus
 * string events trigger either a full reload or a summary-only reload. The summary response is
 * kept in mFundData and mVehicleData so the tile click handlers can pass it on, and its approval
 * flag goes to an activity-scoped ApprovalTipsViewModel.
 */
package com.calnobex.android.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calnobex.android.activity.FinancingCarInfoActivity;
import com.calnobex.android.activity.NoticeActivity;
import com.calnobex.android.activity.dealer.DealerOrderDetailActivity;
import com.calnobex.android.activity.dealer.DealerOrderListActivity;
import com.calnobex.android.activity.dealer.DealerPutInFundActivity;
import com.calnobex.android.activity.dealer.DealerWaitRepaymentActivity;
import com.calnobex.android.activity.dealer.FinancingApplyActivity;
import com.calnobex.android.adapter.DealerOrderInfoAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.CarBaseInfoData;
import com.calnobex.android.bean.DealerIndexData;
import com.calnobex.android.bean.OrderInfoData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.mvvm.ApprovalTipsViewModel;
import com.calnobex.android.prefs.NumberUtils;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerIndexFragment extends BaseFragment {
    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;
    @BindView(R.id.fragment_dealer_index_check_count_tv)
    TextView mTvCheckCount;
    @BindView(R.id.fragment_dealer_index_sign_count_tv)
    TextView mTvSignTv;
    @BindView(R.id.fragment_dealer_index_confirm_count_tv)
    TextView mTvConfirmCount;
    @BindView(R.id.fragment_dealer_index_repayment_count_tv)
    TextView mTvRepaymentCount;
    @BindView(R.id.fragment_dealer_index_car_count_tv)
    TextView mTvCarCount;
    @BindView(R.id.fragment_dealer_index_total_fund_tv)
    TextView mTvTotalFund;
    @BindView(R.id.fragment_dealer_index_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.fragment_dealer_index_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The adapter click handler indexes this list, so it must hold the same orders, in the same
     * order, as the list last passed to setOrders.
     */
    private List<OrderInfoData> mOrderList;
    private DealerOrderInfoAdapter mOrderAdapter;
    /**
     * Page number sent with each order list request; refreshAll resets it to 1.
     */
    private int mPage = 1;
    private boolean mNeedRefresh;
    /**
     * Last summary sections received; these stay null until the first successful index response,
     * which is why the vehicle tile checks for null.
     */
    private DealerIndexData.DealerIndexFund mFundData;
    private DealerIndexData.DealerIndexVehicle mVehicleData;
    /**
     * Obtained from the host activity's provider, so it is shared with anything else using that
     * activity's ViewModelProvider.
     */
    private ApprovalTipsViewModel mApprovalTipsViewModel;
    /**
     * Badge inside the inflated message icon; assigned only in initHeaderViews, and only when the
     * toolbar and its RelativeLayout exist.
     */
    private TextView mTvNoticeTips;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dealer_index;
    }

    /**
     * Fetches the summary again each time the fragment resumes, so counts changed on screens
     * started from here are reloaded on return; on first display this runs in addition to the call
     * in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadIndexData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Guarded because onCreateView can run more than once for one fragment instance, and
        // EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adjustStatusBarHeight();
        initHeaderViews();
        // Must run before any summary response can arrive, since loadIndexData's success callback
        // writes to the view model.
        initViewModel();
        // The company name stored in preferences becomes the toolbar title; a name of 7 or more
        // characters is drawn at 15sp, while shorter or empty names keep the default size.
        String company = SpHelper.getDefault().getString("companyName");
        toolbarTitle.setText(company);
        if (!TextUtils.isEmpty(company) && company.length() > 6) {
            toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        // Creates mOrderList and the adapter, so it must precede loadOrderList, whose callback
        // fills them.
        initRecyclerView();
        loadIndexData();
        loadOrderList();
        loadBrandList();
        return view;
    }

    /**
     * Full reload used by the refresh_dealer_index_all event; it fetches the summary and the order
     * list from page 1 but does not reload the brand list.
     */
    private void refreshAll() {
        mPage = 1;
        mNeedRefresh = true;
        loadIndexData();
        loadOrderList();
    }

    private void initViewModel() {
        mApprovalTipsViewModel = ViewModelProviders.of(getActivity()).get(ApprovalTipsViewModel.class);
    }


    /**
     * 加载品牌数据
     */
    private void loadBrandList() {
        // Sends an empty body; on success the returned list is stored as a Gson JSON string under
        // the preferences key band_list, and every failure is ignored, leaving any earlier stored
        // value in place.
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance().postJson(getActivity(), "/api/brand/list", map, new ResponseCallback<BaseResData<CarBaseInfoData>>() {
            @Override
            public void onSuccess(BaseResData<CarBaseInfoData> modelResData) {
                if (null != modelResData) {
                    List<CarBaseInfoData> list = modelResData.getList();
                    Gson gson = new Gson();

                    SpHelper.getDefault().putString("band_list", gson.toJson(list));

                }
            }

            @Override
            public void onError(String error) {


            }

            @Override
            public void onErrorCode(int code, String errorMsg) {

            }


        });

    }


    /**
     * Replaces rather than appends: the list is cleared and refilled from the response, so an
     * empty page shows the empty view, while a null body leaves the list as it was. Every outcome
     * calls finishRefresh, so the pull-to-refresh spinner stops on failure too.
     */
    private void loadOrderList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        ApiClient.getInstance().postJson(getActivity(), "/api/app/dealer/order/list", map, new ResponseCallback<BaseResData<OrderInfoData>>() {
            @Override
            public void onSuccess(BaseResData<OrderInfoData> listBaseResData) {
                mSmartRefreshLayout.finishRefresh();
                if (null != listBaseResData) {
                    mOrderList.clear();
                    mOrderList.addAll(listBaseResData.getList());
                    mOrderAdapter.setOrders(mOrderList);
                    if (mOrderList.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                }
            }

            @Override
            public void onError(String error) {
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Sends an empty body; errors are ignored, so the previous counts and the cached fund and
     * vehicle data stay as they were.
     */
    private void loadIndexData() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance().postJson(getActivity(), "/api/app/dealer/index", map, new ResponseCallback<DealerIndexData>() {
            @Override
            public void onSuccess(DealerIndexData modelResData) {
                if (null != modelResData) {
                    mFundData = modelResData.getDealerIndexFund();
                    mVehicleData = modelResData.getDealerIndexVehicle();

                    // The approval flag goes to the shared view model rather than to a view here;
                    // the notice badge shows only when its flag is exactly 1, and any other value
                    // hides it.
                    mApprovalTipsViewModel.setTips(modelResData.getShowApprovalTips());
                    if (modelResData.getShowNoticeTips()==1){
                        mTvNoticeTips.setVisibility(View.VISIBLE);
                    }else {
                        mTvNoticeTips.setVisibility(View.GONE);
                    }
                    bindIndexData(modelResData);
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
            }
        });
    }

    /**
     * Each of the three state badges shows only when its count is positive: 3 shows "3", while 0
     * or a negative value hides the badge. The total and the vehicle count are always written; the
     * vehicle count is printed as-is, so 0 shows "0".
     */
    private void bindIndexData(DealerIndexData modelResData) {
        if (modelResData.getAuditingSize() > 0) {
            mTvCheckCount.setVisibility(View.VISIBLE);
            mTvCheckCount.setText(modelResData.getAuditingSize() + "");
        } else {
            mTvCheckCount.setVisibility(View.GONE);
        }
        if (modelResData.getSigningSize() > 0) {
            mTvSignTv.setVisibility(View.VISIBLE);
            mTvSignTv.setText(modelResData.getSigningSize() + "");
        } else {
            mTvSignTv.setVisibility(View.GONE);
        }
        int receiptconfirmingSize = modelResData.getReceiptconfirmingSize();

        if (receiptconfirmingSize > 0) {
            mTvConfirmCount.setVisibility(View.VISIBLE);
            mTvConfirmCount.setText(receiptconfirmingSize + "");
        } else {
            mTvConfirmCount.setVisibility(View.GONE);
        }
        mTvTotalFund.setText(NumberUtils.formatFloat(modelResData.getTotalAmount()));
        mTvCarCount.setText(modelResData.getUnsettledSize() + "");
    }

    /**
     * Adds two toolbar actions: an apply button set through setToolbarActionView that opens
     * FinancingApplyActivity, and a message icon that opens NoticeActivity and also supplies
     * mTvNoticeTips.
     */
    private void initHeaderViews() {
        // Transparent custom view and toolbar let the layout behind them show through.
        customToolbarView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied at
        // this point.
        View applyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_financing_apply, null);
        setToolbarActionView(applyView);
        TextView tvApply = applyView.findViewById(R.id.financing_apply_tv);
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FinancingApplyActivity.class);
                startActivity(intent);
            }
        });

        /*
         * 添加消息通知
         */
        if (toolbar != null) {
            RelativeLayout toolbar_rl = toolbar.findViewById(R.id.view_custom_view_toolbar_rl);
            if (toolbar_rl != null) {
                View platformMessageView = LayoutInflater.from(getActivity()).inflate(R.layout.view_message, null);
                if (platformMessageView == null) {
                    return;
                }
                // Captured here so that loadIndexData's callback can show or hide this badge
                // later.
                mTvNoticeTips = platformMessageView.findViewById(R.id.platform_message_notice_tips_tv);
                toolbar_rl.addView(platformMessageView);
                // addView gives the child default RelativeLayout params, so the cast and the added
                // rules only work after the add; setLayoutParams then applies the changed rules.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) platformMessageView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                platformMessageView.setLayoutParams(layoutParams);
                ImageView ivMessage = platformMessageView.findViewById(R.id.platform_message_iv);

                ivMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), NoticeActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Load-more is off, so the list shows only what one request returns; the adapter receives
     * mOrderList through setOrders in loadOrderList, not here.
     */
    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNestedScrollingEnabled(true);
        mOrderList = new ArrayList<>();
        mOrderAdapter = new DealerOrderInfoAdapter(getActivity());
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(mOrderAdapter);
        // Reloads the summary and the list but, unlike refreshAll, keeps the current mPage.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mNeedRefresh = true;
                loadIndexData();
                loadOrderList();

            }
        });

        mOrderAdapter.setOrderClickListener(new DealerOrderInfoAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(int position) {
                // The adapter position is used directly as an index into mOrderList, which relies
                // on loadOrderList passing this same list to setOrders.
                OrderInfoData data = mOrderList.get(position);
                int state = data.getState();
                // The detail screen receives the order's state, guid, contract URL, GPS number and
                // each show…Btn flag as separate extras.
                Intent intent = new Intent();
                intent.setClass(getActivity(), DealerOrderDetailActivity.class);
                intent.putExtra("state", state);
                intent.putExtra("guid", data.getGuid());
                intent.putExtra("showReceivablesBtn", data.getShowReceivablesBtn());
                intent.putExtra("showSignBtn", data.getShowSignBtn());
                intent.putExtra("showToRepaymentBtn", data.getShowToRepaymentBtn());
                intent.putExtra("showMoveWarehouseApplyBtn", data.getShowMoveWarehouseApplyBtn());
                intent.putExtra("showToReturningBtn", data.getShowToReturningBtn());
                intent.putExtra("showLendApplyBtn", data.getShowLendApplyBtn());
                intent.putExtra("contractUrl", data.getContractUrl());
                intent.putExtra("showWarehousingApplyBtn", data.getShowWarehousingApplyBtn());
                intent.putExtra("gpsNo", data.getGpsNo());
                startActivity(intent);
            }
        });
    }


    /**
     * The check, sign and confirm tiles open the order list with state 0, 1 and 4, and the more
     * tile opens it with no state extra. Repayment opens the wait-repayment screen. The vehicle
     * tile does nothing until a summary has loaded and then passes the settled and unsettled
     * sizes. The fund tile passes mFundData as a single extra.
     */
    @OnClick({R.id.fragment_dealer_index_check_ll, R.id.fragment_dealer_index_sign_ll, R.id.fragment_dealer_index_confirm_ll, R.id.fragment_dealer_index_repayment_ll, R.id.fragment_dealer_index_more_ll, R.id.fragment_dealer_index_car_count_ll, R.id.fragment_dealer_index_total_fund_ll})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.fragment_dealer_index_check_ll:
                intent.setClass(getActivity(), DealerOrderListActivity.class);
                intent.putExtra("state", 0);
                startActivity(intent);
                break;
            case R.id.fragment_dealer_index_sign_ll:
                intent.setClass(getActivity(), DealerOrderListActivity.class);
                intent.putExtra("state", 1);
                startActivity(intent);
                break;
            case R.id.fragment_dealer_index_confirm_ll:
                intent.setClass(getActivity(), DealerOrderListActivity.class);
                intent.putExtra("state", 4);
                startActivity(intent);
                break;
            case R.id.fragment_dealer_index_repayment_ll:
                intent.setClass(getActivity(), DealerWaitRepaymentActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_dealer_index_more_ll:
                intent.setClass(getActivity(), DealerOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_dealer_index_car_count_ll:
                if (mVehicleData == null) {
                    break;
                }
                intent.setClass(getActivity(), FinancingCarInfoActivity.class);
                intent.putExtra("settled_size", mVehicleData.getSettledSize());
                intent.putExtra("unsettled_size", mVehicleData.getUnsettledSize());
                startActivity(intent);
                break;
            case R.id.fragment_dealer_index_total_fund_ll:
                intent.setClass(getActivity(), DealerPutInFundActivity.class);
                intent.putExtra("DealerIndexFund", mFundData);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sizes the placeholder view to the platform status_bar_height dimen in pixels; if that
     * resource id is not found (0), 45 pixels is used instead. The cast requires mFakeStatusBar's
     * parent to be a LinearLayout.
     */
    private void adjustStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        final int default_height = 45;
        int result = (resourceId > 0) ? getResources()
                .getDimensionPixelSize(resourceId) : default_height;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        layoutParams.height = result;
        mFakeStatusBar.setLayoutParams(layoutParams);
    }

    public static DealerIndexFragment newInstance() {
        DealerIndexFragment f = new DealerIndexFragment();
        return f;
    }

    /**
     * Delivered on the main thread whichever thread posts; refresh_dealer_index_all reloads
     * everything from page 1, refresh_dealer_index_data reloads only the summary, and any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if ("refresh_dealer_index_all".equals(event)) {
            refreshAll();
        } else if ("refresh_dealer_index_data".equals(event)) {
            loadIndexData();
        }
    }


    /**
     * Registration lasts from the first onCreateView to here, so it covers any view recreations in
     * between.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
