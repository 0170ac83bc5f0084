/*
 * Drives the platform user's screens as reached from the home tab: orders and their detail,
 * complaints, dealers, capitals, GPS alarms, loan records, repayments and the message summary.
 * Each test signs in, clicks a grid entry, row or icon, and builds the next activity from the
 * Intent that click started, through clickFor and open. rows forces a layout so list rows get view
 * holders, and page does the same for the order detail's pager. Before each test, a step adds
 * fields to the server's stored orders. Tests read the store directly where they need the value a
 * screen should show.
 */
package com.calnobex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnobex.android.activity.capital.CapitalPutInFundActivity;
import com.calnobex.android.activity.dealer.DealerRepaymentOverDueActivity;
import com.calnobex.android.activity.platform.PlatformComplainRecordDetailActivity;
import com.calnobex.android.activity.platform.PlatformComplainRecordListActivity;
import com.calnobex.android.activity.platform.PlatformDealerListActivity;
import com.calnobex.android.activity.platform.PlatformFundListActivity;
import com.calnobex.android.activity.platform.PlatformGPSAlarmDetailActivity;
import com.calnobex.android.activity.platform.PlatformGPSAlarmListActivity;
import com.calnobex.android.activity.platform.PlatformLoanRecordListActivity;
import com.calnobex.android.activity.platform.PlatformMessageActivity;
import com.calnobex.android.activity.platform.PlatformOrderDetailActivity;
import com.calnobex.android.activity.platform.PlatformOrderListActivity;
import com.calnobex.android.activity.platform.PlatformRepaymentAlreadyActivity;
import com.calnobex.android.activity.platform.PlatformWaitRepaymentActivity;
import com.calnobex.android.adapter.FragmentTitleAdapter;
import com.calnobex.android.support.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The platform user's screens, reached from the platform home tab's grids and rows as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformUserTest extends ServerTest {

    /**
     * The car details and the signed contract's preview that the order detail shows; orders
     * that the seed gives without them get them here.
     */
    @Before
    public void ordersCarryCarDetails() {
        // Every stored order without openingPrice gets one copied from its guidancePrice, so each
        // order's car details have a value.
        for (JsonElement element : server.store().getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!order.has("openingPrice")) {
                order.add("openingPrice", order.get("guidancePrice"));
            }
        }
        // Only order-0013 gets a contract link, and only if it has none. The search test expects
        // the preview shown for that order and reads the link back from the store.
        if (!storedOrder("order-0013").has("viewpdfUrl")) {
            storedOrder("order-0013").addProperty("viewpdfUrl", "https://web.example/#/contract/view?orderGuid=order-0013");
        }
    }

    @Test
    public void ordersAreSearchedAndOpenTheirDetail() throws Exception {
        // fromHome returns the Intent started by the home grid entry with this label; its list
        // holds three orders.
        PlatformOrderListActivity list = open(PlatformOrderListActivity.class, fromHome(R.id.order_manager_recycler_view, "未结清"));
        assertEquals(3, rows(list, R.id.platform_order_list_recycler_view, 3).size());
        ((EditText) list.findViewById(R.id.view_search_bar_et)).setText("Second");
        List<View> found = rows(list, R.id.platform_order_list_recycler_view, 1);
        assertEquals("Second Auto Dealer", text(found.get(0), R.id.dealer_name_tv));
        Intent intent = clickFor(list, found.get(0));
        // The row's Intent carries the order's guid, and the detail is built from that same
        // Intent.
        assertEquals("order-0013", intent.getStringExtra("guid"));
        PlatformOrderDetailActivity detail = open(PlatformOrderDetailActivity.class, intent);
        // In this state the order shows all six tabs; the smaller tab sets for other states are
        // checked in the next test.
        assertEquals("[订单信息, 车辆信息, 审批记录, 还款计划, 借出记录, 移库记录]", tabs(detail).toString());
        // page lays out the window and waits until fragment 0, the order information page, has a
        // view.
        View info = page(detail, 0);
        await(() -> text(info, R.id.order_number_tv).equals("CN2026000013"));
        assertEquals("未结清", text(info, R.id.order_state_tv));
        assertEquals("First Capital", text(info, R.id.capital_name_tv));
        // The preview is visible because the before-each step gave this order a link, and clicking
        // it passes that link in the url extra.
        View preview = detail.findViewById(R.id.preview_contract_tv);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(storedOrder("order-0013").get("viewpdfUrl").getAsString(), clickFor(detail, preview).getStringExtra("url"));
        // Only the dealer row's screen is built and checked for loaded content; the capital and
        // product rows are checked just by the class their Intent names.
        NewDealerDetailActivity dealer = open(NewDealerDetailActivity.class, clickFor(detail, info.findViewById(R.id.dealer_name_rl)));
        await(() -> text(dealer.getWindow().getDecorView(), R.id.enterprise_name_tv).equals("Second Auto Dealer"));
        assertEquals(MyInfoCapitalActivity.class.getName(), clickFor(detail, info.findViewById(R.id.capital_name_rl)).getComponent().getClassName());
        assertEquals(ProductPropertyActivity.class.getName(), clickFor(detail, info.findViewById(R.id.financial_product_name_rl)).getComponent().getClassName());
    }

    @Test
    public void orderDetailShowsWhatItsStateShows() throws Exception {
        signIn("platform01", "platform123");
        // detailIntent sets guid and an int state. State 3 gives three tabs, hides the
        // creation-time row and hides the contract preview.
        PlatformOrderDetailActivity signing = open(PlatformOrderDetailActivity.class, detailIntent("order-0004", 3));
        assertEquals("[订单信息, 车辆信息, 审批记录]", tabs(signing).toString());
        View info = page(signing, 0);
        await(() -> text(info, R.id.order_number_tv).equals("CN2026000004"));
        assertEquals("融资额(元)", text(info, R.id.discharge_amount_title_tv));
        assertEquals(View.GONE, info.findViewById(R.id.create_at_rl).getVisibility());
        assertEquals(View.GONE, signing.findViewById(R.id.preview_contract_tv).getVisibility());
        // State -1 gives two tabs and hides the amount and capital rows. Waiting on the state text
        // first ensures the page has loaded before the hidden rows are checked.
        PlatformOrderDetailActivity rejected = open(PlatformOrderDetailActivity.class, detailIntent("order-0011", -1));
        assertEquals("[订单信息, 车辆信息]", tabs(rejected).toString());
        View rejectedInfo = page(rejected, 0);
        await(() -> text(rejectedInfo, R.id.order_state_tv).equals("审核未通过"));
        assertEquals(View.GONE, rejectedInfo.findViewById(R.id.discharge_amount_rl).getVisibility());
        assertEquals(View.GONE, rejectedInfo.findViewById(R.id.capital_name_rl).getVisibility());
    }

    @Test
    public void specialAccountSeesOnlyTheCarInfo() throws Exception {
        // This account's home screen shows a separate order list with ten rows, and its first row
        // opens the order detail.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("19900000001", "mock123")).setup().get();
        List<View> orders = rows(home, R.id.fragment_platform_mock_index_recycler_view, 10);
        PlatformOrderDetailActivity detail = open(PlatformOrderDetailActivity.class, clickFor(home, orders.get(0)));
        assertEquals("[车辆信息]", tabs(detail).toString());
        // Only the car info tab exists here. The preview's hidden state is awaited because
        // visibility can change after the detail loads.
        await(() -> detail.findViewById(R.id.preview_contract_tv).getVisibility() == View.GONE);
    }

    @Test
    public void complaintsOpenTheirDetailAndPictures() throws Exception {
        PlatformComplainRecordListActivity list = open(PlatformComplainRecordListActivity.class, fromHome(R.id.order_manager_recycler_view, "申诉记录"));
        // Four complaints are listed: row 0 comes from a capital, and row 1 from a dealer about
        // order 8, still pending.
        List<View> complaints = rows(list, R.id.platform_complain_recycler_view, 4);
        assertEquals("资方申诉", text(complaints.get(0), R.id.user_type_tv));
        assertEquals("订单编号：CN2026000008", text(complaints.get(1), R.id.order_number_tv));
        assertEquals("待处理", text(complaints.get(1), R.id.state_tv));
        PlatformComplainRecordDetailActivity detail = open(PlatformComplainRecordDetailActivity.class, clickFor(list, complaints.get(1)));
        // Waiting on the order number ensures the detail has loaded before its other fields are
        // read; the content text is trimmed before comparing.
        await(() -> text(detail.getWindow().getDecorView(), R.id.order_number_tv).equals("CN2026000008"));
        View screen = detail.getWindow().getDecorView();
        assertEquals("放款延迟", text(screen, R.id.complain_type_name_tv));
        assertEquals("经销商", text(screen, R.id.user_type_tv));
        assertEquals("放款比约定晚了三天。", text(screen, R.id.content_tv).trim());
        List<View> pictures = rows(detail, R.id.complain_detail_attachments_recycler_view, 2);
        // Clicking the second of two pictures passes both pictures in the list extra, not only the
        // one clicked.
        Intent preview = clickFor(detail, pictures.get(1));
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getParcelableArrayListExtra("extra_attachment_data").size());
    }

    @Test
    public void dealersWithFinancedCarsOpenTheirCars() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("platform01", "platform123")).setup().get();
        // The dealer list is reached from a home row rather than a grid entry, so the started
        // Intent is taken with nextAppScreen.
        click(home.findViewById(R.id.platform_dealer_list_rl));
        PlatformDealerListActivity list = open(PlatformDealerListActivity.class, nextAppScreen(home));
        List<View> dealers = rows(list, R.id.platform_dealer_recycler_view, 2);
        assertEquals("First Auto Dealer", text(dealers.get(0), R.id.dealer_name_tv));
        // The first dealer shows two unsettled cars in its row, and its car screen shows 2
        // unsettled and 1 settled.
        assertEquals("2辆", text(dealers.get(0), R.id.unsettled_size_tv));
        View cars = open(FinancingCarInfoActivity.class, clickFor(list, dealers.get(0))).getWindow().getDecorView();
        assertEquals("2", text(cars, R.id.financing_car_info_unsettle_count_tv));
        assertEquals("1", text(cars, R.id.financing_car_info_settle_count_tv));
    }

    @Test
    public void capitalsOpenTheirFunds() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("platform01", "platform123")).setup().get();
        click(home.findViewById(R.id.platform_capital_list_rl));
        PlatformFundListActivity list = open(PlatformFundListActivity.class, nextAppScreen(home));
        // The capital list uses the same RecyclerView id as the dealer list and shows two
        // capitals.
        List<View> capitals = rows(list, R.id.platform_dealer_recycler_view, 2);
        assertEquals("Second Capital", text(capitals.get(1), R.id.company_name_tv));
        Intent intent = clickFor(list, capitals.get(0));
        // The first capital's Intent carries its guid, and the funds screen built from it shows 97
        // as the total loan amount.
        assertEquals("capital-01", intent.getStringExtra("guid"));
        View funds = open(CapitalPutInFundActivity.class, intent).getWindow().getDecorView();
        assertEquals("97", text(funds, R.id.total_loan_amount_tv));
    }

    @Test
    public void gpsAlarmsArePagedAndOpenTheirDetail() throws Exception {
        signIn("platform01", "platform123");
        // Built from an empty Intent, with the session stored by the signIn above.
        PlatformMessageActivity messages = open(PlatformMessageActivity.class, new Intent());
        click(messages.findViewById(R.id.msg_gps_alarming_rl));
        PlatformGPSAlarmListActivity list = open(PlatformGPSAlarmListActivity.class, nextAppScreen(messages));
        rows(list, R.id.platform_gps_alarm_recycler_view, 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.platform_gps_alarm_smart_refresh_layout);
        // The first call loads the next page and returns true. Once the list holds all 12 alarms,
        // the second call returns false.
        assertTrue(refresh.autoLoadMore());
        List<View> alarms = rows(list, R.id.platform_gps_alarm_recycler_view, 12);
        assertFalse(refresh.autoLoadMore());
        assertEquals("拆机报警", text(alarms.get(0), R.id.alarm_type_tv));
        assertEquals("[LVSHCAMB000000007]", text(alarms.get(0), R.id.vin_tv));
        // The third row's Intent carries alarmId 9010; 0 is only the default used if the extra
        // were absent.
        Intent intent = clickFor(list, alarms.get(2));
        assertEquals(9010, intent.getIntExtra("alarmId", 0));
        PlatformGPSAlarmDetailActivity detail = open(PlatformGPSAlarmDetailActivity.class, intent);
        View screen = detail.getWindow().getDecorView();
        // The device serial is awaited as the sign of a loaded detail; the alarm type view is
        // expected to stay empty for this alarm.
        await(() -> text(screen, R.id.deviceSno_tv).equals("GPS00015"));
        assertEquals("已处理", text(screen, R.id.state_tv));
        assertEquals("Platform One", text(screen, R.id.dealWithUser_tv));
        assertEquals("", text(screen, R.id.alarmType_tv));
    }

    @Test
    public void loanRecordsWaitingAndDone() throws Exception {
        // The same list screen opens from two grid entries: 2 records waiting and 5 already lent,
        // each checked on its first row.
        PlatformLoanRecordListActivity waiting = open(PlatformLoanRecordListActivity.class, fromHome(R.id.fund_manager_recycler_view, "待放款"));
        List<View> records = rows(waiting, R.id.platform_loan_record_recycler_view, 2);
        assertEquals("订单编号：CN2026000006", text(records.get(0), R.id.order_number_tv));
        assertEquals("待放款", text(records.get(0), R.id.order_state_tv));
        PlatformLoanRecordListActivity lent = open(PlatformLoanRecordListActivity.class, fromHome(R.id.fund_manager_recycler_view, "已放款"));
        records = rows(lent, R.id.platform_loan_record_recycler_view, 5);
        assertEquals("订单编号：CN2026000007", text(records.get(0), R.id.order_number_tv));
        assertEquals("已放款", text(records.get(0), R.id.order_state_tv));
    }

    @Test
    public void repaymentsDueRepaidAndOverdueAcrossDealers() throws Exception {
        PlatformWaitRepaymentActivity due = open(PlatformWaitRepaymentActivity.class, fromHome(R.id.fund_manager_recycler_view, "待还款"));
        // The ten due repayments span both dealers, with the first dealer on row 0 and the second
        // on row 8.
        List<View> records = rows(due, R.id.dealer_wait_repayment_recycler_view, 10);
        assertEquals("经销商：First Auto Dealer", text(records.get(0), R.id.capital_name_tv));
        assertEquals("经销商：Second Auto Dealer", text(records.get(8), R.id.capital_name_tv));
        assertEquals("待还款", text(records.get(1), R.id.order_state_tv));
        PlatformRepaymentAlreadyActivity repaid = open(PlatformRepaymentAlreadyActivity.class, fromHome(R.id.fund_manager_recycler_view, "已还款"));
        records = rows(repaid, R.id.dealer_repayment_already_recycler_view, 4);
        assertEquals("已还款", text(records.get(0), R.id.order_state_tv));
        // The overdue entry opens DealerRepaymentOverDueActivity, whose list has the same id as
        // the repaid screen's list.
        DealerRepaymentOverDueActivity overdue = open(DealerRepaymentOverDueActivity.class, fromHome(R.id.fund_manager_recycler_view, "逾期未还款"));
        records = rows(overdue, R.id.dealer_repayment_already_recycler_view, 3);
        assertEquals("订单编号：CN2026000015", text(records.get(0), R.id.order_number_tv));
        assertEquals("经销商：Second Auto Dealer", text(records.get(0), R.id.dealer_name_tv));
        assertEquals("已逾期", text(records.get(0), R.id.order_state_tv));
    }

    @Test
    public void messageSummaryCountsEachStepAndOpensItsOrders() throws Exception {
        signIn("platform01", "platform123");
        PlatformMessageActivity messages = open(PlatformMessageActivity.class, new Intent());
        // Waiting for the GPS count to show ensures the summary has loaded before any count is
        // read.
        await(() -> messages.findViewById(R.id.gps_alarming_count_tv).getVisibility() == View.VISIBLE);
        View screen = messages.getWindow().getDecorView();
        assertEquals("8", text(screen, R.id.gps_alarming_count_tv));
        assertEquals("2", text(screen, R.id.msg_matching_count_tv));
        assertEquals("1", text(screen, R.id.msg_auditing_count_tv));
        // The releasing step has no count. Its count and time are GONE while its title is
        // INVISIBLE, so the title still takes its space.
        assertEquals(View.GONE, screen.findViewById(R.id.msg_releasing_count_tv).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.msg_releasing_title_tv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.msg_releasing_time_tv).getVisibility());
        // The matching row opens an order list whose two rows must all be in the matching state.
        click(messages.findViewById(R.id.msg_matching_rl));
        PlatformOrderListActivity orders = open(PlatformOrderListActivity.class, nextAppScreen(messages));
        for (View row : rows(orders, R.id.platform_order_list_recycler_view, 2)) {
            assertEquals("待匹配", text(row, R.id.state_tv));
        }
    }

    /** Signs the platform user in, opens the home tab and clicks the grid's entry; returns the screen it starts. */
    private static Intent fromHome(int gridId, String label) throws Exception {
        // Each call signs in again and builds a new home screen, so one test can call this twice.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("platform01", "platform123")).setup().get();
        RecyclerView grid = home.findViewById(gridId);
        // The grid's current item count is passed to rows, so every entry is laid out and its name
        // can be compared.
        for (View item : rows(home, gridId, grid.getAdapter().getItemCount())) {
            if (text(item, R.id.item_index_icon_name_tv).equals(label)) {
                return clickFor(home, item);
            }
        }
        // Fails the test with the label when no grid entry carries it.
        throw new AssertionError("no entry " + label);
    }

    private static JsonObject storedOrder(String guid) {
        // Returns the element object found in the store's orders array rather than a copy, so the
        // before-each step edits it in place.
        for (JsonElement order : server.store().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("guid").getAsString().equals(guid)) {
                return order.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + guid);
    }

    private static Intent detailIntent(String guid, int state) {
        return new Intent().putExtra("guid", guid).putExtra("state", state);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through creation to a resumed, visible state before it is
        // returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the list holds the count of rows, lays it out and returns its rows. */
    private static List<View> rows(Activity activity, int listId, int count) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // The adapter may be set only after data arrives, so it is checked for null first; the
        // count must match exactly.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A 1080 by 4000 pixel layout gives room for the 12 rows the longest lists ask for.
        // Without it, findViewHolderForAdapterPosition could return null below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Rows are added in adapter order, so list index i is adapter position i.
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static Intent clickFor(Activity activity, View view) throws Exception {
        // The click comes first, so nextAppScreen reads the Intent the click made the activity
        // start.
        click(view);
        return nextAppScreen(activity);
    }

    private static List<String> tabs(PlatformOrderDetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.activity_platform_order_detail_sliding_view_pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // String.valueOf turns each CharSequence title into a String, and a null title into
            // "null" instead of throwing.
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    /** The view of the pager's fragment at the position, once the pager has made it. */
    private static View page(PlatformOrderDetailActivity detail, int position) throws Exception {
        ViewPager pager = detail.findViewById(R.id.activity_platform_order_detail_sliding_view_pager);
        View root = detail.getWindow().getDecorView();
        // The pager creates page views only when it is measured and laid out, so the window is
        // laid out as a 1080 by 1920 screen first.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // A one-element array lets the lambda hand back the view it found, since a lambda cannot
        // assign a local variable.
        View[] page = new View[1];
        // The adapter is cast to FragmentTitleAdapter to reach the fragment at the position, and
        // the wait lasts until that fragment has a view.
        await(() -> (page[0] = ((FragmentTitleAdapter) pager.getAdapter()).getItem(position).getView()) != null);
        return page[0];
    }

    private static String text(View root, int id) {
        // Shared reader for rows, pages and window decor views; root may be any view that contains
        // the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
