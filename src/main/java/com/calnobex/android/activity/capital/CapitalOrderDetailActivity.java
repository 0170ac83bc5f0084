/*
 * Shows one capital-flow order as a tabbed detail screen whose toolbar title, tab set and single
 * bottom action button are chosen from intent extras. onCreate reads the extras, sets up the
 * action button and title, adds the contract preview toolbar view, wires two view models, builds
 * the pager, then requests the order detail. The response is pushed into OrderDetailViewModel and
 * decides whether the preview link shows. The action button leads to signing, loan application or
 * loan confirmation; confirmation sends the date, remark and attachments that
 * CapitalOrderInputViewModel pushes into fields. Each successful action posts refresh events on
 * EventBus and closes the screen.
 */
package com.calnobex.android.activity.capital;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.flyco.tablayout.SlidingTabLayout;
import com.calnobex.android.activity.WebViewActivity;
import com.calnobex.android.adapter.FragmentTitleAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.OrderContractData;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.fragment.ApproveRecordFragment;
import com.calnobex.android.fragment.CapitalCarInfoFragment;
import com.calnobex.android.fragment.CapitalLendOutRecordFragment;
import com.calnobex.android.fragment.CapitalOrderInfoFragment;
import com.calnobex.android.fragment.CapitalRepaymentRecordFragment;
import com.calnobex.android.fragment.MoveWareHouseRecordFragment;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.mvvm.CapitalOrderInputViewModel;
import com.calnobex.android.mvvm.orderdetail.OrderDetailViewModel;
import com.jiandandian.supervision.android.R;
import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 资流订单详情
 *
 */
public class CapitalOrderDetailActivity extends BaseActivity {

    /**
     * Request code whose OK result, handled the same way as REQUEST_CODE_SIGN, makes
     * onActivityResult post both refresh events and finish.
     */
    public static final int REQUEST_CODE_WAIT_PROCEEDS = 112;
    /**
     * Request code used when opening the signing web page; an OK result refreshes the lists and
     * closes this screen.
     */
    public static final int REQUEST_CODE_SIGN = 113;

    @BindView(R.id.activity_order_detail_sliding_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.activity_order_detail_sliding_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.activity_order_detail_action_tv)
    TextView mTvOrderAction;

    private TextView previewContractTv;

    /**
     * Read from the "state" extra and -1 when that extra is absent; it picks the toolbar title and
     * whether the three record tabs are added.
     */
    private int state; //待签约0 待放款1 放款待确认2 收款待确认3 未结清4 已结清5
    /**
     * Each of these flags is 1 only when the launching intent says so; a missing extra reads as 0
     * and hides the matching action.
     */
    private int showLoanApplyBtn;//申请放款0-不显示，1-显示
    private int showLoanConfirmBtn;//确认放款0-不显示，1-显示
    private int showReceivablesBtn;//收款记录0-不显示，1-显示
    private int showSignBtn;//签约按钮0-不显示，1-显示
    private String contractUrl;
    private FragmentTitleAdapter pagerAdapter;

    private String guid;
    private String gpsNo;

    /**
     * Start empty and are overwritten by CapitalOrderInputViewModel observers; confirmLoan rejects
     * empty or null values, so confirmation fails until the view model publishes them.
     */
    private String loaningDate = "";
    private String remarks = "";
    /**
     * An observer may replace this list with null, which confirmLoan treats the same as an empty
     * list.
     */
    private List<AttachmentsDetail> loanRecordAttachments = new ArrayList<>();//放款附件

    /**
     * The preview link reads its PDF URL from whatever detail this holds at click time.
     */
    private OrderDetail orderDetail;//订单详情
    private OrderDetailViewModel orderDetailViewModel;

    /**
     * Set when any action flag is 1; onPageSelected uses it so the button can reappear on the
     * first tab.
     */
    private boolean hasActionButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_claim_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any request so the preview click handler never reads a null detail before
        // the response arrives.
        orderDetail = new OrderDetail();

        // Extras must be read first because every later step uses guid, state or the flags; the
        // preview view and view models must exist before loadOrderDetail, whose callback uses
        // both.
        readIntentExtras();
        setupActionButtonAndTitle();
        initPreviewContract();
        initViewModels();
        initViewPager();
        loadOrderDetail();
    }

    /**
     * Fetches the detail by guid; on success with a non-null body it shares the detail through
     * OrderDetailViewModel and shows the preview link only when a PDF URL exists. Null bodies and
     * errors leave the screen unchanged.
     */
    private void loadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/order/detail", params, new ResponseCallback<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail orderDetail) {
                if (orderDetail != null) {
                    CapitalOrderDetailActivity.this.orderDetail = orderDetail;
                    orderDetailViewModel.setDetail(CapitalOrderDetailActivity.this.orderDetail);

                    if (TextUtils.isEmpty(orderDetail.getViewpdfUrl())) {
                        previewContractTv.setVisibility(View.GONE);
                    } else {
                        previewContractTv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErrorCode(int code, String err) {
            }

            @Override
            public void onError(String err) {
            }
        });
    }

    private void setupActionButtonAndTitle() {
        // Hidden by default; each enabled flag shows it. The blocks run sign, apply, confirm, so
        // when several flags are 1 the last one's text, background and click listener are what
        // remain.
        mTvOrderAction.setVisibility(View.GONE);
        //签约按钮
        if (showSignBtn == 1) {
            hasActionButton = true;
            mTvOrderAction.setVisibility(View.VISIBLE);
            mTvOrderAction.setText("签约");
            mTvOrderAction.setBackgroundResource(R.drawable.bg_solid_blue_radius23);
            // throttleFirst passes the first tap and drops any others within the next second, so a
            // quick double tap starts one contract request.
            RxView.clicks(mTvOrderAction).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    openSignPage();
                }
            });
        }
        //申请放款按钮
        if (showLoanApplyBtn == 1) {
            hasActionButton = true;
            mTvOrderAction.setVisibility(View.VISIBLE);
            mTvOrderAction.setText("申请放款");
            mTvOrderAction.setBackgroundResource(R.drawable.bg_solid_yellow_radius23);
            mTvOrderAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks before applying; only the positive button calls applyLoan, and cancel
                    // just closes the dialog.
                    new MaterialDialog.Builder(CapitalOrderDetailActivity.this)
                            .title("提示")
                            .content("是否申请放款？")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    applyLoan();
                                }
                            })
                            .show();
                }
            });
        }
        //确认放款
        if (showLoanConfirmBtn == 1) {
            hasActionButton = true;
            mTvOrderAction.setVisibility(View.VISIBLE);
            mTvOrderAction.setText("确认放款");
            mTvOrderAction.setBackgroundResource(R.drawable.bg_solid_yellow_radius23);
            mTvOrderAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation runs only from the dialog's positive button; confirmLoan then
                    // checks the inputs before sending anything.
                    new MaterialDialog.Builder(CapitalOrderDetailActivity.this)
                            .title("提示")
                            .content("是否确认放款？")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    confirmLoan();
                                }
                            })
                            .show();
                }
            });
        }

        // Values outside 0 to 5, including the default -1, match no case and leave the toolbar
        // title untouched.
        switch (state) {
            case 0:
                setToolbarTitle("待签约");
                break;
            case 1:
                setToolbarTitle("待放款");
                break;
            case 2:
                setToolbarTitle("放款待确认");
                break;
            case 3:
                setToolbarTitle("收款待确认");
                break;
            case 4:
                setToolbarTitle("未结清");
                break;
            case 5:
                setToolbarTitle("已结清");
                break;
        }
    }

    /**
     * Checks date, remark and attachments in that order and stops at the first missing one with a
     * toast, before any loader or request. Example: a date is set but the remark is empty, so only
     * the remark toast shows.
     */
    private void confirmLoan() {
        if (TextUtils.isEmpty(loaningDate)) {
            ToastUtils.showShort("请选择放款时间");
            return;
        }

        if (TextUtils.isEmpty(remarks)) {
            ToastUtils.showShort("请输入备注");
            return;
        }

        if (loanRecordAttachments == null || loanRecordAttachments.size() == 0) {
            ToastUtils.showShort("请上传附件");
            return;
        }

        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid); //订单guid
        params.put("loaningDate", loaningDate); //放款时间
        params.put("remarks", remarks); //备注
        // The attachment list object is placed in the body map as is, alongside the scalar fields.
        params.put("loanRecordAttachments", loanRecordAttachments);  //放款附件

        ApiClient.getInstance().postJson(CapitalOrderDetailActivity.this, "/api/app/order/loan/confirm", params,
                new ResponseCallback<BaseResData>() {
                    @Override
                    public void onSuccess(BaseResData baseResData) {
                        hideLoading();
                        // A blank server message shows no toast; the refresh events are posted
                        // either way, then the screen closes.
                        if (!TextUtils.isEmpty(baseResData.getMessage())) {
                            ToastUtils.showShort(baseResData.getMessage());
                        }
                        EventBus.getDefault().post("refresh_capital_order_list");
                        EventBus.getDefault().post("refresh_capital_index_all");
                        finish();
                    }

                    @Override
                    public void onError(String err) {
                        // Failures only clear the loader, keeping the screen and its inputs so the
                        // user can try again.
                        hideLoading();
                    }

                    @Override
                    public void onErrorCode(int code, String err) {
                        hideLoading();
                    }
                });
    }

    /**
     * 获取合同地址并打开签约页面
     */
    private void openSignPage() {
        // Fetches the contract URL by guid, then opens it in NeedCookieWebViewActivity for a
        // result under REQUEST_CODE_SIGN.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        ApiClient.getInstance().postJson(CapitalOrderDetailActivity.this, "/api/app/order/contract/get", params,
                new ResponseCallback<OrderContractData>() {
                    @Override
                    public void onSuccess(OrderContractData orderContractData) {
                        hideLoading();
                        // A null body only hides the loader and opens nothing.
                        if (orderContractData != null) {
                            Intent intent = new Intent(CapitalOrderDetailActivity.this, NeedCookieWebViewActivity.class);
                            intent.putExtra("url", orderContractData.getContractUrl());
                            CapitalOrderDetailActivity.this.startActivityForResult(intent, REQUEST_CODE_SIGN);
                        }
                    }

                    @Override
                    public void onError(String err) {
                        hideLoading();
                    }

                    @Override
                    public void onErrorCode(int code, String err) {
                        hideLoading();
                    }
                });
    }

    //申请放款
    private void applyLoan() {
        // Sends only the order guid; success refreshes the lists through EventBus and closes the
        // screen, failure only hides the loader.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid); //订单guid
        ApiClient.getInstance().postJson(CapitalOrderDetailActivity.this, "/api/app/order/loan/apply", params,
                new ResponseCallback<BaseResData>() {
                    @Override
                    public void onSuccess(BaseResData baseResData) {
                        hideLoading();
                        if (!TextUtils.isEmpty(baseResData.getMessage())) {
                            ToastUtils.showShort(baseResData.getMessage());
                        }
                        EventBus.getDefault().post("refresh_capital_order_list");
                        EventBus.getDefault().post("refresh_capital_index_all");
                        finish();
                    }

                    @Override
                    public void onError(String err) {
                        hideLoading();
                    }

                    @Override
                    public void onErrorCode(int code, String err) {
                        hideLoading();
                    }
                });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");//全局唯一id
        state = intent.getIntExtra("state", -1);  //待签约0 待放款1 放款待确认2 收款待确认3 未结清4 已结清5

        // Used only to build the move-warehouse record tab.
        gpsNo = intent.getStringExtra("gpsNo");

        showLoanApplyBtn = intent.getIntExtra("showLoanApplyBtn", 0);//申请放款0-不显示，1-显示
        showLoanConfirmBtn = intent.getIntExtra("showLoanConfirmBtn", 0);//确认放款0-不显示，1-显示
        showReceivablesBtn = intent.getIntExtra("showReceivablesBtn", 0);//查看收款记录0-不显示，1-显示
        showSignBtn = intent.getIntExtra("showSignBtn", 0);//签约按钮0-不显示，1-显示

        contractUrl = intent.getStringExtra("contractUrl");//签约url
    }

    private void initViewModels() {
        // ViewModelProviders.of(this) scopes both view models to this activity, so anything
        // requesting the same classes through this activity gets the same instances and LiveData.
        orderDetailViewModel = ViewModelProviders.of(this).get(OrderDetailViewModel.class);
        orderDetailViewModel.initLiveData();
        // State and flags are handed over here, before initViewPager creates the fragments.
        orderDetailViewModel.setState(state);
        orderDetailViewModel.setShowReceivablesBtn(showReceivablesBtn);
        orderDetailViewModel.setShowLoanApplyBtn(showLoanApplyBtn);
        orderDetailViewModel.setShowLoanConfirmBtn(showLoanConfirmBtn);

        CapitalOrderInputViewModel capitalOrderInputViewModel = ViewModelProviders.of(this).get(CapitalOrderInputViewModel.class);
        capitalOrderInputViewModel.initLiveData();

        // Each value published by getName becomes loaningDate; with this activity as lifecycle
        // owner, delivery stops once it is destroyed.
        capitalOrderInputViewModel.getName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                setLoaningDate(s);
            }

            public void setLoaningDate(@Nullable String s) {
                loaningDate = s;
            }
        });

        capitalOrderInputViewModel.getRemark().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                setRemarks(s);
            }

            public void setRemarks(@Nullable String s) {
                remarks = s;
            }
        });

        // The raw Observer receives an Object and casts it to an attachment list; a null value is
        // stored as null.
        capitalOrderInputViewModel.getAttachments().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object listList) {
                setLoanRecordAttachments((List<AttachmentsDetail>) listList);
            }

            public void setLoanRecordAttachments(@Nullable List<AttachmentsDetail> list) {
                loanRecordAttachments = list;
            }
        });

    }

    //查看合同
    private void initPreviewContract() {
        // Inflated without a parent and installed as the toolbar action view; its link opens the
        // current detail's PDF URL in WebViewActivity.
        View view = LayoutInflater.from(this).inflate(R.layout.view_preview_contract, null);
        setToolbarActionView(view);
        previewContractTv = (TextView) view.findViewById(R.id.preview_contract_tv);
        previewContractTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CapitalOrderDetailActivity.this, WebViewActivity.class);
                intent.putExtra("url", orderDetail.getViewpdfUrl());
                CapitalOrderDetailActivity.this.startActivity(intent);
            }
        });
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();

        // These three tabs always appear, at indices 0 to 2: order info, car info and approval
        // records.
        fragments.add(CapitalOrderInfoFragment.newInstance(guid));
        fragments.add(CapitalCarInfoFragment.newInstance());
        fragments.add(ApproveRecordFragment.newInstance(guid));

        List<String> titles = new ArrayList<>();
        titles.add("订单信息");
        titles.add("车辆信息");
        titles.add("审批记录");

        // States 3, 4 and 5 append repayment, lend-out and move-warehouse tabs at indices 3 to 5,
        // giving six pages; any other state keeps three.
        switch (state) {
            case 4:
            case 5:
            case 3:
                fragments.add(CapitalRepaymentRecordFragment.newInstance(guid));
                fragments.add(CapitalLendOutRecordFragment.newInstance(guid));
                fragments.add(MoveWareHouseRecordFragment.newInstance(gpsNo));

                titles.add("还款计划");
                titles.add("借出记录");
                titles.add("移库记录");
                break;
            default:
                Logger.d("CapitalOrderDetailActivity initTabLayout");
                break;
        }

        pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
        // The limit equals the page count, so once created every page stays in memory instead of
        // being destroyed when swiped away.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setViewPager(mViewPager);

        // For state 3 the pager opens on index 3, the repayment tab, and the button is hidden by
        // hand because the listener below is added afterwards and does not see this selection.
        if (state == 3) {
            try {
                mViewPager.setCurrentItem(3);
                mTvOrderAction.setVisibility(View.GONE);
            } catch (Exception e) {
                Logger.d("WAIT_PROCEEDS_CONFIRMED viewPager tab");
            }
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button shows only on the first tab and only if some flag enabled it; for
                // example, swiping to tab 2 hides it and returning to tab 0 shows it again.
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
        // Both request codes are handled identically; a cancelled result or any other code leaves
        // the screen open.
        if (requestCode == REQUEST_CODE_WAIT_PROCEEDS && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post("refresh_capital_index_all");
            EventBus.getDefault().post("refresh_capital_order_list");
            finish();
        } else if (requestCode == REQUEST_CODE_SIGN && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post("refresh_capital_index_all");
            EventBus.getDefault().post("refresh_capital_order_list");
            finish();
        }
    }
}
