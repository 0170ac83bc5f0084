/*
 * Shows up to nine picture thumbnails from a list of URLs, with a "+N" tile over the ninth slot
 * when there are more. Nine image views and the count view are created once and reused; each
 * layout pass sizes them, places them by translation in a grid of up to five columns, and loads
 * each URL through Glide with a token header read from SpHelper. Layout waits until the view has a
 * size, because adaptive tile sizes depend on getWidth.
 */
package com.calnobex.android.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.prefs.ViewUtils;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.List;

public class MessagePicturesLayout extends FrameLayout {

  private final FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
  private final List<ImageView> imageViews = new ArrayList<>();
  /**
   * Rebuilt on each layout pass with only the visible image views, keyed by picture index.
   */
  private final SparseArray<ImageView> imageViewsByIndex = new SparseArray<>();
  private final int imageSize; // px
  private final int spacing; // px
  private final TextView moreCountView;
  private boolean adaptiveSize;

  private List<String> pictures;
  private boolean sized;

  public MessagePicturesLayout(final Context context, @Nullable final AttributeSet attrs) {
    super(context, attrs);

    imageSize = ViewUtils.dp2px(context, 50);
    spacing = ViewUtils.dp2px(context, 10);
    for (int i = 0; i < 9; i++) {
      final ImageView imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      imageView.setVisibility(GONE);
      addView(imageView);
      imageViews.add(imageView);
    }

    moreCountView = new TextView(context);
    moreCountView.setTextColor(0xffffffff);
    moreCountView.setTextSize(24);
    moreCountView.setGravity(Gravity.CENTER);
    moreCountView.setBackgroundColor(0x66000000);
    moreCountView.setVisibility(GONE);
    addView(moreCountView);
  }

  /**
   * Before the first size change only the list is stored; onSizeChanged lays it out later.
   */
  public void set(final List<String> pictures) {
    this.pictures = pictures;
    if (sized) {
      layoutImages();
    }
  }

  private void layoutImages() {
    final int pictureNum = pictures != null ? pictures.size() : 0;

    // More than five pictures need a second row; the height set at the end counts only these rows.
    int rows = pictureNum > 5 ? 2 : 1;
    int columns = 5;
    int size;
    if (adaptiveSize) {
      if (pictureNum == 1) {
        columns = 1;
      } else if (pictureNum == 4) {
        columns = 2;
      }

      if (pictureNum == 1) {
        size = imageSize;
      } else {
        // For example, a width of 1080 px, 30 px spacing and five columns give (1080 - 120) / 5 =
        // 192 px tiles.
        size = (int) ((getWidth() * 1f - spacing * (columns - 1)) / columns);
      }
    } else {
      size = imageSize;
    }

    imageParams.width = size;
    imageParams.height = imageParams.width;

    moreCountView.setVisibility(pictureNum > 9 ? VISIBLE : GONE);
    // The text is set even when hidden; with 12 pictures it reads "+ 3".
    moreCountView.setText("+ " + (pictureNum - 9));
    moreCountView.setLayoutParams(imageParams);

    imageViewsByIndex.clear();

    for (int i = 0; i < imageViews.size(); i++) {
      final ImageView imageView = imageViews.get(i);
      if (i < pictureNum) {
        final int index = i;
        imageView.setVisibility(VISIBLE);
        imageViewsByIndex.put(index, imageView);
        imageView.setLayoutParams(imageParams);
        RequestOptions options = new RequestOptions().error(R.drawable.ic_img_default).skipMemoryCache(true);
        GlideUrl girthRegions = new GlideUrl(pictures.get(i),
                new LazyHeaders.Builder().addHeader("token", SpHelper.getDefault().getString("token")).build());
        Glide.with(getContext()).load(girthRegions).apply(options).into(imageView);
        // With five columns, picture index 7 lands in column 2 of row 1, shifted by two
        // tile-plus-spacing steps right and one down.
        imageView.setTranslationX((index % columns) * (spacing + size));
        imageView.setTranslationY((index / columns) * (spacing + size));
      } else {
        imageView.setVisibility(GONE);
      }

      // The count tile always sits at slot 8, over the ninth picture.
      if (i == 8) {
        moreCountView.setTranslationX((i % columns) * (spacing + size));
        moreCountView.setTranslationY((i / columns) * (spacing + size));
      }
    }
    getLayoutParams().height = rows * size + (rows - 1) * spacing;
  }

  @Override
  protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    sized = true;
    layoutImages();
  }
}
