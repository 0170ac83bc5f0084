/*
 * Shows the paged lend-out records of one order, whose guid comes from the fragment arguments.
 * onCreateView reads the guid, sets up the list and refresh layout, and requests page 1.
 * Pull-to-refresh goes back to page 1 and marks the list to be cleared when the reply arrives;
 * load-more asks for the next page and appends it. Each successful reply moves the page forward
 * and turns load-more off once the local count equals the server's total. Tapping a record opens
 * its detail screen by the record's guid.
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
import com.calnobex.android.adapter.CapitalLendOutRecordAdapter;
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

public class CapitalLendOutRecordFragment extends BaseFragment {
    /**
     * Set only from the arguments written by newInstance; stays null when the fragment has no
     * arguments, and is then sent as a null parameter.
     */
    private String guid;

    @BindView(R.id.lend_out_record_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.lend_out_record_recycler_view)
    RecyclerView mRvList;

    private List<LendOutRecordData> recordList;
    private CapitalLendOutRecordAdapter recordAdapter;

    /**
     * The next page to ask for: it starts at 1, goes up by one after each reply with data, and
     * pull-to-refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Clearing waits for the reply, so the old rows stay on screen during a refresh; a failed
     * refresh leaves the flag set, and the next successful load replaces the list instead of
     * appending.
     */
    private boolean clearOnLoad;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            guid = bundle.getString("guid");

        }
        initViews();
        loadRecords();
        return view;
    }

    private void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        params.put("page", page);
        ApiClient.getInstance().request(getActivity(), "/api/app/order/lendRecord/list",
                params, new ResponseCallback<BaseResData<LendOutRecordData>>() {
                    @Override
                    public void onSuccess(BaseResData<LendOutRecordData> data) {
                        // One request serves both gestures, so both indicators are finished, even
                        // on a null reply.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        if (data == null) return;
                        if (clearOnLoad) {
                            recordList.clear();
                            clearOnLoad = false;
                        }
                        recordList.addAll(data.getList());
                        recordAdapter.setRecords(recordList);
                        //如果当前的数据跟返回的总数一样说明是最后一页
                        if (recordList.size() == data.getSize())
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        else mSmartRefreshLayout.setEnableLoadMore(true);

                        //初始化的view状态
                        if (recordList.size() == 0) showListEmptyView();
                        else hideListEmptyView();

                        // This runs only after data was added; a null reply or an error keeps the
                        // page number, so the same page is asked for again.
                        page++;

                    }

                    @Override
                    public void onErrorCode(int code, String errorMsg) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onError(String error) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    private void initViews() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        recordList = new ArrayList<>();
        recordAdapter = new CapitalLendOutRecordAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes recordList, the list given to the adapter, so clicked rows
                // match after appends and refreshes.
                LendOutRecordData data = recordList.get(position);
                Intent intent = new Intent(getActivity(), DealerOrderLendDetailActivity.class);
                intent.putExtra("guid", data.getGuid());
                startActivity(intent);
            }
        });


        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the page and the flag are reset here; the list itself is cleared when the
                // reply arrives.
                page = 1;
                clearOnLoad = true;
                loadRecords();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current page as is, because each successful load has already moved it
                // to the next page.
                loadRecords();
            }
        });
    }

    /**
     * The guid is stored in the fragment arguments, the only place the fragment reads it from, so
     * a recreated fragment still has it.
     */
    public static CapitalLendOutRecordFragment newInstance(String guid) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        CapitalLendOutRecordFragment fragment = new CapitalLendOutRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lend_out_record;
    }

}
