/*
 * Shows a pull-to-refresh home screen with a summary block and two icon grids, loading its figures
 * from the "/api/app/platform/index" endpoint when the view is created, each time the fragment
 * resumes and on every pull. onCreateView must run initTopBar before the first loadData, because
 * the success callback writes to noticeTipsTv, which initTopBar assigns. A tap on a grid cell is
 * routed by matching the cell's label against switch cases, so the label strings in
 * initOrderManager and initFundManager act as routing keys. The approval-tips flag goes into an
 * activity-scoped ViewModel, so it is shared with other fragments of the same activity.
 */
package com.calnobex.android.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnobex.android.activity.NoticeActivity;
import com.calnobex.android.activity.dealer.DealerRepaymentOverDueActivity;
import com.calnobex.android.activity.platform.PlatformComplainRecordListActivity;
import com.calnobex.android.activity.platform.PlatformDealerListActivity;
import com.calnobex.android.activity.platform.PlatformFundListActivity;
import com.calnobex.android.activity.platform.PlatformLoanRecordListActivity;
import com.calnobex.android.activity.platform.PlatformOrderListActivity;
import com.calnobex.android.activity.platform.PlatformRepaymentAlreadyActivity;
import com.calnobex.android.activity.platform.PlatformWaitRepaymentActivity;
import com.calnobex.android.adapter.IndexAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.IndexData;
import com.calnobex.android.bean.PlatformIndexData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.mvvm.ApprovalTipsViewModel;
import com.calnobex.android.prefs.NumberUtils;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.prefs.ViewUtils;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformIndexFragment extends BaseFragment {
    @BindView(R.id.unsettledSize_tv)
    TextView mTvUnsettledSize;
    @BindView(R.id.totalAmount_tv)
    TextView mTvTotalAmount;
    @BindView(R.id.order_manager_recycler_view)
    RecyclerView mRvOrderManager;
    @BindView(R.id.fund_manager_recycler_view)
    RecyclerView mRvFundManager;
    @BindView(R.id.platform_index_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fragment_platform_index_fund_manager_ll)
    LinearLayout mLLFundManager;
    @BindView(R.id.fragment_platform_index_form_manager_ll)
    LinearLayout mLLFormManager;
    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;

    /**
     * Backs the order grid and is read by adapter position in the click listener, so its order
     * must match what the adapter shows.
     */
    private List<IndexData> orderList;
    /**
     * Backs the fund grid and is read by adapter position in the click listener, in the same way
     * as orderList.
     */
    private List<IndexData> fundList;
    private IndexAdapter orderAdapter;
    private IndexAdapter fundAdapter;
    private TextView noticeTipsTv;
    private PlatformIndexData platformIndexData;

    public PlatformIndexFragment() {

    }

    public static PlatformIndexFragment newInstance() {
        PlatformIndexFragment fragment = new PlatformIndexFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_platform_index;
    }

    /**
     * Null until initViewModel runs inside onCreateView; loadData's success path dereferences it.
     */
    private ApprovalTipsViewModel approvalTipsViewModel;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the figures each time the fragment returns to the foreground; on first display
        // this is a second request after the one issued from onCreateView.
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every step after this one touches the @BindView fields, so it relies on this call having
        // filled them in.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initTopBar();
        initStatusBarHeight();
        initViewModel();
        setToolbarTitle("科技监管平台");
        // Only a stored value of exactly 1 shows the report section; a missing key reads as 0 and
        // hides it, and the fund section then gets a 20dp bottom padding of its own.
        if (SpHelper.getDefault().getInt("is_show_report_btn", 0) == 1) {
            mLLFormManager.setVisibility(View.VISIBLE);
        } else {
            mLLFormManager.setVisibility(View.GONE);
            mLLFundManager.setPadding(0, 0, 0, ViewUtils.dp2px(getActivity(), 20.0F));
        }

        initSmartRefresh();
        initOrderManager();
        initFundManager();
        // Placed after initTopBar and initViewModel, because the success callback uses
        // noticeTipsTv and approvalTipsViewModel.
        loadData();
        return view;
    }

    private void initViewModel() {
        // Scoped to the host activity, so each fragment of that activity gets the same instance;
        // getActivity() is non-null while onCreateView runs.
        approvalTipsViewModel = ViewModelProviders.of(getActivity()).get(ApprovalTipsViewModel.class);
    }

    private void initSmartRefresh() {

        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // A pull reuses the same request, and each of loadData's three callback paths
                // calls finishRefresh, which stops the header animation.
                loadData();
            }
        });

    }

    private void loadData() {
        // The request is sent with an empty body; the endpoint alone decides what comes back.
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance().postJson(getActivity(), "/api/app/platform/index", map, new ResponseCallback<PlatformIndexData>() {
            @Override
            public void onSuccess(PlatformIndexData data) {
                mSmartRefreshLayout.finishRefresh();
                // A null payload leaves the previous figures, the tips state and the notice badge
                // unchanged, but the spinner is still stopped on the line above.
                if (data != null) {
                    platformIndexData = data;
                    // Concatenation turns the count into text; if the getter returns an int,
                    // passing it straight to setText would be read as a string resource id.
                    mTvUnsettledSize.setText("" + data.getUnsettledSize());
                    mTvTotalAmount.setText(NumberUtils.formatDouble(data.getTotalAmount()));
                    approvalTipsViewModel.setTips(data.getShowApprovalTips());
                    // Only a flag of 1 shows the notice badge; any other value hides it, so an
                    // older badge is cleared on the next refresh.
                    if (data.getShowNoticeTips() == 1) {
                        noticeTipsTv.setVisibility(View.VISIBLE);
                    } else {
                        noticeTipsTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String message) {
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrorCode(int code, String message) {
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fills the order grid with eight fixed entries; the position of each entry in orderList is
     * what the click listener uses to find its label.
     */
    private void initOrderManager() {
        orderList = new ArrayList<>();
        IndexData orderSigned = new IndexData("待签约", R.drawable.ic_platform_signed);
        IndexData waitLoan = new IndexData("待放款", R.drawable.ic_wait_loan);
        IndexData waitConfirmed = new IndexData("收款待确认", R.drawable.ic_platform_confirmed);

        IndexData complaintRecord = new IndexData("申诉记录", R.drawable.ic_complaint_record);

        IndexData orderUnClearedOff = new IndexData("未结清", R.drawable.ic_uncleared);
        IndexData orderClearedOff = new IndexData("已结清", R.drawable.ic_closed_account);
        IndexData waitToLibrary = new IndexData("待入库", R.drawable.ic_stock_pending);
        IndexData orderApproveRejected = new IndexData("审核未通过", R.drawable.ic_unapprove);

        orderList.add(orderSigned);
        orderList.add(waitLoan);
        orderList.add(waitConfirmed);
        orderList.add(complaintRecord);
        orderList.add(orderUnClearedOff);
        orderList.add(orderClearedOff);
        orderList.add(waitToLibrary);
        orderList.add(orderApproveRejected);

        // With four columns, entries 0 to 3 fill the first row and entries 4 to 7 the second, so
        // adding a ninth entry would start a third row.
        mRvOrderManager.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Turns off the grid's own nested scrolling so it does not scroll on its own inside the
        // enclosing content.
        mRvOrderManager.setNestedScrollingEnabled(false);

        orderAdapter = new IndexAdapter(R.layout.item_index_icon, orderList);
        mRvOrderManager.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();

        orderAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Tapping position 1 reads the second label added above, which matches the second
                // case and opens the order list with state 4; a label that matches no case opens
                // nothing. Each order state gets its own number, from 3 to 8 and -1, while the
                // complaint entry opens its own list with no extra.
                String title = orderList.get(position).getName();
                Intent intent = new Intent();
                switch (title) {
                    case "待签约":
                        intent.setClass(getActivity(), PlatformOrderListActivity.class);
                        intent.putExtra("state", 3);
                        startActivity(intent);
                        break;
                    case "待放款":
                        intent.setClass(getActivity(), PlatformOrderListActivity.class);
                        intent.putExtra("state", 4);
                        startActivity(intent);
                        break;
                    case "收款待确认":
                        intent.setClass(getActivity(), PlatformOrderListActivity.class);
                        intent.putExtra("state", 5);
                        startActivity(intent);
                        break;
                    case "申诉记录":
                        intent.setClass(getActivity(), PlatformComplainRecordListActivity.class);
                        startActivity(intent);
                        break;
                    case "未结清":
                        intent.setClass(getActivity(), PlatformOrderListActivity.class);
                        intent.putExtra("state", 6);
                        startActivity(intent);
                        break;
                    case "已结清":
                        intent.setClass(getActivity(), PlatformOrderListActivity.class);
                        intent.putExtra("state", 7);
                        startActivity(intent);
                        break;
                    case "待入库":
                        intent.setClass(getActivity(), PlatformOrderListActivity.class);
                        intent.putExtra("state", 8);
                        startActivity(intent);
                        break;
                    case "审核未通过":
                        intent.setClass(getActivity(), PlatformOrderListActivity.class);
                        intent.putExtra("state", -1);
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    /**
     * Fills the fund grid with five fixed entries; in four columns this gives a full first row and
     * a single cell on the second.
     */
    private void initFundManager() {
        fundList = new ArrayList<>();
        IndexData waitReturn = new IndexData("待还款", R.drawable.ic_wait_repayment);
        IndexData returned = new IndexData("已还款", R.drawable.ic_repayment_already);
        IndexData waitLoan = new IndexData("待放款", R.drawable.ic_wait_loan);
        IndexData loaned = new IndexData("已放款", R.drawable.ic_platform_loan);
        IndexData notReturned = new IndexData("逾期未还款", R.drawable.ic_terms_for_late);

        fundList.add(waitReturn);
        fundList.add(returned);
        fundList.add(waitLoan);
        fundList.add(loaned);
        fundList.add(notReturned);

        mRvFundManager.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvFundManager.setNestedScrollingEnabled(false);

        fundAdapter = new IndexAdapter(R.layout.item_index_icon, fundList);
        mRvFundManager.setAdapter(fundAdapter);
        fundAdapter.notifyDataSetChanged();

        fundAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The third fund entry has the same label as the second order entry, but each grid
                // has its own switch, so here it opens the loan record list with
                // platform_loan_type 0 rather than the order list with state 4.
                String title = fundList.get(position).getName();
                Intent intent = new Intent();
                switch (title) {
                    case "待还款":
                        intent.setClass(getActivity(), PlatformWaitRepaymentActivity.class);
                        startActivity(intent);
                        break;
                    case "已还款":
                        intent.setClass(getActivity(), PlatformRepaymentAlreadyActivity.class);
                        startActivity(intent);
                        break;
                    case "待放款":
                        intent.setClass(getActivity(), PlatformLoanRecordListActivity.class);
                        intent.putExtra("platform_loan_type", 0);
                        startActivity(intent);
                        break;
                    case "已放款":
                        intent.setClass(getActivity(), PlatformLoanRecordListActivity.class);
                        intent.putExtra("platform_loan_type", 1);
                        startActivity(intent);
                        break;
                    case "逾期未还款":
                        intent.setClass(getActivity(), DealerRepaymentOverDueActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Receives clicks from the two rows named in the annotation and tells them apart by view id;
     * any other id starts nothing.
     */
    @OnClick({R.id.platform_dealer_list_rl, R.id.platform_capital_list_rl})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.platform_capital_list_rl:
                intent.setClass(getActivity(), PlatformFundListActivity.class);
                startActivity(intent);
                break;

            case R.id.platform_dealer_list_rl:
                intent.setClass(getActivity(), PlatformDealerListActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initTopBar() {
        // Both toolbar layers are made transparent so the content behind the toolbar shows
        // through.
        customToolbarView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        // Inflated with a null parent and handed to setToolbarActionView, so its layout params come from
        // wherever setToolbarActionView attaches it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_message, null);
        setToolbarActionView(view);
        ImageView mivMessage = view.findViewById(R.id.platform_message_iv);
        mivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NoticeActivity.class);
                startActivity(intent);
            }
        });
        // Looked up inside the inflated action view, not the fragment layout, because the badge
        // belongs to the toolbar's message icon.
        noticeTipsTv = view.findViewById(R.id.platform_message_notice_tips_tv);
    }

    private void initStatusBarHeight() {

        // Fallback height in pixels when the system status bar dimension is unavailable
        int statusBarHeight = 45;

        // getIdentifier returns 0 when no such system dimension exists, which is why only a
        // positive id replaces the fallback.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // The cast requires the placeholder view's parent to be a LinearLayout; any other parent
        // type would make it throw a ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        params.height = statusBarHeight;
        mFakeStatusBar.setLayoutParams(params);
    }

}
