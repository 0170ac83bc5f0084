/*
 * Shows notices in a paged, pull-to-refresh list and lets the user mark all of them, or the
 * selected ones, as read. Every load goes through loadNotices, which posts the current page
 * number. A refresh resets page to 1 and sets isRefreshing so the next success replaces the list.
 * A load-more increments page and appends to the list. The adapter reports selection changes back,
 * and these decide which of the two mark-read buttons is visible. After either mark-read request
 * succeeds, refreshIndexData posts an EventBus string chosen by the stored userType.
 */
package com.calnobex.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calnobex.android.adapter.NoticeAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.NoticeMsgData;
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

import org.greenrobot.eventbus.EventBus;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.activity_notice_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_notice_recycler_view)
    RecyclerView mRvNotice;
    @BindView(R.id.activity_notice_mark_all_read_tv)
    TextView mTvMarkAllRead;
    @BindView(R.id.activity_notice_mark_read_tv)
    TextView mTvMarkRead;
    @BindView(R.id.activity_notice_read_action_ll)
    LinearLayout mLLReadAction;

    /**
     * Holds the notices of every page loaded since the last refresh; the adapter is handed this
     * same list on each successful load.
     */
    private List<NoticeMsgData> noticeList;
    private NoticeAdapter noticeAdapter;
    /**
     * Set by a refresh or a successful mark-all. The next successful load clears noticeList before
     * appending and then resets this flag; both error callbacks also reset it.
     */
    private boolean isRefreshing;
    /**
     * Latest selection reported by the adapter, and null until the first selection change. It is
     * read by the mark-selected button and again by the success callback of
     * markSelectedNoticesRead.
     */
    private List<NoticeMsgData> selectedNotices;
    /**
     * Page sent by the next loadNotices call, starting at 1.
     */
    private int page = 1;
    /**
     * Page number of the last load that succeeded; page returns to it when a load fails.
     */
    private int loadedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("通知");
        setupViews();
        loadNotices();
    }

    private void setupViews() {
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setPrimaryColorId(R.color.colorAccent));
        noticeList = new ArrayList<>();
        noticeAdapter = new NoticeAdapter(this);
        mRvNotice.setLayoutManager(new LinearLayoutManager(this));
        mRvNotice.setAdapter(noticeAdapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page and setting isRefreshing together makes the next success replace
                // the list; without the flag, page 1 would be appended after the rows already
                // shown.
                page = 1;
                isRefreshing = true;
                loadNotices();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is incremented before the request. If the request fails, the error
                // callbacks restore it from loadedPage: for example, a failed page 3 goes back to
                // 2, so the next pull asks for 3 again.
                page++;
                loadNotices();
            }
        });

        noticeAdapter.setListener(new NoticeAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(List<NoticeMsgData> selects) {
                // A null or empty selection shows the mark-all button, and any selected notice
                // swaps it for the mark-selected button, so exactly one of the two is visible.
                selectedNotices = selects;
                if (selectedNotices == null || selectedNotices.size() == 0) {
                    mTvMarkAllRead.setVisibility(View.VISIBLE);
                    mTvMarkRead.setVisibility(View.GONE);
                } else {
                    mTvMarkAllRead.setVisibility(View.GONE);
                    mTvMarkRead.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }


    /**
     * Posts the current page to the notice list endpoint and merges the result on success. All
     * three callbacks hide the loading view and finish both the refresh and load-more indicators.
     */
    private void loadNotices() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getInstance().postJson(this, "/api/app/notice/list", params, new ResponseCallback<BaseResData<NoticeMsgData>>() {
            @Override
            public void onSuccess(BaseResData<NoticeMsgData> res) {
                hideLoading();
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // A null response ends the indicators above but leaves noticeList, loadedPage and
                // isRefreshing as they were.
                if (res == null) return;
                if (isRefreshing) {
                    noticeList.clear();
                    isRefreshing = false;
                }
                loadedPage = page;
                noticeList.addAll(res.getList());
                noticeAdapter.setNotices(noticeList);
                // Load-more is switched off once the accumulated count equals res.getSize(). For
                // example, if that size is 25 and three pages added 10, 10 and 5 rows, further
                // pulls are disabled; a later response where the counts differ turns it back on.
                if (noticeList.size() == res.getSize()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);//设置是否启用上拉加载更多
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }

                // The empty view and the mark-read bar follow the whole accumulated list, not just
                // the page that came back.
                if (noticeList.size() == 0) {
                    showListEmptyView();
                    mLLReadAction.setVisibility(View.GONE);
                } else {
                    hideListEmptyView();
                    mLLReadAction.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrorCode(int code, String msg) {
                hideLoading();
                // Before any success loadedPage is 0, so a failed first load leaves page at 0 and
                // the next load-more requests page 1.
                page = loadedPage;
                isRefreshing = false;
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                page = loadedPage;
                isRefreshing = false;
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Both actions ask for confirmation first, and the cancel button has no listener, so it only
     * dismisses the dialog.
     */
    @OnClick({R.id.activity_notice_mark_all_read_tv, R.id.activity_notice_mark_read_tv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.activity_notice_mark_all_read_tv:
                new AlertDialog.Builder(this).setTitle("提示").setMessage("是否将所有通知标记为已读？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        markAllNoticesRead();
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.activity_notice_mark_read_tv:
                // The selection is checked again here: when it is null or empty, a toast is shown
                // instead of the dialog.
                if (selectedNotices != null && selectedNotices.size() != 0) {
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("是否将选中的通知标记为已读？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            markSelectedNoticesRead();
                        }
                    }).setNegativeButton("取消", null).show();
                } else {
                    ToastUtils.showShort("选择需要标记已读的通知");
                }
                break;
        }
    }

    /**
     * Sends an empty body. On success it reloads from page 1 through the refresh path so every row
     * is fetched again, then clears the adapter's selection and posts the index refresh event.
     */
    private void markAllNoticesRead() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().postJson(this, "/api/app/notice/markedallread", params, new ResponseCallback<BaseResData>() {
            @Override
            public void onSuccess(BaseResData res) {
                hideLoading();
                if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                    ToastUtils.showShort(res.getMessage());
                }
                page = 1;
                isRefreshing = true;
                loadNotices();
                noticeAdapter.clearSelection();
                // 刷新首页数据
                refreshIndexData();
            }

            @Override
            public void onErrorCode(int code, String msg) {
                hideLoading();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
            }
        });
    }


    /**
     * Collects the guid of each selected notice into noticeGuids. The same selectedNotices list is
     * used in the success callback to set each item's state to 1 locally, so no reload happens.
     */
    private void markSelectedNoticesRead() {
        List<String> noticeGuids = new ArrayList<>();
        for (int i = 0; i < selectedNotices.size(); i++) {
            noticeGuids.add(selectedNotices.get(i).getGuid());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("noticeGuids", noticeGuids);
        ApiClient.getInstance().postJson(this, "/api/app/notice/markedread", params, new ResponseCallback<BaseResData>() {
            @Override
            public void onSuccess(BaseResData res) {
                hideLoading();
                if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                    ToastUtils.showShort(res.getMessage());
                }
                for (int i = 0; i < selectedNotices.size(); i++) {
                    selectedNotices.get(i).setState(1);
                }
                // Only the items in selectedNotices change; all other rows and the pages already
                // loaded stay as they are.
                noticeAdapter.notifyDataSetChanged();
                noticeAdapter.clearSelection();
                // 刷新首页数据
                refreshIndexData();
            }

            @Override
            public void onErrorCode(int code, String msg) {
                hideLoading();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
            }
        });
    }

    /**
     * Picks the EventBus string by the userType stored in SPUtils. Values 0 and 1 each post their
     * own string, 2 posts nothing, and any other value only logs an error.
     */
    private void refreshIndexData() {
        int userType = SPUtils.getInstance().getInt("userType");
        if (userType == 0) {
            EventBus.getDefault().post("refresh_dealer_index_data");
        } else if (userType == 1) {
            EventBus.getDefault().post("refresh_capital_index_data");
        } else if (userType != 2) {
            com.orhanobut.logger.Logger.e("NoticeActivity refreshIndexFrag userType err");
        }
    }
}
