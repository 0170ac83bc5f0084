/*
 * Stand-in for Matisse's ImageEngine (com.zhihu.matisse, not served here): the image loader the
 * picker uses for its thumbnails (loadThumbnail) and previews. supportAnimatedGif() is a default
 * method here (false), so an engine that only loads images needs not declare it.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    default boolean supportAnimatedGif() {
        return false;
    }
}
