/*
 * Shows a paged, pull-to-refresh list of capital records from the capital list endpoint and opens
 * a fund detail screen for a tapped row. It reuses the dealer list layout and its view ids.
 * loadFunds serves the first load, refresh and load-more, and it shows a loading indicator for
 * each request. The page counter and refreshing flag decide whether a response replaces the list
 * or is appended to it.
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
import com.calnobex.android.activity.capital.CapitalPutInFundActivity;
import com.calnobex.android.adapter.CapitalInfoAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.CapitalInfo;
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

public class PlatformFundListActivity extends BaseActivity {

  @BindView(R.id.platform_dealer_recycler_view)
  RecyclerView mRvList;
  @BindView(R.id.platform_dealer_smart_refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;

  private CapitalInfoAdapter adapter;
  /**
   * The adapter holds this same instance, so rows are changed in place and then
   * notifyDataSetChanged is called.
   */
  private List<CapitalInfo> funds;
  /**
   * Next page to request: reset to 1 by refresh, and raised only after a non-null successful
   * response, so a failure retries the same page.
   */
  private int page = 1;
  /**
   * Marks that the next successful response replaces the rows. It stays set after a failed
   * refresh, so a later success still clears the list.
   */
  private boolean refreshing;

  @Override
  public int getLayoutId() {
    return R.layout.activity_platform_dealer_list;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle("投放资金");
    // initView creates funds and adapter, which the callback of loadFunds needs, so it must come
    // first.
    initView();
    loadFunds();
  }

  private void loadFunds() {
    // The indicator is shown even for pull-to-refresh and load-more, and every callback path hides
    // it.
    showLoading();
    Map<String, Object> params = new HashMap<>();
    // Only the page is sent; unlike the dealer list there is no state filter.
    params.put("page", page);

    ApiClient.getInstance().postJson(this, "/api/app/capital/list", params,
        new ResponseCallback<BaseResData<CapitalInfo>>() {
          @Override public void onSuccess(BaseResData<CapitalInfo> response) {
            // Hidden before the null check, so a null response still clears the indicator and
            // spinners.
            hideLoading();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            if (response != null) {
              if (refreshing) {
                funds.clear();
                refreshing = false;
              }
              funds.addAll(response.getList());
              adapter.notifyDataSetChanged();

              // 已加载全部数据时关闭上拉加载
              if (funds.size() == response.getSize()) {
                // Compares accumulated rows with the server total: with a total of 12 and pages of
                // 10 and 2 rows, load-more stays on after 10 and turns off at 12.
                mSmartRefreshLayout.setEnableLoadMore(false);
              } else {
                mSmartRefreshLayout.setEnableLoadMore(true);
              }

              // Checked after the merge, so a refresh that returns nothing shows the empty view.
              if (funds.size() == 0) {
                showListEmptyView();
              } else {
                hideListEmptyView();
              }
              page++;
            }
          }

          // Failures leave rows, page and refreshing unchanged; only the loading and refresh
          // indicators are stopped.
          @Override public void onError(String msg) {
            hideLoading();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
          }

          @Override public void onErrorCode(int errCode, String msg) {
            hideLoading();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
          }
        });
  }

  private void initView() {
    mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
    funds = new ArrayList<>();
    adapter = new CapitalInfoAdapter(R.layout.item_platform_capital, funds);

    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(
        ContextCompat.getDrawable(this, R.drawable.view_recycler_view_divider));
    mRvList.addItemDecoration(dividerItemDecoration);
    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setAdapter(adapter);

    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting before the call makes the refresh fetch page 1, whose rows replace the list.
        page = 1;
        refreshing = true;
        loadFunds();
      }
    });

    mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current page, which was already advanced past the last page that succeeded.
        loadFunds();
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        Intent intent = new Intent(PlatformFundListActivity.this, CapitalPutInFundActivity.class);
        // The position maps straight into funds because it is the list the adapter displays.
        CapitalInfo info = funds.get(i);
        intent.putExtra("companyName", info.getCompanyName());
        intent.putExtra("guid", info.getGuid());
        intent.putExtra("CapitalIndexFund", info.getCapitalIndexFund());
        startActivity(intent);
      }
    });
  }
}
