package com.calnobex.android.prefs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Makes a saved file show up in the gallery.
 */
public class FileOpenUtils {

    public static void addToAlbum(Context context, Uri uri) {
        notifyGallery(context, uri);
    }

    /**
     * Asks the media scanner to index the file, so the gallery lists it.
     */
    public static void notifyGallery(Context context, Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
