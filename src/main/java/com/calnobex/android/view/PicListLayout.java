/*
 * Lays out a list of image URLs as a three-column grid of fixed 81dp tiles with 7dp gaps, creating
 * new image views on every pass and loading each with Glide. The layout then sets its own height
 * from the row count, and passing null or an empty list just clears it.
 */
package com.calnobex.android.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calnobex.android.prefs.ViewUtils;
import com.calnobex.android.config.App;

import java.util.ArrayList;
import java.util.List;

public class PicListLayout extends FrameLayout {

    private int itemWidth;
    private int itemHeight;
    private int spacing;

    private List<String> pictures = new ArrayList<>();

    private Context context;

    public PicListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        WindowManager wm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);

        int padding = ViewUtils.dp2px(context, 30);
        itemWidth = ViewUtils.dp2px(context, 81);

        itemHeight = ViewUtils.dp2px(context, 81);
        spacing = ViewUtils.dp2px(context, 7);
    }

    public void setList(List<String> list) {
        this.pictures = list;
        layoutImages();
    }

    public void layoutImages() {
        // 重新布局前清除旧的图片
        removeAllViews();
        // Returns before touching the layout params, so an empty list leaves the current height
        // unchanged.
        if (pictures == null || pictures.size() == 0) {
            return;
        }

        // One params object is shared by all tiles, since every tile has the same size.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;

        for (int i = 0; i < pictures.size(); i++) {
            ImageView imageView = new ImageView(context);
            Glide.with(context).load(pictures.get(i)).into(imageView);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
            // Tile i goes to column i % 3 and row i / 3; index 4 moves one 88dp step right and one
            // down.
            imageView.setTranslationX((i % 3) * (itemWidth + spacing));
            imageView.setTranslationY((i / 3) * (itemHeight + spacing));
        }

        int pictureSize;
        // Rounds up: 7 pictures give 2 full rows plus 1, so 3 rows and a height of 3 × 88dp =
        // 264dp, including a trailing gap.
        if (pictures.size() % 3 == 0) {
            pictureSize = pictures.size() / 3;
        } else {
            pictureSize = pictures.size() / 3 + 1;
        }

        getLayoutParams().height = pictureSize * (itemHeight + spacing);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImages();
    }

}
