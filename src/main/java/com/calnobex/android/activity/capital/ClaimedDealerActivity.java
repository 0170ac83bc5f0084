/*
 * Lists the dealers already claimed by the user in pages, with pull-to-refresh and load-more. The
 * page counter and the isRefreshing flag are shared between the refresh listener and loadDealers:
 * a refresh resets the page to 1 and sets the flag, and the next successful response clears the
 * list before appending. Each successful response appends its items, advances the page, switches
 * load-more on or off and toggles the empty view. Tapping a row opens the dealer detail screen for
 * that dealer's guid.
 */
package com.calnobex.android.activity.capital;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calnobex.android.activity.NewDealerDetailActivity;
import com.calnobex.android.adapter.WaitClaimDealerAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.ClaimDealerData;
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

public class ClaimedDealerActivity extends BaseActivity {
    @BindView(R.id.activity_claimed_dealer_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_claimed_dealer_recycler_view)
    RecyclerView mRvList;

    private WaitClaimDealerAdapter adapter;
    private List<ClaimDealerData> dealers;
    /**
     * Next page to request, starting at 1. It advances only after a successful non-null response,
     * so a failed request asks for the same page again.
     */
    private int page = 1;
    /**
     * Set by pull-to-refresh and cleared by the next successful response, which empties the list
     * first. If a refresh fails the flag stays set, so the next successful load still replaces the
     * list.
     */
    private boolean isRefreshing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("已认领的经销商");

        setupDealerList();
        loadDealers();
    }

    private void setupDealerList() {
        dealers = new ArrayList<>();
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        adapter = new WaitClaimDealerAdapter(ClaimedDealerActivity.this);
        // The same adapter class serves this screen in its claimed mode.
        adapter.setClaimed(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadDealers();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefreshing = true;
                loadDealers();
            }
        });
        adapter.setListener(new WaitClaimDealerAdapter.OnDealerActionListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ClaimedDealerActivity.this, NewDealerDetailActivity.class);
                // dealers is the list handed to the adapter, so the row position indexes it
                // directly.
                intent.putExtra("guid", dealers.get(position).getGuid());
                // Asks the detail screen to act only as a detail page.
                intent.putExtra("just_detail_page", true);
                startActivity(intent);
            }

            @Override
            public void onClaimClick(int position) {

            }
        });
    }

    private void loadDealers() {
        Map<String, Object> body = new HashMap<>();
        body.put("page", page);
        // Only the page number is sent. The response carries a page of items plus a size value
        // that is compared with the running count.
        ApiClient.getInstance().postJson(ClaimedDealerActivity.this, "/api/app/claimed/dealer/list", body, new ResponseCallback<BaseResData<ClaimDealerData>>() {
            @Override
            public void onSuccess(BaseResData<ClaimDealerData> data) {
                // Both the refresh and load-more indicators are stopped because either gesture may
                // have started this request.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (data != null) {
                    if (isRefreshing) {
                        dealers.clear();
                        isRefreshing = false;
                    }
                    dealers.addAll(data.getList());
                    adapter.setDealers(dealers);

                    // Load-more turns off once the accumulated count equals the response's size.
                    // For example, with a size of 25, load-more stays on at 20 items and turns off
                    // when the list reaches 25.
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

                    // Advanced only here, so the next load-more asks for the page after the one
                    // just appended.
                    page++;
                }
            }

            @Override
            public void onError(String message) {
                // Errors only stop the indicators; the list, page and flag are left as they were.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_claimed_dealer;
    }
}
