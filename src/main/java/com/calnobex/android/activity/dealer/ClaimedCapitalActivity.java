/*
 * Lists the capital providers the dealer has claimed, a page at a time, and lets the dealer open a
 * provider's contract for signing. loadCapitals posts the current page and either appends the
 * result to the shared capitals list or, when pull-to-refresh or a returning signing screen has
 * set reloadPending, replaces it. Tapping sign first fetches the contract, then opens its URL in
 * NeedCookieWebViewActivity for a result. An OK result reloads the list from page 1.
 */
package com.calnobex.android.activity.dealer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calnobex.android.activity.capital.NeedCookieWebViewActivity;
import com.calnobex.android.adapter.DealerClaimedCapitalAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.ClaimedCapitalData;
import com.calnobex.android.bean.ContractData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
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

public class ClaimedCapitalActivity extends BaseActivity {
  /**
   * Request code that ties the contract web view's result back to onActivityResult.
   */
  public static final int REQUEST_CODE_CAPITAL_SIGN = 1155;
  @BindView(R.id.activity_claimed_dealer_smart_refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.activity_claimed_dealer_recycler_view)
  RecyclerView mRvList;

  private int page = 1;
  private List<ClaimedCapitalData> capitals;
  private DealerClaimedCapitalAdapter adapter;
  /**
   * When true, the next successful list response replaces capitals rather than appending. It stays
   * set after a failed request, so the next success of either kind starts the list over.
   */
  private boolean reloadPending;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle("已认领我的资方");
    // setupCapitalList must come first, because it creates capitals and adapter before
    // loadCapitals issues the first request.
    setupCapitalList();
    loadCapitals();
  }

  private void setupCapitalList() {
    capitals = new ArrayList<>();
    mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
    adapter = new DealerClaimedCapitalAdapter(this);
    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setAdapter(adapter);
    mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadCapitals();
      }
    });
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, while load-more above keeps page where the last successful
        // response left it.
        page = 1;
        reloadPending = true;
        loadCapitals();
      }
    });

    adapter.setOnSignClickListener(new DealerClaimedCapitalAdapter.OnSignClickListener() {
      @Override
      public void onSignClick(int position) {
        // position is used as an index into capitals, the list last passed to setData; the
        // provider's guid is what the contract request sends.
        openContract(capitals.get(position).getGuid());
      }
    });
  }

  private void openContract(String capitalId) {
    // The loading indicator is hidden on every outcome; a success with null data hides it without
    // opening anything.
    showLoading();
    Map<String, Object> body = new HashMap<>();
    body.put("guid", capitalId);
    ApiClient.getInstance().postJson(this, "/api/app/dealer/capitalcontract/get", body, new ResponseCallback<ContractData>() {
      @Override
      public void onSuccess(ContractData data) {
        hideLoading();
        if (data != null) {
          Intent intent = new Intent(ClaimedCapitalActivity.this, NeedCookieWebViewActivity.class);
          intent.putExtra("url", data.getContractUrl());
          // Started for a result so that onActivityResult can reload the list after signing.
          startActivityForResult(intent, REQUEST_CODE_CAPITAL_SIGN);
        }
      }

      @Override
      public void onError(String error) {
        hideLoading();
      }

      @Override
      public void onErrorCode(int code, String msg) {
        hideLoading();
      }
    });
  }

  private void loadCapitals() {
    Map<String, Object> body = new HashMap<>();
    body.put("page", page);
    ApiClient.getInstance().postJson(this, "/api/app/claimed/capital/list", body, new ResponseCallback<BaseResData<ClaimedCapitalData>>() {
      @Override
      public void onSuccess(BaseResData<ClaimedCapitalData> data) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (data != null) {
          if (reloadPending) {
            capitals.clear();
            reloadPending = false;
          }
          capitals.addAll(data.getList());
          adapter.setData(capitals);

          // no more pages once every item has been loaded
          if (capitals.size() == data.getSize()) {
            mSmartRefreshLayout.setEnableLoadMore(false);
          } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
          }

          // page advances only on success; after an error it is unchanged, so load-more retries
          // the same page.
          page++;
        }
      }

      @Override
      public void onError(String error) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
      }

      @Override
      public void onErrorCode(int code, String msg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK, or any other request code, leaves the list untouched.
    if (requestCode == REQUEST_CODE_CAPITAL_SIGN && resultCode == Activity.RESULT_OK) {
      page = 1;
      reloadPending = true;
      loadCapitals();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_claimed_dealer;
  }
}
