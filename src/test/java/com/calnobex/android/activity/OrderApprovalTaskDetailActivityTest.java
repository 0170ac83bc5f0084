/*
 * Follows approval records into OrderApprovalTaskDetailActivity, and from its check button to the
 * business screen chosen by the record's flow type. Each next activity is built from the Intent
 * the previous one started. One test enters from a capital order's approval tab. One builds the
 * detail straight from a processInstanceId for each flow type. One pages through the company's
 * approvers from the home screen's My tab. The h2000dp qualifier gives the screen more height, so
 * more list rows can be laid out and found.
 */
package com.calnobex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calnobex.android.activity.capital.CapitalOrderDetailActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.support.ServerTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** An order's approval record, the business detail its flow type opens, and the company's approvers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderApprovalTaskDetailActivityTest extends ServerTest {

    @Test
    public void anOrdersApprovalRecordOpensItsDetailAndTheOrder() throws Exception {
        signIn("capital01", "capital123");
        // The order screen is opened directly with guid and state extras, after signIn has stored
        // the capital user's session.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CapitalOrderDetailActivity.class);
        CapitalOrderDetailActivity order = Robolectric.buildActivity(CapitalOrderDetailActivity.class,
                intent.putExtra("guid", "order-0005").putExtra("state", 0)).setup().get();
        ((SlidingTabLayout) order.findViewById(R.id.activity_order_detail_sliding_tab_layout)).getTitleView(2).performClick();
        RecyclerView records = order.findViewById(R.id.approve_record_recycler_view);
        await(() -> records.findViewHolderForAdapterPosition(0) != null);
        click(records.findViewHolderForAdapterPosition(0).itemView);
        // nextAppScreen gives the Intent the order screen started when the record row was clicked,
        // and the detail is built from it.
        OrderApprovalTaskDetailActivity detail = Robolectric.buildActivity(OrderApprovalTaskDetailActivity.class, nextAppScreen(order)).setup().get();
        // Waiting on the subject shows the record has loaded before the serial number is read.
        await(() -> text(detail, R.id.todo_task_subject_tv).equals("First Auto Dealer 融资申请 05"));
        assertEquals("SP202601005", text(detail, R.id.todo_task_serial_number_tv));

        click(detail.findViewById(R.id.approval_detail_check_agency_tv));
        // For this record the check button leads to OrderDetailActivity, which must then load the
        // matching order number.
        OrderDetailActivity business = Robolectric.buildActivity(OrderDetailActivity.class, nextAppScreen(detail)).setup().get();
        await(() -> text(business, R.id.order_detail_order_number_id_tv).equals("CN2026000005"));
    }

    /** Each flow type opens its business screen, which loads its record; an attachment opens FileDetailActivity. */
    @Test
    public void eachFlowTypeOpensItsBusinessDetail() throws Exception {
        signIn("platform01", "platform123");
        // Each row holds a processInstanceId, the business screen it should open, a view on that
        // screen, and the text that view shows once loaded. For example, 51023 opens
        // ComplainDetailActivity. The ids are long literals because (long) flow[0] unboxes a Long,
        // and any other boxed type would throw ClassCastException.
        Object[][] flows = {{51022L, DealerDetailActivity.class, R.id.enterpriseName_tv, "Second Auto Dealer"},
                {51001L, OrderDetailActivity.class, R.id.order_detail_order_number_id_tv, "CN2026000001"},
                {55004L, LoanApplyDetailActivity.class, R.id.loan_apply_detail_order_number_tv, "CN2026000008"},
                {51015L, RepaymentDetailActivity.class, R.id.repayment_detail_order_number_tv, "CN2026000015"},
                {51023L, ComplainDetailActivity.class, R.id.complain_detail_order_number_tv, "CN2026000001"},
                {51013L, WareHousingDetailActivity.class, R.id.ware_housing_detail_order_number_tv, "CN2026000013"},
                {51016L, LendOutDetailActivity.class, R.id.lend_out_detail_order_number_tv, "CN2026000009"},
                {51014L, OrderDetailActivity.class, R.id.order_detail_order_number_id_tv, "CN2026000014"},
                {51024L, ReturnDetailActivity.class, R.id.lend_in_detail_order_number_tv, "CN2026000001"}};
        // Declared outside the loop so the attachment check after it uses the last screen opened,
        // ReturnDetailActivity.
        Activity business = null;
        for (Object[] flow : flows) {
            Intent record = new Intent(RuntimeEnvironment.getApplication(), OrderApprovalTaskDetailActivity.class);
            OrderApprovalTaskDetailActivity detail = Robolectric.buildActivity(OrderApprovalTaskDetailActivity.class,
                    record.putExtra("processInstanceId", (long) flow[0])).setup().get();
            // A non-empty serial number shows the record has loaded before its check button is
            // clicked.
            await(() -> !text(detail, R.id.todo_task_serial_number_tv).isEmpty());
            click(detail.findViewById(R.id.approval_detail_check_agency_tv));
            Intent opened = nextAppScreen(detail);
            // The started class is compared before the screen is built, so a wrong flow-type
            // mapping fails here with the expected name.
            assertEquals(((Class<?>) flow[1]).getName(), opened.getComponent().getClassName());
            business = Robolectric.buildActivity(((Class<? extends Activity>) flow[1]), opened).setup().get();
            // A copy that is never reassigned lets the lambda capture it; business itself changes
            // on each pass.
            Activity shown = business;
            // flow[2] holds an Integer view id and flow[3] the expected text, compared with
            // equals.
            await(() -> text(shown, (int) flow[2]).equals(flow[3]));
        }

        // The final ReturnDetailActivity lists attachments. Clicking the first should open
        // FileDetailActivity with that attachment as a parcelable extra.
        RecyclerView attachments = business.findViewById(R.id.lend_in_detail_lend_attachments_recycler_view);
        await(() -> attachments.findViewHolderForAdapterPosition(0) != null);
        click(attachments.findViewHolderForAdapterPosition(0).itemView);
        Intent file = nextAppScreen(business);
        assertEquals(FileDetailActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("invoice.pdf", file.<AttachmentsDetail>getParcelableExtra("extra_attachment_data").getFileName());
    }

    @Test
    public void theMyTabListsTheCompanysApproversPageByPage() throws Exception {
        // openMyTab is given the capital user's credentials and returns the home screen, from
        // which the approvers row is clicked.
        IndexActivity index = openMyTab("capital01", "capital123");
        click(index.findViewById(R.id.my_approve_rl));
        InsideApprovePersonnelActivity approvers = Robolectric.buildActivity(InsideApprovePersonnelActivity.class, nextAppScreen(index)).setup().get();
        RecyclerView list = approvers.findViewById(R.id.activity_inside_approve_recycler_view);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The first page shows 10 approvers. The row text joins name and number with the number in
        // parentheses, and load-more brings the count to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Approver 01(13900000001)", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name_tv)).getText().toString());
        ((SmartRefreshLayout) approvers.findViewById(R.id.activity_inside_approve_smart_refresh_layout)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's text as a String; this throws if the id is not in the activity's
        // layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
