/*
 * Checks the My tab of each user type: which rows show, the screens they open with their extras,
 * and signing out. The row test walks USERS and checks each ROWS entry against the same position
 * in the user's array. The sign-out test confirms the dialog and checks the login intent, the
 * stored token and the finishing home screen.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnobex.android.activity.FundManageActivity;
import com.calnobex.android.activity.IdAuthenticationActivity;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.InsideApprovePersonnelActivity;
import com.calnobex.android.activity.LoginActivity;
import com.calnobex.android.activity.MyInfoCapitalActivity;
import com.calnobex.android.activity.MyProductActivity;
import com.calnobex.android.activity.ResetPwdActivity;
import com.calnobex.android.activity.WebViewActivity;
import com.calnobex.android.activity.capital.ClaimedDealerActivity;
import com.calnobex.android.activity.dealer.ClaimedCapitalActivity;
import com.calnobex.android.activity.dealer.DealerMyInfoActivity;
import com.calnobex.android.activity.dealer.MyDealerActivity;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.support.ServerTest;
import com.jiandandian.supervision.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs under Robolectric, so started screens are not launched; their intents are read back with
 * nextAppScreen and checked by class name.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends ServerTest {

    /** The rows that depend on the user type. */
    private static final int[] ROWS = {R.id.my_info_rl, R.id.my_certification_rl, R.id.my_claimed_dealer_list_rl,
            R.id.my_claimed_capital_list_rl, R.id.my_dealer_rl, R.id.fund_manager_rl, R.id.my_product_rl, R.id.my_approve_rl};

    /** Each user's name and, row by row (as ROWS), the screen the row opens, or null where it is hidden. */
    private static final Object[][] USERS = {
            {"dealer01", "dealer123", "Dealer One", DealerMyInfoActivity.class, IdAuthenticationActivity.class, null,
                    ClaimedCapitalActivity.class, MyDealerActivity.class, FundManageActivity.class, null,
                    InsideApprovePersonnelActivity.class},
            {"capital01", "capital123", "Capital One", MyInfoCapitalActivity.class, IdAuthenticationActivity.class,
                    ClaimedDealerActivity.class, null, null, FundManageActivity.class, MyProductActivity.class,
                    InsideApprovePersonnelActivity.class},
            {"platform01", "platform123", "Platform One", null, null, null, null, null, null, null, null}};

    /**
     * Clicks a row, asserts the started screen's class and returns its intent so callers can check
     * its extras.
     */
    private static Intent open(IndexActivity index, int row, Class<?> screen) throws Exception {
        click(index.findViewById(row));
        Intent next = nextAppScreen(index);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void rowsFollowTheUserTypeAndOpenTheirScreens() throws Exception {
        for (Object[] user : USERS) {
            // clear2 is called before each sign-in, so each user's pass starts from the
            // preferences it leaves rather than the previous user's.
            SpHelper.getDefault().clear2();
            IndexActivity index = openMyTab((String) user[0], (String) user[1]);
            assertEquals(user[2], ((TextView) index.findViewById(R.id.name_tv)).getText().toString());
            assertEquals("已认证", ((TextView) index.findViewById(R.id.certification_state_tv)).getText().toString());
            for (int i = 0; i < ROWS.length; i++) {
                // The offset is 3 because each user's first three entries are the name, password
                // and shown name. For dealer01, row 2 (my_claimed_dealer_list_rl) maps to null and
                // must be GONE, while row 3 opens ClaimedCapitalActivity.
                Class<?> screen = (Class<?>) user[i + 3];
                assertEquals(screen == null ? View.GONE : View.VISIBLE, index.findViewById(ROWS[i]).getVisibility());
                if (screen != null) {
                    open(index, ROWS[i], screen);
                }
            }
            // These three rows are checked for every user type. The password screen gets type 105,
            // and the two web rows each get a portal url.
            assertEquals(105, open(index, R.id.change_password_rl, ResetPwdActivity.class).getIntExtra("EXTRA_SET_PWD_TYPE", 0));
            assertEquals("https://portal.example/#/agreement", open(index, R.id.user_agreement_rl, WebViewActivity.class).getStringExtra("url"));
            assertEquals("https://portal.example/#/privacy", open(index, R.id.privacy_rl, WebViewActivity.class).getStringExtra("url"));
        }
    }

    @Test
    public void signOutAfterConfirmLeavesLoginAloneWithNoSession() throws Exception {
        IndexActivity index = openMyTab("capital01", "capital123");
        click(index.findViewById(R.id.log_out_rl));
        // The click only shows the confirm dialog; the sign-out follows its positive button.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        Intent next = nextAppScreen(index);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking checks that both flags are set while allowing others. Together they clear the
        // old task so login is left alone.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, next.getFlags() & flags);
        // After sign-out the stored token reads as an empty string and the home screen is
        // finishing.
        assertEquals("", SpHelper.getDefault().getString("token"));
        assertTrue(index.isFinishing());
    }
}
