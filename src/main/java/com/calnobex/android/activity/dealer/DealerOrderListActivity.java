/*
 * Shows the dealer's orders as a paged, pull-to-refresh list that can be narrowed by a search
 * keyword and by an order state picked from a drop-down filter. A keyword change, a filter pick, a
 * pull-down or a "refresh_dealer_order_list" event each reset to page 1 and mark the list for
 * replacement before loading. loadOrders posts the current page, state and keyword, and its
 * callback appends the results, advances the page and switches load-more on or off. The fields
 * page, replaceData, state, keyword and lastParams carry this paging state between requests and
 * callbacks. Tapping an order opens its detail screen with that order's flags.
 */
package com.calnobex.android.activity.dealer;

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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.calnobex.android.adapter.DealerOrderInfoAdapter;
import com.calnobex.android.adapter.OrderFilterAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.OrderInfoData;
import com.calnobex.android.bean.OrderTypeFilterData;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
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
 * 经销商订单列表
 */

public class DealerOrderListActivity extends BaseActivity {

  @BindView(R.id.view_search_bar_et) EditText mEtSearch;
  @BindView(R.id.dealer_order_list_recycler_view) RecyclerView mRvList;
  @BindView(R.id.dealer_order_list_smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;

  private DealerOrderInfoAdapter orderAdapter;
  private List<OrderInfoData> orders;
  private String keyword;
  /**
   * Next page to request. It starts at 1, is reset to 1 on every new query, and is incremented
   * only after a successful, non-null response.
   */
  private int page = 1;
  /**
   * When true, the next successful response replaces the list instead of appending to it. It stays
   * true after a failed request or a null body.
   */
  private boolean replaceData;
  /**
   * The parameter map of the most recent request. Callbacks compare against it by identity to drop
   * responses to superseded requests.
   */
  private Map<String, Object> lastParams;

  /**
   * Order state filter. -10 means no state was passed in, and any value below -2 (such as -3 for
   * "全部") is left out of the request.
   */
  private int state = -10;
  private CustomPopupWindow filterPopup;
  private OrderFilterAdapter filterAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_dealer_order_list;
  }

  /**
   * readIntentExtras must run first because both the title and the filter's preselected entry read
   * state. initList must come before loadOrders because the response callback writes into orders
   * and orderAdapter.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readIntentExtras();
    initSearch();
    initToolbarFilter();
    initList();
    initFilterPopup();
    loadOrders();
  }

  private void initSearch() {
    updateToolbarTitle(state);
    mEtSearch.setHint("资方名称/车架号");
    mEtSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Runs on every edit, so each keystroke starts a fresh page-1 query. Replies to earlier
      // keystrokes are then discarded through lastParams.
      @Override public void afterTextChanged(Editable s) {
        keyword = s.toString();
        page = 1;
        replaceData = true;
        loadOrders();
      }
    });
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    // A missing extra keeps -10, which shows the generic title and sends no state filter.
    state = intent.getIntExtra("state", -10);
  }

  private void initToolbarFilter() {
    View customView = LayoutInflater.from(DealerOrderListActivity.this)
        .inflate(R.layout.view_filter, null);
    setToolbarActionView(customView);
    ImageView ivFilter = customView.findViewById(R.id.view_filter_iv);
    ivFilter.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        toggleFilterPopup();
      }
    });
  }

  private void toggleFilterPopup() {
    // Does nothing until initFilterPopup has built the popup. Otherwise it shows the popup below
    // the toolbar, or hides it if it is already open.
    if (filterPopup != null) {
      // 显示或隐藏
      if (filterPopup.isShowing()) {
        filterPopup.dismiss();
      } else {
        filterPopup.showAsDropDown(toolbar);
      }
    }
  }

  private void loadOrders() {
    Map<String, Object> params = new HashMap<>();
    params.put("page", page);
    // Example: state 2 is sent as a filter. -3 (全部) and the default -10 fall below -2 and are
    // omitted, so no state filter reaches the server.
    if (state >= -2) {
      params.put("state", state);
    }
    if (!TextUtils.isEmpty(keyword)) {
      params.put("keyword", keyword);
    }
    // A new map is built on each call, so each request has a unique identity, which the check in
    // onSuccess relies on.
    lastParams = params;
    ApiClient.getInstance()
        .postJson(DealerOrderListActivity.this, "/api/app/dealer/order/list", params,
            new ResponseCallback<BaseResData<OrderInfoData>>() {
              @Override public void onSuccess(BaseResData<OrderInfoData> data) {
                // If a newer loadOrders call has replaced lastParams, this reply is ignored
                // outright. That includes the refresh and load-more indicators, which are left to
                // the newer request's callback.
                if (lastParams != params) return;
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (data != null) {
                  if (replaceData) {
                    orders.clear();
                    replaceData = false;
                  }
                  // With replaceData false, this appends a load-more page to the pages already
                  // held.
                  orders.addAll(data.getList());
                  orderAdapter.setOrders(orders);
                  // Load-more is turned off once the held count equals data.getSize(). For
                  // example, with size 25 and pages of 10, 10 and 5 orders, the third reply brings
                  // the count to 25 and disables it.
                  if (data.getSize() == orders.size()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                  } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                  }
                  if (orders.size() == 0) {
                    showListEmptyView();
                  } else {
                    hideListEmptyView();
                  }
                  // Advanced only here, so a failed or null-bodied reply leaves page unchanged and
                  // the next load-more asks for the same page again.
                  page++;
                }
              }

              @Override public void onError(String message) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
              }

              @Override public void onErrorCode(int code, String message) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
              }
            });
  }

  private void initFilterPopup() {
    // The list order fixes each option's adapter position, which the click handler maps back to a
    // state through types.get(position).
    List<OrderTypeFilterData> types = new ArrayList<>();
    // -3 is below the -2 threshold in loadOrders, so choosing this option sends no state and the
    // title falls back to the default.
    OrderTypeFilterData allData = new OrderTypeFilterData("全部", -3);
    OrderTypeFilterData waitApprovaData = new OrderTypeFilterData("待审核", 0);
    OrderTypeFilterData waitSignData = new OrderTypeFilterData("待签约", 1);
    OrderTypeFilterData waitLendMoneyData = new OrderTypeFilterData("等待资方放款", 2);
    OrderTypeFilterData repaymentData = new OrderTypeFilterData("还款待确认", 3);
    OrderTypeFilterData waitReceivablesData = new OrderTypeFilterData("收款待确认", 4);
    OrderTypeFilterData unsettledData = new OrderTypeFilterData("未结清", 5);
    OrderTypeFilterData settledData = new OrderTypeFilterData("已结清", 6);
    OrderTypeFilterData failApprovaData = new OrderTypeFilterData("审核未通过", -1);
    OrderTypeFilterData cancelData = new OrderTypeFilterData("已取消", -2);

    types.add(allData);
    types.add(waitApprovaData);
    types.add(waitSignData);
    types.add(waitLendMoneyData);
    types.add(repaymentData);
    types.add(waitReceivablesData);
    types.add(unsettledData);
    types.add(settledData);
    types.add(failApprovaData);
    types.add(cancelData);

    // contentview
    View contentView = LayoutInflater.from(DealerOrderListActivity.this)
        .inflate(R.layout.view_filter_option_pop, null);
    RecyclerView recyclerView = contentView.findViewById(R.id.view_filter_recycler_view);
    // Three columns, matching the span count given to the spacing decoration.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 26, false));
    filterAdapter = new OrderFilterAdapter(this);
    recyclerView.setAdapter(filterAdapter);
    // Preselects the entry whose state equals the one passed in. With the default -10 no entry
    // matches, so none is selected.
    for (int i = 0; i < types.size(); i++) {
      OrderTypeFilterData orderType = types.get(i);
      if (state == orderType.getState()) {
        filterAdapter.setSelectedPosition(i);
      }
    }
    filterAdapter.setOrderTypes(types);

    // popupwindow
    filterPopup = new CustomPopupWindow.PopupWindowBuilder(this).setContentView(contentView)
        .setFocusable(true)
        .setOutsideTouchable(true)
        .setFullWidth(true)
        .setAnimationStyle(R.style.AnimDown)
        .build();

    filterAdapter.setListener(new OnItemClickListener() {
      @Override public void onItemClick(int position) {
        // Updates state, the highlighted entry and the title before reloading, so the request
        // reads the new filter.
        filterPopup.dismiss();
        OrderTypeFilterData selectedData = types.get(position);
        state = selectedData.getState();
        filterAdapter.setSelectedPosition(position);
        updateToolbarTitle(state);
        reloadOrders();
      }
    });
  }

  private void reloadOrders() {
    page = 1;
    replaceData = true;
    loadOrders();
  }

  /**
   * The parameter shadows the field. Any value without a case, including -3 and -10, gives the
   * generic title.
   */
  private void updateToolbarTitle(int state) {
//    待审核 待签约 等待资方放款 (还款待确认) (收款待确认) 未结清 已结清
    switch (state) {
      case 0:
        setToolbarTitle("待审核");
        break;
      case 1:
        setToolbarTitle("待签约");
        break;
      case 2:
        setToolbarTitle("等待资方放款");
        break;
      case 3:
        setToolbarTitle("还款待确认");
        break;
      case 4:
        setToolbarTitle("收款待确认");
        break;
      case 5:
        setToolbarTitle("未结清");
        break;
      case 6:
        setToolbarTitle("已结清");
        break;
      case -1:
        setToolbarTitle("审核未通过");
        break;
      case -2:
        setToolbarTitle("已取消");
        break;
      default:
        setToolbarTitle("订单列表");
        break;
    }
  }

  /**
   * Delivered on the main thread as a plain string compared by value.
   * DealerOrderLoanReceivedActivity posts this event after a receipt is confirmed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) @Override public void onMessageEvent(String event) {
    super.onMessageEvent(event);
    if ("refresh_dealer_order_list".equals(event)) {
      reloadOrders();
    }
  }

  private void initList() {
    orders = new ArrayList<>();
    orderAdapter = new DealerOrderInfoAdapter(this);
    MaterialHeader head = new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent);
    mSmartRefreshLayout.setRefreshHeader(head);

    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setAdapter(orderAdapter);
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        replaceData = true;
        loadOrders();
      }
    });
    mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      // Leaves replaceData as it is and requests the current page, which the last successful reply
      // has already advanced.
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadOrders();
      }
    });
    orderAdapter.setOrderClickListener(new DealerOrderInfoAdapter.OnOrderClickListener() {
      @Override public void onOrderClick(int position) {
        // position is used directly as an index into orders, the list last passed to the adapter.
        OrderInfoData order = orders.get(position);
        // This local shadows the filter field and holds the tapped order's own state.
        int state = order.getState();
        Intent intent = new Intent();
        intent.setClass(DealerOrderListActivity.this, DealerOrderDetailActivity.class);
        // The detail screen receives the order's state, guid, button flags, contract URL and GPS
        // number as extras under these keys.
        intent.putExtra("state", state);
        intent.putExtra("guid", order.getGuid());

        intent.putExtra("showReceivablesBtn", order.getShowReceivablesBtn());
        intent.putExtra("showSignBtn", order.getShowSignBtn());
        intent.putExtra("showToRepaymentBtn", order.getShowToRepaymentBtn());
        intent.putExtra("showMoveWarehouseApplyBtn", order.getShowMoveWarehouseApplyBtn());
        intent.putExtra("showToReturningBtn", order.getShowToReturningBtn());
        intent.putExtra("showLendApplyBtn", order.getShowLendApplyBtn());
        intent.putExtra("contractUrl", order.getContractUrl());
        intent.putExtra("showWarehousingApplyBtn", order.getShowWarehousingApplyBtn());
        intent.putExtra("gpsNo", order.getGpsNo());
        startActivity(intent);
      }
    });
  }
}
