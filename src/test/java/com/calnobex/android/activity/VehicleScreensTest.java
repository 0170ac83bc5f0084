/*
 * Checks the dealer's garage screens against the seeded server data. These are the vehicle list
 * with its counts and camera link, a vehicle's detail with its map, pictures and file attachments,
 * and the camera list that leads to a video web page. openGarage signs in as the dealer and builds
 * the list from the same extras the supervision tab passes, then waits for all five rows.
 * openVehicle builds on it to reach the first vehicle. opened and text are package-visible static
 * helpers that WebScreensTest also imports.
 */
package com.calnobex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.calnobex.android.activity.capital.NeedCookieWebViewActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.support.ServerTest;
import com.jiandandian.supervision.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A dealer's garage: its vehicles, a vehicle's detail with its track and attachments, its cameras. */
@RunWith(RobolectricTestRunner.class)
public class VehicleScreensTest extends ServerTest {

    @Test
    public void vehicleListShowsTheCountsAndARowOpensTheVehicle() throws Exception {
        VehicleListActivity list = openGarage();
        assertEquals("在库车辆：4", text(list, R.id.vehicleAmount_tv));
        assertEquals("借出车辆：1", text(list, R.id.lendVehicleAmount_tv));
        // The garage name comes from the intent, and the five in brackets matches the rows awaited
        // in openGarage, 4 in stock plus 1 lent out.
        assertEquals("北京朝阳区一号库(5)", text(list, R.id.view_toolbar_title_tv));
        assertEquals("(2)", text(list, R.id.garage_camera_count_tv));

        RecyclerView rows = list.findViewById(R.id.activity_vehicle_list_recycler_view);
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        // The row at position 1 opens the second vehicle, identified by its guid extra.
        assertEquals("veh-11-002", opened(list, VehicleDetailActivity.class).getStringExtra("guid"));
    }

    @Test
    public void vehicleDetailShowsFieldsTrackAndAttachments() throws Exception {
        VehicleDetailActivity detail = openVehicle();
        assertEquals("First Auto Dealer", text(detail, R.id.dealerName_tv));
        assertEquals("EN11001", text(detail, R.id.engineNo_tv));
        assertEquals("GPS-11-001", text(detail, R.id.gpsNo_tv));
        assertEquals("2026-01-03", text(detail, R.id.warehousingDate_tv));
        // This vehicle has no offline time, so that row is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.offline_time_ll).getVisibility());

        // The track's middle point (the third of five) at zoom 14.
        MapView map = detail.findViewById(R.id.vehicle_map_view);
        // The map camera moves asynchronously, so zoom 14 is awaited before the target is read;
        // latitude and longitude are compared within 1e-4.
        await(() -> map.getMap().getCameraPosition().zoom == 14);
        CameraPosition camera = map.getMap().getCameraPosition();
        assertEquals(39.82, camera.target.latitude, 1e-4);
        assertEquals(116.31, camera.target.longitude, 1e-4);

        RecyclerView pictures = detail.findViewById(R.id.voucher_attachments_recycler_view);
        await(() -> pictures.findViewHolderForAdapterPosition(1) != null);
        // Glide fetches the picture without the token: it shows the seeded front.png (red).
        ImageView picture = pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image_iv);
        // Glide loads off the main thread, so the first pixel is awaited until it has the seeded
        // image's colour rather than a placeholder's.
        await(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0) == Color.rgb(200, 40, 40));
        click(pictures.findViewHolderForAdapterPosition(1).itemView);
        Intent preview = opened(detail, ImagePreviewActivity.class);
        // Tapping the second picture opens the preview with both pictures and current position 1,
        // so the preview starts at the picture that was tapped.
        assertEquals(2, preview.getParcelableArrayListExtra("extra_attachment_data").size());
        assertEquals(1, preview.getIntExtra("extra_img_current_position", 0));

        LinearLayout files = detail.findViewById(R.id.attachments_files_ll);
        // Attachments that are not images appear as TextView children of the files layout, and the
        // first of them is the docx.
        assertEquals("contract.docx", ((TextView) files.getChildAt(0)).getText().toString());
        click(files.getChildAt(0));
        AttachmentsDetail file = opened(detail, JustFileDetailActivity.class).getParcelableExtra("extra_attachment_data");
        // The file detail screen receives the attachment as a parcelable, and its path points at
        // the seeded file of the first vehicle.
        assertEquals("/attachment/seed/veh-11-001/contract.docx", file.getFilePath());
    }

    @Test
    public void camerasOfTheGarageOpenTheirVideoPage() throws Exception {
        VehicleListActivity list = openGarage();
        click(list.findViewById(R.id.garage_camera_ll));
        CameraListActivity cameras = Robolectric.buildActivity(CameraListActivity.class, opened(list, CameraListActivity.class)).setup().get();
        // The camera count in the title arrives with the list data, so the title is awaited.
        await(() -> "摄像头(2)".equals(text(cameras, R.id.view_toolbar_title_tv)));

        RecyclerView rows = cameras.findViewById(R.id.activity_camera_recycler_view);
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        // The second camera opens NeedCookieWebViewActivity with the camera's name as the title
        // extra.
        Intent video = opened(cameras, NeedCookieWebViewActivity.class);
        assertEquals("库区东侧", video.getStringExtra("title"));
        NeedCookieWebViewActivity page = Robolectric.buildActivity(NeedCookieWebViewActivity.class, video).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The web view loads that camera's live page address.
        assertEquals("https://video.example/live/CAM-11-002.html", shadowOf(web).getLastLoadedUrl());
        // The page's own title gives way to the camera's.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "live");
        assertEquals("库区东侧", text(page, R.id.view_toolbar_title_tv));
    }

    /** Signs in as the dealer and opens its first garage as the supervision tab does. */
    private static VehicleListActivity openGarage() throws Exception {
        signIn("dealer01", "dealer123");
        // The extras copy what the supervision tab passes: the garage guid and the name that the
        // toolbar shows.
        Intent intent = new Intent().putExtra("guid", "garage-001").putExtra("garage_name", "北京朝阳区一号库");
        VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.activity_vehicle_list_recycler_view);
        // Five rows load for this garage, the same number the toolbar title shows.
        await(() -> rows.getAdapter().getItemCount() == 5);
        return list;
    }

    /** Opens the garage's first vehicle as its row does and waits for the detail. */
    static VehicleDetailActivity openVehicle() throws Exception {
        VehicleListActivity list = openGarage();
        RecyclerView rows = list.findViewById(R.id.activity_vehicle_list_recycler_view);
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        VehicleDetailActivity detail = Robolectric.buildActivity(VehicleDetailActivity.class, opened(list, VehicleDetailActivity.class)).setup().get();
        // The VIN appearing is the sign that the detail data arrived.
        await(() -> "LFV3A28K8P3000001".equals(text(detail, R.id.vin_tv)));
        return detail;
    }

    static Intent opened(Activity activity, Class<?> screen) throws Exception {
        // Takes the next screen started from the activity through nextAppScreen and checks its
        // class before returning the intent, so callers can build that screen or read its extras.
        Intent next = nextAppScreen(activity);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(Activity activity, int id) {
        // Looks the id up on the activity itself; the cast fails if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
