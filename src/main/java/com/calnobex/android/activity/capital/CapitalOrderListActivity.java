/*
 * Shows capital orders in a paged list that can be narrowed by order state through a toolbar popup
 * and by a typed keyword, with pull to refresh and load more. Each request stores its params map
 * as the latest one, and only the reply to that latest map may change the list. Refresh, a filter
 * pick, each text edit and the refresh event all set page back to 1 and set resetOnLoad, so the
 * next accepted reply replaces the rows instead of appending to them. Tapping a row opens
 * CapitalOrderDetailActivity with that order's fields as extras.
 */
package com.calnobex.android.activity.capital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.calnobex.android.adapter.CapitalOrderInfoAdapter;
import com.calnobex.android.adapter.OrderFilterAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.OrderInfoData;
import com.calnobex.android.bean.OrderTypeFilterData;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.ViewUtils;
import com.calnobex.android.view.CustomPopupWindow;
import com.calnobex.android.view.GridSpacingItemDecoration;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists capital orders page by page, with a state filter popup, keyword search and pull to
 * refresh. Every query goes through loadOrders, which sends the current page, state and keyword.
 */
public class CapitalOrderListActivity extends BaseActivity {
    @BindView(R.id.view_search_bar_et)
    EditText mEtSearch;
    @BindView(R.id.activity_order_list_recycler_view)
    RecyclerView mRvOrder;
    @BindView(R.id.activity_order_list_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private CapitalOrderInfoAdapter orderAdapter;
    /**
     * Rows gathered across all loaded pages; the adapter is handed this same list, and row clicks
     * index into it by position.
     */
    private List<OrderInfoData> orderList;
    private CustomPopupWindow filterPopup;
    private OrderFilterAdapter filterAdapter;

    /**
     * Order state filter; a negative value sends no state, so the server is not asked to filter by
     * it, e.g. -1 when the intent has no extra, or -3 from the first popup entry.
     */
    private int state;
    /**
     * One-based number of the next page to request; it is raised only after a successful, non-null
     * reply, so a failed load more asks for the same page again.
     */
    private int page = 1;
    /**
     * When true, the next accepted reply clears orderList before adding its rows, so old rows stay
     * on screen until new data arrives.
     */
    private boolean resetOnLoad;
    private String keyword;

    /**
     * Identity of the most recent request's params; the reply callback compares references, not
     * contents, so even a newer request with identical values supersedes an older one.
     */
    private Map<String, Object> queryParams;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. state is read first because the filter popup and the title depend on
        // it. The list and adapter must exist before loadOrders, because its callback writes into
        // them.
        super.onCreate(savedInstanceState);
        readStateExtra();
        setToolbarTitle("订单列表");
        setupFilterButton();
        setupRecyclerAndRefresh();
        setupSearch();
        setupFilterPopup();
        updateTitleFromState();
        // Placeholder only; loadOrders replaces it with the params map of the first request.
        queryParams = new HashMap<>();
        loadOrders();
    }


    private void readStateExtra() {
        Intent intent = getIntent();
        // Without a "state" extra this yields -1, which matches no popup entry, so no filter item
        // starts selected and the default title is shown.
        state = intent.getIntExtra("state", -1);
    }

    private void setupFilterButton() {
        // Puts the filter icon into the toolbar. Tapping it opens or closes the popup built in
        // setupFilterPopup.
        View filterView = LayoutInflater.from(this).inflate(R.layout.view_filter, null);
        setToolbarActionView(filterView);

        ImageView iv = filterView.findViewById(R.id.view_filter_iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilterPopup();
            }
        });
    }

    private void loadOrders() {
        // A fresh map per call is required because its reference is what marks this request as the
        // latest one.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        if (state >= 0) {
            params.put("state", state);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        queryParams = params;
        ApiClient.getInstance().postJson(this, "/api/app/capital/order/list", params,
                new com.calnobex.android.callback.ResponseCallback<BaseResData<OrderInfoData>>() {
                    @Override
                    public void onSuccess(BaseResData<OrderInfoData> result) {
                    	// ignore responses to requests that have since been replaced
                    	if (queryParams != params) {
                    		return;
						}
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        if (result != null) {
                            if (resetOnLoad) {
                                // Clearing here rather than when the reset is requested avoids an
                                // empty list flashing while the reply is pending.
                                orderList.clear();
                                resetOnLoad = false;
                            }
							orderList.addAll(result.getList());
							orderAdapter.setOrderInfos(orderList);
                            // Load more stays on until the accumulated count equals the reported
                            // size; e.g. with a size of 25 and pages of 10, 10 and 5 rows, it
                            // turns off after the third reply.
                            if (orderList.size() == result.getSize()) {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            if (orderList.size() == 0) {
                                showListEmptyView();
                            } else {
                                hideListEmptyView();
                            }
                            // Advanced only here, so pages already shown are never requested again
                            // by load more.
                            page++;
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Errors only stop the spinners; page, resetOnLoad and the rows stay as
                        // they were.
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

    private void setupFilterPopup() {
        List<OrderTypeFilterData> types = new ArrayList<>();
        // Entries are listed in a different order from their state values (4 comes before 3), so
        // selection below matches by getState rather than by position.
        OrderTypeFilterData item0 = new OrderTypeFilterData("全部", -3);
        OrderTypeFilterData item1 = new OrderTypeFilterData("待签约", 0);
        OrderTypeFilterData item2 = new OrderTypeFilterData("待放款", 1);
        OrderTypeFilterData item3 = new OrderTypeFilterData("放款待确认", 2);
        OrderTypeFilterData item4 = new OrderTypeFilterData("未结清", 4);
        OrderTypeFilterData item5 = new OrderTypeFilterData("收款待确认", 3);
        OrderTypeFilterData item6 = new OrderTypeFilterData("已结清", 5);
        types.add(item0);
        types.add(item1);
        types.add(item2);
        types.add(item3);
        types.add(item4);
        types.add(item5);
        types.add(item6);


        View popView = LayoutInflater.from(this).inflate(R.layout.view_filter_option_pop, null);
        RecyclerView rv = popView.findViewById(R.id.view_filter_recycler_view);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.addItemDecoration(new GridSpacingItemDecoration(3, 26, false));
        filterAdapter = new OrderFilterAdapter(this);
        rv.setAdapter(filterAdapter);
        for (int i = 0; i < types.size(); i++) {
            OrderTypeFilterData typeData = types.get(i);
            // Marks the entry whose state equals the current one; with the default -1 nothing
            // matches.
            if (state == typeData.getState()) {
                filterAdapter.setSelectedPosition(i);
            }
        }

        filterAdapter.setOrderTypes(types);
        filterPopup = new CustomPopupWindow.PopupWindowBuilder(this).setContentView(popView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setFullWidth(true)
                .setAnimationStyle(R.style.AnimDown)
                .build();

        filterAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                filterPopup.dismiss();
                // types is captured from this method, so position maps back to the same seven
                // entries shown in the grid.
                OrderTypeFilterData itemData = types.get(position);
                state = itemData.getState();
                filterAdapter.setSelectedPosition(position);
                setTitleForState(state);
                reloadOrders();
            }
        });
    }

    private void reloadOrders() {
        // Restarts from the first page and flags the list to be replaced by the next accepted
        // reply.
        page = 1;
        resetOnLoad = true;
        loadOrders();
    }

    private void toggleFilterPopup() {
        // Guards taps that arrive before setupFilterPopup has run.
        if (filterPopup == null) {
            return;
        }
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            filterPopup.showAsDropDown(toolbar);
        }
    }

    private void updateTitleFromState() {
        setTitleForState(state);
    }

    private void setTitleForState(int state) {
        // Values with no case, such as -3 for the first popup entry or -1 for no extra, fall to
        // the generic list title.
        switch (state) {
            case 0:
                setToolbarTitle("待签约");
                break;
            case 1:
                setToolbarTitle("待放款");
                break;
            case 2:
                setToolbarTitle("放款待确认");
                break;
            case 3:
                setToolbarTitle("收款待确认");
                break;
            case 4:
                setToolbarTitle("未结清");
                break;
            case 5:
                setToolbarTitle("已结清");
                break;
            default:
                setToolbarTitle("订单列表");
                break;
        }
    }

    private void setupRecyclerAndRefresh() {
        orderList = new ArrayList<>();

        orderAdapter = new CapitalOrderInfoAdapter(this);

        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));

        mRvOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvOrder.setAdapter(orderAdapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load more, which a previous reply may have turned off after reaching
                // the reported size.
                mSmartRefreshLayout.setEnableLoadMore(true);
                resetOnLoad = true;
                page = 1;
                loadOrders();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the page left by the last successful reply, without resetting.
                loadOrders();
            }
        });

        orderAdapter.setOnItemClickListener(new CapitalOrderInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Relies on the adapter showing orderList in the same order, since position is
                // used directly as an index.
                OrderInfoData data = orderList.get(position);
                int state = data.getState();
                Intent intent = new Intent();
                intent.setClass(CapitalOrderListActivity.this, CapitalOrderDetailActivity.class);
                intent.putExtra("state", state);
                intent.putExtra("guid", data.getGuid());
                intent.putExtra("showLoanApplyBtn", data.getShowLoanApplyBtn());
                intent.putExtra("showLoanConfirmBtn", data.getShowLoanConfirmBtn());
                intent.putExtra("showReceivablesBtn", data.getShowReceivablesBtn());
                intent.putExtra("showSignBtn", data.getShowSignBtn());
                intent.putExtra("contractUrl", data.getContractUrl());
                intent.putExtra("gpsNo", data.getGpsNo());
                startActivity(intent);
            }
        });
    }

    private void setupSearch() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // keyboard was hidden
                if (height == 0) {
                    mEtSearch.clearFocus();
                }
            }
        });

        mEtSearch.setHint("经销商名称/车架号");
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so typing sends one request per keystroke; the params
                // identity check in the reply keeps only the last one's result.
                keyword = s.toString();
                page = 1;
                resetOnLoad = true;
                loadOrders();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch down is checked, and the event is still passed on below so the tapped view
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ViewUtils.isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        // EventBus registers only this override, so token expiry goes to BaseActivity from here.
        super.onMessageEvent(msg);
        if ("refresh_capital_order_list".equals(msg)) {
            // Reloads from the first page, replacing the current rows.
            reloadOrders();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener registered in setupSearch.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }
}
