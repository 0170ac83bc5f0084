/*
 * Pages through a list of image strings passed in the launching intent and shows a
 * current-of-total counter. onCreate reads the list and the start index, then builds the pager and
 * sets the counter only for a non-empty list. Page changes keep currentPosition and the counter in
 * step.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.calnobex.android.adapter.PhotoPagerAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.view.ViewPagerFixed;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.List;

public class ImageOnlyPreviewActivity extends BaseActivity {

    @BindView(R.id.image_preview_view_pager)
    ViewPagerFixed mViewPager;
    @BindView(R.id.image_preview_indicator_tv)
    TextView mTvIndicator;
    @BindView(R.id.attachment_file_progress_bar)
    ProgressBar mProgressBar;

    private PhotoPagerAdapter adapter;
    private List<String> imageList;
    private int currentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("预览");
        Intent intent = getIntent();
        imageList = new ArrayList<>();
        imageList = (List<String>) intent.getSerializableExtra("extra_image_list");
        currentPosition = intent.getIntExtra("extra_img_current_position", 0);
        // With a null or empty list, the method returns before the pager gets an adapter. The
        // screen then shows only the layout, and the counter keeps its layout text.
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        setupViewPager();
        updateIndicator(currentPosition);
    }

    private void setupViewPager() {
        // The true flag is passed to PhotoPagerAdapter alongside the list, so this screen always
        // treats the strings the same way the URL mode of ImagePreviewActivity does.
        adapter = new PhotoPagerAdapter(this, imageList, true);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateIndicator(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setCurrentItem(currentPosition);
    }

    private void updateIndicator(int position) {
        // The counter is 1-based: position 0 of a four-item list shows 1/4.
        mTvIndicator.setText((position + 1) + "/" + imageList.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_only_preview;
    }
}
