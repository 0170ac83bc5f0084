/*
 * Robolectric tests that drive the capital user's screens against the stub server behind
 * ServerTest. Each test signs in, then builds every next activity from the intent the previous
 * screen started, so the tests follow the app's own navigation. They wait for views to fill with
 * server data before asserting on texts or intent extras. The claim test changes the server's
 * store, so counts and lists read later in it reflect the new claim.
 */
package com.calnobex.android.activity.capital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.calnobex.android.activity.IdAuthenticationActivity;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.MyInfoCapitalActivity;
import com.calnobex.android.activity.MyProductActivity;
import com.calnobex.android.activity.NewDealerDetailActivity;
import com.calnobex.android.activity.ProductPropertyActivity;
import com.calnobex.android.activity.WebViewActivity;
import com.calnobex.android.support.ServerTest;
import com.google.gson.JsonObject;
import com.jiandandian.supervision.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.calnobex.android.activity.capital.CapitalOrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The capital user's dealers to claim, own information, certification and products. */
@RunWith(RobolectricTestRunner.class)
public class CapitalInfoTest extends ServerTest {

    /**
     * Covers the whole claim path: waiting list, search, dealer detail, the signing page, then the
     * claimed list on the My tab.
     */
    @Test
    public void dealerFoundBySearchIsClaimedBySigningItsContract() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("capital01", "capital123")).setup().get();
        // The claim tile on the home tab starts the wait-claim list, which is then built from that
        // started intent.
        click(home.findViewById(R.id.fragment_capital_index_claim_ll));
        WaitClaimListActivity waiting = Robolectric.buildActivity(WaitClaimListActivity.class, nextAppScreen(home)).setup().get();
        RecyclerView rows = waiting.findViewById(R.id.activity_wait_claim_recycler_view);
        // Before any search the capital user has two dealers waiting to be claimed.
        await(() -> rows.getAdapter().getItemCount() == 2);
        ((EditText) waiting.findViewById(R.id.view_search_bar_et)).setText("Fourth");
        // Typing the keyword narrows the list to one row. The wait also requires the row's view
        // holder to exist, because the next tap needs the bound item view.
        await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.to_claim_tv));

        NewDealerDetailActivity detail = Robolectric.buildActivity(NewDealerDetailActivity.class, nextAppScreen(waiting)).setup().get();
        // The detail screen is ready only once the enterprise name from the server is shown.
        await(() -> text(detail, R.id.enterprise_name_tv).equals("Fourth Auto Dealer"));
        click(detail.findViewById(R.id.dealer_detail_action_tv));
        Intent page = nextAppScreen(detail);
        // The action opens the contract page, whose url carries the claim's guid.
        assertEquals("https://web.example/#/contract/sign?guid=claim-8-001", page.getStringExtra("url"));
        NeedCookieWebViewActivity web = Robolectric.buildActivity(NeedCookieWebViewActivity.class, page).setup().get();
        JsonObject dealer = new JsonObject();
        dealer.addProperty("guid", "dealer-7-004");
        // Simulates the signing page: it posts the claim for dealer-7-004 to the server, then
        // sends capitalSignSucceed to the app's bridge.
        NeedCookieWebViewActivityTest.signOnPage(server, web, "/api/app/dealer/claim", dealer, "capitalSignSucceed");
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // Handing the page's OK result back to the detail screen makes it finish.
        shadowOf(detail).receiveResult(page, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        // The search box still holds the keyword, so the filtered list becomes empty once the
        // dealer is claimed.
        await(() -> rows.getAdapter().getItemCount() == 0);

        // A fresh sign-in on the My tab shows a claim count of 1 after this claim.
        IndexActivity my = openMyTab("capital01", "capital123");
        await(() -> text(my, R.id.fragment_capital_index_claim_count_tv).equals("1"));
        click(my.findViewById(R.id.my_claimed_dealer_list_rl));
        ClaimedDealerActivity claimed = Robolectric.buildActivity(ClaimedDealerActivity.class, nextAppScreen(my)).setup().get();
        RecyclerView claimedRows = claimed.findViewById(R.id.activity_claimed_dealer_recycler_view);
        // At least two claimed dealers are expected, so the new one is searched for by name rather
        // than assumed to be at a fixed position.
        await(() -> claimedRows.getAdapter().getItemCount() >= 2 && claimedRows.findViewHolderForAdapterPosition(1) != null);
        // The index of the row named "Fourth Auto Dealer", found by scanning the bound rows from
        // the top.
        int fourth = 0;
        while (!((TextView) claimedRows.findViewHolderForAdapterPosition(fourth).itemView.findViewById(R.id.enterprise_name_tv))
                .getText().toString().equals("Fourth Auto Dealer")) {
            fourth++;
        }
        // Checks the credit text of the first row, whichever row the new claim landed in.
        assertEquals("470000/1500000", ((TextView) claimedRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.credit_tv)).getText().toString());
        click(claimedRows.findViewHolderForAdapterPosition(fourth).itemView);
        Intent readOnly = nextAppScreen(claimed);
        assertEquals("dealer-7-004", readOnly.getStringExtra("guid"));
        // Opening a claimed dealer passes its guid together with just_detail_page set to true.
        assertTrue(readOnly.getBooleanExtra("just_detail_page", false));
    }

    @Test
    public void ownInformationAndAnotherCapitalsAndTheCertification() throws Exception {
        IndexActivity my = openMyTab("capital01", "capital123");
        // The info row on the My tab opens the user's own capital information.
        Activity info = open(my, R.id.my_info_rl, MyInfoCapitalActivity.class);
        await(() -> text(info, R.id.company_name_tv).equals("First Capital"));
        assertEquals("Capital One", text(info, R.id.contacts_tv));
        // The same screen shows another capital when capital_detail is true and a guid is given.
        Intent other = new Intent(my, MyInfoCapitalActivity.class).putExtra("capital_detail", true).putExtra("guid", "capital-9-002");
        Activity otherInfo = Robolectric.buildActivity(MyInfoCapitalActivity.class, other).setup().get();
        await(() -> text(otherInfo, R.id.company_name_tv).equals("Second Capital"));

        Activity certification = open(my, R.id.my_certification_rl, IdAuthenticationActivity.class);
        await(() -> text(certification, R.id.bank_name_tv).equals("Bank of Beijing"));
        assertEquals("91110000MA0000001", text(certification, R.id.business_license_no_tv));
        // The tap on the authenticate-again button is made only after the screen's verify-url
        // field has been set from the server; the started intent's url is then checked.
        await(() -> ReflectionHelpers.getField(certification, "fadadaCompanyVerifyUrl") != null);
        click(certification.findViewById(R.id.view_id_authentication_again_tv));
        Intent again = nextAppScreen(certification);
        assertEquals(WebViewActivity.class.getName(), again.getComponent().getClassName());
        // The started WebViewActivity receives the company verification url that includes this
        // capital's guid.
        assertEquals("https://web.example:8443/verify/company?guid=capital-01", again.getStringExtra("url"));
    }

    @Test
    public void productsAndAProductsProperties() throws Exception {
        IndexActivity my = openMyTab("capital01", "capital123");
        // The product list holds two products; the second one is opened.
        Activity products = open(my, R.id.my_product_rl, MyProductActivity.class);
        RecyclerView rows = products.findViewById(R.id.activity_my_product_recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        Activity property = Robolectric.buildActivity(ProductPropertyActivity.class, nextAppScreen(products)).setup().get();
        await(() -> text(property, R.id.productName_tv).equals("Used Car Loan 180d"));
        // The product type and annual rate shown for the opened product come straight from the
        // server data.
        assertEquals("先入库", text(property, R.id.productType_tv));
        assertEquals("9.6", text(property, R.id.annualInterestRate_tv));
    }

    /**
     * Taps a menu row on the given screen and builds the activity for the intent that the tap
     * started, set up and resumed.
     */
    private static Activity open(Activity from, int row, Class<? extends Activity> screen) throws Exception {
        click(from.findViewById(row));
        return Robolectric.buildActivity(screen, nextAppScreen(from)).setup().get();
    }
}
