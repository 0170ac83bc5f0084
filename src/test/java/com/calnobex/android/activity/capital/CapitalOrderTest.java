/*
 * Robolectric tests of the capital user's orders: listing by home-tab tile, filtering, opening a
 * detail, signing its contract and applying for then confirming the loan. orderList and openRow
 * make up the navigation chain, and the other test classes in this package reuse them along with
 * order and text. order reads the stub server's store directly, so each step's effect on an
 * order's state can be checked without going back through the screens. The loan test finds its
 * order by VIN, because another test here may also have pushed an order into the loan stage.
 */
package com.calnobex.android.activity.capital;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.support.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jiandandian.supervision.android.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The capital user's orders, reached from the capital home tab, and the loan steps on them. */
@RunWith(RobolectricTestRunner.class)
public class CapitalOrderTest extends ServerTest {

    @Test
    public void orderListFiltersByStateAndKeywordAndOpensTheDetail() throws Exception {
        // The signed tile lists orders waiting to be signed; the server holds three of them.
        CapitalOrderListActivity list = orderList(R.id.fragment_capital_index_signed_ll);
        RecyclerView rows = list.findViewById(R.id.activity_order_list_recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 3);
        ((EditText) list.findViewById(R.id.view_search_bar_et)).setText("Second Auto");
        await(() -> rows.getAdapter().getItemCount() == 1);
        CapitalOrderDetailActivity detail = openRow(list, rows);
        assertEquals("order-0014", detail.getIntent().getStringExtra("guid"));
        await(() -> text(detail, R.id.order_number_tv).equals("CN2026000014"));
        assertEquals("Second Auto Dealer", text(detail, R.id.dealer_name_tv));
        // An order at this stage shows three tabs in the detail pager, and the action label reads
        // 签约.
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.activity_order_detail_sliding_view_pager)).getAdapter().getCount());
        assertEquals("签约", text(detail, R.id.activity_order_detail_action_tv));
    }

    @Test
    public void signingTheContractOnItsPageLeadsTheOrderToTheLoan() throws Exception {
        CapitalOrderListActivity list = orderList(R.id.fragment_capital_index_signed_ll);
        RecyclerView rows = list.findViewById(R.id.activity_order_list_recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 3);
        // Opens whichever order is first; its guid is then read back from the detail's intent, not
        // fixed in the test.
        CapitalOrderDetailActivity detail = openRow(list, rows);
        String guid = detail.getIntent().getStringExtra("guid");
        click(detail.findViewById(R.id.activity_order_detail_action_tv));
        Intent page = nextAppScreen(detail);
        // The contract page url must equal the contractUrl that the server's store holds for this
        // order.
        assertEquals(order(guid).get("contractUrl").getAsString(), page.getStringExtra("url"));

        NeedCookieWebViewActivity web = Robolectric.buildActivity(NeedCookieWebViewActivity.class, page).setup().get();
        JsonObject signed = new JsonObject();
        signed.addProperty("guid", guid);
        // Posts the signature for this order, then sends orderSignSucceed to the page's bridge.
        NeedCookieWebViewActivityTest.signOnPage(server, web, "/api/app/order/sign", signed, "orderSignSucceed");
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // Returning the page's OK result to the detail screen makes it finish.
        shadowOf(detail).receiveResult(page, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        // After signing, the stored order's state is "4".
        assertEquals("4", order(guid).get("state").getAsString());
    }

    @Test
    public void loanIsAppliedForThenConfirmedWithDateRemarkAndAttachments() throws Exception {
        // By its VIN: an order signed in another test here waits for the loan too.
        CapitalOrderListActivity list = orderList(R.id.fragment_capital_index_loan_ll);
        RecyclerView rows = list.findViewById(R.id.activity_order_list_recycler_view);
        ((EditText) list.findViewById(R.id.view_search_bar_et)).setText("LVSHCAMB000000006");
        await(() -> rows.getAdapter().getItemCount() == 1);
        CapitalOrderDetailActivity detail = openRow(list, rows);
        // On the loan tile, an order first offers 申请放款.
        assertEquals("申请放款", text(detail, R.id.activity_order_detail_action_tv));
        click(detail.findViewById(R.id.activity_order_detail_action_tv));
        // The action asks for confirmation in a MaterialDialog; pressing its positive button sends
        // the request.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        await(detail::isFinishing);
        // Success finishes the detail screen and shows the 申请放款成功 toast.
        assertEquals("申请放款成功", toastText());

        // A new sign-in and list are built, because the earlier detail has finished and the
        // order's action has now changed to 确认放款.
        list = orderList(R.id.fragment_capital_index_loan_ll);
        RecyclerView again = list.findViewById(R.id.activity_order_list_recycler_view);
        ((EditText) list.findViewById(R.id.view_search_bar_et)).setText("LVSHCAMB000000006");
        await(() -> again.getAdapter().getItemCount() == 1);
        CapitalOrderDetailActivity confirm = openRow(list, again);
        TextView action = confirm.findViewById(R.id.activity_order_detail_action_tv);
        assertEquals("确认放款", action.getText().toString());
        // Each confirmLoan call is rejected by the next missing field, in this order: date, then
        // remark, then attachments.
        assertEquals("请选择放款时间", confirmLoan(confirm));

        click(confirm.findViewById(R.id.loan_date_input_tv));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入备注", confirmLoan(confirm));

        click(confirm.findViewById(R.id.remark_input_tv));
        MaterialDialog remark = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The remark is typed into the dialog's input and accepted with its positive button.
        remark.getInputEditText().setText("Lent in full");
        click(remark.getActionButton(DialogAction.POSITIVE));
        assertEquals("请上传附件", confirmLoan(confirm));

        // Storage permissions are granted before the attachment tap, so the image picker can
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView attachments = confirm.findViewById(R.id.order_attachments_recycler_view);
        // Position 0 of the attachments list is the upload tile that opens the picker.
        await(() -> attachments.findViewHolderForAdapterPosition(0) != null);
        click(attachments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_picture_upload_pic_iv));
        Intent picker = nextMatisse(confirm);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        // Writes a real 64 by 48 PNG into the cache directory, so the upload has an actual file to
        // send.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", image);
        Intent picked = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(image.getPath())));
        // With the server out of reach the upload fails: the loading overlay goes and nothing is added.
        serverOutOfReach();
        shadowOf(confirm).receiveResult(picker, Activity.RESULT_OK, picked);
        ViewGroup decor = (ViewGroup) confirm.getWindow().getDecorView();
        // The last child of the decor view is taken as the loading overlay shown during the
        // upload.
        View loading = decor.getChildAt(decor.getChildCount() - 1);
        await(() -> loading.getVisibility() == View.GONE);
        // Points the app back at the stub server before the next upload.
        System.setProperty("supervision.server", server.url());
        // The failed upload adds nothing, so the list still holds only the upload tile.
        assertEquals(1, attachments.getAdapter().getItemCount());

        click(attachments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_picture_upload_pic_iv));
        picker = nextMatisse(confirm);
        // The same picked file is used again, and this time it uploads; the list grows to two
        // items.
        shadowOf(confirm).receiveResult(picker, Activity.RESULT_OK, picked);
        await(() -> attachments.getAdapter().getItemCount() == 2);

        click(action);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        await(confirm::isFinishing);
        JsonObject order = order("order-0006");
        // Confirming the loan sets order-0006 to state "5" and stores the remark and an attachment
        // path under /attachment/.
        assertEquals("5", order.get("state").getAsString());
        assertEquals("Lent in full", order.get("loanRemarks").getAsString());
        assertTrue(order.getAsJsonArray("loanRecordAttachments").get(0).getAsJsonObject().get("filePath").getAsString().startsWith("/attachment/"));
    }

    /** Signs in as the capital user and opens the order list behind a tile of the home tab. */
    static CapitalOrderListActivity orderList(int tile) throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("capital01", "capital123")).setup().get();
        click(home.findViewById(tile));
        return Robolectric.buildActivity(CapitalOrderListActivity.class, nextAppScreen(home)).setup().get();
    }

    /**
     * Always opens the first row; it waits for that row's view holder, because the tap needs its
     * bound item view.
     */
    static CapitalOrderDetailActivity openRow(Activity list, RecyclerView rows) throws Exception {
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        return Robolectric.buildActivity(CapitalOrderDetailActivity.class, nextAppScreen(list)).setup().get();
    }

    /** Taps 确认放款 and its dialog's confirm; returns the toast that the checks show. */
    private static String confirmLoan(Activity detail) {
        click(detail.findViewById(R.id.activity_order_detail_action_tv));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        return toastText();
    }

    /**
     * getNextStartedActivity hands out each started intent only once, so any intents before the
     * Matisse one are used up while waiting. The one-slot array lets the lambda keep the matching
     * intent.
     */
    private static Intent nextMatisse(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(MatisseActivity.class.getName()));
        return next[0];
    }

    /**
     * Scans the stub server's orders array for a matching guid; returns null when none matches.
     */
    static JsonObject order(String guid) {
        for (JsonElement order : server.store().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("guid").getAsString().equals(guid)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Reads the shown text of a TextView on the activity; the id must refer to a TextView, or the
     * cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
