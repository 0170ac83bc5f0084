/*
 * Robolectric tests that sign in as a seeded dealer or platform user and walk the dealer screens
 * by clicking views and starting the intents each screen launches. The tests cover claimed
 * capitals and their contract signing, the dealer's own signed and unsigned dealers with one
 * dealer's finance figures, the dealer's information page and its resume and contract links, and
 * the financed-car chart and settled orders. The last test covers the platform's view of one
 * dealer's financed cars. Values the server sends back arrive asynchronously, so each test passes
 * a condition to await before it reads a list or a text.
 */
package com.calnobex.android.activity.dealer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.calnobex.android.activity.CVHTMLActivity;
import com.calnobex.android.activity.FinancingCarInfoActivity;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.WebViewActivity;
import com.calnobex.android.activity.capital.NeedCookieWebViewActivity;
import com.calnobex.android.activity.platform.PlatformDealerListActivity;
import com.calnobex.android.activity.platform.PlatformOrderListActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.support.ServerTest;
import com.jiandandian.supervision.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import static com.calnobex.android.activity.dealer.Screens.drawnTexts;
import static com.calnobex.android.activity.dealer.Screens.row;
import static com.calnobex.android.activity.dealer.Screens.start;
import static com.calnobex.android.activity.dealer.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dealer's claimed capitals and their contracts, its own dealers, its information and its
 * financed cars (also one dealer's, as the platform opens them).
 */
@RunWith(RobolectricTestRunner.class)
public class DealerInfoTest extends ServerTest {

    /** The signing page tells the server once the user has signed there, then the app returns OK. */
    @Test
    public void claimedCapitalSignsItsContractAndTheListReloads() throws Exception {
        IndexActivity my = openMyTab("dealer01", "dealer123");
        click(my.findViewById(R.id.my_claimed_capital_list_rl));
        // The click records an intent instead of opening a screen, so the test builds the
        // claimed-capital activity from that intent itself.
        ClaimedCapitalActivity claimed = start(nextAppScreen(my));
        RecyclerView list = claimed.findViewById(R.id.activity_claimed_dealer_recycler_view);
        // Two claimed capitals are expected; rows are only read after the adapter reports both.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Second Capital", text(row(list, 1), R.id.company_name_tv));
        assertEquals("已认领", text(row(list, 1), R.id.state_tv));
        // The first capital hides its sign button, while the second, still in the 已认领 state, has
        // one to click.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.sign_tv).getVisibility());
        click(row(list, 1).findViewById(R.id.sign_tv));
        // A one-element array because the lambda below may only capture effectively final
        // variables; assigning through the array keeps the polled intent for the lines after the
        // wait.
        ShadowActivity.IntentForResult[] contract = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next for-result intent, so any started with another request code are
        // passed over until the one with 1155 turns up.
        await(() -> (contract[0] = shadowOf(claimed).getNextStartedActivityForResult()) != null && contract[0].requestCode == 1155);
        assertEquals(NeedCookieWebViewActivity.class.getName(), contract[0].intent.getComponent().getClassName());
        // The contract URL carries the claim's guid, claim-7-002, the same guid posted as signed
        // just below.
        assertEquals("https://web.example/#/contract/sign?guid=claim-7-002", contract[0].intent.getStringExtra("url"));
        boolean[] signed = new boolean[1];
        // Records the signature on the server through the app's client, as the signing page would,
        // so the reload triggered by the result sees the new state. Both error callbacks are
        // empty, so a failed post leaves signed[0] false and the wait below never succeeds.
        ApiClient.getInstance().postJson(claimed, "/api/app/dealer/capitalcontract/signed", Collections.singletonMap("guid", "claim-7-002"),
                new ResponseCallback<BaseResData<Object>>() {
                    @Override
                    public void onSuccess(BaseResData<Object> data) {
                        signed[0] = true;
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onErrorCode(int code, String message) {
                    }
                });
        await(() -> signed[0]);
        // The page is built from the same intent the claimed screen started for its result, so its
        // result code is the one the claimed screen would receive.
        NeedCookieWebViewActivity page = start(contract[0].intent);
        // The capitalSignSucceed message sets the page's result code, which the next line hands
        // back to the claimed screen.
        page.onPostMessage("{\"method\":\"capitalSignSucceed\"}");
        shadowOf(claimed).receiveResult(contract[0].intent, shadowOf(page).getResultCode(), null);
        // After the result the list reloads; the second row goes from 已认领 to 已签约 while the row
        // count stays at 2 and its sign button disappears.
        await(() -> text(row(list, 1), R.id.state_tv).equals("已签约"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.sign_tv).getVisibility());
    }

    @Test
    public void myDealersListSignedAndUnsignedAndASignedOneOpensItsFinance() throws Exception {
        IndexActivity my = openMyTab("dealer01", "dealer123");
        click(my.findViewById(R.id.my_dealer_rl));
        MyDealerActivity dealers = start(nextAppScreen(my));
        // Both tabs use the same RecyclerView id, so the signed and unsigned lists are told apart
        // only by fragment position: 0 is signed, 1 is unsigned.
        List<Fragment> tabs = dealers.getSupportFragmentManager().getFragments();
        RecyclerView signed = tabs.get(0).getView().findViewById(R.id.dealer_signed_recycler_view);
        RecyclerView unsigned = tabs.get(1).getView().findViewById(R.id.dealer_signed_recycler_view);
        // The seed gives one signed dealer and two unsigned ones.
        await(() -> signed.getAdapter().getItemCount() == 1 && unsigned.getAdapter().getItemCount() == 2);
        assertEquals("Fourth Auto Dealer", text(row(unsigned, 1), R.id.dealer_name_tv));
        // Quota is shown as used/total: 300000 used of 1000000.
        assertEquals("300000/1000000", text(row(signed, 0), R.id.used_quota_tv));
        row(signed, 0).performClick();
        // The clicked signed row passes its dealer as the guid extra, dealer-02.
        Intent finance = nextAppScreen(dealers);
        assertEquals("dealer-02", finance.getStringExtra("guid"));
        DealerCarInfoActivity car = start(finance);
        // The finance screen fills from the server; once the unsettled count reads 1, the other
        // figures are checked: 300000 unsettled, none settled, 2 overdue totalling 367800.
        await(() -> text(car, R.id.unsettledSize_tv).equals("1"));
        assertEquals("300000", text(car, R.id.unsettledAmount_tv));
        assertEquals("0", text(car, R.id.settledSize_tv));
        assertEquals("2", text(car, R.id.overdueSize_tv));
        assertEquals("367800", text(car, R.id.overdueAmount_tv));
    }

    @Test
    public void myInformationShowsItsSectionsListsAndTexts() throws Exception {
        IndexActivity my = openMyTab("dealer01", "dealer123");
        click(my.findViewById(R.id.my_info_rl));
        DealerMyInfoActivity info = start(nextAppScreen(my));
        await(() -> text(info, R.id.enterprise_name_tv).equals("First Auto Dealer"));
        assertEquals("北京市朝阳区商务路8号", text(info, R.id.brief_registered_address_tv));
        assertEquals("北京市朝阳区汽车园1号", text(info, R.id.brief_info_business_address_tv));
        // A dealer with no first-tier dealer shows 无 in that field.
        assertEquals("无", text(info, R.id.first_dealer_name_tv));
        assertEquals("BMW,Audi", text(info, R.id.brief_brands_tv));
        ExpandableLayout company = info.findViewById(R.id.company_info_expand_layout);
        // The state before the click is recorded, so the assertion holds whether the company
        // section starts expanded or collapsed; the click only has to toggle it.
        boolean expanded = company.isExpanded();
        click(info.findViewById(R.id.company_info_rl));
        assertEquals(!expanded, company.isExpanded());
        // The bank list is checked as visible right after the click, and its first bank is read
        // without waiting.
        click(info.findViewById(R.id.bank_info_check_click_ll));
        RecyclerView banks = info.findViewById(R.id.bank_info_recycler_view);
        assertEquals(View.VISIBLE, banks.getVisibility());
        assertEquals("China Merchants Bank", text(row(banks, 0), R.id.item_dealer_bank_name_tv));
        // An empty resume shows 无信息 and cannot be clicked, while the actual controller's resume
        // opens an HTML screen.
        assertEquals("无信息", text(info, R.id.legal_person_workResume_tv));
        assertFalse(info.findViewById(R.id.legal_person_workResume_tv).isClickable());
        click(info.findViewById(R.id.actual_controller_workResume_tv));
        Intent resume = nextAppScreen(info);
        assertEquals(CVHTMLActivity.class.getName(), resume.getComponent().getClassName());
        WebView page = start(resume).findViewById(R.id.html_web_view);
        // The resume HTML reaches the WebView through loadDataWithBaseURL, which the shadow
        // records as its last call.
        assertEquals("<p>2005-2015 sales director; since 2015 owner.</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        click(info.findViewById(R.id.preview_contract_tv));
        Intent contract = nextAppScreen(info);
        assertEquals(WebViewActivity.class.getName(), contract.getComponent().getClassName());
        // The contract preview URL is built from the dealer's contractId, 20260001.
        assertEquals("https://web.example/#/contract/view?contractId=20260001", contract.getStringExtra("url"));
    }

    @Test
    public void financedCarsChartTheSharesAndOpenTheSettledOrders() throws Exception {
        // Home is built directly from the signed-in intent, not through the My tab, so its index
        // figures are shown.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("dealer01", "dealer123")).setup().get();
        // The car count tile is empty until the index data arrives.
        await(() -> text(home, R.id.fragment_dealer_index_car_count_tv).length() > 0);
        click(home.findViewById(R.id.fragment_dealer_index_car_count_ll));
        FinancingCarInfoActivity cars = start(nextAppScreen(home));
        List<String> chart = drawnTexts(cars.findViewById(R.id.financing_car_info_charts_pie));
        // The pie chart's drawn labels and values show 1 settled car and 2 still financed.
        assertTrue(chart.containsAll(java.util.Arrays.asList("已结清", "1", "在融车辆", "2")));
        click(cars.findViewById(R.id.financing_car_info_settle_count_ll));
        DealerOrderListActivity settled = start(nextAppScreen(cars));
        RecyclerView list = settled.findViewById(R.id.dealer_order_list_recycler_view);
        // The settled-count tile opens an order list holding only the one settled order,
        // CN2026000010.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("订单编号：CN2026000010", text(row(list, 0), R.id.order_number_tv));
    }

    @Test
    public void oneDealersFinancedCarsListOnlyItsOrders() throws Exception {
        // Signs in as the platform user, whose home screen has the dealer list entry.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("platform01", "platform123")).setup().get();
        click(home.findViewById(R.id.platform_dealer_list_rl));
        PlatformDealerListActivity dealers = start(nextAppScreen(home));
        RecyclerView list = dealers.findViewById(R.id.platform_dealer_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The second dealer shows 1 unsettled car.
        assertEquals("1辆", text(row(list, 1), R.id.unsettled_size_tv));
        row(list, 1).performClick();
        FinancingCarInfoActivity cars = start(nextAppScreen(dealers));
        // Opened for one dealer, the settled count is 0 for that dealer.
        assertEquals("0", text(cars, R.id.financing_car_info_settle_count_tv));
        click(cars.findViewById(R.id.financing_car_info_unsettle_count_ll));
        PlatformOrderListActivity orders = start(nextAppScreen(cars));
        RecyclerView found = orders.findViewById(R.id.platform_order_list_recycler_view);
        // The unsettled list holds only this dealer's single order, CN2026000013.
        await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("订单编号：CN2026000013", text(row(found, 0), R.id.order_number_tv));
        click(cars.findViewById(R.id.financing_car_info_settle_count_ll));
        // The settled tile passes the same dealer, dealer-02, under the dealerGuid key.
        assertEquals("dealer-02", nextAppScreen(cars).getStringExtra("dealerGuid"));
    }
}
