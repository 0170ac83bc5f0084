/*
 * Each page is a new PhotoView that instantiateItem creates, fills with Glide and adds to the
 * container. The view itself serves as the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view. The default drawable is used both as the placeholder and as
 * the error image.
 */
package com.calnobex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * Full-screen zoomable photo pager. Depending on withoutToken it loads each URL as is or with the
 * stored token header.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> urls;
    private boolean withoutToken;

    public PhotoPagerAdapter(Context context, List<String> urls, final boolean withoutToken) {
        this.context = context;
        this.urls = urls;
        this.withoutToken = withoutToken;
    }

    @Override
    public int getCount() {
        // A null URL list means zero pages.
        if (urls == null) {
            return 0;
        }
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page object is the view itself, so identity is the whole test.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Views are never reused: a page that leaves the ViewPager's kept range is removed in
        // destroyItem and built again when it returns.
        PhotoView photoView = new PhotoView(context);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_img_default).error(R.drawable.ic_img_default);
        // With withoutToken the URL is loaded plainly; otherwise the request carries the token header.
        if (withoutToken) {
            String url = urls.get(position);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(photoView);
            // PagerAdapter requires instantiateItem to add the page view to the container before
            // returning its key.
            container.addView(photoView);
        } else {
            // Sends the stored token as a request header
            GlideUrl glideUrl = new GlideUrl(urls.get(position), new LazyHeaders.Builder().
                    addHeader("token", SpHelper.getDefault().getString("token")).build());
            Glide.with(context)
                    .load(glideUrl)
                    .apply(options)
                    .into(photoView);
            container.addView(photoView);
        }
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem always returns the PhotoView it added.
        container.removeView((View) object);
    }
}
