/*
 * Signs in a dealer or a capital user, opens IndexActivity, and waits for its unread dot. It then
 * follows the message icon into NoticeActivity and marks notices read, either the selected ones or
 * all at once. After the confirmation dialog, each test checks the effect in three places: the
 * row's state text, the read state held in the test server's store, and the dot on the home screen
 * kept in the index field. openNotices must run first in each test, since it sets that field.
 */
package com.calnobex.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnobex.android.support.ServerTest;
import com.google.gson.JsonElement;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.calnobex.android.activity.VehicleScreensTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Notices, opened from the home's message icon: the dealer's 12 (8 unread), the capital's one. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest extends ServerTest {

    /**
     * Set by openNotices and kept after NoticeActivity opens, so a test can look back at the home
     * screen's dot once read states change.
     */
    private IndexActivity index;

    @Test
    public void selectedNoticesAreMarkedRead() throws Exception {
        NoticeActivity notices = openNotices("dealer01", "dealer123");
        RecyclerView rows = notices.findViewById(R.id.activity_notice_recycler_view);
        // The first page shows 10 of the dealer's 12 notices. Waiting for the holder at position 2
        // ensures the rows clicked and read below are laid out.
        await(() -> rows.getAdapter().getItemCount() == 10 && rows.findViewHolderForAdapterPosition(2) != null);
        assertEquals("未读", state(rows, 0));
        // Rows 0 and 1 are selected. With a selection made, the test expects the mark-all control
        // to be hidden.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.GONE, notices.findViewById(R.id.activity_notice_mark_all_read_tv).getVisibility());
        click(notices.findViewById(R.id.activity_notice_mark_read_tv));
        // The mark action first shows a dialog; confirm presses its positive button before the
        // success toast is awaited.
        confirm();
        await(() -> "标记成功".equals(toastText()));

        assertEquals("已读", state(rows, 0));
        assertEquals("未读", state(rows, 2));
        // The expected string shows seeded notices 1 and 2 stored as read ("1") and notice 3 still
        // unread ("0"), so only the selection was sent.
        assertEquals("1 1 0", storedState(1) + " " + storedState(2) + " " + storedState(3));
        // The dealer had 8 unread and marked 2, so unread notices remain and the home dot stays
        // visible.
        assertEquals(View.VISIBLE, index.findViewById(R.id.platform_message_notice_tips_tv).getVisibility());
        ((SmartRefreshLayout) notices.findViewById(R.id.activity_notice_smart_refresh_layout)).autoLoadMore();
        await(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void allNoticesAreMarkedReadAndTheHomeDotGoes() throws Exception {
        NoticeActivity notices = openNotices("capital01", "capital123");
        // Mark-all needs no selection; the capital user has a single notice.
        click(notices.findViewById(R.id.activity_notice_mark_all_read_tv));
        confirm();
        await(() -> "已全部标记为已读".equals(toastText()));

        RecyclerView rows = notices.findViewById(R.id.activity_notice_recycler_view);
        await(() -> "已读".equals(state(rows, 0)));
        // Seeded notice 13 is the capital's notice, stored as read after mark-all.
        assertEquals("1", storedState(13));
        // With nothing unread left, the dot on the still-open home screen is expected to go. It is
        // awaited because the home screen learns of the change after the toast.
        await(() -> index.findViewById(R.id.platform_message_notice_tips_tv).getVisibility() == View.GONE);
    }

    @Test
    public void markingWithNothingSelectedAsksForASelection() throws Exception {
        NoticeActivity notices = openNotices("dealer01", "dealer123");
        click(notices.findViewById(R.id.activity_notice_mark_read_tv));
        assertEquals("选择需要标记已读的通知", toastText());
        // A null latest dialog shows the toast took the place of the confirmation step.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private NoticeActivity openNotices(String username, String password) throws Exception {
        // The home screen is built from the Intent signIn returns and stored in the field for
        // later checks on the dot.
        index = Robolectric.buildActivity(IndexActivity.class, signIn(username, password)).setup().get();
        View dot = index.findViewById(R.id.platform_message_notice_tips_tv);
        // Waiting for the dot means the unread count has arrived before the notices screen opens.
        await(() -> dot.getVisibility() == View.VISIBLE);
        click(index.findViewById(R.id.platform_message_iv));
        // opened is given the home screen and the NoticeActivity class, and returns the Intent the
        // notices screen is built from.
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, opened(index, NoticeActivity.class)).setup().get();
        RecyclerView rows = notices.findViewById(R.id.activity_notice_recycler_view);
        await(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null);
        return notices;
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Presses the latest dialog's positive button. If no dialog was shown, dialog is null and
        // this throws.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String state(RecyclerView rows, int position) {
        // Reads the row's state label. The row must be laid out, or
        // findViewHolderForAdapterPosition returns null and this throws.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_notice_state_tv)).getText().toString();
    }

    /** The read state the stand-in keeps for the n-th seeded notice. */
    private static String storedState(int n) {
        // Scans the store's notices for the guid built from n padded to three digits; for example,
        // n = 13 gives notice-11-013.
        for (JsonElement notice : server.store().getAsJsonArray("notices")) {
            if (notice.getAsJsonObject().get("guid").getAsString().equals(String.format("notice-11-%03d", n))) {
                return notice.getAsJsonObject().get("state").getAsString();
            }
        }
        // Returns null when no seeded notice has that guid, so an equality assertion on it fails
        // instead of throwing.
        return null;
    }
}
