/*
 * Robolectric tests of the capital user's proceeds. They cover confirming a received repayment
 * from an order's repayment-plan tab, the fund figures and their report pages with a chosen month
 * range, the lists of proceeds due and received, and the repayment calendar. Screens are reached
 * by tapping and then building the activity that the tap started. open builds whatever class the
 * started intent names. The tests check both the screens and the stub server's store, read through
 * CapitalOrderTest.order.
 */
package com.calnobex.android.activity.capital;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnobex.android.activity.FormDetailActivity;
import com.calnobex.android.activity.FundManageActivity;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.WaitProceedsConfirmedActivity;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.support.ServerTest;
import com.haibin.calendarview.CalendarView;
import com.jiandandian.supervision.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calnobex.android.activity.capital.CapitalOrderTest.order;
import static com.calnobex.android.activity.capital.CapitalOrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The capital user's proceeds: confirming one received, the fund figures and report, the lists and calendar. */
@RunWith(RobolectricTestRunner.class)
public class CapitalProceedsTest extends ServerTest {

    @Test
    public void proceedsConfirmedFromTheRepaymentPlanTabArePaidIntoTheOrder() throws Exception {
        // The confirmed tile lists the one order with a repayment waiting for confirmation.
        CapitalOrderListActivity list = CapitalOrderTest.orderList(R.id.fragment_capital_index_confirmed_ll);
        RecyclerView rows = list.findViewById(R.id.activity_order_list_recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 1);
        CapitalOrderDetailActivity detail = CapitalOrderTest.openRow(list, rows);
        ViewPager pager = detail.findViewById(R.id.activity_order_detail_sliding_view_pager);
        // An order at this stage has six detail tabs and opens on the 还款计划 tab.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("还款计划", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        RecyclerView plan = detail.findViewById(R.id.repayment_plan_recycler_view);
        // Row 1 of the repayment plan is the entry with a visible confirm button.
        await(() -> plan.findViewHolderForAdapterPosition(1) != null);
        View toConfirm = plan.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.to_confirm_tv);
        assertEquals(View.VISIBLE, toConfirm.getVisibility());
        click(toConfirm);
        Intent confirmIntent = nextAppScreen(detail);

        WaitProceedsConfirmedActivity confirm = Robolectric.buildActivity(WaitProceedsConfirmedActivity.class, confirmIntent).setup().get();
        // The confirm screen is ready once it shows the state 待资方审核.
        await(() -> text(confirm, R.id.state_tv).equals("待资方审核"));
        click(confirm.findViewById(R.id.received_confirm_tv));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        await(confirm::isFinishing);
        assertEquals("确认收款成功", toastText());
        // The screen finishes with RESULT_OK, and passing that result to the detail screen makes
        // the detail finish as well.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        shadowOf(detail).receiveResult(confirmIntent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        // Confirming pays 150000 into order-0013's repaymentAmount.
        assertEquals(150000, order("order-0013").get("repaymentAmount").getAsInt());
        // Rebuilding the screen from the same intent loads the new state from the server.
        WaitProceedsConfirmedActivity again = Robolectric.buildActivity(WaitProceedsConfirmedActivity.class, confirmIntent).setup().get();
        await(() -> text(again, R.id.state_tv).equals("已还款"));
    }

    @Test
    public void fundFiguresLeadToTheReportOfThePickedMonths() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("capital01", "capital123")).setup().get();
        // The tap waits until the home tab shows a total fund figure.
        await(() -> text(home, R.id.fragment_capital_index_total_fund_tv).length() > 0);
        click(home.findViewById(R.id.fragment_capital_index_total_fund_ll));
        CapitalPutInFundActivity fund = Robolectric.buildActivity(CapitalPutInFundActivity.class, nextAppScreen(home)).setup().get();
        // The fund screen's total loan amount for this data is "97".
        assertEquals("97", text(fund, R.id.total_loan_amount_tv));
        click(fund.findViewById(R.id.activity_capital_put_int_fund_check_form_tv));
        FormDetailActivity report = Robolectric.buildActivity(FormDetailActivity.class, nextAppScreen(fund)).setup().get();
        String token = SpHelper.getDefault().getString("token");
        WebView profit = report.findViewById(R.id.form_detail_profit_summary_web_view);
        // Before any months are picked, the profit report url carries the stored token and empty
        // fromDate and toDate.
        assertEquals("https://reports.example/#/echarts?token=" + token + "&fromDate=&toDate=", shadowOf(profit).getLastLoadedUrl());

        click(report.findViewById(R.id.form_detail_start_date_rl));
        pickMonth(2, 2026);
        click(report.findViewById(R.id.form_detail_end_date_rl));
        // Month index 0 is earlier than the start's index 2, so the end month is rejected with a
        // toast.
        pickMonth(0, 2026);
        assertEquals("结束月份不能早于开始月份", toastText());
        // There is no new tap on the end row; the next pick uses the latest dialog again.
        pickMonth(4, 2026);
        // Picker indices are zero-based but the url's months are one-based: index 2 gives month 3
        // and index 4 gives month 5.
        assertEquals("https://reports.example/#/echarts?token=" + token + "&fromDate=2026-3&toDate=2026-5", shadowOf(profit).getLastLoadedUrl());
        click(report.findViewById(R.id.form_detail_put_in_summary_ll));
        WebView putIn = report.findViewById(R.id.form_detail_put_in_web_view);
        // The put-in summary page loads echarts2 with the same token and month range as the profit
        // page.
        assertEquals("https://reports.example/#/echarts2?token=" + token + "&fromDate=2026-3&toDate=2026-5", shadowOf(putIn).getLastLoadedUrl());
    }

    @Test
    public void proceedsDueAndReceivedAndTheirCalendar() throws Exception {
        IndexActivity my = openMyTab("capital01", "capital123");
        click(my.findViewById(R.id.fund_manager_rl));
        FundManageActivity funds = Robolectric.buildActivity(FundManageActivity.class, nextAppScreen(my)).setup().get();
        // Both lists have their order numbers read from every row; a number can appear in both the
        // due and the received list.
        assertTrue(rowTexts(open(funds, R.id.proceeds_wait_rl), R.id.wait_proceeds_list_recycler_view)
                .containsAll(Arrays.asList("订单编号：CN2026000008", "订单编号：CN2026000009")));
        assertTrue(rowTexts(open(funds, R.id.proceeds_already_rl), R.id.proceeds_finished_list_recycler_view)
                .contains("订单编号：CN2026000008"));

        Activity calendar = open(funds, R.id.return_calender_rl);
        CalendarView view = calendar.findViewById(R.id.calendarView);
        // Counts the month steps from the shown month to the calendar's first month of 2027, with
        // each month as year*12+month. Example: a view showing the tenth month of 2026 gives 24325
        // - 24322 = 3 scrolls forward.
        int months = 2027 * 12 + 1 - (view.getCurYear() * 12 + view.getCurMonth());
        // With no distance, scrolling forward and back still moves the calendar once, as the other
        // cases do.
        if (months == 0) {
            view.scrollToNext();
            view.scrollToPre();
        }
        for (; months > 0; months--) {
            view.scrollToNext();
        }
        for (; months < 0; months++) {
            view.scrollToPre();
        }
        assertEquals("2027年1月", text(calendar, R.id.calender_month_tv));
        RecyclerView returns = calendar.findViewById(R.id.return_list_recycler_view);
        // For that month the calendar shows a repayment total of 20750 from two entries.
        await(() -> text(calendar, R.id.repaymentTotalAmount_tv).equals("20750"));
        assertEquals(2, returns.getAdapter().getItemCount());
    }

    /**
     * Taps a menu row and builds whichever activity class the started intent names.
     */
    private static Activity open(Activity menu, int row) throws Exception {
        click(menu.findViewById(row));
        Intent intent = nextAppScreen(menu);
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // Loads the class from the component name; the cast is unchecked, so a component that is
        // not an Activity fails only when Robolectric builds it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static List<String> rowTexts(Activity activity, int listId) throws Exception {
        RecyclerView rows = activity.findViewById(listId);
        await(() -> rows.getAdapter().getItemCount() > 0);
        // Measures and lays out the list at 1080 by 4000 so that every row is bound.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Collects the order number text from each row, in adapter order.
            texts.add(rowText(rows.findViewHolderForAdapterPosition(i).itemView, R.id.order_number_tv));
        }
        return texts;
    }

    /** Picks a month (0 = January) and year in the month picker that is showing, and confirms. */
    private static void pickMonth(int month, int year) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds one group with two NumberPickers: child 0 is the month
        // and child 1 is the year.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) pickers.getChildAt(0)).setValue(month);
        ((NumberPicker) pickers.getChildAt(1)).setValue(year);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Reads a TextView's text inside a row's item view.
     */
    private static String rowText(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }
}
