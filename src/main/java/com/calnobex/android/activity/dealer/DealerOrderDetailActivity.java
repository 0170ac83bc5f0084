/*
 * Shows one dealer order as tabbed pages, with a toolbar title, a contract-preview link and at
 * most one action button. The title, button and pages are chosen from the order state and the
 * show-button flags the caller passes in. onCreate reads those extras first, then uses them to set
 * the title and button, to seed the view model and to pick which pages exist, and finally requests
 * the order detail by guid. The fetched detail is kept in orderDetail, which the preview link and
 * the warehousing screen read when tapped. When a started screen returns RESULT_OK, two refresh
 * strings are posted on the EventBus and this screen closes.
 */
package com.calnobex.android.activity.dealer;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.flyco.tablayout.SlidingTabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.calnobex.android.adapter.FragmentTitleAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.OrderContractData;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.activity.WebViewActivity;
import com.calnobex.android.activity.capital.NeedCookieWebViewActivity;
import com.calnobex.android.fragment.ApproveRecordFragment;
import com.calnobex.android.fragment.DealerCarInfoFragment;
import com.calnobex.android.fragment.DealerLendOutRecordFragment;
import com.calnobex.android.fragment.DealerOrderInfoFragment;
import com.calnobex.android.fragment.DealerRepaymentRecordFragment;
import com.calnobex.android.fragment.MoveWareHouseRecordFragment;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.mvvm.orderdetail.OrderDetailViewModel;
import com.jiandandian.supervision.android.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class DealerOrderDetailActivity extends BaseActivity {

    @BindView(R.id.activity_dealer_order_detail_sliding_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.activity_dealer_order_detail_sliding_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.activity_dealer_order_detail_action_tv)
    TextView mTvOrderAction;

    private FragmentTitleAdapter mPagerAdapter;

    /**
     * Order id sent to both detail requests and to the order-info, car-info, approval, repayment
     * and lend-out pages; null if the caller gave no "guid" extra.
     */
    private String guid;
    /**
     * Null until the detail request succeeds or the view model's observer delivers a detail. The
     * preview link and the warehousing screen read it at tap time, so they see whatever is loaded
     * at that moment.
     */
    private OrderDetail orderDetail;

    /**
     * Order state from the caller, -1 when absent. It picks the title, the action button and the
     * tab set, and the fetched detail never changes it.
     */
    private int state;
    /**
     * Each show flag means show only when it equals 1; any other value, including the default 0,
     * leaves that button hidden.
     */
    private int showSignBtn;//显示签约
    private int showToRepaymentBtn;//显示申请还款
    private int showReceivablesBtn;//显示确认收款
    private int showMoveWarehouseApplyBtn;//显示移库申请
    private int showToReturningBtn;//显示归还
    private int showLendApplyBtn;//显示借出申请
    private int showWarehousingApplyBtn;//显示入库申请
    /**
     * Read only to build the move-warehouse record page in states 5 and 6, which is keyed by this
     * value instead of guid.
     */
    private String gpsNo;//gps号
    private String contractUrl;//合同下载地址

    //我要还款
    public static final int REQUEST_CODE_REPAYMENT = 113;
    //去签约（待签约显示）
    public static final int REQUEST_CODE_SIGN = 114;
    //确认收款（待确认收款显示）
    public static final int REQUEST_CODE_LOAD_RECEIVED = 115;

    //申请借出
    public static final int REQUEST_CODE_LEND_APPLY = 116;
    //申请入库（待签约显示）
    public static final int REQUEST_CODE_WARE_HOUSING_APPLY = 117;
    //申请移库
    public static final int REQUEST_CODE_MOVE_WARE_HOUSING = 118;
    //我要归还
    public static final int REQUEST_CODE_RETURN_APPLY = 119;

    //是否有操作按钮
    private boolean hasActionButton;
    //预览合同按钮
    private TextView mTvPreviewContract;

    /**
     * Obtained through ViewModelProviders for this activity, so it is retained across
     * configuration changes while the activity object itself is re-created.
     */
    private OrderDetailViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. The preview view must exist before setupTitleAndActionButton hides
        // it. Extras must be read before anything uses state or the flags. The view model must
        // exist before the detail request can call back into it.
        super.onCreate(savedInstanceState);
        initPreviewView();
        readIntentExtras();
        setupTitleAndActionButton();
        initViewModel();
        initTabs();
        loadOrderDetail();
    }

    /**
     * Posts the guid to the order detail endpoint. Both error callbacks do nothing, so on failure
     * orderDetail stays null, the preview link keeps the visibility set earlier, and tapping it
     * returns early.
     */
    private void loadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/order/detail", params, new ResponseCallback<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail detail) {
                // A null body is ignored in the same way as an error.
                if (detail != null) {
                    orderDetail = detail;
                    // The view model's observer writes this same detail back into orderDetail. The
                    // preview check below runs after setupTitleAndActionButton, so a non-empty PDF
                    // URL shows the preview even in states that hid it there.
                    viewModel.setDetail(orderDetail);
                    //判断合同是否可以预览
                    if (TextUtils.isEmpty(orderDetail.getViewpdfUrl())) {
                        mTvPreviewContract.setVisibility(View.GONE);
                    } else {
                        mTvPreviewContract.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErrorCode(int errorCode, String errorMsg) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Sets the title for each known state and decides whether the action button shows and what it
     * does. The button is hidden first, and hasActionButton only turns true here; the page
     * listener in initTabs reads it later. States 2 to 6 leave the preview link untouched, so it
     * keeps its inflated visibility until the detail response sets it. Unknown states get no title
     * and no button.
     */
    private void setupTitleAndActionButton() {
        mTvOrderAction.setVisibility(View.GONE);

        switch (state) {
            // Also reached when the caller passed no state, since readIntentExtras defaults it to
            // -1.
            case -1:
                setToolbarTitle("审核未通过");
                mTvPreviewContract.setVisibility(View.GONE);
                break;
            case 0:
                setToolbarTitle("待审核");
                mTvPreviewContract.setVisibility(View.GONE);
                break;

            case 1://待签约
                setToolbarTitle("待签约");
                mTvPreviewContract.setVisibility(View.GONE);
                if (showSignBtn == 1) {
                    //去签约按钮
                    hasActionButton = true;
                    mTvOrderAction.setVisibility(View.VISIBLE);
                    mTvOrderAction.setText("去签约");
                    mTvOrderAction.setBackgroundResource(R.drawable.bg_solid_blue_radius23);
                    mTvOrderAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToSignContract();
                        }
                    });
                }
                // Runs after the sign branch, so when both flags are 1 the text "去入库" wins.
                // RxView.clicks also installs its own click listener on the view, replacing the
                // one that opens signing.
                if (showWarehousingApplyBtn == 1) {
                    //去入库按钮
                    hasActionButton = true;
                    mTvOrderAction.setVisibility(View.VISIBLE);
                    mTvOrderAction.setText("去入库");
                    mTvOrderAction.setBackgroundResource(R.drawable.bg_solid_blue_radius23);
                    // throttleFirst passes only the first tap in each one-second window, so a
                    // quick double tap starts the warehousing screen once. The intent carries
                    // orderDetail as it is at tap time, which is null if the detail has not loaded
                    // yet.
                    RxView.clicks(mTvOrderAction).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object event) throws Exception {
                            Intent intent = new Intent(DealerOrderDetailActivity.this, DealerWareHousingApplyActivity.class);
                            intent.putExtra("order_detail_data", orderDetail);
                            startActivityForResult(intent, REQUEST_CODE_WARE_HOUSING_APPLY);
                        }
                    });
                }


                break;
            case 2://待放款
                setToolbarTitle("等待资方放款");
                break;
            case 3://还款待确认
                setToolbarTitle("还款待确认");
                break;
            case 4:
                //待收款
                setToolbarTitle("收款待确认");
                if (showReceivablesBtn == 1) {
                    //确认收款按钮
                    hasActionButton = true;
                    mTvOrderAction.setVisibility(View.VISIBLE);
                    mTvOrderAction.setText("去确认");
                    mTvOrderAction.setBackgroundResource(R.drawable.bg_solid_light_green_radius22);
                    // Same one-second throttle; this screen needs only the guid, not the loaded
                    // detail.
                    RxView.clicks(mTvOrderAction).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object event) throws Exception {
                            Intent intent = new Intent(DealerOrderDetailActivity.this, DealerOrderLoanReceivedActivity.class);
                            intent.putExtra("guid", guid);
                            startActivityForResult(intent, REQUEST_CODE_LOAD_RECEIVED);
                        }
                    });
                }

                break;
            case 5://待结清
                setToolbarTitle("未结清");
                if (showToRepaymentBtn == 1) {
                    //申请还款按钮
                    hasActionButton = true;
                    mTvOrderAction.setVisibility(View.VISIBLE);
                    mTvOrderAction.setText("去还款");
                    mTvOrderAction.setBackgroundResource(R.drawable.bg_solid_orange_radius22);
                    mTvOrderAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {
                                // Index 3 is the 还款计划 page: state 5 builds order info, car info
                                // and approval record, then puts the repayment plan at index 3.
                                // Any exception is only logged.
                                mViewPager.setCurrentItem(3);
                            } catch (Exception e) {
                                Logger.d("去还款 button click");
                            }
                        }
                    });
                }
                break;
            case 6://已结清
                setToolbarTitle("已结清");
                break;
            case -2://已取消
                setToolbarTitle("已取消");
                mTvPreviewContract.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the contract for this order and opens its URL in the cookie-carrying web view,
     * expecting a result under REQUEST_CODE_SIGN. The loading indicator is hidden on each of the
     * three outcomes. A null body or an error just hides it and leaves the user on this screen.
     */
    private void showToSignContract() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/order/contract/get", params, new ResponseCallback<OrderContractData>() {
            @Override
            public void onSuccess(OrderContractData data) {
                hideLoading();
                if (data != null) {
                    Intent intent = new Intent(DealerOrderDetailActivity.this, NeedCookieWebViewActivity.class);
                    intent.putExtra("url", data.getContractUrl());
                    startActivityForResult(intent, REQUEST_CODE_SIGN);
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
            }

            @Override
            public void onErrorCode(int errorCode, String errorMsg) {
                hideLoading();
            }
        });
    }

    /**
     * Copies the state and every show flag into the view model, then observes its detail. Any
     * non-null value delivered also lands in orderDetail, while nulls are ignored and the previous
     * detail is kept. The observer is tied to this activity's lifecycle.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(OrderDetailViewModel.class);
        viewModel.initLiveData();
        viewModel.setState(state);
        viewModel.setShowReceivablesBtn(showReceivablesBtn);
        viewModel.setShowSignBtn(showSignBtn);
        viewModel.setShowToRepaymentBtn(showToRepaymentBtn);
        viewModel.setShowMoveWarehouseApplyBtn(showMoveWarehouseApplyBtn);
        viewModel.setShowToReturningBtn(showToReturningBtn);
        viewModel.setShowLendApplyBtn(showLendApplyBtn);
        viewModel.setShowWarehousingApplyBtn(showWarehousingApplyBtn);
        viewModel.getDetail().observe(this, new Observer<OrderDetail>() {
            @Override
            public void onChanged(@Nullable OrderDetail detail) {
                if (detail != null) {
                    orderDetail = detail;
                }
            }
        });
    }

    //预览合同View
    private void initPreviewView() {
        // Inflated without a parent and handed to the toolbar through setToolbarActionView.
        View previewContractView = LayoutInflater.from(this).inflate(R.layout.view_preview_contract, null);
        setToolbarActionView(previewContractView);
        mTvPreviewContract = (TextView) previewContractView.findViewById(R.id.preview_contract_tv);
        mTvPreviewContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单详情未加载时无法预览
                if (orderDetail == null) {
                    return;
                }
                //跳转到预览合同页面
                Intent intent = new Intent(DealerOrderDetailActivity.this, WebViewActivity.class);
                // The URL is read at tap time, so it reflects the most recently loaded detail.
                intent.putExtra("url", orderDetail.getViewpdfUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Missing extras fall back to null for the strings, -1 for state and 0 for each flag. A bare
     * launch therefore shows the 审核未通过 title, no action button and the three base tabs.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        state = intent.getIntExtra("state", -1);
        gpsNo = intent.getStringExtra("gpsNo");
        contractUrl = intent.getStringExtra("contractUrl");
        showSignBtn = intent.getIntExtra("showSignBtn", 0);
        showToRepaymentBtn = intent.getIntExtra("showToRepaymentBtn", 0);
        showReceivablesBtn = intent.getIntExtra("showReceivablesBtn", 0);
        showMoveWarehouseApplyBtn = intent.getIntExtra("showMoveWarehouseApplyBtn", 0);
        showToReturningBtn = intent.getIntExtra("showToReturningBtn", 0);
        showLendApplyBtn = intent.getIntExtra("showLendApplyBtn", 0);
        showWarehousingApplyBtn = intent.getIntExtra("showWarehousingApplyBtn", 0);
    }

    /**
     * Builds the three base pages in a fixed order, then trims or extends the list by state.
     * States -2, 0 and 2 drop the last base page and keep two; state 3 adds the repayment plan,
     * for four. States 5 and 6 add repayment plan, lend-out record and move-warehouse record, for
     * six; 1, 4 and any other value keep three. Fragments and titles change in step, so index i of
     * one matches index i of the other.
     */
    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DealerOrderInfoFragment.newInstance(guid));
        fragments.add(DealerCarInfoFragment.newInstance(guid));
        fragments.add(ApproveRecordFragment.newInstance(guid));
        List<String> titles = new ArrayList<>();
        titles.add("订单信息");
        titles.add("车辆信息");
        titles.add("审批记录");
        switch (state) {
            case -2:
                //已取消
                //只显示订单信息,车辆信息
                fragments.remove(fragments.size() - 1);
                titles.remove(titles.size() - 1);
                break;
            case 0:
                //待审核
                //只显示订单信息,车辆信息
                fragments.remove(fragments.size() - 1);
                titles.remove(titles.size() - 1);
                break;
            case 1:
                //待签约
                break;
            case 2:
                //待放款
                //只显示订单信息,车辆信息
                fragments.remove(fragments.size() - 1);
                titles.remove(titles.size() - 1);
                break;
            case 3:
                //待确认还款
                fragments.add(DealerRepaymentRecordFragment.newInstance(guid));
                titles.add("还款计划");
                break;
            case 4:
                //待收款
                break;
            case 5:
                //已收款，未结清
                fragments.add(DealerRepaymentRecordFragment.newInstance(guid));
                fragments.add(DealerLendOutRecordFragment.newInstance(guid));
                fragments.add(MoveWareHouseRecordFragment.newInstance(gpsNo));
                titles.add("还款计划");
                titles.add("借出记录");
                titles.add("移库记录");
                break;
            case 6:
                //已结清
                fragments.add(DealerRepaymentRecordFragment.newInstance(guid));
                fragments.add(DealerLendOutRecordFragment.newInstance(guid));
                fragments.add(MoveWareHouseRecordFragment.newInstance(gpsNo));
                titles.add("还款计划");
                titles.add("借出记录");
                titles.add("移库记录");
                break;
            default:
                Logger.d("DealerOrderDetailActivity initTabLayout");
                break;
        }
        mPagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
        //设置页面缓存数量为子页面数量
        mViewPager.setOffscreenPageLimit(fragments.size());
        // ViewPager绑定Adapter
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Only page changes update the button. Its visibility on first show comes from
        // setupTitleAndActionButton, with page 0 selected.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //当且仅当订单信息标签有操作按钮
                if (position == 0 && hasActionButton) {
                    mTvOrderAction.setVisibility(View.VISIBLE);
                } else {
                    mTvOrderAction.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_REPAYMENT && resultCode == RESULT_OK) {
            EventBus.getDefault().post("refresh_dealer_index_all");
            EventBus.getDefault().post("refresh_dealer_order_list");
            finish();
        } else if (requestCode == REQUEST_CODE_SIGN && resultCode == RESULT_OK) {
            EventBus.getDefault().post("refresh_dealer_index_all");
            EventBus.getDefault().post("refresh_dealer_order_list");
            finish();
        } else if (requestCode == REQUEST_CODE_LOAD_RECEIVED && resultCode == RESULT_OK) {
            EventBus.getDefault().post("refresh_dealer_index_all");
            EventBus.getDefault().post("refresh_dealer_order_list");
            finish();
        } else if (requestCode == REQUEST_CODE_LEND_APPLY && resultCode == RESULT_OK) {
            EventBus.getDefault().post("refresh_dealer_index_all");
            EventBus.getDefault().post("refresh_dealer_order_list");
            finish();
        } else if (requestCode == REQUEST_CODE_WARE_HOUSING_APPLY && resultCode == RESULT_OK) {
            EventBus.getDefault().post("refresh_dealer_index_all");
            EventBus.getDefault().post("refresh_dealer_order_list");
            finish();
        } else if (requestCode == REQUEST_CODE_MOVE_WARE_HOUSING && resultCode == RESULT_OK) {
            EventBus.getDefault().post("refresh_dealer_index_all");
            EventBus.getDefault().post("refresh_dealer_order_list");
            finish();
        } else if (requestCode == REQUEST_CODE_RETURN_APPLY && resultCode == RESULT_OK) {
            EventBus.getDefault().post("refresh_dealer_index_all");
            EventBus.getDefault().post("refresh_dealer_order_list");
            finish();
        }
    }

    /**
     * Any exception from setCurrentItem is swallowed, so a failed switch leaves the current page
     * as it was.
     */
    public void switchViewPagerTab(int pos) {
        try {
            mViewPager.setCurrentItem(pos);
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_order_detail;
    }
}
