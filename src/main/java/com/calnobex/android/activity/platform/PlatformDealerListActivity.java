/*
 * Shows a paged, pull-to-refresh list of dealers from the dealer list endpoint and opens a
 * financing detail screen for a tapped row. onCreate sets up the list and refresh layout in
 * initView, then requests the first page. loadDealers handles the first load, pull-to-refresh and
 * load-more alike. The shared page counter and refreshing flag decide whether a response replaces
 * or extends the dealers list, which the adapter reads directly.
 */
package com.calnobex.android.activity.platform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnobex.android.activity.FinancingCarInfoActivity;
import com.calnobex.android.adapter.UnsettledDealerAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.DealerInfoData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformDealerListActivity extends BaseActivity {

  @BindView(R.id.platform_dealer_recycler_view)
  RecyclerView mRvList;
  @BindView(R.id.platform_dealer_smart_refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;

  private UnsettledDealerAdapter adapter;
  /**
   * The same list instance is handed to the adapter, so it must be changed in place and followed
   * by notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
   */
  private List<DealerInfoData> dealers;
  /**
   * Next page to request: starts at 1, goes back to 1 on refresh, and rises by one after each
   * non-null successful response.
   */
  private int page = 1;
  /**
   * Set by the refresh listener so the next successful response clears old rows before appending.
   * A failed refresh leaves it set, so the next success still clears.
   */
  private boolean refreshing;

  @Override
  public int getLayoutId() {
    return R.layout.activity_platform_dealer_list;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle("在融车辆");
    // Must run before loadDealers, because the response callback uses dealers and adapter, which
    // initView creates.
    initView();
    loadDealers();
  }

  private void loadDealers() {
    Map<String, Object> params = new HashMap<>();
    params.put("page", page);
    params.put("state", 3);

    ApiClient.getInstance().postJson(this, "/api/app/dealer/list", params,
        new ResponseCallback<BaseResData<DealerInfoData>>() {
          @Override public void onSuccess(BaseResData<DealerInfoData> response) {
            // Both spinners are stopped whichever gesture started the request, so neither is left
            // running; the error callbacks do the same.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            if (response != null) {
              if (refreshing) {
                dealers.clear();
                refreshing = false;
              }
              dealers.addAll(response.getList());
              adapter.notifyDataSetChanged();

              // 已加载全部数据时关闭上拉加载
              if (dealers.size() == response.getSize()) {
                // The total reported by the server is compared with the accumulated row count.
                // With a total of 25 and pages of 10, 10 and 5 rows, load-more stays enabled at 10
                // and 20 and is turned off at 25.
                mSmartRefreshLayout.setEnableLoadMore(false);
              } else {
                mSmartRefreshLayout.setEnableLoadMore(true);
              }

              // Decided after merging, so a refresh that returns no rows empties the list and
              // shows the empty view.
              if (dealers.size() == 0) {
                showListEmptyView();
              } else {
                hideListEmptyView();
              }
              // The page advances only here, so a failed or null response makes the next load-more
              // ask for the same page again.
              page++;
            }
          }

          // Failures only stop the spinners; rows, page and refreshing are kept as they were.
          @Override public void onError(String msg) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
          }

          @Override public void onErrorCode(int errCode, String msg) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
          }
        });
  }

  private void initView() {
    mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
    dealers = new ArrayList<>();
    adapter = new UnsettledDealerAdapter(R.layout.item_platform_dealer, dealers);

    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.view_recycler_view_divider));
    mRvList.addItemDecoration(dividerItemDecoration);
    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setAdapter(adapter);

    // Load-more reuses the current page without resetting it, so each pull fetches the page after
    // the last one that succeeded.
    mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadDealers();
      }
    });

    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset before the request is sent, so the refresh fetches page 1 and its rows
        // replace the list.
        page = 1;
        refreshing = true;
        loadDealers();
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // The position indexes dealers directly, which matches the rows on screen because the
        // adapter holds the same list.
        DealerInfoData data = dealers.get(i);
        Intent intent = new Intent(PlatformDealerListActivity.this, FinancingCarInfoActivity.class);
        intent.putExtra("settled_size",data.getDealerIndexVehicle().getSettledSize());
        intent.putExtra("unsettled_size",data.getDealerIndexVehicle().getUnsettledSize());
        intent.putExtra("dealerGuid",data.getGuid());
        startActivity(intent);
      }
    });
  }
}
