/*
 * Robolectric tests of the dealer's actions on an order: signing its contract, confirming its loan
 * and moving its car to another garage. Each test drives the screens, then checks the toast, the
 * activity result and the order state that follow the action. The sign test edits the server's
 * seeded order records before any screen loads them. The confirm test follows how the home
 * counters and the order list update afterwards. pickGarage and submit wrap the dialog steps of
 * the garage move screen.
 */
package com.calnobex.android.activity.dealer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.capital.NeedCookieWebViewActivity;
import com.calnobex.android.activity.capital.NeedCookieWebViewActivityTest;
import com.calnobex.android.fragment.DealerCarInfoFragment;
import com.calnobex.android.fragment.MoveWareHouseRecordFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.calnobex.android.activity.dealer.DealerOrderDetailActivityTest.list;
import static com.calnobex.android.activity.dealer.DealerOrderDetailActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer's actions on an order: signing its contract, confirming its loan arrived, moving its car. */
@RunWith(RobolectricTestRunner.class)
public class DealerOrderActionsTest extends DealerOrderTest {

    @Test
    public void signButtonOpensTheContractAndASignedReturnClosesTheOrderAndReloadsTheList() throws Exception {
        // Its car put in the garage (the detail offers 去入库 before), the order waits for the signature.
        for (JsonElement order : server.store().getAsJsonArray("orders")) {
            // The seeded order is changed in place, before the list is opened, so the list and the
            // detail both load vehicleState 2 for order-0004.
            if (order.getAsJsonObject().get("guid").getAsString().equals("order-0004")) {
                order.getAsJsonObject().addProperty("vehicleState", 2);
            }
        }
        DealerOrderListActivity list = openOrderList();
        RecyclerView rows = list.findViewById(R.id.dealer_order_list_recycler_view);
        // The first page holds 10 orders; loading more brings the total to 13, with CN2026000004
        // in row 8.
        await(() -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.dealer_order_list_smart_refresh_layout)).autoLoadMore();
        await(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals("订单编号：CN2026000004", text(row(rows, 8), R.id.order_number_tv));
        click(row(rows, 8));
        DealerOrderDetailActivity detail = Robolectric.buildActivity(DealerOrderDetailActivity.class, nextAppScreen(list)).setup().get();
        // With that vehicle state the detail offers 去签约 as its action.
        assertEquals("去签约", text(detail, R.id.activity_dealer_order_detail_action_tv));

        click(detail.findViewById(R.id.activity_dealer_order_detail_action_tv));
        Intent contract = nextAppScreen(detail);
        assertEquals(NeedCookieWebViewActivity.class.getName(), contract.getComponent().getClassName());
        // The signing URL carries the order's guid as orderGuid.
        assertEquals("https://web.example/#/contract/sign?orderGuid=order-0004", contract.getStringExtra("url"));
        NeedCookieWebViewActivity page = Robolectric.buildActivity(NeedCookieWebViewActivity.class, contract).setup().get();
        JsonObject signed = new JsonObject();
        signed.addProperty("guid", "order-0004");
        // The shared helper is given the sign endpoint, the body naming order-0004 and the success
        // message the page should receive.
        NeedCookieWebViewActivityTest.signOnPage(server, page, "/api/app/order/sign", signed, "orderSignSucceed");
        // The page's result code is handed back to the detail, which closes, and the list drops
        // back to its first page of 10.
        shadowOf(detail).receiveResult(contract, shadowOf(page).getResultCode(), null);
        assertTrue(detail.isFinishing());
        await(() -> rows.getAdapter().getItemCount() == 10);
        // Once signed, the order's title becomes 等待资方放款.
        assertEquals("等待资方放款", title(openOrder("CN2026000004")));
    }

    @Test
    public void confirmingTheLoanMovesTheOrderOnAndRefreshesHomeAndList() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("dealer01", "dealer123")).setup().get();
        // Before confirming, the home screen counts 1 order waiting for loan confirmation.
        await(() -> text(home, R.id.fragment_dealer_index_confirm_count_tv).equals("1"));
        click(home.findViewById(R.id.fragment_dealer_index_confirm_ll));
        DealerOrderListActivity list = Robolectric.buildActivity(DealerOrderListActivity.class, nextAppScreen(home)).setup().get();
        RecyclerView rows = list.findViewById(R.id.dealer_order_list_recycler_view);
        // The confirm tile opens a list holding only that one order.
        await(() -> rows.getAdapter().getItemCount() == 1);
        click(row(rows, 0));
        DealerOrderDetailActivity detail = Robolectric.buildActivity(DealerOrderDetailActivity.class, nextAppScreen(list)).setup().get();
        click(detail.findViewById(R.id.activity_dealer_order_detail_action_tv));
        DealerOrderLoanReceivedActivity receipt = Robolectric.buildActivity(DealerOrderLoanReceivedActivity.class, nextAppScreen(detail)).setup().get();
        await(() -> text(receipt, R.id.state_tv).equals("待经销商确认"));
        assertEquals("CN2026000007", text(receipt, R.id.order_number_tv));
        assertEquals("已按合同放款，请确认收款", text(receipt, R.id.remarks_tv));

        // Confirming shows a success toast and sets RESULT_OK on the receipt screen.
        click(receipt.findViewById(R.id.loan_received_action_tv));
        await(() -> "确认收款成功".equals(toastText()));
        assertEquals(Activity.RESULT_OK, shadowOf(receipt).getResultCode());
        // After the result the confirm list is empty, home counts 3 financed cars and hides the
        // confirm counter.
        await(() -> rows.getAdapter().getItemCount() == 0 && text(home, R.id.fragment_dealer_index_car_count_tv).equals("3"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.view_list_empty_ll).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fragment_dealer_index_confirm_count_tv).getVisibility());
        // Clicking confirm again on the same screen is refused with a toast, because the order is
        // no longer waiting for confirmation; the order now reads 未结清.
        click(receipt.findViewById(R.id.loan_received_action_tv));
        await(() -> "订单不在收款待确认状态".equals(toastText()));
        assertEquals("未结清", title(openOrder("CN2026000007")));
    }

    @Test
    public void movingTheCarToAnotherGarageIsRecordedAndListedInTheMovesTab() throws Exception {
        DealerOrderDetailActivity detail = openOrder("CN2026000008");
        View car = tab(detail, DealerCarInfoFragment.class);
        await(() -> text(car, R.id.vin_tv).length() > 0);
        click(car.findViewById(R.id.move_warehouse_apply_tv));
        Intent intent = nextAppScreen(detail);
        // The car tab's move button passes the order's GPS id, 1008, as a long extra.
        assertEquals(1008L, intent.getLongExtra("gpsId", 0));
        DealerGPSGarageUpdateActivity move = Robolectric.buildActivity(DealerGPSGarageUpdateActivity.class, intent).setup().get();
        assertEquals("GPS00008", text(move, R.id.gpsId_tv));

        // Submitting without a garage is refused on the screen itself; the toast is checked at
        // once, without waiting.
        submit(move);
        assertEquals("请选择车库", toastText());
        // Garage 0 is the one the car already stands in, so the server refuses the move.
        pickGarage(move, 0);
        submit(move);
        await(() -> "车辆已在该车库".equals(toastText()));
        pickGarage(move, 1);
        assertEquals("朝阳二号库", text(move, R.id.garage_tv));
        submit(move);
        // A move to a different garage closes the screen with RESULT_OK.
        await(move::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(move).getResultCode());

        // The reopened order's move records grow from 1 to 2, newest first, naming the old and new
        // garage and the operator.
        RecyclerView moves = list(openOrder("CN2026000008"), MoveWareHouseRecordFragment.class, R.id.move_ware_house_record_recycler_view);
        assertEquals(2, moves.getAdapter().getItemCount());
        assertEquals("移库：北京朝阳区一号库 → 朝阳二号库", text(row(moves, 0), R.id.operation_detail_tv));
        assertEquals("操作人：Dealer One", text(row(moves, 0), R.id.operation_user_name_tv));
    }

    /**
     * Picks the garage at that position in the garage dialog's list.
     */
    private static void pickGarage(DealerGPSGarageUpdateActivity move, int position) throws Exception {
        // The click sits inside the condition, so each evaluation clicks the garage field again
        // until the latest dialog is a showing MaterialDialog.
        await(() -> {
            click(move.findViewById(R.id.garage_tv));
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        click(row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), position));
    }

    /**
     * Submits the move, then confirms it with the positive button of whichever dialog was shown
     * last.
     */
    private static void submit(DealerGPSGarageUpdateActivity move) {
        click(move.findViewById(R.id.gps_garage_update_tv));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }
}
