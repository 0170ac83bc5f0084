/*
 * Opens a web page inside a WebView after planting login and account values from preferences as
 * cookies on the session host, and exposes a JsHelper bridge named "native" to the page. Messages
 * the page posts come back through onPostMessage and act only when the current page's host passes
 * isTrustedUrl. They can mark the user as certified and restart the index screen, or set an OK
 * result for the caller. The file chooser flow stores the WebView's callback in filePathCallback,
 * asks for storage and camera permissions, then starts the camera, gallery or video capture.
 * onActivityResult answers that callback with the result, or cancelFileChooser answers it with
 * null.
 */
package com.calnobex.android.activity.capital;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.calnobex.android.activity.IndexActivity;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.JsPostMsg;
import com.calnobex.android.prefs.GlideImageLoader;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.webjs.JsHelper;
import com.jiandandian.supervision.android.R;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NeedCookieWebViewActivity extends BaseActivity implements JsHelper.IOnJsHelpCallback {

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * URL opened by this screen; isTrustedUrl also trusts its host.
     */
    private String url;
    private String title;
    private boolean showTitle;//为true时显示传入的标题，否则显示H5页面的标题
    //文件选择回调
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Set by takePhoto and read in onActivityResult for request 102.
     */
    private String cameraImagePath;//拍照图片路径

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        showTitle = intent.getBooleanExtra("show_title", false);
        // The WebView is set up before any page loads so the settings and clients apply to the
        // first page.
        setupWebView();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Old cookies are removed before the current values are set, so no values from an earlier
        // login remain.
        cookieManager.removeAllCookie();
        // Each value is read from the default preferences at open time, so later changes need the
        // screen to be reopened.
        String token = "Admin-Token=" + SpHelper.getDefault().getString("token");
        String accountType = "accountType=" + SpHelper.getDefault().getInt("accountType");
        String isCertified = "isCertified=" + SpHelper.getDefault().getInt("isCertified");
        String isFirstLogin = "isFirstLogin=" + SpHelper.getDefault().getInt("isFirstLogin");
        String isSigned = "userIsSigned=" + SpHelper.getDefault().getInt("isSigned");
        String userType = "userType=" + SpHelper.getDefault().getInt("userType");
        String fadadaCompanyVerifyUrl = "fadadaUrl=" + SpHelper.getDefault().getString("fadadaCompanyVerifyUrl");
        cookieManager.setCookie("web.example", token);
        cookieManager.setCookie("web.example", accountType);
        cookieManager.setCookie("web.example", isCertified);
        cookieManager.setCookie("web.example", isFirstLogin);
        // This cookie always carries the fixed value 1.
        cookieManager.setCookie("web.example", "isUserSelfLogout=" + 1);
        cookieManager.setCookie("web.example", isSigned);
        cookieManager.setCookie("web.example", userType);
        cookieManager.setCookie("web.example", fadadaCompanyVerifyUrl);
        // Pushes the cookies into the WebView's store before loadUrl so the first request sends
        // them.
        CookieSyncManager.getInstance().sync();
        mWebView.loadUrl(url);
        // The page reaches this bridge as the JavaScript object "native", and the bridge calls
        // back into onPostMessage.
        mWebView.addJavascriptInterface(new JsHelper(this, mWebView, this), "native");
    }

    @Override
    public void onPostMessage(String data) {
        // Gson returns null for empty input, which the null check below skips, and it throws on
        // malformed JSON.
        JsPostMsg postMsg = new Gson().fromJson(data, JsPostMsg.class);
        // The check uses the WebView's current URL, so a page that has been navigated to an
        // untrusted host cannot trigger these actions.
        if (postMsg != null && isTrustedUrl(mWebView.getUrl())) {
            String method = postMsg.getMethod();
            final String identifySucceed = "identifySucceed";
            final String signSucceed = "signSucceed";
            final String orderSignSucceed = "orderSignSucceed";
            final String capitalSignSucceed = "capitalSignSucceed";
            // Stores both flags as 1, then restarts the index screen as the only task and closes
            // this screen.
            if (identifySucceed.equals(method)) {//认证成功，返回首页
                SpHelper.getDefault().putInt2("isSigned", 1);
                SpHelper.getDefault().putInt2("isCertified", 1);
                Intent intent = new Intent(NeedCookieWebViewActivity.this, IndexActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (signSucceed.equals(method)) {
                // These three messages only set RESULT_OK, so the caller sees success once the
                // user leaves the page.
                setResult(RESULT_OK);
            } else if (capitalSignSucceed.equals(method)) {
                setResult(RESULT_OK);
            } else if (orderSignSucceed.equals(method)) {
                setResult(RESULT_OK);
            } else {
                // Unknown methods are only logged.
                Logger.d("NeedCookieWebViewActivity --- onPostMessage" + data);
            }
        }
    }

    private void setupWebView(){
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        // Multiple windows are enabled, but no onCreateWindow handler is set, so pages opened in a
        // new window are not shown here.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of an outside browser;
                // returning true marks the navigation as handled.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //设置网页的Title
                if (showTitle) {
                    // With show_title set, the title passed in the intent always wins over the
                    // page title.
                    setToolbarTitle(NeedCookieWebViewActivity.this.title);
                } else {
                    // Otherwise an empty page title leaves the current toolbar title unchanged.
                    if (!TextUtils.isEmpty(title)) {
                        setToolbarTitle(title);
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until a later step answers it; WebView expects each one to
                // get a single answer, with null when nothing is picked.
                NeedCookieWebViewActivity.this.filePathCallback = filePathCallback;
                AndPermission.with(NeedCookieWebViewActivity.this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> result) {
                                String[] types = fileChooserParams.getAcceptTypes();
                                if (types != null && types.length > 0) {
                                    if (types[0].equals("image/*")) {
                                        List<String> arrOperate = new ArrayList<>();
                                        arrOperate.add("拍照");
                                        arrOperate.add("从图库选择");
                                        new MaterialDialog.Builder(NeedCookieWebViewActivity.this).items(arrOperate).itemsCallback(new MaterialDialog.ListCallback() {
                                            @Override
                                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                                // Item 0 is the camera entry; the gallery is the
                                                // only other item.
                                                if (position == 0) {
                                                    takePhoto();
                                                } else {
                                                    pickImageFromGallery();
                                                }
                                            }
                                        }).cancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                // Dismissing the dialog answers the page with null
                                                // so its file input is released.
                                                cancelFileChooser();
                                            }
                                        }).show();
                                    } else if (types[0].equals("video/*")) {
                                        recordVideo();
                                    } else {
                                        cancelFileChooser();
                                    }
                                } else {
                                    cancelFileChooser();
                                }
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // When permission is denied the page is still answered with null
                                // after the toast.
                                ToastUtils.showShort("请允许相关权限");
                                cancelFileChooser();
                            }
                        })
                        .start();
                // Returning true tells the WebView this screen will answer filePathCallback
                // itself.
                return true;
            }
        });
    }

    /**
     * Does nothing when no chooser is pending; otherwise it answers once with null and drops the
     * callback.
     */
    private void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * A page may post messages when it is on the host of the page this screen was opened with, or
     * on the host that gets the session cookies.
     */
    private boolean isTrustedUrl(String pageUrl) {
        // A missing URL or a URL with no host is refused. Host comparison ignores case, and the
        // launch URL's host is trusted only when a launch URL was given.
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        return host != null && (host.equalsIgnoreCase("web.example")
                || url != null && host.equalsIgnoreCase(Uri.parse(url).getHost()));
    }

    private void takePhoto() {
        Intent intentFormCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Stops before launching the camera when no target file could be prepared.
        File photoFile = createImageFile();
        if (photoFile == null) return;
        cameraImagePath = photoFile.getPath();
        // "output" is the extra key the camera app writes the full-size photo to.
        intentFormCapture.putExtra("output", getFileUri(this, photoFile));
        // Lets the camera app write to the content URI returned by FileProvider.
        intentFormCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intentFormCapture, 102);
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The recorder starts only if some app can handle the capture intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 101);
        }
    }

    private void pickImageFromGallery() {
        // The picker allows one image, with in-picker capture enabled and Glide loading
        // thumbnails, and it reports back under request code 100.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(1)
                .imageEngine(new GlideImageLoader())
                .restrictOrientation(-1)
                .forResult(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes are 100 for the gallery, 102 for the camera and 101 for video; each
        // branch converts its result to file URIs for the page.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths != null && paths.size() > 0) {
                    Uri[] uris = new Uri[paths.size()];
                    for (int i = 0; i < paths.size(); i++) {
                        // Each returned path becomes a file URI, so a single picked image gives a
                        // one-element array.
                        uris[i] = Uri.fromFile(new File(paths.get(i)));
                    }
                    filePathCallback.onReceiveValue(uris);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = null;
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // The photo path comes from takePhoto because the camera returns no data when an
            // output URI was given.
            if (!TextUtils.isEmpty(cameraImagePath)) {
                Uri[] uris = new Uri[1];
                uris[0] = Uri.fromFile(new File(cameraImagePath));
                filePathCallback.onReceiveValue(uris);
            }
            filePathCallback = null;
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                // The recorder reports the new video's URI in the result intent.
                Uri uri = data.getData();
                Uri[] uris = new Uri[]{uri};
                filePathCallback.onReceiveValue(uris);
            } else {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
        } else {
            // Any other request code, or a result that is not OK, answers a pending chooser with
            // null.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }

    }

    private File createImageFile() {
        File imageFile = null;
        try {
            // The photo goes under the root of external storage, in DCIM/CAMERA.
            File sdCardDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            //外部存储目录不可用时返回null
            if (!sdCardDir.exists()) {
                if (!sdCardDir.mkdirs()) {
                    return null;
                }
            }
            // The current time in milliseconds keeps each file name distinct between shots.
            String fileName = "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
            imageFile = new File(sdCardDir.getPath() + "/DCIM/CAMERA/" + fileName);
            if (!imageFile.getParentFile().exists()) {
                imageFile.getParentFile().mkdirs();
            }
        } catch (Exception e) {
            // If an exception is thrown before the file is built, null is returned; a later
            // exception returns the file anyway.
            e.printStackTrace();
        }
        return imageFile;
    }

    private Uri getFileUri(Context context, File file) {
        // From API 24 (N) a file URI passed to another app throws, so a FileProvider content URI
        // under the package name plus ".fileprovider" is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    @Override
    public void finish() {
        // The soft keyboard is hidden when the screen closes, so it does not stay open over the
        // screen below.
        super.finish();
        KeyboardUtils.hideSoftInput(NeedCookieWebViewActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
