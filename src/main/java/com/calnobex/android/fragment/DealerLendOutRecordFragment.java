/*
 * Shows a paged list of lend-out records for the guid passed in the fragment arguments, loaded
 * from the order lend-record list endpoint. onCreateView reads the guid, runs setupViews to build
 * the list, adapter and listeners, and then requests the first page. Pull-to-refresh resets the
 * page to 1 and raises a flag so the next successful response replaces the list, while load-more
 * requests the next page and appends it. Tapping an item opens the lend detail screen, and the
 * adapter's return button opens the return-apply screen for a result.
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

import com.calnobex.android.activity.dealer.DealerOrderLendDetailActivity;
import com.calnobex.android.activity.dealer.DealerReturnApplyActivity;
import com.calnobex.android.adapter.DealerLendOutRecordAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.LendOutRecordData;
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

public class DealerLendOutRecordFragment extends BaseFragment  {

    @BindView(R.id.lend_out_record_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.lend_out_record_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Order guid from the arguments, sent as the "guid" parameter with every page request; it
     * stays null when no arguments were set.
     */
    private String guid;
    private DealerLendOutRecordAdapter adapter;
    /**
     * Backing list handed to the adapter; click callbacks use their position to index into it, so
     * it must hold the same items the adapter last received.
     */
    private List<LendOutRecordData> records;
    /**
     * Next page to request: it starts at 1, goes up by one after each successful non-null response
     * and returns to 1 on refresh, so the first load asks for page 1 and the next load-more asks
     * for page 2.
     */
    private int page = 1;
    /**
     * Set by the refresh listener and cleared by the next successful response, after that response
     * has emptied the list.
     */
    private boolean refreshing;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lend_out_record;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            guid = bundle.getString("guid");
        }
        setupViews();
        // Must run after setupViews, because the response callback writes into records and
        // adapter.
        loadRecords();
        return view;
    }

    private void loadRecords() {

        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        params.put("page", page);

        ApiClient.getInstance().postJson(getActivity(),
                "/api/app/order/lendRecord/list",
                params,
                new ResponseCallback<BaseResData<LendOutRecordData>>() {
                    @Override
                    public void onSuccess(BaseResData<LendOutRecordData> data) {
                        // Both finish calls run whichever gesture started the request, so neither
                        // indicator is left spinning.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        if (data != null) {
                            // The list is cleared only for a refresh response; a load-more
                            // response is appended. With 10 rows shown, a refresh that returns
                            // page 1 replaces them instead of growing the list to 20.
                            if (refreshing) {
                                records.clear();
                                refreshing = false;
                            }
                            records.addAll(data.getList());
                            adapter.setRecords(records);

                            // The accumulated count is compared with the size the response
                            // reports. If that size is 25 and pages bring 10 each, load-more stays
                            // on after 10 and 20 rows and turns off once the third page brings the
                            // total to 25.
                            if (records.size() == data.getSize()) {//全部加载完毕
                                mSmartRefreshLayout.setEnableLoadMore(false);//是否可以启动加载功能
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // The empty view depends on the whole accumulated list, not only on
                            // the latest page.
                            if (records.size() == 0) {
                                showListEmptyView();
                            } else {
                                hideListEmptyView();
                            }
                            // The page advances only here, so a null response or an error leaves
                            // it unchanged and the next request asks for the same page again.
                            page++;
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the list and page are left as they were, and only the
                        // indicators are stopped.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onErrorCode(int what, String msg) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();

                    }
                });
    }

    private void setupViews() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        records = new ArrayList<>();
        // A freshly built view always starts from page 1.
        page = 1;
        adapter = new DealerLendOutRecordAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes records, which is the same list passed to
                // adapter.setRecords.
                LendOutRecordData lendOutRecordData = records.get(position);
                Intent intent = new Intent(getActivity(), DealerOrderLendDetailActivity.class);
                intent.putExtra("guid", lendOutRecordData.getGuid());
                startActivity(intent);
            }
        });
        adapter.setReturnApplyListener(new DealerLendOutRecordAdapter.OnReturnApplyListener() {
            @Override
            public void onReturnApply(int position) {

                Intent intent = new Intent(getActivity(), DealerReturnApplyActivity.class);
                LendOutRecordData lendOutRecordData = records.get(position);
                intent.putExtra("guid", lendOutRecordData.getGuid());
                intent.putExtra("garage_name", lendOutRecordData.getGarageName());
                intent.putExtra("lendType", lendOutRecordData.getLendType());
                // Started from the host activity with request code 119, so the result is delivered
                // to the activity's onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(intent,119);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset and the flag raised before the request, so the page-1 response
                // replaces the current rows.
                page = 1;
                refreshing = true;
                loadRecords();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current page, which the last successful response has already advanced.
                loadRecords();
            }
        });
    }

    /**
     * Stores the guid in the arguments, so it is still there when the system recreates the
     * fragment.
     */
    public static DealerLendOutRecordFragment newInstance(String guid) {
        Bundle bundle = new Bundle();
        bundle.putString("guid",guid);
        DealerLendOutRecordFragment fragment = new DealerLendOutRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
