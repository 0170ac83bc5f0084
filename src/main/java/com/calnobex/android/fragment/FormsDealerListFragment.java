/*
 * Shows a pageable, searchable list of capital records fetched from "/api/app/capital/list", with
 * pull-to-refresh, load-more and a detail screen for each row. loadData is the single request
 * path: it sends the current page and keyword, and its callback appends rows, advances page and
 * updates the no-more-data and empty states. resetAndReload, the search field and the refresh
 * gesture all lead into it and share page, needClearList and requestParams, so a reset must set
 * those before loadData runs. Focus on the search field hides the list; the cancel button or an
 * "exit_search_mode" event shows it again.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.calnobex.android.activity.FormDetailActivity;
import com.calnobex.android.adapter.CapitalAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.CapitalInfo;
import com.calnobex.android.bean.CapitalInfoList;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.SpHelper;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FormsDealerListFragment extends BaseFragment {

    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;
    @BindView(R.id.view_list_empty_ll)
    LinearLayout mLLEmpty;
    @BindView(R.id.fragment_forms_dealer_list_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fragment_forms_dealer_list_recycler_view)
    RecyclerView mRVForms;
    @BindView(R.id.fragment_form_search_action_rl)
    RelativeLayout mRLSearchAction;
    @BindView(R.id.fragment_form_dealer_list_search_rl)
    RelativeLayout mRLSearch;
    @BindView(R.id.fragment_form_dealer_list_search_et)
    EditText mEtSearch;
    @BindView(R.id.fragment_form_dealer_list_filter_cancel_tv)
    TextView mTvFilterCancel;

    /**
     * Same instance the adapter was given in setupList, so changing it and calling
     * notifyDataSetChanged is what updates the screen; item clicks also index into it.
     */
    private List<CapitalInfo> capitalList;
    private CapitalAdapter capitalAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a successful non-null response,
     * so a failed request retries the same page.
     */
    private int page;

    /**
     * Map of the most recent request; a response whose map is not this exact instance is dropped.
     */
    private Map<String, Object> requestParams;
    private String searchKeyword;
    private int userType;
    /**
     * Set by resetAndReload so the old rows stay visible until the first page of the new query
     * arrives, and are then replaced in one step.
     */
    private boolean needClearList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forms_dealer_list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Matched by the EventBus call in onDestroyView; onMessageEvent only receives posted strings
        // while this registration is in place.
        EventBus.getDefault().register(this);

        // These setup calls need the bound views, so they must come after super.onCreateView.
        adjustStatusBarHeight();
        setupList();
        setupSearch();

        setToolbarTitle("报表");

        // This first request starts from page 1, the same as resetAndReload.
        page = 1;
        loadData();

        userType = SpHelper.getDefault().getInt("userType");

        return root;
    }

    private void loadData() {
        // A new map on each call gives every request its own identity for the reference check in
        // onSuccess. The keyword is left out when empty, so "" and null both mean an unfiltered
        // list.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.put("companyName", searchKeyword);
        }
        params.put("page", page);
        requestParams = params;

        ApiClient.getInstance().postJson(getActivity(), "/api/app/capital/list", params, new ResponseCallback<CapitalInfoList>() {
            @Override
            public void onSuccess(CapitalInfoList capitalList) {
                // 忽略已被新请求取代的结果
                if (requestParams != params) {
                    return;
                }
                // A successful response shows the list again even if focus had switched to search
                // mode, so results appear while the user types.
                if (mRVForms.getVisibility() == View.GONE) {
                    mRVForms.setVisibility(View.VISIBLE);
                }

                // A null body is ignored: the list and page stay as they were.
                if (capitalList != null) {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();

                    if (needClearList) {
                        FormsDealerListFragment.this.capitalList.clear();
                        needClearList = false;
                    }

                    FormsDealerListFragment.this.capitalList.addAll(capitalList.getList());
                    capitalAdapter.notifyDataSetChanged();

                    // Paging stops once the accumulated count equals getSize(); for example, with
                    // getSize() of 25 and pages of 10 rows, the third response brings the list to
                    // 25 and load-more is turned off.
                    if (FormsDealerListFragment.this.capitalList.size() == capitalList.getSize()) {
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                    if (FormsDealerListFragment.this.capitalList.size() == 0) {
                        mLLEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mLLEmpty.setVisibility(View.GONE);
                    }

                    // Incremented here rather than before the request, so a superseded or failed
                    // response never skips a page.
                    page++;
                }
            }

            @Override
            public void onError(String message) {
                // Errors only stop the refresh and load-more indicators; the list and page are
                // kept.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onErrorCode(int code, String msg) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    private void setupList() {
        capitalList = new ArrayList<>();
        capitalAdapter = new CapitalAdapter(getActivity(), capitalList);

        mRVForms.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRVForms.setAdapter(capitalAdapter);

        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setPrimaryColorId(R.color.colorAccent));
        // Load-more reuses the current page value, which onSuccess has already moved past the rows
        // on screen.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetAndReload();
            }
        });

        capitalAdapter.setOnItemClickListener(new CapitalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position comes from the adapter, which was built over this same list, so the
                // index matches the row.
                CapitalInfo item = capitalList.get(position);

                Intent intent = new Intent(getActivity(), FormDetailActivity.class);
                intent.putExtra("extra_capital_data", item);
                startActivity(intent);
            }
        });
    }

    private void setupSearch() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    searchKeyword = "";
                    resetAndReload();
                } else {
                    searchKeyword = text;
                    resetAndReload();
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The query already ran on text change, so the search key only dismisses the
                // keyboard and takes focus off the field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(getActivity());
                    mEtSearch.clearFocus();

                    return true;
                } else {
                    return false;
                }
            }
        });

        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus switches modes; losing focus leaves the list hidden until
                // showListMode or a successful load makes it visible.
                if (hasFocus) {
                    showSearchMode();
                }
            }
        });
    }

    private void adjustStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform status bar height; when that resource is absent it falls back to
        // 45 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 45;
        }

        // The cast requires the placeholder view's parent to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        params.height = statusBarHeight;
        mFakeStatusBar.setLayoutParams(params);
    }

    @OnClick({R.id.fragment_form_dealer_list_filter_cancel_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_form_dealer_list_filter_cancel_tv:
                // Leaves search mode: drops focus from the field and shows the list again.
                mEtSearch.clearFocus();
                showListMode();

                searchKeyword = "";
                // setText notifies the TextWatcher, which calls resetAndReload; the loadData right
                // after it then sends a newer request with the same page and an empty keyword, and
                // only that later response is applied.
                mEtSearch.setText("");
                loadData();

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if ("exit_search_mode".equals(msg)) {
            if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                showListMode();
            }
            mEtSearch.clearFocus();
        }
    }

    private void resetAndReload() {
        // Clears the no-more-data flag left by an earlier query, so load-more works again for the
        // new one.
        mSmartRefreshLayout.setNoMoreData(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        needClearList = true;

        loadData();
    }

    private void showSearchMode() {
        mRVForms.setVisibility(View.GONE);
        mTvFilterCancel.setVisibility(View.VISIBLE);
    }

    private void showListMode() {
        mRVForms.setVisibility(View.VISIBLE);
        mTvFilterCancel.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
