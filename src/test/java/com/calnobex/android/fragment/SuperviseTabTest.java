/*
 * Drives the supervise tab of IndexActivity, in its map mode and its list mode, after a dealer
 * signs in against the test server. Each test opens the tab through openSuperviseTab and waits on
 * the main looper through await until the garages have loaded. It then checks that a pin's info
 * window, or a list row, starts VehicleListActivity with that garage's guid and name through
 * assertVehicleListOf.
 */
package com.calnobex.android.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.activity.VehicleListActivity;
import com.calnobex.android.support.ServerTest;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** The supervision tab of a dealer: its 12 seeded garages (the other dealer's one is not shown). */
@RunWith(RobolectricTestRunner.class)
public class SuperviseTabTest extends ServerTest {

    @Test
    public void mapPinsEveryGarageAndItsInfoWindowOpensTheVehicles() throws Exception {
        IndexActivity index = openSuperviseTab();
        // The switch shows the mode it would change to, so "列表" (list) here means the map is
        // showing; after one click it reads "地图" (map) and the map layout is gone.
        assertEquals("列表", ((TextView) index.findViewById(R.id.supervise_switch_mode_tv)).getText().toString());
        AMap map = ((MapView) index.findViewById(R.id.map)).getMap();
        // Markers appear only after the garages arrive over the network, so the count is polled
        // until it reaches the dealer's 12 garages.
        await(() -> map.getMapScreenMarkers().size() == 12);

        Marker marker = map.getMapScreenMarkers().get(0);
        // What the map does on a tap of the pin, since onMarkerClick answers false.
        marker.showInfoWindow();
        // Lets the queued main-thread work run so that the info window's text view exists before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        TextView info = index.findViewById(R.id.view_map_info_tv);
        // The window text is the garage name followed by its vehicle count in parentheses, 5 for
        // this garage.
        assertEquals("北京朝阳区一号库(5辆)", info.getText().toString());
        ((View) info.getParent()).performClick();
        assertVehicleListOf(index, "garage-001", "北京朝阳区一号库");
    }

    @Test
    public void listShowsGaragesPageByPageAndARowOpensTheVehicles() throws Exception {
        IndexActivity index = openSuperviseTab();
        TextView switchMode = index.findViewById(R.id.supervise_switch_mode_tv);
        switchMode.performClick();
        assertEquals("地图", switchMode.getText().toString());
        assertEquals(View.GONE, index.findViewById(R.id.fragment_supervise_map_ll).getVisibility());
        RecyclerView list = index.findViewById(R.id.fragment_supervise_recycler_view);
        // The first page holds 10 rows, and loading more brings in the remaining 2 of the 12
        // garages.
        await(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) index.findViewById(R.id.fragment_supervise_smart_refresh_layout)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);

        // Rows are laid out later than the adapter's count changes, so the holder at position 1 is
        // awaited before its view is read.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("朝阳二号库", ((TextView) row.findViewById(R.id.garage_name_tv)).getText().toString());
        row.performClick();
        assertVehicleListOf(index, "garage-002", "朝阳二号库");
    }

    private static IndexActivity openSuperviseTab() throws Exception {
        // signIn returns the intent that LoginActivity would start, so IndexActivity is built with
        // the signed-in launch intent.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, signIn("dealer01", "dealer123")).setup().get();
        index.findViewById(R.id.view_bottom_supervise_view).performClick();
        // Runs the work that the click posted, which ButterKnife needs before it handles the next
        // click.
        ShadowLooper.idleMainLooper();
        return index;
    }

    private static void assertVehicleListOf(IndexActivity index, String guid, String name) throws Exception {
        // nextAppScreen passes over intents outside the app's own package, such as a permission
        // request.
        Intent vehicles = nextAppScreen(index);
        assertEquals(VehicleListActivity.class.getName(), vehicles.getComponent().getClassName());
        assertEquals(guid, vehicles.getStringExtra("guid"));
        assertEquals(name, vehicles.getStringExtra("garage_name"));
    }
}
