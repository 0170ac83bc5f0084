/*
 * Shows one order in a tabbed pager whose tabs depend on the order's state code and the account
 * type, and fetches the order's detail from the server. onCreate runs a fixed sequence: it
 * inflates the toolbar's preview-contract button, reads the intent extras, then sets the title,
 * view model and pager, all of which depend on state or orderGuid. The view model, obtained for
 * this activity, gets the state at creation and the fetched OrderDetail once the request succeeds.
 * The preview button opens the loaded detail's contract URL in WebViewActivity.
 */
package com.calnobex.android.activity.platform;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.calnobex.android.activity.WebViewActivity;
import com.calnobex.android.adapter.FragmentTitleAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.fragment.ApproveRecordFragment;
import com.calnobex.android.fragment.DealerCarInfoFragment;
import com.calnobex.android.fragment.DealerLendOutRecordFragment;
import com.calnobex.android.fragment.DealerRepaymentRecordFragment;
import com.calnobex.android.fragment.MoveWareHouseRecordFragment;
import com.calnobex.android.fragment.PlatformOrderInfoFragment;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.mvvm.orderdetail.OrderDetailViewModel;
import com.calnobex.android.prefs.AccountHelper;
import com.jiandandian.supervision.android.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformOrderDetailActivity extends BaseActivity {

    /**
     * Order id from the intent; it keys the detail request and every tab fragment except the
     * move-warehouse one, which takes gpsNo.
     */
    private String orderGuid;

    /**
     * Order state code from the intent, -1 when the extra is absent; it selects the toolbar title
     * and the set of tabs.
     */
    private int state;

    private String gpsNo;

    private TextView previewContractView;

    @BindView(R.id.activity_platform_order_detail_sliding_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.activity_platform_order_detail_sliding_view_pager)
    ViewPager mViewPager;

    private FragmentTitleAdapter pagerAdapter;

    private OrderDetailViewModel viewModel;

    /**
     * Null until the detail request succeeds with a non-null result; the preview button ignores
     * taps until then.
     */
    private OrderDetail orderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_order_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar button is inflated first because initToolbarTitle and the request callback
        // both change its visibility; reading the extras must come next, since the title, view
        // model and tabs all read state or orderGuid.
        initPreviewContractView();
        readIntentExtras();
        initToolbarTitle();
        initViewModel();
        initViewPager();
        // Runs last because the success callback writes to viewModel and previewContractView, both
        // of which are set up by the calls above.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("guid", orderGuid);
        // Posts {guid: orderGuid} as JSON. Only onSuccess acts, so after a failed request
        // orderDetail stays null and the preview button keeps the visibility that initToolbarTitle
        // gave it.
        ApiClient.getInstance().postJson(this, "/api/app/order/detail", param, new ResponseCallback<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail result) {
                if (result != null) {
                    orderDetail = result;
                    viewModel.setDetail(orderDetail);
                    // The server's answer overrides the per-state hiding done in initToolbarTitle:
                    // for example, a state-0 order whose detail has a non-empty viewpdfUrl ends up
                    // with the button shown.
                    if (TextUtils.isEmpty(orderDetail.getViewpdfUrl())) {
                        previewContractView.setVisibility(View.GONE);
                    } else {
                        previewContractView.setVisibility(View.VISIBLE);
                    }
                    // Checked after the URL test, so a special account never sees the button,
                    // whatever the URL.
                    if (AccountHelper.isSpecialAccount()) {
                        previewContractView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onErrorCode(int errorCode, String msg) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void initToolbarTitle() {
        // Maps state codes -2 through 11 to a title, and any other code gets an empty title;
        // states -1, 0, 2 and 3 also hide the preview button at once.
        switch (state) {
            case -2:
                setToolbarTitle("已取消");
                break;
            case -1:
                setToolbarTitle("审核未通过");
                previewContractView.setVisibility(View.GONE);
                break;
            case 0:
                setToolbarTitle("待评估");
                previewContractView.setVisibility(View.GONE);
                break;
            case 1:
                setToolbarTitle("待审核");
                break;
            case 2:
                setToolbarTitle("待匹配");
                previewContractView.setVisibility(View.GONE);
                break;
            case 3:
                setToolbarTitle("待签约");
                previewContractView.setVisibility(View.GONE);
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
            default:
                setToolbarTitle("");
                break;
        }
    }

    private void initViewModel() {
        // ViewModelProviders.of(this) scopes the model to this activity, so fragments that ask for
        // the same class with this activity as owner get this instance.
        viewModel = ViewModelProviders.of(this).get(OrderDetailViewModel.class);
        viewModel.initLiveData();
        viewModel.setState(state);
    }

    private void initPreviewContractView() {
        // Inflated with a null parent because it is handed to setToolbarActionView rather than
        // attached here.
        View toolbarActionView = LayoutInflater.from(this).inflate(R.layout.view_preview_contract, null);
        setToolbarActionView(toolbarActionView);
        previewContractView = (TextView) toolbarActionView.findViewById(R.id.preview_contract_tv);
        previewContractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail has loaded do nothing, since there is no URL to open yet.
                if (orderDetail == null) {
                    return;
                }
                Intent intent = new Intent(PlatformOrderDetailActivity.this, WebViewActivity.class);
                intent.putExtra("url", orderDetail.getViewpdfUrl());
                startActivity(intent);
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        orderGuid = intent.getStringExtra("guid");
        // A missing extra yields -1, so the title and tabs then follow the same -1 branches as a
        // rejected order.
        state = intent.getIntExtra("state", -1);
        gpsNo = intent.getStringExtra("gpsNo");
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        // Special accounts get only the car-info tab regardless of state, so the state branches
        // below apply only to other accounts.
        if (AccountHelper.isSpecialAccount()) {
            fragmentList.add(DealerCarInfoFragment.newInstance(orderGuid));
            titleList.add("车辆信息");
        } else {
            fragmentList.add(PlatformOrderInfoFragment.newInstance(orderGuid));
            fragmentList.add(DealerCarInfoFragment.newInstance(orderGuid));
            fragmentList.add(ApproveRecordFragment.newInstance(orderGuid));
            titleList.add("订单信息");
            titleList.add("车辆信息");
            titleList.add("审批记录");

            // The base tabs are order info, car info and approval record; states 0 and -1 drop the
            // last one, leaving two tabs. Each removal is applied to both lists so that titles
            // stay aligned with fragments by index.
            if (state == 0) {
                fragmentList.remove(fragmentList.size() - 1);
                titleList.remove(titleList.size() - 1);
            } else if (state == 1 || state == 2 || state == 3 || state == 4) {
                // these states keep only the three base tabs
            } else if (state == 5) {
                // States 5 through 10 each append the same three record tabs, for six tabs in all;
                // the move-warehouse tab is keyed by gpsNo, not orderGuid.
                fragmentList.add(DealerRepaymentRecordFragment.newInstance(orderGuid));
                fragmentList.add(DealerLendOutRecordFragment.newInstance(orderGuid));
                fragmentList.add(MoveWareHouseRecordFragment.newInstance(gpsNo));
                titleList.add("还款计划");
                titleList.add("借出记录");
                titleList.add("移库记录");
            } else if (state == 6) {
                fragmentList.add(DealerRepaymentRecordFragment.newInstance(orderGuid));
                fragmentList.add(DealerLendOutRecordFragment.newInstance(orderGuid));
                fragmentList.add(MoveWareHouseRecordFragment.newInstance(gpsNo));
                titleList.add("还款计划");
                titleList.add("借出记录");
                titleList.add("移库记录");
            } else if (state == 7) {
                fragmentList.add(DealerRepaymentRecordFragment.newInstance(orderGuid));
                fragmentList.add(DealerLendOutRecordFragment.newInstance(orderGuid));
                fragmentList.add(MoveWareHouseRecordFragment.newInstance(gpsNo));
                titleList.add("还款计划");
                titleList.add("借出记录");
                titleList.add("移库记录");
            } else if (state == 8) {
                fragmentList.add(DealerRepaymentRecordFragment.newInstance(orderGuid));
                fragmentList.add(DealerLendOutRecordFragment.newInstance(orderGuid));
                fragmentList.add(MoveWareHouseRecordFragment.newInstance(gpsNo));
                titleList.add("还款计划");
                titleList.add("借出记录");
                titleList.add("移库记录");
            } else if (state == 9) {
                fragmentList.add(DealerRepaymentRecordFragment.newInstance(orderGuid));
                fragmentList.add(DealerLendOutRecordFragment.newInstance(orderGuid));
                fragmentList.add(MoveWareHouseRecordFragment.newInstance(gpsNo));
                titleList.add("还款计划");
                titleList.add("借出记录");
                titleList.add("移库记录");
            } else if (state == 10) {
                fragmentList.add(DealerRepaymentRecordFragment.newInstance(orderGuid));
                fragmentList.add(DealerLendOutRecordFragment.newInstance(orderGuid));
                fragmentList.add(MoveWareHouseRecordFragment.newInstance(gpsNo));
                titleList.add("还款计划");
                titleList.add("借出记录");
                titleList.add("移库记录");
            } else if (state == -1) {
                fragmentList.remove(fragmentList.size() - 1);
                titleList.remove(titleList.size() - 1);
            } else {
                // Any other state, such as -2 or 11, keeps the three base tabs and only logs.
                Logger.d("PlatformOrderDetailActivity viewPager");
            }
        }

        pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragmentList, titleList);
        // The offscreen limit equals the tab count, so all pages are created up front and none is
        // destroyed while swiping; for states 5 to 10 that means six live fragments.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(pagerAdapter);
        // setViewPager needs the adapter to be set already, because it builds the tabs from the
        // adapter's page titles.
        mTabLayout.setViewPager(mViewPager);
    }
}
