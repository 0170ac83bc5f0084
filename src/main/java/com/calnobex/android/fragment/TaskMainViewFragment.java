/*
 * Shows the approval home screen: a three-page pager of to-do, handled and copied-to-me task lists
 * under a sliding tab bar, plus a toolbar filter icon that drops down a grid of flow types.
 * onCreateView sizes a fake status bar spacer, styles the toolbar, requests the flow type list,
 * builds the filter popup and then builds the pager. When the list arrives, the popup is rebuilt
 * around it. A tap in the grid asks the pager adapter which page is showing, stores the chosen
 * position for that page and passes the entry's number to that page's fragment, so each tab keeps
 * its own filter.
 */
package com.calnobex.android.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calnobex.android.adapter.NewFlowTypeFilterAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.FlowTypeInfo;
import com.calnobex.android.bean.FlowTypeList;
import com.calnobex.android.callback.OnItemClickListener;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.view.CustomPopupWindow;
import com.calnobex.android.view.GridSpacingItemDecoration;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审批首页（待我审批、我已审批、抄送我的）
 */
public class TaskMainViewFragment extends BaseFragment {

    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;
    @BindView(R.id.approval_main_view_pager)
    ViewPager mViewPagerApproval;
    @BindView(R.id.approval_main_tab_layout)
    SlidingTabLayout mTabLayoutApproval;

    /**
     * Set by both the tab listener and the page listener, so it follows the page whether the user
     * taps a tab or swipes.
     */
    private int currentTabIndex = 0;

    /**
     * Assigned in setupViewPager; the filter code asks it for the page on screen.
     */
    private TaskPagerAdapter pagerAdapter;
    private CustomPopupWindow filterPopup;

    /**
     * Null until the flow type request succeeds; after that, entry 0 is the added 'all' item and
     * grid positions index straight into this list.
     */
    private List<FlowTypeInfo> flowTypes;

    private NewFlowTypeFilterAdapter filterAdapter;

    /**
     * Grid position last picked on each tab. The default 0 points at the 'all' entry, and
     * toggleFilterPopup restores the matching value because one adapter serves all three tabs.
     */
    private int todoSelectedIndex;
    private int historySelectedIndex;
    private int copyToMeSelectedIndex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        adjustStatusBarHeight();
        setupToolbar();
        // The request returns through a callback, so the setupFilterPopup call below normally
        // still sees flowTypes as null. The success callback calls setupFilterPopup again,
        // replacing filterAdapter and filterPopup with ones built on the loaded list.
        loadFlowTypes();

        setupFilterPopup();
        // Built last, but before any user input, so pagerAdapter is set by the time a filter tap
        // or toggle reads it.
        setupViewPager();

        return view;
    }

    private void loadFlowTypes() {
        int userType = SPUtils.getInstance().getInt("userType");
        Map<String, Object> paramsMap = new HashMap<>();
        // The stored user type is the only request parameter.
        paramsMap.put("userType", userType);
        ApiClient.getInstance().postJson(getActivity(),
                "/api/app/flowType/list",
                paramsMap,
                new ResponseCallback<FlowTypeList>() {
            @Override
            public void onSuccess(FlowTypeList response) {
                // Skipped when the response is null or the fragment has no activity, since
                // rebuilding the popup needs the activity as its context.
                if (response != null && getActivity() != null) {
                    flowTypes = response.getList();
                    // Inserts a selected 'all' entry with number "0" at the front of the returned
                    // list, so position 0 is 'all' and the saved indices' default of 0 lines up
                    // with it.
                    FlowTypeInfo all = new FlowTypeInfo();
                    all.setName("全部");
                    all.setNumber(String.valueOf(0));
                    all.setSelected(true);
                    flowTypes.add(0, all);

                    setupFilterPopup();
                }
            }

            // Both failure paths leave flowTypes as it was, so the popup built earlier stays in
            // place.
            @Override
            public void onErrorCode(int code, String message) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * 设置过滤器 => 按流程类型过滤
     */
    private void setupFilterPopup() {
        // flowTypes may be null on the first call; the adapter gets the same list object that
        // click positions are later looked up in.
        filterAdapter = new NewFlowTypeFilterAdapter(getActivity(), flowTypes);
        View filterView = LayoutInflater.from(getActivity()).inflate(R.layout.view_filter_option_pop, null);
        RecyclerView filterRecyclerView = filterView.findViewById(R.id.view_filter_recycler_view);
        filterRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        filterRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 26, false));
        filterRecyclerView.setAdapter(filterAdapter);

        // Preselects entry 0 only when the list has items; after a successful load, that entry is
        // 'all'.
        if (flowTypes != null && flowTypes.size() > 0) {
            filterAdapter.setSelectedFlowType(flowTypes.get(0));
        }
        filterAdapter.setFlowTypes(flowTypes);

        filterPopup = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                .setContentView(filterView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setFullWidth(true)
                .setAnimationStyle(R.style.AnimDown) // 设置动画
                .build();

        filterAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                filterPopup.dismiss();

                // Example: tapping position 0 sends "0" from the 'all' entry, and tapping position
                // 2 sends the number of the second server entry.
                String flowType = flowTypes.get(position).getNumber();
                filterAdapter.setSelectedPosition(position);

                // Null until the pager has called setPrimaryItem; in that case no branch matches
                // and only the log line runs.
                Fragment fragment = pagerAdapter.getCurrentFragment();
                // Each branch records the position for its own tab before passing the number on.
                // The to-do page is told through filterByFlowType, the other two through
                // setFlowType.
                if (fragment instanceof TodoTaskFragment) {
                    todoSelectedIndex = position;
                    TodoTaskFragment todoFragment = (TodoTaskFragment) fragment;
                    todoFragment.filterByFlowType(flowType);
                } else if (fragment instanceof HistoryTaskFragment) {
                    historySelectedIndex = position;
                    HistoryTaskFragment historyFragment = (HistoryTaskFragment) fragment;
                    historyFragment.setFlowType(flowType);
                } else if (fragment instanceof CopyToMeFragment) {
                    copyToMeSelectedIndex = position;
                    CopyToMeFragment copyToMeFragment = (CopyToMeFragment) fragment;
                    copyToMeFragment.setFlowType(flowType);
                } else {
                    com.orhanobut.logger.Logger.e("TaskMainViewFragment popupWind click");
                }
            }
        });
    }

    private void setupToolbar() {
        // Both toolbar layers, inherited from BaseFragment, are made transparent.
        customToolbarView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        setToolbarTitle("审批");

        // Inflated with no parent and set as the toolbar's action view; its icon opens and closes
        // the filter popup.
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.view_filter, null);
        setToolbarActionView(customView);

        ImageView filterImageView = customView.findViewById(R.id.view_filter_iv);
        filterImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilterPopup();
            }
        });
    }

    private void toggleFilterPopup() {
        // filterPopup is set during onCreateView, so this only guards calls made before then.
        if (filterPopup != null) {
            if (filterPopup.isShowing()) {
                filterPopup.dismiss();
            } else {
                // Before showing, the shared adapter is pointed at the position saved for the page
                // now on screen, so switching tabs shows that tab's own choice.
                Fragment fragment = pagerAdapter.getCurrentFragment();
                if (fragment instanceof TodoTaskFragment) {
                    filterAdapter.setSelectedPosition(todoSelectedIndex);
                } else if (fragment instanceof HistoryTaskFragment) {
                    filterAdapter.setSelectedPosition(historySelectedIndex);
                } else if (fragment instanceof CopyToMeFragment) {
                    filterAdapter.setSelectedPosition(copyToMeSelectedIndex);
                } else {
                    com.orhanobut.logger.Logger.e("TaskMainViewFragment filter");
                }
                filterPopup.showAsDropDown(customToolbarView);
            }
        }
    }

    /**
     * 调整状态栏上端空隙
     */
    private void adjustStatusBarHeight() {
        // getIdentifier returns 0 when the platform dimension is not found, which leaves the 45 px
        // fallback in place.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 默认状态栏高度
        int statusBarHeight = 45;// 45px
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast holds only while the spacer's parent is a LinearLayout; the height is in
        // pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mFakeStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * Pager adapter over a fixed list of page fragments that also remembers which page the pager
     * last made primary.
     */
    class TaskPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;
        private Fragment currentFragment;

        /**
         * fragments and titles are parallel lists: title i labels fragment i.
         */
        TaskPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this with the page it is showing; storing it lets getCurrentFragment
            // answer without tracking an index.
            if (getCurrentFragment() != object) {
                currentFragment = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }
    }

    private void setupViewPager() {
        // List order sets tab order and must match the titles below.
        List<Fragment> fragments = new ArrayList<>();
        TodoTaskFragment taskFragment = TodoTaskFragment.newInstance();
        fragments.add(taskFragment);
        HistoryTaskFragment historyTaskFragment = HistoryTaskFragment.newInstance();
        fragments.add(historyTaskFragment);
        CopyToMeFragment copyToMeFragment = CopyToMeFragment.newInstance();
        fragments.add(copyToMeFragment);
        List<String> titles = new ArrayList<>();
        titles.add("待我审批");
        titles.add("我已审批");
        titles.add("抄送我的");

        pagerAdapter = new TaskPagerAdapter(getChildFragmentManager(), fragments, titles);
        // With three pages, a limit of 3 keeps every page created instead of destroying the views
        // of off-screen pages.
        mViewPagerApproval.setOffscreenPageLimit(3);
        mViewPagerApproval.setAdapter(pagerAdapter);
        // Binds the tab strip after the adapter is set, so it can take its labels from
        // getPageTitle.
        mTabLayoutApproval.setViewPager(mViewPagerApproval);
        mTabLayoutApproval.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTabIndex = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPagerApproval.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 一般作为fragment的入口方法，主要来负责给新Fragment传递参数（如果有的话）
     */
    public static TaskMainViewFragment newInstance() {
        // The arguments bundle is empty; no parameters are passed.
        Bundle args = new Bundle();
        TaskMainViewFragment fragment = new TaskMainViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_main;
    }
}
