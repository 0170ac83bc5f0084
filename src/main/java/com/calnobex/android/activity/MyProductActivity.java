/*
 * Shows a paged list of products fetched from the financial product list endpoint in a
 * RecyclerView wrapped in a SmartRefreshLayout. Each request posts the current page number, and
 * its callback appends results to the list that backs the adapter. Pull-to-refresh resets the page
 * to 1 and sets a flag so the next successful response replaces the list instead of extending it,
 * while load-more simply requests the next page. The page counter and the refreshing flag are
 * shared between the listeners and the request callback. Tapping a row opens
 * ProductPropertyActivity with that product's guid.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnobex.android.adapter.ProductAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.ProductData;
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

/**
 * 功能描述：我的产品
 */
public class MyProductActivity extends BaseActivity {

    @BindView(R.id.activity_my_product_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.activity_my_product_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private ProductAdapter adapter;
    private List<ProductData> products;
    /**
     * One-based number of the page the next request asks for.
     */
    private int page = 1;
    /**
     * Set by pull-to-refresh so the next successful response clears the old items first.
     */
    private boolean refreshing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("我的产品");
        // setupProductList must run first because it creates products and adapter, and the request
        // callback in loadProducts uses both.
        setupProductList();
        loadProducts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_product;
    }

    private void loadProducts() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getInstance().postJson(this, "/api/app/financialProduct/list", params, new ResponseCallback<BaseResData<ProductData>>() {
            @Override
            public void onSuccess(BaseResData<ProductData> response) {
                // Both finish calls run whatever gesture started the request, which stops
                // whichever spinner is showing.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (response != null) {
                    // Old items are dropped only when new data arrives, so a failed refresh keeps
                    // the old list on screen and leaves this flag set.
                    if (refreshing) {
                        products.clear();
                        refreshing = false;
                    }
                    products.addAll(response.getList());
                    adapter.notifyDataSetChanged();
                    // Load-more stays off once the held count equals response.getSize(): with a
                    // size of 25 and pages of 10, 10 and 5, the third response brings the count to
                    // 25.
                    if (products.size() == response.getSize()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    if (products.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                    // The page advances only on a non-null response, so after an error the next
                    // load asks for the same page again.
                    page++;
                }
            }

            @Override
            public void onError(String errorMsg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onErrorCode(int errorCode, String msg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setupProductList() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        // products is the adapter's backing list, so the click handler can index it directly with
        // the adapter position.
        products = new ArrayList<>();
        adapter = new ProductAdapter(R.layout.item_my_product, products);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductData item = products.get(position);
                Intent intent = new Intent(MyProductActivity.this,ProductPropertyActivity.class);
                intent.putExtra("guid",item.getGuid());
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both values are set before the request because loadProducts reads them.
                page = 1;
                refreshing = true;
                loadProducts();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadProducts();
            }
        });
    }
}
