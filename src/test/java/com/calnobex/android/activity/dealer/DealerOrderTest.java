package com.calnobex.android.activity.dealer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.support.ServerTest;
import com.jiandandian.supervision.android.R;

import org.robolectric.Robolectric;

/** The dealer's way to an order: home, its "more" tile, the order list searched by the order number, the row. */
abstract class DealerOrderTest extends ServerTest {

    /** Signs in as the seeded dealer and opens the home's order list (all orders). */
    static DealerOrderListActivity openOrderList() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, signIn("dealer01", "dealer123")).setup().get();
        click(home.findViewById(R.id.fragment_dealer_index_more_ll));
        return Robolectric.buildActivity(DealerOrderListActivity.class, nextAppScreen(home)).setup().get();
    }

    /** Signs in, finds the order in the list by its number and opens it as its row does. */
    static DealerOrderDetailActivity openOrder(String orderNumber) throws Exception {
        DealerOrderListActivity list = openOrderList();
        RecyclerView rows = list.findViewById(R.id.dealer_order_list_recycler_view);
        ((EditText) list.findViewById(R.id.view_search_bar_et)).setText(orderNumber);
        await(() -> rows.getAdapter().getItemCount() == 1);
        click(row(rows, 0));
        return Robolectric.buildActivity(DealerOrderDetailActivity.class, nextAppScreen(list)).setup().get();
    }

    /** Lays the list out and returns the row's view. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String title(Activity activity) {
        return text(activity, R.id.view_toolbar_title_tv);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
