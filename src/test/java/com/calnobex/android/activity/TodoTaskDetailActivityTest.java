/*
 * Exercises the task detail screen a capital user reaches from the approvals tab's to-do and
 * history lists, or from a push message. The tests cover the fields, approval flow and comments it
 * shows, which action bars appear, approving with a picture, and commenting. openTask signs in,
 * switches to the approvals tab, clicks a row and builds the detail from the resulting intent. It
 * also stores the IndexActivity in the index field, so a later step can check that the history
 * list refreshed. openComment opens the comment screen for an action and checks its action code.
 * The h2000dp qualifier makes the screen 2000dp tall, so more rows are laid out and can be found
 * by position.
 */
package com.calnobex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnobex.android.service.GeTuiIntentService;
import com.calnobex.android.support.ServerTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jiandandian.supervision.android.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A task's detail from the capital user's approval lists or a push; approving, commenting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TodoTaskDetailActivityTest extends ServerTest {
    /**
     * Set by each openTask call and read after approving to check the history list, so it always
     * refers to the index screen opened last.
     */
    private IndexActivity index;

    @Test
    public void todoTaskShowsItsFieldsFlowCommentsActionsAndBusiness() throws Exception {
        // Opens position 0 of the to-do page.
        TodoTaskDetailActivity detail = openTask(0, 0);
        assertEquals("SP202601001", text(detail, R.id.todo_task_serial_number_tv));
        assertEquals("待审核", text(detail, R.id.todo_task_state_tv));
        RecyclerView flow = detail.findViewById(R.id.fragment_approval_flow_recycler_view);
        // The flow has two steps, and the second one is still pending approval by the signed-in
        // capital user.
        assertEquals(2, flow.getAdapter().getItemCount());
        // View holders exist only after the list is laid out, so the row is awaited before its
        // text is read.
        await(() -> flow.findViewHolderForAdapterPosition(1) != null);
        assertEquals("审批(Capital One)", text(flow.findViewHolderForAdapterPosition(1).itemView, R.id.item_step_view_info_tv));
        assertEquals("待审批", text(flow.findViewHolderForAdapterPosition(1).itemView, R.id.item_step_view_state_tv));
        RecyclerView comments = detail.findViewById(R.id.todo_task_comment_list_recycler_view);
        // Comments arrive separately from the task, so their count is awaited instead of asserted
        // at once.
        await(() -> comments.getAdapter().getItemCount() == 2);
        // For this task the action bar shows but the withdraw option stays hidden; the task at
        // position 1 does show it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.approval_detail_flow_action_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.todo_task_detail_reject_ll).getVisibility());

        click(detail.findViewById(R.id.approval_detail_check_agency_tv));
        Intent business = nextAppScreen(detail);
        assertEquals(OrderDetailActivity.class.getName(), business.getComponent().getClassName());
        // The business link opens OrderDetailActivity and passes the task's businessId.
        assertEquals("order-0001", business.getStringExtra("businessId"));
    }

    /** To-do tasks offer approve, refuse, comment and, where the task allows it, withdraw; others only comment. */
    @Test
    public void actionsFollowTheTaskTypeAndTheTask() throws Exception {
        TodoTaskDetailActivity withdrawable = openTask(0, 1);
        // The withdraw option becomes visible only after the task loads, so its visibility is
        // awaited.
        await(() -> withdrawable.findViewById(R.id.todo_task_detail_reject_ll).getVisibility() == View.VISIBLE);

        TodoTaskDetailActivity history = openTask(1, 0);
        // A history task hides the flow action bar and keeps only the comment action.
        assertEquals(View.GONE, history.findViewById(R.id.approval_detail_flow_action_ll).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.approval_detail_bottom_action_comment_ll).getVisibility());

        // A push of a task copied to the user opens it by its process.
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload("{\"action\":2,\"processInstanceId\":51016}".getBytes("UTF-8"));
        // The push service is called directly with the application context, so the started intent
        // is read from the application's shadow rather than from an activity.
        new GeTuiIntentService().onReceiveMessageData(RuntimeEnvironment.getApplication(), message);
        Intent pushed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TodoTaskDetailActivity copied = Robolectric.buildActivity(TodoTaskDetailActivity.class, pushed).setup().get();
        await(() -> text(copied, R.id.todo_task_subject_tv).equals("First Auto Dealer 借车申请 01"));
        // The copied task hides the flow actions, and its business link leads to
        // LendOutDetailActivity, not the order screen.
        assertEquals(View.GONE, copied.findViewById(R.id.approval_detail_flow_action_ll).getVisibility());
        click(copied.findViewById(R.id.approval_detail_check_agency_tv));
        LendOutDetailActivity lend = Robolectric.buildActivity(LendOutDetailActivity.class, nextAppScreen(copied)).setup().get();
        await(() -> text(lend, R.id.lend_out_detail_order_number_tv).equals("CN2026000009"));
    }

    @Test
    public void approvingWithAPictureMovesTheTaskToTheHistoryList() throws Exception {
        TodoTaskDetailActivity detail = openTask(0, 2);
        // The complete action opens the comment screen with action code 1.
        CommentActivity comment = openComment(detail, R.id.todo_task_detail_complete_ll, 1);
        ((EditText) comment.findViewById(R.id.activity_comment_content_et)).setText("同意放款");
        RecyclerView pictures = comment.findViewById(R.id.activity_comment_picture_recycle_view);
        // Both storage permissions are granted before the picture slot is tapped, so the tap
        // reaches the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        await(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        click(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_picture_upload_pic_iv));
        // Only the start of the Matisse picker is checked here; the chosen file comes back through
        // receiveResult below.
        assertEquals(MatisseActivity.class.getName(), shadowOf(comment).getNextStartedActivity().getComponent().getClassName());
        // A real 40 by 40 PNG is written to the cache directory, so the upload has a readable
        // file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invoice.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The result is fed back as if Matisse returned one selected path under its
        // EXTRA_RESULT_SELECTION_PATH key.
        shadowOf(comment).receiveResult(new Intent(comment, MatisseActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        // The picture list grows to two items once the picked picture is added.
        await(() -> pictures.getAdapter().getItemCount() == 2);
        click(comment.findViewById(R.id.activity_comment_confirm_tv));
        await(comment::isFinishing);

        // The server's stored task at index 2 is the one opened at position 2; it now holds state
        // 1, the typed opinion and one picture attachment.
        JsonObject task = server.store().getAsJsonArray("approvalTasks").get(2).getAsJsonObject();
        assertEquals(1, task.get("state").getAsInt());
        assertEquals("同意放款", task.get("opinion").getAsString());
        assertEquals(1, task.getAsJsonArray("approvalPicAttachments").size());
        RecyclerView history = index.findViewById(R.id.history_task_list_recycler_view);
        // The history list of the index screen kept by openTask reaching four items shows that the
        // approved task moved there.
        await(() -> history.getAdapter().getItemCount() == 4);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
    }

    @Test
    public void aCommentShowsInTheCommentsTabAndAnEmptyOneIsNotSent() throws Exception {
        TodoTaskDetailActivity detail = openTask(0, 1);
        RecyclerView comments = detail.findViewById(R.id.todo_task_comment_list_recycler_view);
        // The empty-state view is looked up from the comments list's grandparent, where it sits
        // beside the list.
        View empty = ((View) comments.getParent().getParent()).findViewById(R.id.view_list_empty_ll);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // The comment action opens the comment screen with action code 4.
        CommentActivity comment = openComment(detail, R.id.todo_task_detail_comment_ll, 4);
        View confirm = comment.findViewById(R.id.activity_comment_confirm_tv);
        // With no text, the confirm button starts out not clickable and half transparent, so an
        // empty comment cannot be sent.
        assertTrue(!confirm.isClickable() && confirm.getAlpha() == 0.5f);

        ((EditText) comment.findViewById(R.id.activity_comment_content_et)).setText("发票已核对");
        // The counter shows the characters left: typing five characters from a limit of 100 leaves
        // 95.
        assertEquals("95", text(comment, R.id.activity_comment_max_text_count_tv));
        click(confirm);
        await(comment::isFinishing);
        assertEquals("评论成功", toastText());
        // After sending, the comments tab that was empty now shows the one new comment.
        await(() -> comments.getAdapter().getItemCount() == 1);
    }

    /** Opens the task at the position of the approvals tab's page (0 to do, 1 history) as the list does. */
    private TodoTaskDetailActivity openTask(int page, int position) throws Exception {
        // Each call signs in again and builds IndexActivity from the intent that signIn returns.
        index = Robolectric.buildActivity(IndexActivity.class, signIn("capital01", "capital123")).setup().get();
        click(index.findViewById(R.id.view_bottom_approve_view));
        ((SlidingTabLayout) index.findViewById(R.id.approval_main_tab_layout)).getTitleView(page).performClick();
        RecyclerView list = index.findViewById(page == 0 ? R.id.todo_task_list_recycler_view : R.id.history_task_list_recycler_view);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The row's subject is read before the click so the detail can be awaited until it shows
        // the same subject, which proves the right task loaded.
        String subject = text(list.findViewHolderForAdapterPosition(position).itemView, R.id.item_todo_task_subject_tv);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        TodoTaskDetailActivity detail = Robolectric.buildActivity(TodoTaskDetailActivity.class, nextAppScreen(index)).setup().get();
        await(() -> text(detail, R.id.todo_task_subject_tv).equals(subject));
        return detail;
    }

    private static CommentActivity openComment(TodoTaskDetailActivity detail, int action, int commentAction) throws Exception {
        click(detail.findViewById(action));
        Intent intent = nextAppScreen(detail);
        // Fails the test if the action opens the comment screen with a different action code.
        assertEquals(commentAction, intent.getIntExtra("extra_comment_action", 0));
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Looks ids up from the decor view, so the View overload handles the whole window.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
