/*
 * Builds a home screen with a paged, pull-to-refresh order list under a transparent toolbar that
 * holds a message icon. onCreateView wires the views, then sends two independent POST requests.
 * One fetches summary data, which toggles the notice badge and pushes approval tips into a view
 * model scoped to the host activity. The other fetches the first page of orders. The page counter
 * and refreshing flag are shared by the refresh and load-more listeners and the list callback,
 * which decides whether to replace or append rows and whether more pages can be loaded.
 */
package com.calnobex.android.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnobex.android.activity.NoticeActivity;
import com.calnobex.android.activity.platform.PlatformOrderDetailActivity;
import com.calnobex.android.adapter.PlatformOrderInfoAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.PlatformIndexData;
import com.calnobex.android.bean.PlatformOrderData;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.mvvm.ApprovalTipsViewModel;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 科技监管平台(模拟)-首页
 */
public class PlatformMockIndexFragment extends BaseFragment {

    /**
     * Injected by the generated binding during super.onCreateView, so it is null before that call
     * and after unbind.
     */
    @BindView(R.id.fragment_platform_mock_index_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fragment_platform_mock_index_recycler_view)
    RecyclerView mRvOrderList;
    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;

    /**
     * Badge created in initMessageBar and later shown or hidden by the summary response.
     */
    private TextView noticeTipsView;

    /**
     * Obtained from the host activity's provider, so anything else using the same activity shares
     * this instance and the tips set on it.
     */
    private ApprovalTipsViewModel approvalTipsViewModel;

    /**
     * Holds the last non-null summary response from loadIndexData and is replaced on each
     * successful load.
     */
    private PlatformIndexData indexData;

    /**
     * Accumulates every page loaded since the last refresh; both the adapter and the item click
     * handler index into it.
     */
    private List<PlatformOrderData> orderList;
    private PlatformOrderInfoAdapter orderAdapter;
    /**
     * Next page to request, starting at 1. It grows only after a successful response, so a failed
     * request is retried with the same number; pull-to-refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Set by pull-to-refresh so the next successful list response clears old rows before
     * appending. It is cleared only on success, so after a failed refresh the flag carries over to
     * the next successful load.
     */
    private boolean refreshing;

    public static PlatformMockIndexFragment newInstance() {
        return new PlatformMockIndexFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_platform_mock_index;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps below use the bound views and customToolbarView, so they run after
        // super.onCreateView. initMessageBar creates noticeTipsView and initViewModel sets
        // approvalTipsViewModel, both of which loadIndexData's callback uses. initOrderList must
        // likewise come before loadOrderList.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initMessageBar();
        adjustStatusBarHeight();
        setToolbarTitle("科技监管平台");

        initViewModel();
        initOrderList();

        loadIndexData();
        loadOrderList();

        return view;
    }

    /**
     * 调整状态栏高度
     */
    private void adjustStatusBarHeight() {
        // Looks up the platform's status bar height dimension by name; getIdentifier returns 0
        // when no such resource exists.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Height in pixels used when the system dimension is not found.
        int statusBarHeight = 45;
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        // The cast requires the placeholder view's parent to be a LinearLayout; with any other
        // parent it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mFakeStatusBar.setLayoutParams(layoutParams);
    }

    private void initViewModel() {
        approvalTipsViewModel = ViewModelProviders.of(getActivity()).get(ApprovalTipsViewModel.class);
    }

    private void initOrderList() {
        orderList = new ArrayList<>();

        orderAdapter = new PlatformOrderInfoAdapter(getActivity());
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOrderList.setAdapter(orderAdapter);

        mSmartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts from page 1. The old rows stay visible until the response arrives and
                // clears them.
                page = 1;
                refreshing = true;
                loadOrderList();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current page value, which already points past the last page loaded.
                loadOrderList();
            }
        });

        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position maps directly into orderList, the same list handed to the adapter
                // through setData.
                PlatformOrderData orderData = orderList.get(position);
                Intent intent = new Intent(getActivity(), PlatformOrderDetailActivity.class);
                // The detail screen receives the order's guid, state and gpsNo under these keys.
                intent.putExtra("guid", orderData.getGuid());
                intent.putExtra("state", orderData.getState());
                intent.putExtra("gpsNo", orderData.getGpsNo());
                startActivity(intent);
            }
        });
    }

    private void initMessageBar() {
        customToolbarView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));

        // Inflated without a parent, so its root layout params are not applied here. It is
        // attached by setToolbarActionView.
        View messageBarView = LayoutInflater.from(getActivity()).inflate(R.layout.view_message, null);
        setToolbarActionView(messageBarView);

        ImageView messageIv = (ImageView) messageBarView.findViewById(R.id.platform_message_iv);
        messageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NoticeActivity.class);
                startActivity(intent);
            }
        });

        noticeTipsView = (TextView) messageBarView.findViewById(R.id.platform_message_notice_tips_tv);
    }

    private void loadIndexData() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty JSON body; the response is delivered as a PlatformIndexData.
        ApiClient.getInstance().postJson(getActivity(), "/api/app/platform/index", params, new ResponseCallback<PlatformIndexData>() {
            @Override
            public void onSuccess(PlatformIndexData indexData) {
                // The refresh indicator is finished on success and on both error paths.
                mSmartRefreshLayout.finishRefresh();
                if (indexData != null) {
                    // Qualified with the class name because the callback parameter shadows the
                    // field.
                    PlatformMockIndexFragment.this.indexData = indexData;

                    //审批动态
                    approvalTipsViewModel.setTips(indexData.getShowApprovalTips());
                    //通知公告
                    if(indexData.getShowNoticeTips() == 1){
                        // Only the value 1 shows the badge; any other value, including 0, hides
                        // it.
                        noticeTipsView.setVisibility(View.VISIBLE);
                    }else{
                        noticeTipsView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String message) {
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrorCode(int errorCode, String message) {
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    private void loadOrderList() {
        Map<String, Object> params = new HashMap<>();
        // Example: the first load sends 1, success moves page to 2, and the next load-more asks
        // for 2.
        params.put("page", page);
        ApiClient.getInstance().postJson(getActivity(), "/api/app/platform/order/list", params, new ResponseCallback<BaseResData<PlatformOrderData>>() {
            @Override
            public void onSuccess(BaseResData<PlatformOrderData> platformOrderDataBaseResData) {
                // Both indicators are finished whichever gesture started the request.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (platformOrderDataBaseResData != null) {
                    // After a pull-to-refresh the accumulated rows are replaced rather than
                    // appended to.
                    if (refreshing) {
                        orderList.clear();
                        refreshing = false;
                    }
                    orderList.addAll(platformOrderDataBaseResData.getList());
                    // The whole accumulated list is passed to the adapter after every page.
                    orderAdapter.setData(orderList);

                    // Load-more is switched off once the accumulated row count equals the
                    // response's getSize() value. Example: with getSize() 25 and ten rows per
                    // page, pages 1 and 2 (10 and 20 rows) keep it on, and page 3 (25 rows) turns
                    // it off.
                    if (platformOrderDataBaseResData.getSize() == orderList.size()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }

                    // Checked on the accumulated list, so the empty view appears only when no rows
                    // are held after this page is added.
                    if (orderList.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }

                    // Advanced only after a non-null response, so the next load-more requests the
                    // following page.
                    page++;
                }
            }

            @Override
            public void onError(String message) {
                // On failure the page counter, the refreshing flag and the list are left
                // unchanged.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrorCode(int errorCode, String message) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }
}
