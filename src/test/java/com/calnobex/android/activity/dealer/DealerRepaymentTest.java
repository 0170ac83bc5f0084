/*
 * Checks the dealer's repayment screens against the seeded server: the fund menu's rows, the due,
 * repaid and overdue lists, the calendar, a record's detail and the fund figures. Each test signs
 * in as dealer01 and reaches a screen from home or from the My tab's fund menu. The next screen is
 * started from the intent the previous one started, through Screens.start, before the figures that
 * come from the server are awaited.
 */
package com.calnobex.android.activity.dealer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calnobex.android.activity.FundManageActivity;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.RepaymentRecordDetailActivity;
import com.calnobex.android.calender.MyMonthView;
import com.calnobex.android.calender.MyWeekView;
import com.calnobex.android.support.ServerTest;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;

import static com.calnobex.android.activity.dealer.Screens.drawnTexts;
import static com.calnobex.android.activity.dealer.Screens.row;
import static com.calnobex.android.activity.dealer.Screens.start;
import static com.calnobex.android.activity.dealer.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The dealer's repayments: the lists due, repaid and overdue, the calendar, a record's detail, the
 * funds and the fund management menu that leads to them.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerRepaymentTest extends ServerTest {

    @Test
    public void fundMenuShowsTheDealersRowsAndOpensThem() throws Exception {
        FundManageActivity menu = fundMenu("dealer01", "dealer123");
        // For the dealer the pending-proceeds row is hidden while the repaid row shows. The
        // overdue row's click is checked by the class of the screen it starts.
        assertEquals(View.GONE, menu.findViewById(R.id.proceeds_wait_rl).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.repayment_already_rl).getVisibility());
        click(menu.findViewById(R.id.repayment_over_due_rl));
        assertEquals(DealerRepaymentOverDueActivity.class.getName(), nextAppScreen(menu).getComponent().getClassName());
    }

    @Test
    public void dueRepaymentsPageToTheirEndAndFilterByOrderNumber() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("dealer01", "dealer123")).setup().get();
        click(home.findViewById(R.id.fragment_dealer_index_repayment_ll));
        DealerWaitRepaymentActivity due = start(nextAppScreen(home));
        RecyclerView list = due.findViewById(R.id.dealer_wait_repayment_recycler_view);
        // 14 due records come in pages of 10, so the first load-more brings the last 4 and a
        // second call is expected to return false.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("订单编号：CN2026000009", text(row(list, 0), R.id.order_number_tv));
        assertEquals("/12期", text(row(list, 0), R.id.product_term_tv));
        SmartRefreshLayout refresh = due.findViewById(R.id.dealer_wait_repayment_smart_refresh_layout);
        assertTrue(refresh.autoLoadMore());
        await(() -> list.getAdapter().getItemCount() == 14);
        assertFalse(refresh.autoLoadMore());
        ((EditText) due.findViewById(R.id.view_search_bar_et)).setText("CN2026000013");
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, due.findViewById(R.id.view_list_empty_ll).getVisibility());
    }

    @Test
    public void repaidAndOverdueListsShowTheDealersRecords() throws Exception {
        FundManageActivity menu = fundMenu("dealer01", "dealer123");
        click(menu.findViewById(R.id.repayment_already_rl));
        DealerRepaymentAlreadyActivity repaid = start(nextAppScreen(menu));
        RecyclerView list = repaid.findViewById(R.id.dealer_repayment_already_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("订单编号：CN2026000010", text(row(list, 0), R.id.order_number_tv));
        assertEquals("已还款", text(row(list, 0), R.id.order_state_tv));
        // The menu activity is still live after the repaid screen is built, so its overdue row can
        // be clicked next. The overdue screen's list has the same id as the repaid screen's.
        click(menu.findViewById(R.id.repayment_over_due_rl));
        DealerRepaymentOverDueActivity overdue = start(nextAppScreen(menu));
        RecyclerView late = overdue.findViewById(R.id.dealer_repayment_already_recycler_view);
        await(() -> late.getAdapter().getItemCount() == 1);
        assertEquals("订单编号：CN2026000008", text(row(late, 0), R.id.order_number_tv));
        assertEquals("已逾期", text(row(late, 0), R.id.order_state_tv));
    }

    /**
     * Moves from today's month to January 2027: the answer holds that month's records alone. Shrunk,
     * the calendar shows the week after the selected 1st, which holds the 5th.
     */
    @Test
    public void calendarListsAndMarksTheShownMonthsRecords() throws Exception {
        FundManageActivity menu = fundMenu("dealer01", "dealer123");
        click(menu.findViewById(R.id.wait_repayment_calender_rl));
        DealerWaitRepaymentCalenderActivity calendar = start(nextAppScreen(menu));
        await(() -> text(calendar, R.id.repaymentTotalAmount_tv).length() > 0);
        CalendarView view = calendar.findViewById(R.id.calendarView);
        Calendar now = Calendar.getInstance();
        // months is the distance in months from today to January 2027, with Calendar.MONTH
        // counting from 0. In November 2026 it is 2027*12 - 2026*12 - 10 = 2, so the loop scrolls
        // forward twice. From a later month it is negative and each pass scrolls back, with signum
        // moving it one step toward zero.
        for (int months = 2027 * 12 - now.get(Calendar.YEAR) * 12 - now.get(Calendar.MONTH); months != 0; months -= Integer.signum(months)) {
            if (months > 0) {
                view.scrollToNext();
            } else {
                view.scrollToPre();
            }
        }
        assertEquals("2027年1月", text(calendar, R.id.calender_month_tv));
        await(() -> text(calendar, R.id.repaymentTotalAmount_tv).equals("20750"));
        RecyclerView list = calendar.findViewById(R.id.return_list_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("05", text(row(list, 0), R.id.item_return_day_tv));
        // The CalendarView's first child holds the shown MyMonthView at index 1. drawnTexts
        // records every string the month view draws, so the 2 markers counted match the month's 2
        // records.
        View month = ((ViewGroup) view.getChildAt(0)).getChildAt(1);
        assertTrue(month instanceof MyMonthView);
        assertEquals(2, Collections.frequency(drawnTexts(month), "还款日"));
        // shrink is expected to return true. One scroll then shows the week holding the 5th, whose
        // single record draws one marker.
        assertTrue(((CalendarLayout) view.getParent()).shrink());
        view.scrollToNext();
        View week = ((ViewGroup) view.getChildAt(0)).getChildAt(2);
        assertTrue(week instanceof MyWeekView);
        assertEquals(1, Collections.frequency(drawnTexts(week), "还款日"));
    }

    @Test
    public void recordDetailShowsTheRecord() throws Exception {
        // signIn is called for the session it leaves behind. Its intent is unused because the
        // detail screen is started directly with the record's guid.
        signIn("dealer01", "dealer123");
        RepaymentRecordDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), RepaymentRecordDetailActivity.class)
                .putExtra("guid", "rr-7-002"));
        await(() -> text(detail, R.id.order_number_tv).equals("CN2026000008"));
        // rr-7-002 belongs to CN2026000008, the overdue list's only order, and its detail also
        // shows a default interest figure.
        assertEquals("逾期", text(detail, R.id.is_overdue_tv));
        assertEquals("2026-11-30", text(detail, R.id.payable_date_tv));
        assertEquals("90000", text(detail, R.id.payable_amount_tv));
        assertEquals("1200", text(detail, R.id.payable_default_interest_amount_tv));
        assertEquals("待还款", text(detail, R.id.state_tv));
    }

    @Test
    public void fundsShowTheFiguresOfTheHomeAnswer() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("dealer01", "dealer123")).setup().get();
        // The funds screen shows the figures the home answer already brought. So only the home
        // total is awaited, and the funds screen is read at once.
        await(() -> text(home, R.id.fragment_dealer_index_total_fund_tv).length() > 0);
        click(home.findViewById(R.id.fragment_dealer_index_total_fund_ll));
        DealerPutInFundActivity funds = start(nextAppScreen(home));
        assertEquals("670000", text(funds, R.id.totalAmount_tv));
        assertEquals("20万", text(funds, R.id.totalRepaymentAmount_tv));
        assertEquals("47万", text(funds, R.id.totalPayableAmount_tv));
    }

    /**
     * Signs in, opens the My tab and its fund manager row, and returns the fund menu built from
     * the intent that row starts.
     */
    private static FundManageActivity fundMenu(String username, String password) throws Exception {
        IndexActivity my = openMyTab(username, password);
        click(my.findViewById(R.id.fund_manager_rl));
        return start(nextAppScreen(my));
    }
}
