/*
 * Shows a paged, searchable list of platform orders and opens an order's detail screen when a row
 * is tapped. onCreate reads an optional state filter and dealer id from the Intent, sets the
 * toolbar title from the state, and wires up the search box and the pull-to-refresh controls. It
 * then requests page 1. Search edits, pull-down and pull-up all call loadOrders, which builds each
 * request from the shared fields page, keyword, orderState and dealerGuid. Refresh and search set
 * page to 1 and resetOnLoad to true, so the next successful response replaces the list instead of
 * appending to it.
 */
package com.calnobex.android.activity.platform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.calnobex.android.adapter.PlatformOrderInfoAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.PlatformOrderData;
import com.calnobex.android.callback.OnItemClickListener;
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

public class PlatformOrderListActivity extends BaseActivity {

    @BindView(R.id.view_search_bar_et)
    EditText mEtSearch;
    @BindView(R.id.platform_order_list_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.platform_order_list_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Next page to request. It starts at 1 and advances only after a successful non-null response,
     * so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * This initial value is always replaced in readIntentExtras. That call defaults to -3 when the
     * Intent has no "state" extra.
     */
    private int orderState = -10;
    /**
     * Last text typed in the search box. When null or empty, no keyword is sent.
     */
    private String keyword;
    /**
     * Optional dealer id from the Intent. It is sent only when non-empty.
     */
    private String dealerGuid;
    private List<PlatformOrderData> orderList;
    private PlatformOrderInfoAdapter orderAdapter;
    /**
     * Cleared only inside a successful response, so after a failed refresh the next successful
     * response still clears the list.
     */
    private boolean resetOnLoad;//标示下拉刷新或上拉加载的时候是否清除原数据
    /**
     * The map of the most recent request. The response handler compares against it by reference to
     * drop replies to older requests.
     */
    private Map<String, Object> requestParams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these calls matters. setTitleByState reads orderState, so the Intent must
        // be read first. orderList and orderAdapter must exist before the first loadOrders
        // response arrives.
        readIntentExtras();//读取传入的状态和经销商
        setupTitleAndSearch();//设置标题和搜索框
        setupList();//初始化列表和刷新控件
        loadOrders();//加载订单列表
    }

    private void setupTitleAndSearch() {
        setTitleByState(orderState);
        mEtSearch.setHint("经销商名称/车架号/订单号");
        //搜索框
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts from page 1 with the list marked for reset and sends a
                // request at once. The stale-response check in loadOrders keeps only the reply to
                // the latest edit.
                keyword = s.toString();
                page = 1;
                resetOnLoad = true;
                loadOrders();
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Defaults to -3 when the extra is absent. loadOrders then sends no state, and
        // setTitleByState falls through to its default title.
        orderState = intent.getIntExtra("state", -3);
        dealerGuid = intent.getStringExtra("dealerGuid");
    }

    private void loadOrders() {

        // A new map on every call, so its identity marks this request for the check in onSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        //不大于-3则不按状态查询
        if (orderState > -3) {
            params.put("state", orderState);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(dealerGuid)) {
            params.put("dealerGuid", dealerGuid);
        }
        requestParams = params;
        ApiClient.getInstance().postJson(this, "/api/app/platform/order/list", params, new ResponseCallback<BaseResData<PlatformOrderData>>() {
            @Override
            public void onSuccess(BaseResData<PlatformOrderData> data) {
                //忽略已被新请求替代的旧请求结果
                if (requestParams != params) {
                    return;
                }
                // Both spinners are stopped here, whichever gesture started the request.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (data != null) {
                    // On a refresh or search, the old rows are dropped before the new page is
                    // added; on load-more, they are kept.
                    if (resetOnLoad) {
                        orderList.clear();
                        resetOnLoad = false;
                    }
                    orderList.addAll(data.getList());
                    orderAdapter.setData(orderList);
                    // Load-more is switched off once the accumulated row count equals
                    // data.getSize(). For example, if getSize returns 25 and pages hold 20 rows,
                    // page 1 leaves it on (20 vs 25) and page 2 turns it off (25).
                    if (data.getSize() == orderList.size()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // The empty view follows the list size after this response is merged.
                    if (orderList.size() == 0) {
                        showListEmptyView();
                    } else {
                        hideListEmptyView();
                    }
                    // The only place page advances, so the next load-more requests the following
                    // page.
                    page++;
                }
            }

            @Override
            public void onError(String msg) {
                // Both failure paths leave page and resetOnLoad unchanged, so pulling again
                // repeats the same request.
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

    /**
     * The parameter shadows the field but receives the same value from setupTitleAndSearch. Any
     * code without its own case, including the default -3, gets the general list title.
     */
    private void setTitleByState(int orderState) {
        switch (orderState) {
            default:
                setToolbarTitle("订单列表");
                break;
            case -1:
                setToolbarTitle("审核未通过");
                break;
            case -2:
                setToolbarTitle("已取消");
                break;
            case 0:
                setToolbarTitle("待评估");
                break;
            case 1:
                setToolbarTitle("待审核");
                break;
            case 2:
                setToolbarTitle("待匹配");
                break;
            case 3:
                setToolbarTitle("待签约");
                break;
            case 4:
                setToolbarTitle("待放款");
                break;
            case 5:
                setToolbarTitle("收款待确认");
                break;
            case 6:
                setToolbarTitle("未结清");
                break;
            case 7:
                setToolbarTitle("已结清");
                break;
            case 8:
                setToolbarTitle("待入库");
                break;
            case 9:
                setToolbarTitle("待释放");
                break;
            case 10:
                setToolbarTitle("待归还");
                break;
            case 11:
                setToolbarTitle("围栏告警");
                break;
        }
    }

    /**
     * This creates orderList and orderAdapter, which loadOrders's callback and the click listener
     * use.
     */
    private void setupList() {
        //创建订单list
        orderList = new ArrayList<>();
        //创建订单Adapter
        orderAdapter = new PlatformOrderInfoAdapter(this);
        //SmartRefreshLayout设置
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        //RecycleView设置
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(orderAdapter);
        //SmartRefresh加载框
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                resetOnLoad = true;
                loadOrders();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadOrders();
            }
        });
        //点击List进入订单详情
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the tapped row in orderList by its position. It then passes that
                // order's guid, state and gpsNo to the detail screen.
                PlatformOrderData info = orderList.get(position);
                Intent intent = new Intent(PlatformOrderListActivity.this, PlatformOrderDetailActivity.class);
                intent.putExtra("guid", info.getGuid());
                intent.putExtra("state", info.getState());
                intent.putExtra("gpsNo", info.getGpsNo());
                startActivity(intent);
            }
        });
    }

    /**
     * Supplies this screen's layout resource to BaseActivity through the override.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_order_list;
    }
}
