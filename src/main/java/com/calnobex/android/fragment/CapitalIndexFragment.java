/*
 * Builds the financing home screen: one request fills the summary counters, and a second fills the
 * first page of capital orders. onCreateView sizes the status-bar spacer, adds a notice icon to
 * the toolbar, takes an activity-scoped ViewModel, builds the list, and then calls refreshAll,
 * which fires both requests. The index request runs again on every resume, on pull-to-refresh and
 * on two EventBus string events. It keeps the vehicle and fund sections it receives, and
 * onViewClick later passes them to the detail screens. It also shows or hides the toolbar notice
 * dot and sends the approval-tips flag to the shared ViewModel.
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
import android.util.Log;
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

import com.calnobex.android.activity.FinancingCarInfoActivity;
import com.calnobex.android.activity.NoticeActivity;
import com.calnobex.android.activity.capital.CapitalOrderDetailActivity;
import com.calnobex.android.activity.capital.CapitalOrderListActivity;
import com.calnobex.android.activity.capital.CapitalPutInFundActivity;
import com.calnobex.android.activity.capital.WaitClaimListActivity;
import com.calnobex.android.adapter.CapitalOrderInfoAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.CapitalIndexData;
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

/*
 * 融资首页
 */
public class CapitalIndexFragment extends BaseFragment {
    @BindView(R.id.fragment_capital_index_claim_count_tv)
    TextView mTvClaimCount;
    @BindView(R.id.fragment_capital_index_loan_count_tv)
    TextView mTvLoanCountTv;
    @BindView(R.id.fragment_capital_index_signed_count_tv)
    TextView mTvSignedCount;
    @BindView(R.id.fragment_capital_index_confirmed_count_tv)
    TextView mTvConfirmedCount;
    @BindView(R.id.fragment_capital_index_car_count_tv)
    TextView mTvCarCount;
    @BindView(R.id.fragment_capital_index_total_fund_tv)
    TextView mTvTotalFund;
    @BindView(R.id.fragment_capital_index_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.fragment_capital_index_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;

    private boolean refreshing;

    /**
     * Sent as the "page" parameter of the order request and reset to 1 by refreshAll; load-more is
     * disabled, so nothing here moves it past 1.
     */
    private int page = 1;
    private List<OrderInfoData> orderList;
    private CapitalOrderInfoAdapter orderAdapter;

    /**
     * Both stay null until the first index response with data arrives; onViewClick ignores taps on
     * the car and fund tiles while they are null.
     */
    private CapitalIndexData.CapitalIndexVehicle vehicleData;
    private CapitalIndexData.CapitalIndexFund fundData;

    /**
     * Created in setupToolbar from the inflated message layout; loadIndexData shows or hides it.
     */
    private TextView noticeTipsView;
    /**
     * Scoped to the hosting activity, so other components that ask the same activity for this
     * ViewModel get this instance and see the tips flag set here.
     */
    private ApprovalTipsViewModel approvalTipsViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_capital_index;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fsy", "onResume: --- CapitalIndexFragment");
        // onResume reloads only the summary counts, for example after the user comes back from a
        // screen opened here; the order list is not reloaded. On first display this follows the
        // refreshAll in onCreateView, so the index request is sent twice.
        loadIndexData();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The isRegistered check matters because EventBus throws when an already registered
        // subscriber registers again, and onCreateView can run more than once for one fragment
        // instance while onDestroy runs once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        adjustStatusBarHeight();
        setupToolbar();
        initViewModel();
        String companyName = SpHelper.getDefault().getString("companyName");
        // The company name comes from shared preferences; an 8-character name drops to 15sp, while
        // one of 6 characters or fewer, or an empty one, keeps the layout's size.
        toolbarTitle.setText(companyName);
        //如果公司的名字太长了，改变字体大小显示
        if (!TextUtils.isEmpty(companyName) && companyName.length() > 6) {
            toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        // Must run before refreshAll, because the order callback writes into orderList and
        // orderAdapter, which are created here.
        setupRecyclerView();
        refreshAll();
        return view;
    }

    private void initViewModel() {
        // Passing the activity rather than the fragment makes the ViewModel outlive this
        // fragment's view and be shared across the activity.
        approvalTipsViewModel = ViewModelProviders.of(getActivity()).get(ApprovalTipsViewModel.class);
    }

    /*
     * 获取融资订单列表
     */
    private void loadOrderList() {
        // Only the page number is sent; the endpoint gets no filter, so the list shows orders in
        // whatever order and state the server returns.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiClient.getInstance().request(getActivity(), "/api/app/capital/order/list",
                map, new ResponseCallback<BaseResData<OrderInfoData>>() {
                    @Override
                    public void onSuccess(BaseResData<OrderInfoData> data) {
                        // Each callback calls finishRefresh() before anything else, so the call happens on
                        // null data and on both error paths too.
                        mSmartRefreshLayout.finishRefresh();
                        if (data == null) return;
                        // The list is replaced rather than appended: clear and addAll keep the
                        // same ArrayList instance, which is also the one the item-click handler
                        // indexes into.
                        orderList.clear();
                        orderList.addAll(data.getList());
                        orderAdapter.setOrderInfos(orderList);

                        //初始化的view的状态
                        if (orderList.size() == 0) showListEmptyView();
                        else hideListEmptyView();
                    }

                    @Override
                    public void onErrorCode(int code, String errorMsg) {
                        mSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                });
    }

    private void loadIndexData() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance().request(getActivity(), "/api/app/capital/index", map,
                new ResponseCallback<CapitalIndexData>() {
                    @Override
                    public void onSuccess(CapitalIndexData data) {
                        // A null body leaves vehicleData, fundData, the tips and the counters as
                        // they were from the last good response; the two error callbacks below
                        // likewise change nothing.
                        if (data == null) return;
                        vehicleData = data.getCapitalIndexVehicle();
                        fundData = data.getCapitalIndexFund();

                        approvalTipsViewModel.setTips(data.getShowApprovalTips());
                        //主界面显示有没有消息
                        if (data.getShowNoticeTips() == 1)
                            noticeTipsView.setVisibility(View.VISIBLE);
                        else noticeTipsView.setVisibility(View.GONE);
                        updateCounts(data);
                    }

                    @Override
                    public void onErrorCode(int code, String errorMsg) {

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Each of the four badge counters shows its number only when the count is above zero; a count
     * of 3 shows "3", and 0 or a negative count hides the badge. The fund total and the car count
     * are always set, so a car count of 0 shows "0".
     */
    private void updateCounts(CapitalIndexData data) {
        //待认领数量
        int claimCount = data.getClaimingSize();
        if (claimCount > 0) {
            mTvClaimCount.setVisibility(View.VISIBLE);
            mTvClaimCount.setText(claimCount + "");
        } else mTvClaimCount.setVisibility(View.GONE);
        //待放款数量
        int loanSize = data.getLoaningSize();
        if (loanSize > 0) {
            mTvLoanCountTv.setVisibility(View.VISIBLE);
            mTvLoanCountTv.setText(loanSize + "");
        } else mTvLoanCountTv.setVisibility(View.GONE);
        //待签收配数量
        int signedCount = data.getSigningSize();
        if (signedCount > 0) {
            mTvSignedCount.setVisibility(View.VISIBLE);
            mTvSignedCount.setText(signedCount + "");
        } else mTvSignedCount.setVisibility(View.GONE);
        //待确认数量
        int confirmedCount = data.getReceiptconfirmingSize();
        if (confirmedCount > 0) {
            mTvConfirmedCount.setVisibility(View.VISIBLE);
            mTvConfirmedCount.setText(confirmedCount + "");
        } else mTvConfirmedCount.setVisibility(View.GONE);

        // The total is formatted through NumberUtils.formatDouble; the car count next to it is the
        // unsettled figure from the top-level data, not from vehicleData.
        mTvTotalFund.setText(NumberUtils.formatDouble(data.getTotalAmount()));
        mTvCarCount.setText(data.getUnsettledSize() + "");
    }

    private void setupToolbar() {
        // Both toolbar layers are made transparent so the screen's own background shows through
        // behind the title and the notice icon.
        customToolbarView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        if (toolbar != null) {
            RelativeLayout rl = (RelativeLayout) toolbar.findViewById(R.id.view_custom_view_toolbar_rl);
            //公告tips
            if (rl != null) {
                // Inflating with a null parent drops the root's XML layout params; the view gets
                // default RelativeLayout params from addView below, which is why getLayoutParams
                // is read only after addView.
                View messageTipsRl = LayoutInflater.from(getActivity()).inflate(R.layout.view_message, null);
                if (messageTipsRl == null) return;
                // If the toolbar or its RelativeLayout is not found, this assignment never happens
                // and noticeTipsView stays null.
                noticeTipsView = messageTipsRl.findViewById(R.id.platform_message_notice_tips_tv);
                rl.addView(messageTipsRl);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageTipsRl.getLayoutParams();
                //左边布局，垂直居中
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                messageTipsRl.setLayoutParams(params);
                ImageView messageIv = messageTipsRl.findViewById(R.id.platform_message_iv);
                //点击事件，打开公告
                messageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), NoticeActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    private void setupRecyclerView() {
        // Load-more is turned off, so only pull-to-refresh reloads this list, and it always
        // reloads page 1.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNestedScrollingEnabled(true);
        orderList = new ArrayList<>();
        orderAdapter = new CapitalOrderInfoAdapter(getActivity());
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(orderAdapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads both the counters and the orders; the spinner stops when the
                // order request finishes, whatever happens to the index request.
                refreshAll();
            }
        });
        orderAdapter.setOnItemClickListener(new CapitalOrderInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The position indexes orderList, the same list handed to the adapter in
                // loadOrderList, so the two stay aligned after each reload.
                OrderInfoData info = orderList.get(position);
                Intent intent = new Intent(getActivity(), CapitalOrderDetailActivity.class);
                intent.putExtra("state", info.getState());
                intent.putExtra("guid", info.getGuid());
                intent.putExtra("contractUrl", info.getContractUrl());
                //按钮的状态
                intent.putExtra("showSignBtn", info.getShowSignBtn());
                intent.putExtra("showLoanApplyBtn", info.getShowLoanApplyBtn());
                intent.putExtra("showReceivablesBtn", info.getShowReceivablesBtn());
                intent.putExtra("showLoanConfirmBtn", info.getShowLoanConfirmBtn());
                intent.putExtra("gpsNo", info.getGpsNo());
                startActivity(intent);
            }
        });

    }


    private void refreshAll() {
        // Resetting page before the request means a refresh always fetches the first page; the
        // index and order requests then run independently and may finish in either order.
        page = 1;
        refreshing = true;
        loadIndexData();
        loadOrderList();
    }

    /**
     * Each tile opens a screen: claims go to their own list, three tiles open the order list with
     * "state" 1, 0 or 3, and "more" opens it with no state extra. The car and fund tiles open only
     * once the index data has loaded.
     */
    @OnClick({R.id.fragment_capital_index_claim_ll, R.id.fragment_capital_index_loan_ll,
            R.id.fragment_capital_index_signed_ll, R.id.fragment_capital_index_confirmed_ll,
            R.id.fragment_capital_index_more_ll, R.id.fragment_capital_index_car_count_ll,
            R.id.fragment_capital_index_total_fund_ll})
    public void onViewClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            //待认领
            case R.id.fragment_capital_index_claim_ll:
                intent.setClass(getActivity(), WaitClaimListActivity.class);
                startActivity(intent);
                break;
            //待放款
            case R.id.fragment_capital_index_loan_ll:
                intent.setClass(getActivity(), CapitalOrderListActivity.class);
                intent.putExtra("state", 1);
                startActivity(intent);
                break;
            //待签收配
            case R.id.fragment_capital_index_signed_ll:
                intent.setClass(getActivity(), CapitalOrderListActivity.class);
                intent.putExtra("state", 0);
                startActivity(intent);
                break;
            //待确认
            case R.id.fragment_capital_index_confirmed_ll:
                intent.setClass(getActivity(), CapitalOrderListActivity.class);
                intent.putExtra("state", 3);
                startActivity(intent);
                break;
            //查看更多
            case R.id.fragment_capital_index_more_ll:
                intent.setClass(getActivity(), CapitalOrderListActivity.class);
                startActivity(intent);
                break;
            //车辆统计
            case R.id.fragment_capital_index_car_count_ll:
                // Before the first successful index response the tap does nothing rather than
                // opening the screen with empty data.
                if (vehicleData == null) break;
                intent.setClass(getActivity(), FinancingCarInfoActivity.class);
                intent.putExtra("settled_size", vehicleData.getSettledSize());
                intent.putExtra("unsettled_size", vehicleData.getUnsettledSize());
                startActivity(intent);
                break;
            //累计资金
            case R.id.fragment_capital_index_total_fund_ll:
                if (fundData == null) break;
                intent.setClass(getActivity(), CapitalPutInFundActivity.class);
                // The whole fund section travels as one extra; putExtra compiles for it only
                // because its type implements Serializable or Parcelable.
                intent.putExtra("CapitalIndexFund", fundData);
                startActivity(intent);
                break;

        }

    }

    /*
     * 自适应状态栏的高度
     */
    private void adjustStatusBarHeight() {
        int statusBarHeight;
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it was not
        // found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            // The fallback is 45 raw pixels, not dp, so the spacer's physical height changes with
            // screen density.
            statusBarHeight = 45;
        }

        // The cast needs the spacer's parent in the layout to be a LinearLayout; any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mFakeStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * Takes no arguments; everything the fragment shows is fetched after its view is created.
     */
    public static CapitalIndexFragment newInstance() {
        return new CapitalIndexFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Events are plain strings delivered on the main thread: the "all" event reloads counters
        // and orders, the "data" event only the counters, and any other string is ignored.
        if ("refresh_capital_index_all".equals(event)) {
            refreshAll();
        } else if ("refresh_capital_index_data".equals(event)) {
            loadIndexData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further string events from reaching this
        // instance once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
