/*
 * Previews a list of attachment images in a pager and lets the user save the current one to the
 * device's camera folder. onCreate reads three things: the attachments, a flag choosing between
 * each attachment's own URL and a server download URL built from its path and name, and the start
 * index. Saving asks for storage write permission at tap time. It then downloads the file with the
 * stored login token as a header and hands the saved file to FileOpenUtils.addToAlbum.
 * currentPosition, kept current by page changes, decides which attachment the save button
 * downloads.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calnobex.android.adapter.PhotoPagerAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.FileOpenUtils;
import com.calnobex.android.view.ViewPagerFixed;
import com.jiandandian.supervision.android.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.image_preview_view_pager)
    ViewPagerFixed mViewPager;
    @BindView(R.id.image_preview_indicator_tv)
    TextView mTvIndicator;
    @BindView(R.id.attachment_file_progress_bar)
    ProgressBar mProgressBar;

    private PhotoPagerAdapter adapter;
    private List<AttachmentsDetail> attachments;
    private int currentPosition;
    /**
     * The initial true is replaced in onCreate, where the extra defaults to false, so a missing
     * extra means server download URLs are built.
     */
    private boolean previewWithUrl = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("预览");
        setupSaveButton();
        Intent intent = getIntent();
        attachments = intent.getParcelableArrayListExtra("extra_attachment_data");
        previewWithUrl = intent.getBooleanExtra("extra_img_priview_with_url", false);
        currentPosition = intent.getIntExtra("extra_img_current_position", 0);
        setupViewPager();
        updateIndicator(currentPosition);
    }

    private void setupSaveButton() {
        View toolbarActionView = LayoutInflater.from(this).inflate(R.layout.view_cutom_toolbar_file_detail, null);
        setToolbarActionView(toolbarActionView);
        ImageView saveIv = (ImageView) toolbarActionView.findViewById(R.id.file_detail_save_iv);
        saveIv.setVisibility(View.VISIBLE);
        saveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is requested on every tap. If it is granted, the save runs; if it is
                // denied, only a toast appears and nothing is downloaded.
                AndPermission.with(ImagePreviewActivity.this)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                saveCurrentAttachment();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                ToastUtils.showShort("请允许相关权限");
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * Kept as a field but read only inside saveCurrentAttachment, right after it is assigned.
     */
    private String downloadUrl;

    private void saveCurrentAttachment() {
        // The target is the camera folder under the external storage root. mkdirs also creates
        // missing parents, and its boolean result is not checked.
        final String dirPath = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";
        File targetFileDir = new File(dirPath);
        if (!targetFileDir.exists()) {
            targetFileDir.mkdirs();
        }
        // Uses the page currently shown, which may differ from the start index after swiping.
        final AttachmentsDetail attachment = attachments.get(currentPosition);
        // Same URL form as the pages built in setupViewPager when previewWithUrl is false.
        downloadUrl = ApiClient.serverUrl("https://app.example:8443/api/download/attachment?"
                + "filePath=" + Uri.encode(attachment.getFilePath())
                + "&fileName=" + Uri.encode(attachment.getFileName()));
        mProgressBar.setVisibility(View.VISIBLE);
        // Sends the token stored in shared preferences under "token" as a header of the same name.
        // The progress bar stays visible until one of the two callbacks hides it.
        OkHttpUtils
                .get()
                .url(downloadUrl)
                .addHeader("token", SPUtils.getInstance().getString("token"))
                .build()
                .execute(new FileCallBack(dirPath, getFileName2(attachment.getFileName()))
                {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the progress bar is hidden and a message is shown.
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtils.showShort("文件保存失败");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Rebuilds the same path from dirPath and the base name instead of using
                        // response, then passes its file Uri to FileOpenUtils.addToAlbum.
                        File realFile = new File(dirPath + "/" + getFileName2(attachment.getFileName()));
                        FileOpenUtils.addToAlbum(ImagePreviewActivity.this, Uri.fromFile(realFile));
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtils.showShort("文件已保存至相册");
                    }
                });
    }

    private void setupViewPager() {
        List<String> imageUrls = new ArrayList<>();
        // When true, each attachment's getUrl is used as is. When false, a server URL is built per
        // attachment with path and name encoded by Uri.encode, so characters such as an ampersand
        // or a space in a name cannot break the query string. The same flag is also passed to
        // PhotoPagerAdapter.
        if (previewWithUrl) {
            for (int i = 0; i < attachments.size(); i++) {
                imageUrls.add(attachments.get(i).getUrl());
            }
        } else {
            for (int i = 0; i < attachments.size(); i++) {
                imageUrls.add(ApiClient.serverUrl("https://app.example:8443/api/download/attachment?"
                        + "filePath=" + Uri.encode(attachments.get(i).getFilePath())
                        + "&fileName=" + Uri.encode(attachments.get(i).getFileName())));
            }
        }

        adapter = new PhotoPagerAdapter(this, imageUrls, previewWithUrl);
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
        // Applies the start index read from the intent; later swipes update currentPosition
        // through the listener above.
        mViewPager.setCurrentItem(currentPosition);
    }

    private void updateIndicator(int position) {
        // The counter is 1-based against the attachment count: the third of five shows 3/5.
        mTvIndicator.setText((position + 1) + "/" + attachments.size());
    }

    /**
     * Keeps the text after the last slash, so "a/b/c.jpg" gives "c.jpg". With no slash,
     * lastIndexOf returns -1 and the whole name comes back; a null name throws.
     */
    private String getFileName2(String fileName) {
        int lastPosition = fileName.lastIndexOf("/");
        return fileName.substring(lastPosition + 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }
}
