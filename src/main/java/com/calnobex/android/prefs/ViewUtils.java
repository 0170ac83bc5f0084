/*
 * Small view helpers: hit-testing a touch against an EditText's window bounds, hiding the soft
 * keyboard for an Activity's focused view, and converting dp to pixels by screen density.
 */
package com.calnobex.android.prefs;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ViewUtils {

    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean ret = false;
        // A null view or any view that is not an EditText gives false, so only an EditText can
        // report an outside touch.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons make a touch lying exactly on an edge count as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                ret = false;
            } else {
                // 点击区域超出Editext范围
                ret = true;
            }
        }
        return ret;
    }

    public static void hideKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any failure is swallowed, e.g. a ClassCastException when context is not an Activity or a
        // NullPointerException when nothing has focus, and the call then does nothing.
        try {
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(((Activity) context)
                        .getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }


    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.625 is 26.25
        // + 0.5 = 26.75, giving 26.
        return (int) (dpValue * scale + 0.5f);
    }
}
