/*
 * Checks the capital user's approvals tab against the seeded server: the to-approve page with its
 * paging, search and flow-type filter, the approved and copied pages, and the bottom badge. Each
 * test signs in as capital01 and switches the home screen to the tab. Adapter counts are then
 * awaited, since the lists fill only after the server answers.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.TodoTaskDetailActivity;
import com.calnobex.android.bean.TodoTaskInfo;
import com.calnobex.android.support.ServerTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The approvals tab of the capital user: 12 tasks to approve (7 financing, 5 loan), 3 approved, 2 copied. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTabTest extends ServerTest {

    @Test
    public void eachPageListsItsTasksAndTheFlowTypeFilterNarrowsThem() throws Exception {
        IndexActivity index = openApprovalTab();
        RecyclerView todo = index.findViewById(R.id.todo_task_list_recycler_view);
        await(() -> todo.getAdapter().getItemCount() == 10);

        // A filter opened before the flow types arrive stays empty: it is closed and opened again.
        RecyclerView[] shown = new RecyclerView[1];
        // Each pass clicks the filter icon and takes the latest popup, and the await repeats this
        // until a showing popup holds flow types. shown carries the list out of the lambda, which
        // cannot assign a local variable.
        await(() -> {
            click(index.findViewById(R.id.view_filter_iv));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            shown[0] = popup.getContentView().findViewById(R.id.view_filter_recycler_view);
            return popup.isShowing() && shown[0].getAdapter().getItemCount() > 0;
        });
        RecyclerView flowTypes = shown[0];
        // Row 2 must be bound before its text is read or it is clicked, since
        // findViewHolderForAdapterPosition gives null for a row not laid out.
        await(() -> flowTypes.findViewHolderForAdapterPosition(2) != null);
        // Of the 7 entries, the one at position 0 is checked first, and position 2 narrows the
        // list to the class note's 5 loan tasks.
        assertEquals(7, flowTypes.getAdapter().getItemCount());
        assertEquals("全部", textOf(flowTypes, 0, R.id.item_flow_type_name_tv));
        assertEquals("放款申请", textOf(flowTypes, 2, R.id.item_flow_type_name_tv));
        flowTypes.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> todo.getAdapter().getItemCount() == 5);
        await(() -> todo.findViewHolderForAdapterPosition(0) != null);
        assertEquals("放款申请", textOf(todo, 0, R.id.item_todo_task_business_type_tv));

        // The first loan task opens the task detail with type code 101 and the task itself as a
        // parcelable extra.
        todo.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextAppScreen(index);
        assertEquals(TodoTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("type_task_detail", 0));
        assertEquals("First Auto Dealer 放款申请 02", detail.<TodoTaskInfo>getParcelableExtra("extra_todo_task").getSubject());

        SlidingTabLayout tabs = index.findViewById(R.id.approval_main_tab_layout);
        // Title views 1 and 2 switch to the approved and copied pages, each with its own list.
        tabs.getTitleView(1).performClick();
        RecyclerView history = index.findViewById(R.id.history_task_list_recycler_view);
        await(() -> history.getAdapter().getItemCount() == 3);
        tabs.getTitleView(2).performClick();
        RecyclerView copied = index.findViewById(R.id.copy_to_me_task_list_recycler_view);
        await(() -> copied.getAdapter().getItemCount() == 2);
    }

    @Test
    public void loadMoreBringsTheNextPageAndSearchTextNarrowsTheList() throws Exception {
        IndexActivity index = openApprovalTab();
        RecyclerView todo = index.findViewById(R.id.todo_task_list_recycler_view);
        await(() -> todo.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) index.findViewById(R.id.todo_task_smart_refresh_layout)).autoLoadMore();
        await(() -> todo.getAdapter().getItemCount() == 12);

        // Looking up the search bar from the list's grandparent keeps the lookup inside the page
        // holding this list. The search then narrows it to the 7 financing tasks.
        View page = (View) todo.getParent().getParent();
        ((EditText) page.findViewById(R.id.view_search_bar_et)).setText("融资");
        await(() -> todo.getAdapter().getItemCount() == 7);
    }

    @Test
    public void approvalBadgeShowsWhenTheHomeAnswerAsksForIt() throws Exception {
        // capital01 has tasks to approve: the capital home answer asks for the badge.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, signIn("capital01", "capital123")).setup().get();
        // The badge's visibility is awaited rather than read once, since it follows the home
        // answer.
        View badge = index.findViewById(R.id.view_bottom_approve_notification_tv);
        await(() -> badge.getVisibility() == View.VISIBLE);
    }

    private static IndexActivity openApprovalTab() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, signIn("capital01", "capital123")).setup().get();
        // Idling the main looper runs the work the click posted, so the tab's views are in place
        // when the activity is returned.
        index.findViewById(R.id.view_bottom_approve_view).performClick();
        ShadowLooper.idleMainLooper();
        return index;
    }

    private static String textOf(RecyclerView list, int position, int id) {
        // Fails with a NullPointerException for a row that is not bound, which is why callers
        // await its holder first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
