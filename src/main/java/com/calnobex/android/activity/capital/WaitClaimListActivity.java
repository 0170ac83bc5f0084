/*
 * Shows a paged, searchable list of dealers waiting to be claimed, fetched from the dealer list
 * endpoint. The search box, pull-to-refresh, load-more and the EventBus handler each change the
 * page, search text or flag fields and then call loadDealers. Its callback appends to the shared
 * dealers list, or replaces it, and hands the list to the adapter. A sequence counter lets only
 * the newest request's response count, so fast typing cannot leave an older keyword's results on
 * screen. Tapping claim on a row opens the dealer detail screen with that row's guid.
 */
package com.calnobex.android.activity.capital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.calnobex.android.activity.NewDealerDetailActivity;
import com.calnobex.android.adapter.WaitClaimDealerAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.ClaimDealerData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.ViewUtils;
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

public class WaitClaimListActivity extends BaseActivity {
  @BindView(R.id.activity_wait_claim_smart_refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.activity_wait_claim_recycler_view)
  RecyclerView mRvList;
  @BindView(R.id.view_search_bar_et)
  EditText mEtSearch;

  /**
   * Next page to request: starts at 1, returns to 1 on every reload, and advances by one only when
   * a response is applied.
   */
  private int page = 1;
  /**
   * Latest search box text; when null or empty no keyword is sent, so emptying the box lists all
   * dealers again.
   */
  private String searchText;
  private List<ClaimDealerData> dealers;
  private WaitClaimDealerAdapter adapter;
  /**
   * Set by reloadDealers so the next applied response replaces dealers instead of appending. It
   * stays set if that request fails or is superseded, so the following applied response still
   * starts the list over.
   */
  private boolean reloadPending;
  /**
   * Counter raised by every loadDealers call, reloads and load-mores alike; each callback compares
   * its captured value with it.
   */
  private int requestSeq;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // setupDealerList must run before loadDealers, because it creates dealers and
    // adapter, which the response callback writes into.
    super.onCreate(savedInstanceState);
    setToolbarTitle("待认领经销商");
    setupDealerList();
    setupSearch();
    loadDealers();
  }

  private void loadDealers() {
    // Example: typing "a" then "ab" sends requests 1 and 2; whichever order they answer in, 1 != 2
    // so the response to request 1 is dropped.
    final int seq = ++requestSeq;
    Map<String, Object> body = new HashMap<>();
    body.put("page", page);
    if (!TextUtils.isEmpty(searchText)) {
      body.put("keyword", searchText);
    }
    ApiClient.getInstance().postJson(this, "/api/app/recommendto/dealer/list", body, new ResponseCallback<BaseResData<ClaimDealerData>>() {
      @Override
      public void onSuccess(BaseResData<ClaimDealerData> data) {
        // The spinners are stopped before the sequence check, so even a dropped response ends a
        // running refresh or load-more animation.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Only the most recent request's response is applied; older ones are dropped.
        if (seq != requestSeq) {
          return;
        }
        if (data != null) {
          if (reloadPending) {
            dealers.clear();
            reloadPending = false;
          }
          dealers.addAll(data.getList());
          adapter.setDealers(dealers);

          // no more pages once every item has been loaded
          if (dealers.size() == data.getSize()) {
            mSmartRefreshLayout.setEnableLoadMore(false);
          } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
          }

          if (dealers.size() == 0) {
            showListEmptyView();
          } else {
            hideListEmptyView();
          }

          // Advanced only for an applied response; after an error page is unchanged, so the next
          // load-more asks for the same page again.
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

  private void setupSearch() {
    mEtSearch.setHint("经销商名称");
    mEtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every edit restarts the list from page 1 with the new text; the sequence check keeps
        // responses for earlier keystrokes from landing.
        searchText = s.toString();
        reloadDealers();
      }
    });
  }

  /**
   * Shared by the search box, pull-to-refresh and the EventBus event: resetting page and setting
   * reloadPending before the request makes its response replace the list rather than add to it.
   */
  private void reloadDealers() {
    page = 1;
    reloadPending = true;
    loadDealers();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only the initial press is checked; when ViewUtils reports the touch fell outside the focused
    // EditText, the keyboard is hidden and focus dropped.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (ViewUtils.isTouchOutsideEditText(v, ev)) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        v.clearFocus();
      }
    }
    // The event is always passed on, so the touch still reaches the view it landed on.
    return super.dispatchTouchEvent(ev);
  }

  private void setupDealerList() {
    dealers = new ArrayList<>();
    adapter = new WaitClaimDealerAdapter(this);
    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setAdapter(adapter);
    adapter.setClaimed(false);
    mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
    // This listener restarts from page 1. The load-more listener below requests the current page and
    // appends it.
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadDealers();
      }
    });
    mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadDealers();
      }
    });
    adapter.setListener(new WaitClaimDealerAdapter.OnDealerActionListener() {
      @Override
      public void onItemClick(int position) {

      }

      @Override
      public void onClaimClick(int position) {
        // position indexes dealers, the same list handed to the adapter by setDealers; the detail
        // screen gets the dealer's guid under the "guid" key.
        ClaimDealerData dealer = dealers.get(position);
        Intent intent = new Intent(WaitClaimListActivity.this, NewDealerDetailActivity.class);
        intent.putExtra("guid",dealer.getGuid());
        startActivity(intent);
      }
    });
  }


  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(String event) {
    // EventBus registers only this override, so token expiry goes to BaseActivity from here.
    super.onMessageEvent(event);
    // Posting the string "refresh_wait_claim_list" on EventBus reloads the list from page 1.
    if ("refresh_wait_claim_list".equals(event)) {
      reloadDealers();
    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_wait_claim;
  }
}
