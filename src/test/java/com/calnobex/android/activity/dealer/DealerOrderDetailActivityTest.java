/*
 * Robolectric tests of the dealer's order detail screen. Orders are opened through DealerOrderTest
 * helpers, then the tests read the detail's tab fragments: order info, car, approvals, repayment
 * plan, lend records and move records. They check each tab's rows and the screens their rows and
 * buttons start. One test walks the first page of the order list to check, for each order state,
 * how many tabs the detail shows and which action button it offers. The tab and list helpers are
 * also imported statically by DealerOrderActionsTest.
 */
package com.calnobex.android.activity.dealer;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnobex.android.activity.FileDetailActivity;
import com.calnobex.android.activity.MyInfoCapitalActivity;
import com.calnobex.android.activity.OrderApprovalTaskDetailActivity;
import com.calnobex.android.activity.ProductPropertyActivity;
import com.calnobex.android.activity.RepaymentRecordDetailActivity;
import com.calnobex.android.activity.WebViewActivity;
import com.calnobex.android.fragment.ApproveRecordFragment;
import com.calnobex.android.fragment.DealerCarInfoFragment;
import com.calnobex.android.fragment.DealerLendOutRecordFragment;
import com.calnobex.android.fragment.DealerOrderInfoFragment;
import com.calnobex.android.fragment.DealerRepaymentRecordFragment;
import com.calnobex.android.fragment.MoveWareHouseRecordFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jiandandian.supervision.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dealer's order detail and its tabs, opened from the order list. CN2026000008 is unsettled
 * (its car in a garage, 3 approvals, a plan of 4 repayments, 2 lends, 1 move); CN2026000009's car is lent.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerOrderDetailActivityTest extends DealerOrderTest {

    @Test
    public void detailShowsTheOrderItsTabsAndOpensTheContractCapitalAndProduct() throws Exception {
        DealerOrderDetailActivity detail = openOrder("CN2026000008");
        View info = tab(detail, DealerOrderInfoFragment.class);
        View car = tab(detail, DealerCarInfoFragment.class);
        // Both tabs fill asynchronously; the info tab's order number shows once the detail data
        // has arrived.
        await(() -> text(info, R.id.order_number_tv).equals("CN2026000008"));
        assertEquals("未结清", title(detail));
        SlidingTabLayout tabs = detail.findViewById(R.id.activity_dealer_order_detail_sliding_tab_layout);
        // An unsettled order has all six tabs, the last titled 移库记录.
        assertEquals(6, tabs.getTabCount());
        assertEquals("移库记录", tabs.getTitleView(5).getText().toString());
        assertEquals("First Capital", text(info, R.id.capital_name_tv));
        assertEquals("未结清", text(info, R.id.order_state_tv));
        assertEquals("LVSHCAMB000000008", text(car, R.id.vin_tv));
        assertEquals("已入库", text(car, R.id.vehicle_state_tv));
        assertEquals(View.VISIBLE, car.findViewById(R.id.move_warehouse_apply_tv).getVisibility());
        assertEquals(View.VISIBLE, car.findViewById(R.id.lend_apply_tv).getVisibility());
        // Each list helper waits for at least one row, so these counts are read only after the
        // records arrive: 3 approvals, 4 plan periods, 2 lends and 1 move.
        assertEquals(3, list(detail, ApproveRecordFragment.class, R.id.approve_record_recycler_view).getAdapter().getItemCount());
        assertEquals(4, list(detail, DealerRepaymentRecordFragment.class, R.id.repayment_plan_recycler_view).getAdapter().getItemCount());
        assertEquals(2, list(detail, DealerLendOutRecordFragment.class, R.id.lend_out_record_recycler_view).getAdapter().getItemCount());
        assertEquals(1, list(detail, MoveWareHouseRecordFragment.class, R.id.move_ware_house_record_recycler_view).getAdapter().getItemCount());

        click(detail.findViewById(R.id.preview_contract_tv));
        // These links are read with getNextStartedActivity, not nextAppScreen.
        Intent contract = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("https://web.example/#/contract/view?orderGuid=order-0008", contract.getStringExtra("url"));
        click(info.findViewById(R.id.capital_name_rl));
        Intent capital = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyInfoCapitalActivity.class.getName(), capital.getComponent().getClassName());
        assertEquals("capital-01", capital.getStringExtra("guid"));
        click(info.findViewById(R.id.financial_product_name_rl));
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductPropertyActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("product-01", product.getStringExtra("guid"));

        TextView action = detail.findViewById(R.id.activity_dealer_order_detail_action_tv);
        // For an unsettled order the action is 去还款.
        assertEquals("去还款", action.getText().toString());
        click(action);
        // Clicking it starts no screen; it moves the detail's pager to page 3.
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.activity_dealer_order_detail_sliding_view_pager)).getCurrentItem());
    }

    @Test
    public void eachStateGivesItsTabsAndActionButton() throws Exception {
        // Maps each order state to "tab count, space, action text"; the action text is empty when
        // the button is hidden. For example, state 1 gives three tabs and 去入库, and state 5 gives
        // six tabs and 去还款.
        Map<Integer, String> expected = new HashMap<>();
        expected.put(-2, "2 ");
        expected.put(-1, "3 ");
        expected.put(0, "2 ");
        expected.put(1, "3 去入库");
        expected.put(2, "2 ");
        expected.put(4, "3 去确认");
        expected.put(5, "6 去还款");
        expected.put(6, "6 ");
        DealerOrderListActivity list = openOrderList();
        RecyclerView rows = list.findViewById(R.id.dealer_order_list_recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 10);
        // Only the first page of 10 rows is walked.
        for (int i = 0; i < 10; i++) {
            click(row(rows, i));
            Intent intent = shadowOf(list).getNextStartedActivity();
            DealerOrderDetailActivity detail = Robolectric.buildActivity(DealerOrderDetailActivity.class, intent).setup().get();
            TextView action = detail.findViewById(R.id.activity_dealer_order_detail_action_tv);
            int tabs = ((SlidingTabLayout) detail.findViewById(R.id.activity_dealer_order_detail_sliding_tab_layout)).getTabCount();
            // The state comes from the intent the row sent. A state missing from the map, or a
            // missing extra (defaulting to 9), gives null, and the comparison fails.
            assertEquals(expected.get(intent.getIntExtra("state", 9)),
                    tabs + " " + (action.getVisibility() == View.VISIBLE ? action.getText() : ""));
        }
    }

    @Test
    public void approvalRecordsTabListsTheOrdersRecordsAndARowOpensItsTask() throws Exception {
        DealerOrderDetailActivity detail = openOrder("CN2026000008");
        RecyclerView records = list(detail, ApproveRecordFragment.class, R.id.approve_record_recycler_view);
        View first = row(records, 0);
        assertEquals("审批编号：SP2026000208", text(first, R.id.serial_number_tv));
        assertEquals("待审核", text(first, R.id.serial_state_tv));
        assertEquals("审批单类型：移库申请", text(first, R.id.business_type_tv));
        // The first record is still pending, while the third has passed.
        assertEquals("已通过", text(row(records, 2), R.id.serial_state_tv));
        click(first);
        Intent task = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderApprovalTaskDetailActivity.class.getName(), task.getComponent().getClassName());
        // A record row opens its approval task by the long processInstanceId, 55005 for the first
        // record.
        assertEquals(55005L, task.getLongExtra("processInstanceId", 0));
    }

    @Test
    public void repaymentPlanTabListsThePeriodsAndItsButtonsOpenTheirActions() throws Exception {
        DealerOrderDetailActivity detail = openOrder("CN2026000008");
        RecyclerView plan = list(detail, DealerRepaymentRecordFragment.class, R.id.repayment_plan_recycler_view);
        // The first period is repaid, so it hides its repayment button; periods 1 and 3 are
        // overdue and not overdue.
        assertEquals("已还款", text(row(plan, 0), R.id.plan_state_tv));
        assertEquals("逾期", text(row(plan, 1), R.id.period_is_overdue_tv));
        assertEquals("未逾期", text(row(plan, 3), R.id.period_is_overdue_tv));
        assertEquals(View.GONE, row(plan, 0).findViewById(R.id.repayment_apply_tv).getVisibility());
        // A repaid period's row opens its repayment record, rr-7-001.
        click(row(plan, 0));
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(RepaymentRecordDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("rr-7-001", record.getStringExtra("guid"));
        // Each triple is a plan row, the button clicked in that row and the dealer_repayment_type
        // the action screen is expected to get: row 1 repays at 112, row 3 repays early at 113.
        int[][] buttons = {{1, R.id.repayment_apply_tv, 112}, {3, R.id.early_repayment_apply_tv, 113}};
        for (int[] button : buttons) {
            click(row(plan, button[0]).findViewById(button[1]));
            Intent action = shadowOf(detail).getNextStartedActivity();
            assertEquals(DealerRepaymentActionActivity.class.getName(), action.getComponent().getClassName());
            // Row 1 passes period guid rr-7-002 and row 3 passes rr-7-020.
            assertEquals(button[0] == 1 ? "rr-7-002" : "rr-7-020", action.getStringExtra("guid"));
            assertEquals(button[2], action.getIntExtra("dealer_repayment_type", 0));
        }
    }

    @Test
    public void lendRecordsTabListsTheLendsAndOneOpensWithItsAttachments() throws Exception {
        DealerOrderDetailActivity detail = openOrder("CN2026000009");
        RecyclerView lends = list(detail, DealerLendOutRecordFragment.class, R.id.lend_out_record_recycler_view);
        assertEquals(2, lends.getAdapter().getItemCount());
        // This order's plan has 12 periods, against 4 for CN2026000008.
        assertEquals(12, list(detail, DealerRepaymentRecordFragment.class, R.id.repayment_plan_recycler_view).getAdapter().getItemCount());
        assertEquals("借出", text(row(lends, 0), R.id.state_tv));
        // A car still lent out shows the return action, and a returned one hides it.
        assertEquals(View.VISIBLE, row(lends, 0).findViewById(R.id.return_action_rl).getVisibility());
        assertEquals("借出类型：证件、钥匙", text(row(lends, 1), R.id.lend_type_tv));
        assertEquals(View.GONE, row(lends, 1).findViewById(R.id.return_action_rl).getVisibility());
        click(row(lends, 1));
        DealerOrderLendDetailActivity lend = Robolectric.buildActivity(DealerOrderLendDetailActivity.class, nextAppScreen(detail)).setup().get();
        // The lend detail fills asynchronously; state 归还 marks it loaded.
        await(() -> text(lend, R.id.state_tv).equals("归还"));
        assertEquals("办理上牌", text(lend, R.id.reason_tv));
        assertEquals("2天", text(lend, R.id.lend_duration_tv));
        LinearLayout lent = lend.findViewById(R.id.lendRecordAttachments_files_ll);
        LinearLayout returned = lend.findViewById(R.id.returnRecordAttachments_files_ll);
        // The last child of each attachment list is its final file name.
        TextView file = (TextView) returned.getChildAt(returned.getChildCount() - 1);
        assertEquals("证件清单.jpg", ((TextView) lent.getChildAt(lent.getChildCount() - 1)).getText().toString());
        assertEquals("归还确认.pdf", file.getText().toString());
        click(file);
        Intent open = shadowOf(lend).getNextStartedActivity();
        assertEquals(FileDetailActivity.class.getName(), open.getComponent().getClassName());
        // The seeded file is served (a placeholder of its type) and opens in the reader.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RelativeLayout reader = Robolectric.buildActivity(FileDetailActivity.class, open).setup().get().findViewById(R.id.file_detail_main_rl);
        // The reader holds one child once the file has been shown.
        await(() -> reader.getChildCount() == 1);
    }

    /** The view of the detail's tab of that kind. */
    static View tab(DealerOrderDetailActivity detail, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type in the detail's fragment
        // manager.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the test if no fragment of that type has been added.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The list of the detail's tab of that kind, once its records have arrived. */
    static RecyclerView list(DealerOrderDetailActivity detail, Class<? extends Fragment> type, int id) throws Exception {
        // Waits for at least one row, so it cannot be used for a tab whose list stays empty: the
        // wait would never succeed.
        RecyclerView list = tab(detail, type).findViewById(id);
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }
}
