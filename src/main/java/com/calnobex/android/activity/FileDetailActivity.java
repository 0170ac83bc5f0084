/*
 * Shows one attachment passed in the intent, either as a zoomable image or as a document opened in
 * a TbsReaderView, and lets the user save it to shared storage. Once the write-storage permission
 * is granted, loadAttachment picks a path from the file-name extension. Images go through
 * loadImage, and documents go through downloadDocument and then openDocument. Those paths fill
 * imageUrl or documentUrl and set isImage, which the toolbar save button later reads to choose
 * where to download the file again. Every request sends the stored token as a header.
 */
package com.calnobex.android.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.orhanobut.logger.Logger;
import com.github.chrisbanes.photoview.PhotoView;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;
import com.calnobex.android.prefs.FileOpenUtils;
import com.tencent.smtt.sdk.TbsReaderView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class FileDetailActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    @BindView(R.id.file_detail_main_rl)
    RelativeLayout mRLMain;
    @BindView(R.id.attachment_file_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.file_detail_img_iv)
    PhotoView mIvFile;

    /**
     * Created only after a document download succeeds, so it stays null for images; onDestroy
     * relies on that.
     */
    private TbsReaderView readerView;
    /**
     * Decides which branch the save button takes; it is set in loadAttachment before the button
     * can become visible.
     */
    private boolean isImage;
    /**
     * Filled by loadImage and reused by the save handler, so the saved copy comes from the same
     * address as the displayed one.
     */
    private String imageUrl;
    /**
     * Filled by downloadDocument and reused when the user saves the document.
     */
    private String documentUrl;
    private ImageView saveButton;
    /**
     * Set in downloadDocument and passed to the reader as its temp path, so the document
     * download must run before openDocument.
     */
    private String readerTempDir;
    /**
     * Read from the intent in loadAttachment; the later methods are only reached when it is
     * non-null.
     */
    private AttachmentsDetail attachment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("附件详情");
        // initToolbar must run before loading, so that saveButton exists when loadImage or the
        // download callback makes it visible.
        initToolbar();
        // The attachment is loaded only after the storage permission is granted; on denial a toast
        // is shown and the screen stays empty.
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                loadAttachment();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                ToastUtils.showShort("请允许相关权限");
            }
        }).start();
    }

    private void loadAttachment() {
        attachment = getIntent().getParcelableExtra("extra_attachment_data");
        if (attachment != null) {
            // The extension is compared lower-cased, so "Report.PDF" yields "pdf"; a name with no
            // dot, or an empty name, gives "" and matches neither branch.
            String fileExtension = getFileExtension(attachment.getFileName()).toLowerCase();
            attachment.getUrl();
            // Using contains rather than equals lets variants such as "docx", "xlsx" and "pptx"
            // take the document path too.
            if (fileExtension.equals("pdf") || fileExtension.contains("doc") || fileExtension.contains("xls") || fileExtension.contains("ppt")) {
                isImage = false;
                downloadDocument();
            } else if (fileExtension.equals("png") || fileExtension.equals("jpg") || fileExtension.equals("jpeg") || fileExtension.equals("bmp")) {
                isImage = true;
                loadImage();
            } else {
                isImage = true;
                Logger.e("FileDetailActivity file type err");
            }
        }
    }

    private void loadImage() {
        // Without a direct URL, the image address is built from the server download endpoint, with
        // path and name URI-encoded so that spaces or '&' do not break the query.
        if (TextUtils.isEmpty(attachment.getUrl())) {
            imageUrl = ApiClient.serverUrl("https://files.example:8443/api/download/attachment?filePath=" + Uri.encode(attachment.getFilePath()) + "&fileName=" + Uri.encode(attachment.getFileName()));
        } else {
            imageUrl = attachment.getUrl();
        }
        // Glide sends the token header with the image request, using the same stored value as the
        // download calls.
        GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("token", SPUtils.getInstance().getString("token")).build());
        mIvFile.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        Glide.with(this).load(glideUrl).into(mIvFile);
    }

    private void initToolbar() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_cutom_toolbar_file_detail, null);
        setToolbarActionView(view);
        saveButton = view.findViewById(R.id.file_detail_save_iv);
        // Hidden until there is something to save; see loadImage and downloadDocument.
        saveButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isImage) {
                    // Images are downloaded again into the camera folder on external storage,
                    // which is created if needed, rather than copied from what Glide displays.
                    final String imageDir = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";
                    File picFile = new File(imageDir);
                    if (!picFile.exists()) picFile.mkdirs();
                    mProgressBar.setVisibility(View.VISIBLE);
                    OkHttpUtils.get().url(imageUrl).addHeader("token", SPUtils.getInstance().getString("token")).build().execute(new FileCallBack(imageDir, getNameFromPath(attachment.getFileName())) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed download only hides the progress bar; no message is shown.
                            mProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            // The saved path is rebuilt from the same directory and name given to
                            // the FileCallBack, then passed to the gallery notifier so the image
                            // shows in the gallery.
                            String fileName = getNameFromPath(attachment.getFileName());
                            File file = new File(imageDir + "/" + fileName);
                            FileOpenUtils.notifyGallery(FileDetailActivity.this, Uri.fromFile(file));
                            mProgressBar.setVisibility(View.GONE);
                            ToastUtils.showShort("文件已保存至相册");
                        }
                    });
                } else {
                    // Documents are fetched again from documentUrl into the public download
                    // folder, and no gallery notice is sent for them.
                    String downloadDir = Environment.getExternalStorageDirectory().toString() + "/download";
                    File picFile = new File(downloadDir);
                    if (!picFile.exists()) picFile.mkdirs();
                    mProgressBar.setVisibility(View.VISIBLE);
                    OkHttpUtils.get().url(documentUrl).addHeader("token", SPUtils.getInstance().getString("token")).build().execute(new FileCallBack(downloadDir, getNameFromPath(attachment.getFileName())) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            mProgressBar.setVisibility(View.GONE);
                            ToastUtils.showShort("文件已保存至下载文件夹");
                        }
                    });
                }
            }
        });
    }

    /**
     * 下载文档并用TbsReaderView打开
     */
    private void downloadDocument() {
        // The reader temp folder must exist before openDocument hands it to TbsReaderView.
        readerTempDir = Environment.getExternalStorageDirectory() + "/appdata";
        File tempDirFile = new File(readerTempDir);
        if (!tempDirFile.exists()) tempDirFile.mkdirs();
        documentUrl = ApiClient.serverUrl("https://files.example:8443/api/download/attachment?filePath=" + Uri.encode(attachment.getFilePath()) + "&fileName=" + Uri.encode(attachment.getFileName()));
        String externalFileDir = null;
        // The app's external cache dir is preferred for the downloaded copy; when it returns null,
        // a folder under external storage is used instead.
        if (getExternalCacheDir() != null) {
            externalFileDir = getExternalCacheDir().getAbsolutePath();
        } else {
            externalFileDir = Environment.getExternalStorageDirectory() + "/appdata/files";
        }
        File fileDir = new File(externalFileDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        final String finalExternalFileDir = externalFileDir;
        mProgressBar.setVisibility(View.VISIBLE);
        // The file is saved under its bare name (see getNameFromPath); on success the save button
        // appears and the downloaded File goes straight to openDocument.
        OkHttpUtils.get().url(documentUrl).addHeader("token", SPUtils.getInstance().getString("token")).build().execute(new FileCallBack(finalExternalFileDir, getNameFromPath(attachment.getFileName())) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(File response, int id) {
                saveButton.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                openDocument(response);
            }
        });
    }

    private void openDocument(File response) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        readerView = new TbsReaderView(this, this);
        // The reader is added at full size to the main layout, which is then made visible.
        mRLMain.addView(readerView, params);
        mRLMain.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", response.getAbsolutePath());
        bundle.putString("tempPath", readerTempDir);
        // preOpen gets the extension of the downloaded file, so "contract.docx" gives "docx"; when
        // it returns false, openFile is skipped and the empty reader view remains.
        boolean result = readerView.preOpen(extractExtension(response.getName()), false);
        if (result) {
            readerView.openFile(bundle);
        }
    }

    /**
     * 根据文件完整路径获取文件名
     */
    private String getNameFromPath(String str) {
        // Keeps the text after the last '/', so "docs/in/a.pdf" gives "a.pdf"; with no '/',
        // lastIndexOf returns -1 and the whole string is returned.
        return str.substring(str.lastIndexOf("/") + 1);
    }

    private String extractExtension(String fileName) {
        // Unlike getFileExtension, this has no empty guard: a name without a dot comes back whole,
        // since -1 + 1 is 0.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment_file_detail;
    }


    private String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) return "";

        int dotPosition = fileName.lastIndexOf('.');
        if (dotPosition > -1) {
            return fileName.substring(dotPosition + 1);
        } else {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        // readerView exists only after a document opened, so image screens skip the reader
        // cleanup.
        if (readerView != null) {
            readerView.onStop();
        }
        super.onDestroy();
    }

    @Override
    public void onCallBackAction(Integer actionType, Object obj1, Object obj2) {

    }
}
