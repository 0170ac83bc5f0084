/*
 * Checks the home tab of the dealer, capital, platform and special-account users against the
 * seeded server: the counts and totals the home answer fills in, the order rows, and the screens
 * rows and tiles start. Each test builds IndexActivity from the intent signIn returns and awaits
 * one figure that only arrives with the server's answer, then reads the rest at once. clickRow and
 * clickTile return the started screen's intent for checks on its class and extras.
 */
package com.calnobex.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.capital.CapitalOrderDetailActivity;
import com.calnobex.android.activity.capital.WaitClaimListActivity;
import com.calnobex.android.activity.dealer.DealerOrderDetailActivity;
import com.calnobex.android.activity.dealer.DealerOrderListActivity;
import com.calnobex.android.activity.platform.PlatformOrderDetailActivity;
import com.calnobex.android.activity.platform.PlatformOrderListActivity;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.support.ServerTest;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab of each kind of user, started as LoginActivity starts IndexActivity after signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ServerTest {

    @Test
    public void dealerHomeShowsItsCountsTotalAndOrders() throws Exception {
        IndexActivity home = home("dealer01", "dealer123");
        // A non-empty total means the home answer has arrived, so the counts below are read
        // without awaiting each one.
        await(() -> text(home, R.id.fragment_dealer_index_total_fund_tv).length() > 0);
        assertEquals("3", text(home, R.id.fragment_dealer_index_check_count_tv));
        assertEquals("2", text(home, R.id.fragment_dealer_index_sign_count_tv));
        assertEquals("1", text(home, R.id.fragment_dealer_index_confirm_count_tv));
        assertEquals("2", text(home, R.id.fragment_dealer_index_car_count_tv));
        assertEquals("670000", text(home, R.id.fragment_dealer_index_total_fund_tv));
        RecyclerView list = home.findViewById(R.id.fragment_dealer_index_recycler_view);
        // The await also holds until the band_list preference contains the expected entry, not
        // just until the 10 rows arrive.
        await(() -> list.getAdapter().getItemCount() == 10 && SpHelper.getDefault().getString("band_list").contains("Audi A4L"));
        // Row 0 is order-0012, whose detail gets state -2. The sign tile then opens the order list
        // with state 1.
        Intent detail = clickRow(home, list, 0, R.id.order_number_tv, "订单编号：CN2026000012");
        assertEquals(DealerOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("order-0012", detail.getStringExtra("guid"));
        assertEquals(-2, detail.getIntExtra("state", 0));
        Intent orders = clickTile(home, R.id.fragment_dealer_index_sign_ll);
        assertEquals(DealerOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("state", -1));
    }

    @Test
    public void carTilesOpenNothingWhileTheCountsAreMissing() throws Exception {
        // Signing in needs the server, so it comes before serverOutOfReach, and the home screen is
        // then built with no server to fill its counts.
        Intent dealer = signIn("dealer01", "dealer123");
        serverOutOfReach();
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, dealer).setup().get();
        // Drains every intent the home screen started on creation, so the assertion below sees
        // only what the tile click starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request that the home tab starts
        }
        click(home.findViewById(R.id.fragment_dealer_index_car_count_ll));
        // With the counts missing, the car tile's click is expected to start no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void capitalHomeShowsItsCountsTotalAndOrders() throws Exception {
        IndexActivity home = home("capital01", "capital123");
        await(() -> text(home, R.id.fragment_capital_index_total_fund_tv).length() > 0);
        assertEquals("2", text(home, R.id.fragment_capital_index_claim_count_tv));
        assertEquals("1", text(home, R.id.fragment_capital_index_loan_count_tv));
        assertEquals("3", text(home, R.id.fragment_capital_index_signed_count_tv));
        assertEquals("1", text(home, R.id.fragment_capital_index_confirmed_count_tv));
        assertEquals("3", text(home, R.id.fragment_capital_index_car_count_tv));
        assertEquals("970000", text(home, R.id.fragment_capital_index_total_fund_tv));
        RecyclerView list = home.findViewById(R.id.fragment_capital_index_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 9);
        // Row 0 is order-0014, checked by its state text. Its detail gets showSignBtn 1, and the
        // claim tile opens WaitClaimListActivity.
        Intent detail = clickRow(home, list, 0, R.id.state_tv, "待签约");
        assertEquals(CapitalOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("order-0014", detail.getStringExtra("guid"));
        assertEquals(1, detail.getIntExtra("showSignBtn", 0));
        assertEquals(WaitClaimListActivity.class.getName(), clickTile(home, R.id.fragment_capital_index_claim_ll).getComponent().getClassName());
    }

    @Test
    public void platformHomeShowsItsFiguresAndGrids() throws Exception {
        IndexActivity home = home("platform01", "platform123");
        await(() -> text(home, R.id.totalAmount_tv).length() > 0);
        assertEquals("3", text(home, R.id.unsettledSize_tv));
        assertEquals("970000", text(home, R.id.totalAmount_tv));
        RecyclerView grid = home.findViewById(R.id.order_manager_recycler_view);
        // Cell 0 of the order management grid, checked by its name text, opens the platform order
        // list with state 3.
        Intent orders = clickRow(home, grid, 0, R.id.item_index_icon_name_tv, "待签约");
        assertEquals(PlatformOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("state", 0));
    }

    @Test
    public void specialAccountHomePagesAllOrders() throws Exception {
        // This account gets its own home, which lists all 16 orders in pages of 10. So one
        // load-more brings the last 6, and a second is expected to return false.
        IndexActivity home = home("19900000001", "mock123");
        RecyclerView list = home.findViewById(R.id.fragment_platform_mock_index_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = home.findViewById(R.id.fragment_platform_mock_index_smart_refresh_layout);
        assertTrue(refresh.autoLoadMore());
        await(() -> list.getAdapter().getItemCount() == 16);
        assertFalse(refresh.autoLoadMore());
        Intent detail = clickRow(home, list, 0, R.id.order_number_tv, "订单编号：CN2026000015");
        assertEquals(PlatformOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("order-0015", detail.getStringExtra("guid"));
    }

    private static IndexActivity home(String username, String password) throws Exception {
        // Builds the home screen from the intent signIn returns after signing in.
        return Robolectric.buildActivity(IndexActivity.class, signIn(username, password)).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Reads through the activity's findViewById, so ids are found in whichever fragment the
        // home screen shows.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a tile and returns the screen it starts; then lets ButterKnife's click debouncing
     * re-enable clicks (it is static, so a later test's clicks would be dropped otherwise).
     */
    private static Intent clickTile(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Intent next = nextAppScreen(activity);
        ShadowLooper.idleMainLooper();
        return next;
    }

    /** Lays the list out, checks a text of the row and clicks it; returns the screen it starts. */
    private static Intent clickRow(Activity activity, RecyclerView list, int position, int textId, String expected) throws Exception {
        // An exact 1080 by 1920 layout makes the RecyclerView bind the rows that fit, so the
        // holder for an early position is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(expected, ((TextView) row.findViewById(textId)).getText().toString());
        row.performClick();
        return nextAppScreen(activity);
    }
}
