/*
 * Pages through a dealer list in a pull-to-refresh RecyclerView, with the endpoint chosen by the
 * type_signed argument. Each request posts the current page, and on success the rows are appended
 * to the shared dealers list, the adapter is notified and page advances. A refresh first resets
 * page to 1 and flags the next response to clear the list. Load-more is turned off once the list
 * length equals the size the response reports, and the empty view follows the list length. Only
 * type 1 lists open a car info screen when a row is tapped.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calnobex.android.activity.dealer.DealerCarInfoActivity;
import com.calnobex.android.adapter.DealerInfoAdapter;
import com.calnobex.android.base.BaseFragment;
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

public class DealerSignedFragment extends BaseFragment {

    @BindView(R.id.dealer_signed_recycler_view)
    RecyclerView mRvList;

    @BindView(R.id.dealer_signed_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private DealerInfoAdapter dealerAdapter;

    private List<DealerInfoData> dealers;

    /**
     * Either 1 or 2, taken from the arguments; it stays 0 when no arguments were set.
     */
    private int signedType;

    /**
     * The next page to request. It starts at 1 and advances only after a successful non-null
     * response, so a failed request retries the same page.
     */
    private int page = 1;

    /**
     * Set by onRefresh and consumed by the next successful response, which clears the old rows
     * before appending page 1.
     */
    private boolean isRefreshing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            signedType = bundle.getInt("type_signed");
        }
        initViews();
        loadDealers();
        return view;
    }

    private void loadDealers() {
        // Values other than 1 and 2 leave url empty.
        String url = "";
        switch (signedType) {
            case 1:
                url = "/api/app/dealer/list";
                break;
            case 2:
                url = "/api/app/unsigned/dealer/list";
                break;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        ApiClient.getInstance().postJson(getActivity(), url, paramMap, new ResponseCallback<BaseResData<DealerInfoData>>() {
            @Override
            public void onSuccess(BaseResData<DealerInfoData> data) {
                // Both finish calls run whichever gesture triggered the request, so the refresh or
                // load-more indicator stops in every case, including the error callbacks below.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (data != null) {
                    if (isRefreshing) {
                        dealers.clear();
                        isRefreshing = false;
                    }
                    dealers.addAll(data.getList());
                    dealerAdapter.notifyDataSetChanged();
                    // Example: with getSize() returning 25 and pages of 10, 10 and 5, the list
                    // reaches 25 after the third page and load-more is switched off. After a
                    // refresh the list holds 10 again, so load-more is switched back on.
                    if (dealers.size() == data.getSize()) {
                        // 所有数据加载完
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    if (dealers.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                    // page advances only here, after the rows are added, so the next load-more
                    // asks for the following page.
                    page++;
                }
            }

            @Override
            public void onErrorCode(int code, String msg) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String msg) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    private void initViews() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        dealers = new ArrayList<>();
        // The adapter is given the dealers list itself, so adding to or clearing dealers and then
        // calling notifyDataSetChanged is how the screen gets updated.
        dealerAdapter = new DealerInfoAdapter(R.layout.item_signed_dealer, dealers);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(dealerAdapter);
        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadDealers();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before loading so the refresh fetches page 1. isRefreshing makes
                // the response replace the list instead of extending it.
                page = 1;
                isRefreshing = true;
                loadDealers();
            }
        });
        // 已签约经销商列表item点击进入车辆信息
        if (signedType == 1) {
            // Registered only for type 1. The position indexes into dealers, which is the
            // adapter's own list, so the two stay in step.
            dealerAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    DealerInfoData dealerInfoData = dealers.get(position);
                    Intent intent = new Intent(getActivity(), DealerCarInfoActivity.class);
                    intent.putExtra("guid", dealerInfoData.getGuid());
                    intent.putExtra("enterpriseName", dealerInfoData.getEnterpriseName());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Factory that stores typeSigned under "type_signed", the key onCreateView reads back.
     */
    public static DealerSignedFragment newInstance(int typeSigned) {
        Bundle bundle = new Bundle();
        bundle.putInt("type_signed", typeSigned);
        DealerSignedFragment dealerSignedFragment = new DealerSignedFragment();
        dealerSignedFragment.setArguments(bundle);
        return dealerSignedFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dealer_signed;
    }

}
