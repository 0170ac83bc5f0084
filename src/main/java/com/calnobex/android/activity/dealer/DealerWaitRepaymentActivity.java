/*
 * Shows the dealer's repayment records, queried with state 0, as a paged list. The list can be
 * searched by order number, refreshed by pulling down, extended by loading more, and reloaded by
 * an event bus message. Every load goes through loadRepaymentRecords, which reads the shared
 * pageIndex, keyword and refreshing fields and posts the query. On success it either replaces or
 * extends records, the list also handed to the adapter. Item buttons open
 * DealerRepaymentActionActivity with the record's guid and a type code that depends on the button
 * pressed.
 */
package com.calnobex.android.activity.dealer;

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

import com.calnobex.android.adapter.DealerWaitRepaymentAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.RepaymentRecordData;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerWaitRepaymentActivity extends BaseActivity {

    @BindView(R.id.view_search_bar_et)
    EditText mEtSearch;
    @BindView(R.id.dealer_wait_repayment_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.dealer_wait_repayment_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Next page to request. It starts at 1, every refresh resets it to 1, and it advances only
     * after a successful response.
     */
    private int pageIndex = 1;

    /**
     * True when the next successful response must replace the list instead of appending to it.
     */
    private boolean refreshing;
    private String keyword;
    private List<RepaymentRecordData> records;

    /**
     * The params map of the latest request; a response whose params are not this same map is
     * dropped.
     */
    private Map<String, Object> queryParams;

    private DealerWaitRepaymentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("待还款");

        // setupListAndRefresh must run before loadRepaymentRecords, because the response callback
        // uses the records and adapter it creates.
        setupSearchBar();

        setupListAndRefresh();

        loadRepaymentRecords();
    }

    private void setupSearchBar() {
        mEtSearch.setHint("订单编号");
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke starts a new first-page query; clearing
                // the text removes the keyword filter.
                keyword = editable.toString();
                pageIndex = 1;
                refreshing = true;
                loadRepaymentRecords();
            }
        });
    }

    private void loadRepaymentRecords() {
        final Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        // state 0 is sent with every query, and the keyword is added only when it is non-empty.
        params.put("state", 0);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }

        // responses to an older query are ignored
        queryParams = params;
        ApiClient.getInstance().postJson(DealerWaitRepaymentActivity.this, "/api/app/repaymentRecord/list", params,
                new ResponseCallback<BaseResData<RepaymentRecordData>>() {
                    @Override
                    public void onSuccess(BaseResData<RepaymentRecordData> data) {
                        // The spinners are stopped before the staleness check, so even an ignored
                        // response ends the refresh or load-more animation.
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.finishRefresh();
                        // This is a reference comparison. If the user types "a" then "ab", two
                        // requests go out; should the "a" response arrive second, its params are
                        // no longer queryParams, so it is ignored.
                        if (queryParams != params) {
                            return;
                        }
                        if (data != null) {
                            // The first successful page after a refresh clears the old records
                            // before appending.
                            if (refreshing) {
                                records.clear();
                                refreshing = false;
                            }
                            records.addAll(data.getList());
                            adapter.setRecords(records);
                            // data.getSize() is compared with the accumulated count. If it is 25
                            // and the pages bring 10, 10 and 5 records, load-more stays on at 10
                            // and 20 and turns off at 25.
                            if (records.size() == data.getSize()) {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            if (records.size() == 0) {
                                showListEmptyView();
                            } else {
                                hideListEmptyView();
                            }
                            // Incremented only here, so a failed page is requested again on the
                            // next load-more.
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Errors leave records, pageIndex and refreshing unchanged; since
                        // refreshing stays true, the next successful response still replaces the
                        // list.
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onErrorCode(int code, String message) {
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.finishRefresh();
                    }
                });
    }

    private void setupListAndRefresh() {
        records = new ArrayList<>();

        adapter = new DealerWaitRepaymentAdapter(this);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        // position is used as an index into records, the list last passed to the adapter through
        // setRecords.
        adapter.setActionListener(new DealerWaitRepaymentAdapter.WaitRepaymentActionListener() {
            // The three handlers differ only in the code they send: 112 from onRepaymentApply, 113
            // from onEarlyRepaymentApply and 111 from onRepaymentConfirm.
            @Override
            public void onRepaymentApply(int position) {
                RepaymentRecordData data = records.get(position);
                Intent intent = new Intent(DealerWaitRepaymentActivity.this, DealerRepaymentActionActivity.class);
                intent.putExtra("guid", data.getGuid());
                intent.putExtra("dealer_repayment_type", 112);
                startActivity(intent);
            }

            @Override
            public void onEarlyRepaymentApply(int position) {
                RepaymentRecordData data = records.get(position);
                Intent intent = new Intent(DealerWaitRepaymentActivity.this, DealerRepaymentActionActivity.class);
                intent.putExtra("guid", data.getGuid());
                intent.putExtra("dealer_repayment_type", 113);
                startActivity(intent);
            }

            @Override
            public void onRepaymentConfirm(int position) {
                RepaymentRecordData data = records.get(position);
                Intent intent = new Intent(DealerWaitRepaymentActivity.this, DealerRepaymentActionActivity.class);
                intent.putExtra("guid", data.getGuid());
                intent.putExtra("dealer_repayment_type", 111);
                startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts from page 1 and sets refreshing, so the response replaces the
                // list.
                pageIndex = 1;
                refreshing = true;
                loadRepaymentRecords();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves pageIndex and refreshing as they are, so the response is
                // appended to the list.
                loadRepaymentRecords();
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        super.onMessageEvent(event);
        if ("refresh_dealer_wait_repayment_list".equals(event)) {
            pageIndex = 1;
            refreshing = true;
            loadRepaymentRecords();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_wait_repayment;
    }
}
