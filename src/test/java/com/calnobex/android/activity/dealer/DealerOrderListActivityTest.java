/*
 * Drives the dealer's order list as dealer01 against the seeded server. Each screen is built from
 * the intent the previous screen started, and adapter counts are awaited before any row is read,
 * since rows arrive with the server's answer. The first test enters through the sign-count tile,
 * switches the state with the filter popup and checks the extras a row hands to the order detail.
 * The second opens the full list from the more tile, then pages, refreshes and searches it.
 */
package com.calnobex.android.activity.dealer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calnobex.android.activity.IndexActivity;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer's order list: dealer01 has 13 orders, 2 of them waiting for signatures. */
@RunWith(RobolectricTestRunner.class)
public class DealerOrderListActivityTest extends DealerOrderTest {

    @Test
    public void homeTileListsItsStateAndTheFilterAnotherAndARowOpensTheOrder() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("dealer01", "dealer123")).setup().get();
        click(home.findViewById(R.id.fragment_dealer_index_sign_ll));
        DealerOrderListActivity list = Robolectric.buildActivity(DealerOrderListActivity.class, nextAppScreen(home)).setup().get();
        RecyclerView rows = list.findViewById(R.id.dealer_order_list_recycler_view);
        // The sign tile opens the list on the 2 orders waiting for signatures, and row 0 is the
        // first of them.
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("待签约", title(list));
        assertEquals("订单编号：CN2026000005", text(row(rows, 0), R.id.order_number_tv));

        click(list.findViewById(R.id.view_filter_iv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView states = popup.getContentView().findViewById(R.id.view_filter_recycler_view);
        // Position 6 of the popup's state list is the state whose title the list must show next.
        // The await also checks row 0's state text, because the count is 2 before and after and
        // cannot tell the new answer from the old one.
        click(row(states, 6));
        await(() -> rows.getAdapter().getItemCount() == 2 && text(row(rows, 0), R.id.state_tv).equals("未结清"));
        assertEquals("未结清", title(list));

        // Row 1 of the filtered list is order-0008. Its intent carries the order's state code and
        // the two button switches the detail screen receives.
        click(row(rows, 1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DealerOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("order-0008", detail.getStringExtra("guid"));
        assertEquals(5, detail.getIntExtra("state", 0));
        assertEquals("GPS00008", detail.getStringExtra("gpsNo"));
        assertEquals(1, detail.getIntExtra("showToRepaymentBtn", 0));
        assertEquals(1, detail.getIntExtra("showMoveWarehouseApplyBtn", 0));
    }

    @Test
    public void loadMoreStopsAtTheLastPageRefreshStartsOverAndTheKeywordNarrows() throws Exception {
        DealerOrderListActivity list = openOrderList();
        RecyclerView rows = list.findViewById(R.id.dealer_order_list_recycler_view);
        SmartRefreshLayout refresh = list.findViewById(R.id.dealer_order_list_smart_refresh_layout);
        // Pages hold 10 rows, so the second page brings the last 3 of the 13 orders. After that,
        // autoLoadMore is expected to return false, and a refresh starts over at the first page's
        // 10.
        await(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(refresh.autoLoadMore());
        await(() -> rows.getAdapter().getItemCount() == 13);
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        await(() -> rows.getAdapter().getItemCount() == 10);

        ((EditText) list.findViewById(R.id.view_search_bar_et)).setText("First Capital");
        await(() -> rows.getAdapter().getItemCount() == 7);
        ((EditText) list.findViewById(R.id.view_search_bar_et)).setText("LVSHCAMB000000011");
        await(() -> rows.getAdapter().getItemCount() == 1 && text(row(rows, 0), R.id.state_tv).equals("审核未通过"));
    }
}
