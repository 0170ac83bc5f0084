/*
 * Shows one attachment inside the app. Once the storage permission is granted, it reads the
 * attachment from the launching intent and downloads it with OkHttpUtils into a cache directory.
 * The saved file is then handed to a TbsReaderView that fills the main layout. The download URL
 * and the attachment are kept in fields so that the toolbar save icon can fetch the same file
 * again into a public download folder; the icon appears only after that first download succeeds.
 * Every request carries a "token" header read from shared preferences, and the progress bar is
 * shown for each request and hidden again on both success and error.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;
import com.tencent.smtt.sdk.TbsReaderView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * Implements ReaderCallback so the activity can pass itself to the reader view as its callback.
 */
public class JustFileDetailActivity extends BaseActivity implements TbsReaderView.ReaderCallback {


    @BindView(R.id.file_detail_main_rl)
    RelativeLayout mRLMain;

    @BindView(R.id.attachment_file_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Created only in openFile, so it stays null until a download has finished; onDestroy checks
     * for that.
     */
    private TbsReaderView tbsReaderView;
    /**
     * Temp directory handed to the reader as "tempPath". It is set in downloadAttachment before
     * openFile reads it.
     */
    private String cacheDirPath;
    /**
     * Parcelable read from the "extra_attachment_data" extra. Its file name is also used by the
     * save button.
     */
    private AttachmentsDetail attachment;
    private ImageView saveIcon;
    /**
     * Built once by downloadAttachment and reused by the save button. The button becomes visible
     * only after that download succeeds, so it cannot send a request before this is set.
     */
    private String downloadUrl;

    @Override
    public void onCallBackAction(Integer actionId, Object obj0, Object obj1) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("\u9644\u4ef6\u8be6\u60c5");

        // The save icon is inflated and hidden up front, so the toolbar is ready before any
        // download completes.
        setupSaveButton();

        // Nothing loads until WRITE_EXTERNAL_STORAGE is granted, because both downloads and the
        // reader's temp directory write to external storage. On denial only a toast is shown and the
        // screen stays empty.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        loadAttachment();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtils.showShort("\u8bf7\u5141\u8bb8\u76f8\u5173\u6743\u9650");
                    }
                })
                .start();
    }

    private void loadAttachment() {
        Intent intent = getIntent();

        // With no extra, attachment stays null and no request is made, so the reader is never
        // created.
        attachment = intent.getParcelableExtra("extra_attachment_data");

        if (attachment != null){

            downloadAttachment();
        }

    }

    private void setupSaveButton() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_cutom_toolbar_file_detail, null);
        setToolbarActionView(view);

        saveIcon = (ImageView) view.findViewById(R.id.file_detail_save_iv);
        // Hidden until the viewer download succeeds, because the click handler needs downloadUrl
        // and attachment to be set.
        saveIcon.setVisibility(View.GONE);
        saveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves into a "download" folder at the external storage root, creating it if
                // needed. The file keeps the attachment's bare name, so saving twice targets the
                // same path.
                String downloadPath = Environment.getExternalStorageDirectory().toString() + "/download";
                File file = new File(downloadPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                mProgressBar.setVisibility(View.VISIBLE);
                OkHttpUtils
                        .get()
                        .url(downloadUrl)
                        .addHeader("token", SPUtils.getInstance().getString("token"))
                        .build()
                        .execute(new FileCallBack(downloadPath, getLocalFileName(attachment.getFileName())) {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                mProgressBar.setVisibility(View.GONE);
                                ToastUtils.showShort("\u4fdd\u5b58\u5931\u8d25");
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                mProgressBar.setVisibility(View.GONE);
                                ToastUtils.showShort("\u6587\u4ef6\u5df2\u4fdd\u5b58\u81f3\u4e0b\u8f7d\u6587\u4ef6\u5939");
                            }
                        });
            }
        });
    }

    private void downloadAttachment() {

        // Directory for the reader's temporary files; it is created here because the reader only
        // receives it as a path.
        cacheDirPath = Environment.getExternalStorageDirectory() + "/calnobex";
        File fileDir = new File(cacheDirPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        // The file path and file name are URI-encoded so characters such as spaces or '&' cannot
        // break the query string. The resulting URL is kept for the save button.
        downloadUrl = ApiClient.serverUrl("https://files.example:8443/api/download/attachment?filePath=" + Uri.encode(attachment.getFilePath()) +
                "&fileName=" + Uri.encode(attachment.getFileName()));

        // Prefers the app's external cache dir. getExternalCacheDir returns null when external
        // storage is unavailable, so the code falls back to a fixed folder under the storage root.
        String cacheFilePath = null;
        if (getExternalCacheDir() != null) {
            cacheFilePath = getExternalCacheDir().getAbsolutePath();
        } else {
            cacheFilePath = Environment.getExternalStorageDirectory() + "/calnobex/files";
        }
        File cacheFileDir = new File(cacheFilePath);
        if (!cacheFileDir.exists()) {
            cacheFileDir.mkdirs();
        }

        mProgressBar.setVisibility(View.VISIBLE);
        OkHttpUtils
                .get()
                .url(downloadUrl)
                .addHeader("token", SPUtils.getInstance().getString("token"))
                .build()
                .execute(new FileCallBack(cacheFilePath, getLocalFileName(attachment.getFileName())) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtils.showShort("\u4e0b\u8f7d\u5931\u8d25");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The save button becomes usable only now, since downloadUrl and
                        // attachment are both set by this point.
                        saveIcon.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        File file = response;
                        openFile(file);
                    }
                });
    }

    /**
     * Adds a new reader view that fills the main layout and opens the file only if preOpen accepts
     * its extension; otherwise no document is opened.
     */
    private void openFile(File file) {
        tbsReaderView = new TbsReaderView(this, this);
        mRLMain.addView(tbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRLMain.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getAbsolutePath());
        bundle.putString("tempPath", cacheDirPath);

        String extension = getFileExtension(file.getName());
        if (tbsReaderView.preOpen(extension, false)) {
            tbsReaderView.openFile(bundle);
        }
    }


    /**
     * Returns the text after the last dot. "report.pdf" gives "pdf" and "a.tar.gz" gives "gz"; a
     * name with no dot gives the whole name, because lastIndexOf returns -1 and the substring
     * starts at 0.
     */
    private String getFileExtension(String path) {
        return path.substring(path.lastIndexOf(".") + 1);
    }

    /**
     * Drops any directory part, so "docs/sub/report.pdf" becomes "report.pdf"; a null name stays
     * null.
     */
    private String getLocalFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        return new File(fileName).getName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment_just_file_detail;
    }

    @Override
    protected void onDestroy() {
        // Stops the reader before the activity is torn down. This is skipped when no file was ever
        // opened.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
        super.onDestroy();
    }
}
