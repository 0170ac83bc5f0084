/*
 * Shows how many financed vehicles are settled and unsettled, both as numbers and as a pie chart,
 * and opens the matching order list when either count is tapped. The counts and a dealer id arrive
 * as intent extras in onCreate. setupPieChart builds the chart from the non-zero counts. Which
 * order list opens, and with which state code, depends on the userType stored in SpHelper.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnobex.android.activity.capital.CapitalOrderListActivity;
import com.calnobex.android.activity.dealer.DealerOrderListActivity;
import com.calnobex.android.activity.platform.PlatformOrderListActivity;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;

public class FinancingCarInfoActivity extends BaseActivity {

    /**
     * Intent extra keys for the two counts; a missing extra reads as 0.
     */
    public static final String SETTLED_SIZE = "settled_size";
    public static final String UNSETTLED_SIZE = "unsettled_size";

    @BindView(R.id.financing_car_info_charts_pie)
    PieChart mPieChart;
    @BindView(R.id.financing_car_info_settle_count_tv)
    TextView mTvSettleCount;
    @BindView(R.id.financing_car_info_unsettle_count_tv)
    TextView mTvUnsettleCount;

    private int settledCount = 0;
    private int unsettledCount = 0;
    /**
     * Only forwarded to the platform order lists (userType 2).
     */
    private String dealerGuid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("在融车辆");
        Intent intent = getIntent();
        settledCount = intent.getIntExtra(SETTLED_SIZE, 0);
        unsettledCount = intent.getIntExtra(UNSETTLED_SIZE, 0);
        dealerGuid = intent.getStringExtra("dealerGuid");
        mTvSettleCount.setText(settledCount + "");
        mTvUnsettleCount.setText(unsettledCount + "");
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Zero counts get no slice, so a 0/0 screen gets no chart data and a 3/0 screen shows one
        // full slice.
        if (settledCount > 0) {
            entries.add(new PieEntry(settledCount, "已结清"));
        }
        if (unsettledCount > 0) {
            entries.add(new PieEntry(unsettledCount, "在融车辆"));
        }
        if (entries.size() > 0) setupPieChart(entries);
    }

    private void setupPieChart(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are added under the same conditions as the entries, so each slice keeps its
        // color: with settled 3 and unsettled 0, the list is blue then holo blue, and the single
        // slice is blue. The trailing holo blue never lines up with one of the at most two
        // entries.
        if (settledCount > 0)
            colors.add(getResources().getColor(R.color.blue));
        if (unsettledCount > 0)
            colors.add(getResources().getColor(R.color.orange));
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Drops the fraction so counts read as whole numbers, so 12.0 shows as "12".
                return "" + ((int) value);
            }
        };

        PieData data = new PieData(dataSet);
        data.setValueFormatter(formatter);
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);

        //设置不可旋转
        mPieChart.setRotationEnabled(false);
//取消描述文本
        mPieChart.getDescription().setEnabled(false);
//设置显示文本
        mPieChart.setDrawEntryLabels(true);
        mPieChart.setExtraTopOffset(3f);
        mPieChart.setExtraBottomOffset(3f);
        // Taps do not highlight slices, and highlightValues(null) clears any existing highlight.
        mPieChart.setHighlightPerTapEnabled(false);
        mPieChart.highlightValues(null);

        mPieChart.invalidate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_financing_car_info;
    }

    @OnClick({R.id.financing_car_info_settle_count_ll, R.id.financing_car_info_unsettle_count_ll})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.financing_car_info_settle_count_ll:
                openSettledOrderList();
                break;
            case R.id.financing_car_info_unsettle_count_ll:
                openUnsettledOrderList();
                break;
        }
    }

    /**
     * 按用户类型打开已结清订单列表
     */
    private void openSettledOrderList() {
        int userType = SpHelper.getDefault().getInt("userType");
        // userType 0, 1 and 2 open the dealer, capital and platform lists with state 6, 5 and 7;
        // any other value only logs an error.
        if (userType == 0) {
            Intent intent = new Intent(this, DealerOrderListActivity.class);
            intent.putExtra("state", 6);
            startActivity(intent);
        } else if (userType == 1) {
            Intent intent = new Intent(this, CapitalOrderListActivity.class);
            intent.putExtra("state", 5);
            startActivity(intent);
        } else if (userType == 2) {
            Intent intent = new Intent(this, PlatformOrderListActivity.class);
            intent.putExtra("state", 7);
            intent.putExtra("dealerGuid", dealerGuid);
            startActivity(intent);
        } else {
            Logger.e("FinancingCarInfoActivity openSettleOrderList err");
        }
    }

    /**
     * 按用户类型打开未结清订单列表
     */
    private void openUnsettledOrderList() {
        int userType = SpHelper.getDefault().getInt("userType");
        // Same mapping as openSettledOrderList, but with state 5, 4 and 6; again only the platform
        // list gets dealerGuid.
        if (userType == 0) {
            Intent intent = new Intent(this, DealerOrderListActivity.class);
            intent.putExtra("state", 5);
            startActivity(intent);
        } else if (userType == 1) {
            Intent intent = new Intent(this, CapitalOrderListActivity.class);
            intent.putExtra("state", 4);
            startActivity(intent);
        } else if (userType == 2) {
            Intent intent = new Intent(this, PlatformOrderListActivity.class);
            intent.putExtra("state", 6);
            intent.putExtra("dealerGuid", dealerGuid);
            startActivity(intent);
        } else {
            Logger.e("FinancingCarInfoActivity openUnSettleOrderList err");
        }
    }
}
