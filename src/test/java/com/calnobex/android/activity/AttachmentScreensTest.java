/*
 * Drives the attachment screens under Robolectric against the test server, starting either from
 * the seeded vehicle's detail (openVehicle, then opened for the intent it started) or from an
 * intent that attachment builds with a seeded path. A document is expected in the screen's
 * external cache and in a TbsReaderView inside file_detail_main_rl, while a picture fills the
 * photo view and leaves that layout empty. Saves are checked in one of two ways: the written bytes
 * are compared with the base64 content in the server's "files" store, or the file must exist under
 * DCIM/Camera with the first broadcast being a media-scanner intent for it.
 */
package com.calnobex.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnobex.android.bean.AttachmentsDetail;
import com.google.gson.JsonElement;
import com.calnobex.android.support.ServerTest;
import com.calnobex.android.view.ViewPagerFixed;
import com.jiandandian.supervision.android.R;
import com.tencent.smtt.sdk.TbsReaderView;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import static com.calnobex.android.activity.VehicleScreensTest.opened;
import static com.calnobex.android.activity.VehicleScreensTest.openVehicle;
import static com.calnobex.android.activity.VehicleScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attachments of the seeded vehicle (files the stand-in serves): documents go through the download
 * path into the X5 reader, pictures into the PhotoView; the previews page through pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentScreensTest extends ServerTest {

    @Test
    public void documentOfTheVehicleIsDownloadedIntoTheReaderAndSaved() throws Exception {
        // The grant comes before the screen opens; without it the screen first starts a permission
        // request, as deniedStorageShowsTheToast shows.
        grantStorage();
        VehicleDetailActivity detail = openVehicle();
        // Tapping the first row of the files list starts JustFileDetailActivity, and opened hands
        // back the intent that the detail screen started.
        click(((android.view.ViewGroup) detail.findViewById(R.id.voucher_attachments_files_ll)).getChildAt(0));
        JustFileDetailActivity file = Robolectric.buildActivity(JustFileDetailActivity.class, opened(detail, JustFileDetailActivity.class)).setup().get();
        assertOpenedInReader(file, "certificate.pdf");

        click(file.findViewById(R.id.file_detail_save_iv));
        // await polls until the toast shows, because the toast only appears once the save has
        // completed.
        await(() -> "文件已保存至下载文件夹".equals(toastText()));
        // The copy is written under download/ in external storage and keeps the attachment's own
        // name.
        assertServed(new File(Environment.getExternalStorageDirectory(), "download/certificate.pdf"), "certificate.pdf");
    }

    @Test
    public void officeFilesTakeTheDocumentPath() throws Exception {
        grantStorage();
        signIn("dealer01", "dealer123");
        // A .docx takes the same reader path as a .pdf; this screen is opened straight from an
        // attachment intent, not from a tapped row.
        FileDetailActivity file = Robolectric.buildActivity(FileDetailActivity.class, attachment("contract.docx")).setup().get();
        assertOpenedInReader(file, "contract.docx");
    }

    @Test
    public void picturesTakeThePicturePathAndAreSavedToTheGallery() throws Exception {
        grantStorage();
        signIn("dealer01", "dealer123");
        FileDetailActivity file = Robolectric.buildActivity(FileDetailActivity.class, attachment("front.png")).setup().get();
        ImageView photo = file.findViewById(R.id.file_detail_img_iv);
        await(() -> photo.getDrawable() != null);
        // An empty main layout shows that no reader view was added for a picture.
        assertEquals(0, ((RelativeLayout) file.findViewById(R.id.file_detail_main_rl)).getChildCount());

        click(file.findViewById(R.id.file_detail_save_iv));
        await(() -> "文件已保存至相册".equals(toastText()));
        assertSavedToGallery("front.png");
    }

    @Test
    public void deniedStorageShowsTheToast() throws Exception {
        signIn("dealer01", "dealer123");
        FileDetailActivity file = Robolectric.buildActivity(FileDetailActivity.class, attachment("contract.docx")).setup().get();
        // With nothing granted, the first activity the screen starts is the permission library's
        // request screen.
        Intent request = shadowOf(file).getNextStartedActivity();
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        // -1 is PERMISSION_DENIED for the single storage permission requested.
        permission.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        // Idling the main looper lets the denial reach the file screen, which then posts its
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("请允许相关权限", toastText());
    }

    @Test
    public void imagePreviewOpensAtTheTappedPictureAndSavesTheShownOne() throws Exception {
        grantStorage();
        VehicleDetailActivity detail = openVehicle();
        android.support.v7.widget.RecyclerView pictures = detail.findViewById(R.id.voucher_attachments_recycler_view);
        // Position 1 is the second picture; its holder only exists once the grid has loaded and
        // been laid out.
        await(() -> pictures.findViewHolderForAdapterPosition(1) != null);
        click(pictures.findViewHolderForAdapterPosition(1).itemView);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, opened(detail, ImagePreviewActivity.class)).setup().get();
        // The indicator reads the position plus one over the count, so tapping the second of two
        // pictures shows "2/2".
        assertEquals("2/2", text(preview, R.id.image_preview_indicator_tv));
        ((ViewPagerFixed) preview.findViewById(R.id.image_preview_view_pager)).setCurrentItem(0);
        assertEquals("1/2", text(preview, R.id.image_preview_indicator_tv));

        // The save acts on the page being shown, so after the move to page 0 the saved file is
        // front.png.
        click(preview.findViewById(R.id.file_detail_save_iv));
        await(() -> "文件已保存至相册".equals(toastText()));
        assertSavedToGallery("front.png");
    }

    @Test
    public void imageOnlyPreviewStartsAtTheGivenPosition() throws Exception {
        // Three urls with a start position of 2 should open the pager on the last page.
        Intent intent = new Intent().putExtra("extra_image_list", new ArrayList<>(Arrays.asList("https://a.example/1.png",
                "https://a.example/2.png", "https://a.example/3.png"))).putExtra("extra_img_current_position", 2);
        ImageOnlyPreviewActivity preview = Robolectric.buildActivity(ImageOnlyPreviewActivity.class, intent).setup().get();
        // Zero-based position 2 out of 3 is shown as "3/3".
        assertEquals("3/3", text(preview, R.id.image_preview_indicator_tv));
        assertEquals(2, ((ViewPagerFixed) preview.findViewById(R.id.image_preview_view_pager)).getCurrentItem());
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The extras a detail screen's attachment row puts: a seeded file of the vehicle, by path. */
    private static Intent attachment(String name) {
        AttachmentsDetail attachment = new AttachmentsDetail();
        attachment.setFileName(name);
        // The path uses the vehicle folder veh-11-001, which assertServed matches on.
        attachment.setFilePath("/attachment/seed/veh-11-001/" + name);
        return new Intent().putExtra("extra_attachment_data", attachment);
    }

    private static void assertOpenedInReader(Activity screen, String name) throws Exception {
        RelativeLayout main = screen.findViewById(R.id.file_detail_main_rl);
        await(() -> main.getChildCount() == 1);
        // The reader must be the only child, and its first child is a TextView that holds the file
        // name.
        TbsReaderView reader = (TbsReaderView) main.getChildAt(0);
        assertEquals(name, ((TextView) reader.getChildAt(0)).getText().toString());
        // The downloaded copy sits in the screen's external cache directory under the file's name.
        assertServed(new File(screen.getExternalCacheDir(), name), name);
    }

    /** The file holds what the seed's "files" give for the vehicle's attachment of that name. */
    private static void assertServed(File file, String name) throws Exception {
        // Each seeded file holds a path and base64 content; the first entry whose path ends with
        // the vehicle folder and the name is compared byte for byte.
        for (JsonElement seeded : server.store().getAsJsonArray("files")) {
            if (seeded.getAsJsonObject().get("filePath").getAsString().endsWith("/veh-11-001/" + name)) {
                byte[] content = Base64.getDecoder().decode(seeded.getAsJsonObject().get("base64").getAsString());
                assertTrue(Arrays.equals(content, Files.readAllBytes(file.toPath())));
                return;
            }
        }
        // A name that no seeded path matches fails the test instead of passing without a
        // comparison.
        throw new AssertionError("not seeded: " + name);
    }

    private static void assertSavedToGallery(String name) {
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        assertTrue(saved.exists());
        // Only the first broadcast is read, so the gallery scan must be the first broadcast the
        // application sent.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }
}
