/*
 * Walks the dealer's forms under Robolectric against the test server. Each test signs in, builds
 * each next screen from the intent the previous one started (nextAppScreen), fills the fields,
 * presses submit, and then reads back toasts or the server's JSON store. The dialog helpers act on
 * ShadowDialog's latest dialog, so every choose, input or today call must follow the click that
 * opened that dialog. Attachments go through pick: it grants permissions, taps the add tile, and
 * answers MatisseActivity's result with a noise JPEG's path. attach then waits for the grid to
 * grow by one, while failedAttach makes the server unreachable and expects no growth. Validation
 * tests press submit after each field and check the toast for the next missing one.
 */
package com.calnobex.android.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnobex.android.activity.dealer.DealerLendApplyActivity;
import com.calnobex.android.activity.dealer.DealerOrderDetailActivity;
import com.calnobex.android.activity.dealer.DealerOrderListActivity;
import com.calnobex.android.activity.dealer.DealerRepaymentActionActivity;
import com.calnobex.android.activity.dealer.DealerReturnApplyActivity;
import com.calnobex.android.activity.dealer.DealerWareHousingApplyActivity;
import com.calnobex.android.activity.dealer.FinancingApplyActivity;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.support.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jiandandian.supervision.android.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dealer's applications, each filled in and sent through its screen as the dealer reaches it;
 * attachments are picked (a real image file handed back in the picker's result intent),
 * compressed and uploaded to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerApplyTest extends ServerTest {

    @Test
    public void financingApplicationCreatesAnOrderThatTheOrderListShows() throws Exception {
        // signIn returns the intent for the home screen; the brand list cached in SpHelper under
        // "band_list" has arrived once it contains a seeded model.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("dealer01", "dealer123")).setup().get();
        await(() -> SpHelper.getDefault().getString("band_list").contains("BMW 325Li"));
        click(home.findViewById(R.id.financing_apply_tv));
        // The home tile starts the form, and nextAppScreen returns the intent it started.
        FinancingApplyActivity form = Robolectric.buildActivity(FinancingApplyActivity.class, nextAppScreen(home)).setup().get();
        click(form.findViewById(R.id.band_input_rl));
        // Picking a brand loads its series behind the loading overlay, which awaitLoaded waits out
        // before the series row is tapped.
        choose(1);
        awaitLoaded(form);
        click(form.findViewById(R.id.car_series_input_rl));
        // The chosen brand offers two series in the seed.
        assertEquals(2, choices());
        choose(0);
        awaitLoaded(form);
        click(form.findViewById(R.id.car_model_input_tv));
        choose(1);
        // Picking the model fills in its guidance price.
        assertEquals("399900", text(form, R.id.guidance_price_tv));
        click(form.findViewById(R.id.repayment_account_rl));
        choose(1);
        ((EditText) form.findViewById(R.id.opening_price_et)).setText("380000");
        // The same 1200x900 photo is attached to each of the three grids.
        File photo = photo();
        attach(form, R.id.attachments_recycler_view, photo);
        attach(form, R.id.voucher_attachments_recycler_view, photo);
        attach(form, R.id.car_attachments_recycler_view, photo);
        RecyclerView car = form.findViewById(R.id.car_attachments_recycler_view);
        // The car grid now holds the uploaded picture at position 0 and the add tile at 1; tapping
        // the add tile again brings a limit toast.
        click(car.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_picture_upload_pic_iv));
        await(() -> "车辆图片最大上传数量为1张".equals(toastText()));
        click(form.findViewById(R.id.order_new_action_tv));
        // The form finishes itself once the server has accepted the order.
        await(form::isFinishing);

        JsonObject order = latestOrder();
        // Series, model and account are joined with spaces so that one assertion checks all three.
        assertEquals("3 Series 2026 330Li xDrive 工商银行6222020200000002",
                order.get("seriesName").getAsString() + " " + order.get("modelName").getAsString() + " " + order.get("repaymentAccount").getAsString());
        // The first order attachment is fetched back by its url with the signed-in token.
        byte[] stored = fetch(order.getAsJsonArray("orderAttachments").get(0).getAsJsonObject().get("url").getAsString());
        BufferedImage compressed = ImageIO.read(new ByteArrayInputStream(stored));
        // Width 1200 together with fewer bytes than the source shows the upload was recompressed
        // while keeping the photo's full width.
        assertEquals(1200, compressed.getWidth());
        assertTrue(stored.length < photo.length());
        DealerOrderListActivity list = Robolectric.buildActivity(DealerOrderListActivity.class,
                new Intent(home, DealerOrderListActivity.class).putExtra("state", 0)).setup().get();
        RecyclerView rows = list.findViewById(R.id.dealer_order_list_recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 4);
        // layout gives the RecyclerView a fixed size so that it creates the child views getChildAt
        // reads.
        layout(rows);
        assertEquals("订单编号：" + order.get("orderNumber").getAsString(), text(rows.getChildAt(0), R.id.order_number_tv));
    }

    @Test
    public void financingApplicationAsksForEachMissingFieldAndSendsNothing() throws Exception {
        signIn("dealer01", "dealer123");
        // The order count taken here is compared at the end to show that no order reached the
        // server.
        int orders = server.store().getAsJsonArray("orders").size();
        FinancingApplyActivity form = Robolectric.buildActivity(FinancingApplyActivity.class).setup().get();
        View submit = form.findViewById(R.id.order_new_action_tv);
        click(submit);
        assertEquals("请选择品牌", toastText());
        // The click repeats on each poll until the dialog lists five brands, because the brand
        // data may arrive after the form opens.
        await(() -> {
            click(form.findViewById(R.id.band_input_rl));
            return choices() == 5;
        });
        choose(2);
        awaitLoaded(form);
        click(submit);
        assertEquals("请选择车系", toastText());
        click(form.findViewById(R.id.car_series_input_rl));
        choose(0);
        awaitLoaded(form);
        click(submit);
        assertEquals("请选择型号", toastText());
        click(form.findViewById(R.id.car_model_input_rl));
        choose(0);
        click(submit);
        assertEquals("请选择银行卡", toastText());
        click(form.findViewById(R.id.repayment_account_rl));
        choose(0);
        ((EditText) form.findViewById(R.id.opening_price_et)).setText("0");
        click(submit);
        assertEquals("请输入购买价，购买价格必须大于0", toastText());
        ((EditText) form.findViewById(R.id.opening_price_et)).setText("210000");
        click(submit);
        assertEquals("请上传附件", toastText());
        attach(form, R.id.attachments_recycler_view, photo());
        click(submit);
        assertEquals("请上传购买附件", toastText());
        // A failed upload leaves the voucher grid unchanged, so a second, successful attach is
        // still needed.
        failedAttach(form, R.id.voucher_attachments_recycler_view, photo());
        attach(form, R.id.voucher_attachments_recycler_view, photo());
        click(submit);
        assertEquals("请上传车辆图片", toastText());
        // After a failed car-picture upload the grid gains nothing, so submit stops at the same
        // step as before.
        failedAttach(form, R.id.car_attachments_recycler_view, photo());
        click(submit);
        assertEquals("请上传车辆图片", toastText());
        assertEquals(orders, server.store().getAsJsonArray("orders").size());
    }

    @Test
    public void lendApplicationIsListedInTheOrdersLendRecords() throws Exception {
        // orderDetail signs in, finds the order by VIN and waits for its detail.
        DealerOrderDetailActivity detail = orderDetail("LVSHCAMB000000009");
        click(detail.findViewById(R.id.lend_apply_tv));
        Activity form = Robolectric.buildActivity(DealerLendApplyActivity.class, nextAppScreen(detail)).setup().get();
        click(form.findViewById(R.id.lend_apply_action_tv));
        assertEquals("请选择借出类型", toastText());
        // The car box is hidden for this order, so only the credentials and key boxes are ticked.
        assertEquals(View.GONE, form.findViewById(R.id.car_check_box).getVisibility());
        click(form.findViewById(R.id.credentials_box));
        click(form.findViewById(R.id.key_check_box));
        click(form.findViewById(R.id.lend_date_input_tv));
        // today() presses OK on the date dialog that the click just opened.
        today();
        click(form.findViewById(R.id.estimated_return_date_input_tv));
        LocalDate back = LocalDate.now().plusDays(3);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(back.getYear(), back.getMonthValue() - 1, back.getDayOfMonth());
        // Presses OK on the changed date; the value today() returns is not the chosen date here
        // and is ignored.
        today();
        click(form.findViewById(R.id.reason_input_tv));
        input("客户试驾");
        click(form.findViewById(R.id.lend_apply_action_tv));
        assertEquals("请添加附件", toastText());
        attach(form, R.id.attachments_recycler_view, photo());
        click(form.findViewById(R.id.lend_apply_action_tv));
        await(form::isFinishing);

        RecyclerView records = orderDetail("LVSHCAMB000000009").findViewById(R.id.lend_out_record_recycler_view);
        // The detail is reopened so the records are loaded fresh; three rows are expected,
        // including the new record.
        await(() -> records.getAdapter().getItemCount() == 3);
        layout(records);
        List<String> rows = new ArrayList<>();
        // Each row's type, state and date are joined so the new record is found wherever it sits
        // in the list.
        for (int row = 0; row < records.getChildCount(); row++) {
            View view = records.getChildAt(row);
            rows.add(text(view, R.id.lend_type_tv) + " " + text(view, R.id.state_tv) + " " + text(view, R.id.lend_date_tv));
        }
        assertTrue(rows.toString(), rows.contains("借出类型：证件、钥匙 借出审核中 " + LocalDate.now()));
        JsonArray lends = server.store().getAsJsonArray("lendRecords");
        // The lend is dated today and the return three days later, so the stored lendDuration is
        // 3.
        assertEquals(3, lends.get(lends.size() - 1).getAsJsonObject().get("lendDuration").getAsInt());
    }

    @Test
    public void returnApplicationMovesTheLendRecordToReturnReview() throws Exception {
        DealerOrderDetailActivity detail = orderDetail("LVSHCAMB000000008");
        // Opens the return form from the first lend-record row that shows a visible return button.
        Intent apply = clickRowButton(detail, R.id.lend_out_record_recycler_view, R.id.return_apply_action_tv);
        Activity form = Robolectric.buildActivity(DealerReturnApplyActivity.class, apply).setup().get();
        // The return form is prefilled from the lend record: the garage name and the ticked key
        // box.
        assertEquals("北京朝阳区一号库", text(form, R.id.garage_name_tv));
        assertTrue(((CheckBox) form.findViewById(R.id.key_check_box)).isChecked());
        click(form.findViewById(R.id.lend_apply_action_tv));
        assertEquals("请先选择归还时间", toastText());
        click(form.findViewById(R.id.return_date_input_tv));
        today();
        click(form.findViewById(R.id.lend_apply_action_tv));
        assertEquals("请上传附件", toastText());
        attach(form, R.id.attachments_recycler_view, photo());
        click(form.findViewById(R.id.lend_apply_action_tv));
        await(form::isFinishing);

        // The lend record is found by the guid extra that the row put on the intent.
        JsonObject lend = record("lendRecords", apply.getStringExtra("guid"));
        // State and attachment count are joined: state 2 with one return attachment.
        assertEquals("2 1", lend.get("state").getAsString() + " " + lend.getAsJsonArray("returnRecordAttachments").size());
    }

    @Test
    public void warehousingApplicationChecksEachFieldAndPutsTheCarInTheGarage() throws Exception {
        DealerOrderDetailActivity detail = orderDetail("LVSHCAMB600000001");
        click(detail.findViewById(R.id.ware_housing_apply_tv));
        Intent apply = nextAppScreen(detail);
        // An order whose VIN is still to be typed in.
        ((OrderDetail) apply.getParcelableExtra("order_detail_data")).setVin(null);
        Activity form = Robolectric.buildActivity(DealerWareHousingApplyActivity.class, apply).setup().get();
        View submit = form.findViewById(R.id.ware_housing_apply_action_tv);
        EditText vin = form.findViewById(R.id.vin_et);
        click(submit);
        assertEquals("请输入车架号", toastText());
        vin.setText("LVSHCAMB600000010");
        click(submit);
        assertEquals("请输入证件号", toastText());
        ((EditText) form.findViewById(R.id.certificate_no_et)).setText("WDC600006");
        click(submit);
        assertEquals("请输入发动机号", toastText());
        ((EditText) form.findViewById(R.id.engine_no_et)).setText("EN600006");
        click(submit);
        assertEquals("请选择车库", toastText());
        // The garage row is clicked until a dialog exists, since the garage list may not have
        // loaded on the first click.
        await(() -> {
            click(form.findViewById(R.id.garage_tv));
            return ShadowDialog.getLatestDialog() != null;
        });
        // The garage dialog offers twelve garages.
        assertEquals(12, choices());
        choose(0);
        click(submit);
        assertEquals("请选择GPS编号", toastText());
        // The first garage's GPS dialog offers two numbers, and the second one is picked.
        chooseOnceListed(form.findViewById(R.id.gpsNo_tv), 2, 1);
        // Another garage drops the GPS number of the first; so does a corrected VIN drop both.
        click(form.findViewById(R.id.garage_tv));
        // Switching to the second garage clears the GPS number, so submit asks for it again.
        choose(1);
        click(submit);
        assertEquals("请选择GPS编号", toastText());
        // The second garage offers a single GPS number.
        chooseOnceListed(form.findViewById(R.id.gpsNo_tv), 1, 0);
        vin.setText("LVSHCAMB600000001");
        click(submit);
        // After the VIN changes, the garage is cleared too, so submit asks for the garage first.
        assertEquals("请选择车库", toastText());
        // The garage text empties once the VIN change has been handled.
        await(() -> text(form, R.id.garage_tv).isEmpty());
        click(form.findViewById(R.id.garage_tv));
        choose(1);
        chooseOnceListed(form.findViewById(R.id.gpsNo_tv), 1, 0);
        click(submit);
        assertEquals("请选择入库时间", toastText());
        click(form.findViewById(R.id.warehousingDate_tv));
        String date = today();
        click(submit);
        assertEquals("请上传附件凭证", toastText());
        failedAttach(form, R.id.attachments_recycler_view, photo());
        attach(form, R.id.attachments_recycler_view, photo());
        click(submit);
        await(form::isFinishing);
        JsonObject order = record("orders", "order-6-001");
        // The second garage is stored as garage-002, along with the GPS number GPS60003 picked
        // from its list.
        assertEquals("garage-002 GPS60003", order.get("garageGuid").getAsString() + " " + order.get("gpsNo").getAsString());

        Activity carInfo = orderDetail("LVSHCAMB600000001");
        // A fresh detail shows the warehousing date that today() returned, in ISO form.
        await(() -> text(carInfo, R.id.warehousing_date_tv).equals(date));
        assertEquals("已入库", text(carInfo, R.id.vehicle_state_tv));
    }

    @Test
    public void repaymentApplicationSendsTheRecordToReview() throws Exception {
        Activity form = repaymentAction(R.id.repayment_apply_tv);
        // The state text appears once the record's detail has loaded; the rate check runs only
        // after that.
        await(() -> text(form, R.id.state_tv).equals("待还款"));
        assertEquals("8.5", text(form, R.id.annual_interest_rate_tv));
        click(form.findViewById(R.id.repayment_action_tv));
        // The positive button of the confirmation dialog sends the request.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        await(form::isFinishing);
        // A submitted repayment application is stored with state 1.
        assertEquals("1", repaymentRecord(form).get("state").getAsString());
    }

    @Test
    public void earlyRepaymentApplicationMarksTheRecordEarly() throws Exception {
        Activity form = repaymentAction(R.id.early_repayment_apply_tv);
        await(() -> text(form, R.id.state_tv).equals("待还款"));
        click(form.findViewById(R.id.repayment_action_tv));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        await(form::isFinishing);
        JsonObject record = repaymentRecord(form);
        // State and isEarlyRepayment are joined; an early application stores 1 for both.
        assertEquals("1 1", record.get("state").getAsString() + " " + record.get("isEarlyRepayment").getAsString());
    }

    @Test
    public void repaymentConfirmationAsksForDateRemarkAndVouchers() throws Exception {
        Activity form = repaymentAction(R.id.repayment_confirm_tv);
        // The confirm button is offered on a row in a later state than the rows for the apply
        // buttons.
        await(() -> text(form, R.id.state_tv).equals("预审完成"));
        View confirm = form.findViewById(R.id.repayment_action_tv);
        click(confirm);
        assertEquals("请先选择还款时间", toastText());
        click(form.findViewById(R.id.repayment_time_input_tv));
        today();
        click(confirm);
        assertEquals("请输入备注", toastText());
        click(form.findViewById(R.id.remark_input_tv));
        input("已转账");
        click(confirm);
        assertEquals("请添加附件凭证", toastText());
        attach(form, R.id.order_attachments_recycler_view, photo());
        click(confirm);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        await(form::isFinishing);
        JsonObject record = repaymentRecord(form);
        // A confirmed repayment stores state 3 with the typed remark and one voucher.
        assertEquals("3 已转账 1", record.get("state").getAsString() + " " + record.get("remarks").getAsString()
                + " " + record.getAsJsonArray("repaymentRecordAttachments").size());
    }

    @Test
    public void repaymentConfirmationSendsNothingWhileItsDetailIsMissing() throws Exception {
        DealerOrderDetailActivity detail = orderDetail("LVSHCAMB000000008");
        Intent action = clickRowButton(detail, R.id.repayment_plan_recycler_view, R.id.repayment_confirm_tv);
        // The form is built while the server is unreachable, so its detail never loads; the
        // property is then set back, so the later upload and submit do reach the server.
        serverOutOfReach();
        Activity form = Robolectric.buildActivity(DealerRepaymentActionActivity.class, action).setup().get();
        System.setProperty("supervision.server", server.url());
        click(form.findViewById(R.id.repayment_time_input_tv));
        today();
        click(form.findViewById(R.id.remark_input_tv));
        input("已转账");
        attach(form, R.id.order_attachments_recycler_view, photo());
        click(form.findViewById(R.id.repayment_action_tv));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        awaitLoaded(form);
        // The form stays open and the record keeps state 2, so nothing was sent while the detail
        // was missing.
        assertFalse(form.isFinishing());
        assertEquals("2", repaymentRecord(form).get("state").getAsString());
    }

    /**
     * Signs the dealer in, finds the order by its VIN in the order list (as the home's "more" tile
     * opens it), opens its detail from the row and waits for the detail to arrive.
     */
    private static DealerOrderDetailActivity orderDetail(String vin) throws Exception {
        signIn("dealer01", "dealer123");
        DealerOrderListActivity list = Robolectric.buildActivity(DealerOrderListActivity.class).setup().get();
        ((EditText) list.findViewById(R.id.view_search_bar_et)).setText(vin);
        RecyclerView rows = list.findViewById(R.id.dealer_order_list_recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        click(rows.getChildAt(0));
        DealerOrderDetailActivity detail = Robolectric.buildActivity(DealerOrderDetailActivity.class, nextAppScreen(list)).setup().get();
        // The detail has arrived once its VIN text matches the one searched for.
        await(() -> text(detail, R.id.vin_tv).equals(vin));
        return detail;
    }

    /** Opens the repayment screen through the first of order 8's repayment plan rows that offers the button. */
    private static Activity repaymentAction(int buttonId) throws Exception {
        DealerOrderDetailActivity detail = orderDetail("LVSHCAMB000000008");
        Intent action = clickRowButton(detail, R.id.repayment_plan_recycler_view, buttonId);
        return Robolectric.buildActivity(DealerRepaymentActionActivity.class, action).setup().get();
    }

    /** Clicks the button of the first row of a list that shows it; returns the screen the click starts. */
    private static Intent clickRowButton(Activity screen, int listId, int buttonId) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        // Waits for at least one row, then lays the list out so rows exist as child views.
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        for (int row = 0; row < list.getChildCount(); row++) {
            View button = list.getChildAt(row).findViewById(buttonId);
            // A row can hide the button or its parent container, so both must be visible before
            // the button counts as offered.
            if (button.getVisibility() == View.VISIBLE && ((View) button.getParent()).getVisibility() == View.VISIBLE) {
                click(button);
                return nextAppScreen(screen);
            }
        }
        // Fails the test when no laid-out row shows the button.
        throw new AssertionError("no row offers the button");
    }

    /** The stored repayment record the screen acts on. */
    private static JsonObject repaymentRecord(Activity screen) {
        return record("repaymentRecords", screen.getIntent().getStringExtra("guid"));
    }

    private static JsonObject record(String key, String guid) {
        for (JsonElement record : server.store().getAsJsonArray(key)) {
            if (record.getAsJsonObject().get("guid").getAsString().equals(guid)) {
                return record.getAsJsonObject();
            }
        }
        // Returns null when no record has that guid, and a caller's get then throws
        // NullPointerException.
        return null;
    }

    /** The order that the stand-in stored last. */
    private static JsonObject latestOrder() {
        // Takes the last entry of the "orders" array in the server's store.
        return server.store().getAsJsonArray("orders").get(server.store().getAsJsonArray("orders").size() - 1).getAsJsonObject();
    }

    /** Waits until the screen's loading overlay (the decor view's last child) is gone. */
    private static void awaitLoaded(Activity screen) throws Exception {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The overlay is taken as the decor view's last child at the time of the call, so the
        // screen must already be built.
        View loading = decor.getChildAt(decor.getChildCount() - 1);
        await(() -> loading.getVisibility() == View.GONE);
    }

    /** The number of items the latest list dialog offers. */
    private static int choices() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().size();
    }

    /** Taps the row until its list dialog offers the given number of items, then picks one. */
    private static void chooseOnceListed(View row, int items, int position) throws Exception {
        await(() -> {
            // Each poll clicks again, so a later dialog can show items that have loaded in the
            // meantime.
            click(row);
            return choices() == items;
        });
        choose(position);
    }

    /** Picks an item of the latest list dialog, as a tap on its row does. */
    private static void choose(int position) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Calls the dialog's item callback directly with the item at that position, without going
        // through its list view.
        dialog.onItemSelected(dialog, dialog.getView(), position, dialog.getItems().get(position), false);
    }

    /** Sets the latest date dialog's day (today) as its OK button does; returns that date. */
    private static String today() {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The positive click delivers the picker's current date, which is today unless updateDate
        // changed it; the ISO string returned is what the date views are compared with.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        return LocalDate.now().toString();
    }

    /** Types the text into the latest input dialog and presses its positive button. */
    private static void input(String text) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        // Clicking the positive button lets the dialog's callback read the typed text.
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /**
     * Taps the add tile of an attachment grid, grants the storage permission the screen asks for,
     * answers the picker with the image file and waits for its upload to join the grid.
     */
    private static void attach(Activity screen, int gridId, File image) throws Exception {
        RecyclerView grid = screen.findViewById(gridId);
        // pick returns the tile count before the upload, and a successful upload adds exactly one
        // tile.
        int tiles = pick(screen, grid, image);
        await(() -> grid.getAdapter().getItemCount() == tiles + 1);
    }

    /** As attach, with the server out of reach: the upload fails, the loading overlay goes and the grid gains nothing. */
    private static void failedAttach(Activity screen, int gridId, File image) throws Exception {
        RecyclerView grid = screen.findViewById(gridId);
        serverOutOfReach();
        int tiles = pick(screen, grid, image);
        awaitLoaded(screen);
        // Setting the property back to the server's url lets later steps reach the server again.
        System.setProperty("supervision.server", server.url());
        // The failed upload must leave the grid with as many tiles as before.
        assertEquals(tiles, grid.getAdapter().getItemCount());
    }

    /** Taps the grid's add tile, grants the permission and answers the picker with the image; returns the grid's tile count before. */
    private static int pick(Activity screen, RecyclerView grid, File image) throws Exception {
        // Both storage permissions are granted first, so the tap goes straight on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        layout(grid);
        int tiles = grid.getAdapter().getItemCount();
        // The add tile is the grid's last adapter position, tiles - 1.
        click(grid.findViewHolderForAdapterPosition(tiles - 1).itemView.findViewById(R.id.item_picture_upload_pic_iv));
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda keep the started intent; polling stops once the
        // screen has started an activity for a result.
        await(() -> (picker[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        assertEquals(MatisseActivity.class.getName(), picker[0].intent.getComponent().getClassName());
        // The selection-path extra carries a list with the one image path, as the picker returns
        // it.
        Intent picked = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(image.getPath())));
        // receiveResult delivers the result to the screen for the request that started the picker
        // intent.
        shadowOf(screen).receiveResult(picker[0].intent, Activity.RESULT_OK, picked);
        return tiles;
    }

    /** A photo-sized JPEG file (noise, so that it is large). */
    private static File photo() throws Exception {
        // Random pixels at 1200x900 compress poorly, so the JPEG stays large; seed 6 draws the
        // same image on every run.
        BufferedImage image = new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(6);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        // Each call writes to the same cache file, replacing the previous photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Fetches a stored file back by its url, with the signed-in token. */
    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The stored file is requested with the token header that SpHelper holds after sign-in.
        connection.setRequestProperty("token", SpHelper.getDefault().getString("token"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, so the loop stops at the first count that is not
            // positive.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }

    private static void layout(View view) {
        // An exact 1080x1920 measure gives the view a real size so that its children are laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
