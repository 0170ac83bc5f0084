/*
 * Shows two tabs, titled signed ("已签约") and unsigned ("未签约"), each holding a DealerSignedFragment
 * created with argument 1 or 2. A ViewPager pages between them and a SlidingTabLayout drives it.
 * onCreate sets the title and then calls setupTabs, which needs the two bound views to be present
 * by then.
 */
package com.calnobex.android.activity.dealer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnobex.android.adapter.FragmentTitleAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.fragment.DealerSignedFragment;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.List;

public class MyDealerActivity extends BaseActivity {
    @BindView(R.id.activity_my_dealer_sliding_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.activity_my_dealer_view_pager)
    ViewPager       mViewPager;
    private FragmentTitleAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dealer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("我的经销商");
        setupTabs();
    }

    private void setupTabs() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The fragment at each index pairs with the title at the same index, so argument 1 goes
        // with "已签约" and 2 with "未签约".
        fragments.add(DealerSignedFragment.newInstance(1));
        fragments.add(DealerSignedFragment.newInstance(2));

        List<String> titles = new ArrayList<>();
        titles.add("已签约");
        titles.add("未签约");
        pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
        // The limit equals the page count, here 2, so both fragments stay alive while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(pagerAdapter);
        // This runs after setAdapter so the tab strip can read the pages and titles from the
        // adapter.
        mTabLayout.setViewPager(mViewPager);
    }
}
