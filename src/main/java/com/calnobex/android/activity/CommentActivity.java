/*
 * Lets the user write a comment or approval opinion, attach up to nine pictures, and submit it to
 * one of four task endpoints chosen by the action extra. Adding a picture first asks for storage
 * permissions, then opens the Matisse picker. Picked paths are compressed with Luban and uploaded
 * one by one off the main thread. Each upload response is parsed into an UploadFile and added to
 * picList, which the grid shows and the submit request sends with the text. A successful submit
 * posts EventBus refresh events, returns RESULT_OK and closes the screen; onDestroy disposes
 * pending uploads.
 */
package com.calnobex.android.activity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.calnobex.android.adapter.UploadPicAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.UploadFile;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.GlideImageLoader;
import com.jiandandian.supervision.android.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

import org.reactivestreams.Publisher;
import org.greenrobot.eventbus.EventBus;

/**
 * 发表评论界面
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.activity_comment_content_et)
    EditText mEtContent;
    @BindView(R.id.activity_comment_picture_recycle_view)
    RecyclerView mRvPicture;
    @BindView(R.id.activity_comment_confirm_tv)
    TextView mTvConfirm;
    @BindView(R.id.activity_comment_max_text_count_tv)
    TextView mTvMaxTextCount;

    /**
     * Picks the endpoint and payload keys: 1 completes, 2 refuses, 3 withdraws a task, 4 posts a
     * new comment; 0 when the extra is missing.
     */
    private int commentAction;
    /**
     * Only the value 105 is checked: it sends processInstanceId, and every other value sends
     * taskId.
     */
    private int taskType;
    private int taskId;
    private int processInstanceId;


    private UploadPicAdapter picAdapter;
    /**
     * Uploaded picture records; passed to the adapter at construction and then changed in place,
     * followed by notify calls.
     */
    private List<UploadFile> picList;

    /**
     * Created at the end of onCreate; collects upload subscriptions so onDestroy can stop them.
     */
    private CompositeDisposable disposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("评论");

        // Extras are read first, then setupPictureGrid creates picList before any picture can be added.
        readExtras();
        setupPictureGrid();
        setupContentInput();

        disposable = new CompositeDisposable();
    }

    private void readExtras() {
        Intent intent = getIntent();
        commentAction = intent.getIntExtra("extra_comment_action", 0);
        taskType = intent.getIntExtra("extra_task_type", 0);
        taskId = intent.getIntExtra("taskId", 0);
        processInstanceId = intent.getIntExtra("processInstanceId", 0);
    }

    private void setupContentInput() {
        // Submit starts dimmed and unclickable until the watcher sees non-empty text.
        mTvConfirm.setAlpha(0.5f);
        mTvConfirm.setClickable(false);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Clearing the field resets the counter to 100 and locks submit again.
                if (TextUtils.isEmpty(content)) {
                    mTvMaxTextCount.setText(String.valueOf(100));
                    mTvConfirm.setClickable(false);
                    mTvConfirm.setAlpha(0.5f);
                }
                else {
                    // The counter shows how many of 100 characters remain; for example 37 typed
                    // characters show 63.
                    mTvMaxTextCount.setText(String.valueOf(100 - content.length()));
                    mTvConfirm.setClickable(true);
                    mTvConfirm.setAlpha(1f);
                }
            }
        });
    }

    private void setupPictureGrid() {
        picList = new ArrayList<>();
        picAdapter = new UploadPicAdapter(this, picList);

        // Four pictures per row; vertical scrolling is turned off so the grid does not scroll on
        // its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvPicture.setLayoutManager(layoutManager);
        mRvPicture.setAdapter(picAdapter);

        picAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {
                // The picker opens only once both storage permissions are granted; a denial just
                // shows a toast.
                AndPermission.with(CommentActivity.this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                openImagePicker();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showShort("请允许相关权限");
                            }
                        }).start();

            }

            @Override
            public void onDeleteClick(int position) {
                Log.d("jdoe", "onPicDelete: position --- " + position);
                // position comes from the adapter and must lie within picList; later pictures
                // shift down one place.
                picList.remove(position);
                picAdapter.notifyDataSetChanged();
                picAdapter.notifyItemRangeChanged(position, picList.size());
            }
        });

    }

    /**
     * maxSelectable keeps the total at nine: with 3 pictures uploaded, at most 6 more can be
     * picked. Request code 100 routes the result to onActivityResult.
     */
    private void openImagePicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(9 - picList.size())
                .imageEngine(new GlideImageLoader())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .forResult(100);
    }

    @OnClick({R.id.activity_comment_confirm_tv})
    public void onClick(View view) {
        int i = view.getId();
        // Only the confirm button is bound to this handler, so this check always selects it.
        if (i == R.id.activity_comment_confirm_tv) {
            String content = mEtContent.getText().toString().trim();
            submitComment(content);
        }
    }

    /**
     * 提交评论
     *
     * @param content
     */
    private void submitComment(String content) {
        // url stays empty for any action other than 1 to 4.
        String url = "";
        if (commentAction == 1) {
            url = "/api/app/task/complete";
        }
        else if (commentAction == 2) {
            url = "/api/app/task/refuse";
        }
        else if (commentAction == 3) {
            url = "/api/app/task/withdraw";
        }
        else if (commentAction == 4) {
            url = "/api/app/comment/new";
        }

        // Every callback below hides this loading indicator.
        showLoading();
        Map<String, Object> param = new HashMap<>();

        // Comments send content and commentPicAttachments; the three task actions send opinion and
        // approvalPicAttachments instead.
        if (commentAction == 4) {
            param.put("content", content);
            param.put("commentPicAttachments", picList);
        }
        else {
            param.put("opinion", content);
            param.put("approvalPicAttachments", picList);
        }

        if (taskType == 105) {
            param.put("processInstanceId", processInstanceId);
        }
        else {
            param.put("taskId", taskId);
        }

        ApiClient.getInstance().postJson(this, url, param, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                // Actions 1 to 3 ask both task lists to refresh; action 4 shows a toast and asks
                // the comment list to refresh. Every success then returns RESULT_OK and closes the
                // screen.
                if (commentAction == 1) {
                    EventBus.getDefault().post("refresh_todo_task_list");
                    EventBus.getDefault().post("refresh_history_task_list");
                }
                else if (commentAction == 2) {
                    EventBus.getDefault().post("refresh_todo_task_list");
                    EventBus.getDefault().post("refresh_history_task_list");
                }
                else if (commentAction == 3) {
                    EventBus.getDefault().post("refresh_todo_task_list");
                    EventBus.getDefault().post("refresh_history_task_list");
                }
                else if (commentAction == 4) {
                    ToastUtils.showShort("评论成功");
                    EventBus.getDefault().post("refresh_task_comment");
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                // On failure the screen stays open with the text and pictures intact;
                // ResponseCallback has already shown any server message.
                hideLoading();
            }

            @Override
            public void onErrorCode(int code, String message) {
                hideLoading();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the picker request code from openImagePicker.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            // If nothing was picked, it returns before the loading indicator is shown.
            if (list == null || list.size() == 0) {
                return;
            }
            showLoading();
            // Compression and uploads run on the IO scheduler, and each file's upload response
            // reaches the main thread as its own emission.
            Disposable subscribe = Flowable.just(list)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list1) throws Exception {
                            // Luban's get compresses every picked file synchronously on this
                            // worker thread and returns the resulting files.
                            return Luban.with(CommentActivity.this).load(list1).get();
                        }
                    })
                    .flatMap(new Function<List<File>, Publisher<File>>() {
                        @Override
                        public Publisher<File> apply(List<File> files) throws Exception {
                            // Splits the compressed list into single files so each one is uploaded
                            // on its own.
                            return Flowable.fromIterable(files);
                        }
                    })
                    .flatMap(new Function<File, Publisher<String>>() {
                        @Override
                        public Publisher<String> apply(File file) throws Exception {
                            // 上传图片
                            return Flowable.just(ApiClient.getInstance().uploadFile("https://service.example:8443/api/upload/attachment", file));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String json) throws Exception {
                            // Runs once per uploaded file, so the first result already hides the
                            // indicator.
                            hideLoading();
                            Gson gson = new Gson();
                            if (!TextUtils.isEmpty(json)) {
                                UploadFile fileInfo = gson.fromJson(json, UploadFile.class);
                                if (fileInfo != null) {
                                    // Only a non-empty response that parses to an object is added;
                                    // the grid then redraws from picList.
                                    picList.add(fileInfo);
                                    picAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An error ends the whole stream: files not yet uploaded are dropped,
                            // while pictures already added stay.
                            hideLoading();
                            Log.e("jdoe", "upload picture failed", throwable);
                        }
                    });
            disposable.add(subscribe);
        }
    }

    @Override
    protected void onDestroy() {
        // disposable is null only if onCreate stopped before creating it.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }
}
