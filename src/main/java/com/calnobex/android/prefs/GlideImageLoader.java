package com.calnobex.android.prefs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e.e;
import com.bumptech.glide.g_2;
import com.zhihu.matisse.a.a_2;

/**
 * The two placeholder overrides have identical bodies; the two resizeX/resizeY overrides differ
 * only in the call made right after b(context).
 */
public class GlideImageLoader implements a_2 {

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        c_2
                .b(context)
                .f()
                .a(uri)
                .a(new e().a(resize, resize).a(placeholder).e())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        c_2
                .b(context)
                .f()
                .a(uri)
                .a(new e().a(resize, resize).a(placeholder).e())
                .a(imageView);
    }

    /**
     * No placeholder is set here, and width and height come from separate values rather than one
     * resize.
     */
    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        c_2
                .b(context)
                .a(uri)
                .a(new e().a(resizeX, resizeY).a(g_2.HIGH).g())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        c_2
                .b(context)
                .g()
                .a(uri)
                .a(new e().a(resizeX, resizeY).a(g_2.HIGH).g())
                .a(imageView);
    }
}
