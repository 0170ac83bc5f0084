/*
 * Lets a dealer submit a return request for lent items. It shows which items were lent as
 * read-only checkboxes, takes a return date from a date picker, and collects photo attachments
 * that are compressed and uploaded before submission. Picked images flow from the Matisse picker
 * into onActivityResult and then into an RxJava chain. That chain compresses them with Luban,
 * uploads each file, parses each response into an UploadFile and appends it to the attachments
 * list that the grid adapter also holds. Submitting posts the guid, date and attachment list as
 * JSON, and on success finishes with RESULT_OK.
 */
package com.calnobex.android.activity.dealer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import top.zibin.luban.Luban;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.calnobex.android.adapter.UploadPicAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

public class DealerReturnApplyActivity extends BaseActivity {

    @BindView(R.id.car_check_box)
    AppCompatCheckBox mCbCar;
    @BindView(R.id.credentials_box)
    AppCompatCheckBox mCbCredentials;
    @BindView(R.id.key_check_box)
    AppCompatCheckBox mCbKey;
    @BindView(R.id.garage_name_tv)
    TextView mTvGarageName;
    @BindView(R.id.return_date_input_tv)
    TextView mTvReturnDateInput;
    @BindView(R.id.attachments_recycler_view)
    RecyclerView mRvAttachments;
    @BindView(R.id.lend_apply_action_tv)
    TextView mTvLendApplyAction;

    /**
     * Identifier of the lend record, sent as lendGuid on submit; it is null if the launching
     * intent has no "guid" extra.
     */
    private String lendGuid;
    private String garageName;

    /**
     * Set only by the date picker, in the form year-MM-dd; submission is refused while it is null
     * or empty.
     */
    private String returnDate;

    private UploadPicAdapter uploadAdapter;

    /**
     * Uploaded attachment records. The same list instance is held by uploadAdapter, so adding or
     * removing here changes what the grid shows once the adapter is notified.
     */
    private List<UploadFile> attachments;

    /**
     * Holds the upload subscriptions so that onDestroy can dispose them.
     */
    private CompositeDisposable disposables;

    /**
     * Flags of the lent items read from the intent: 1 is car, 2 is credentials and 4 is key; see
     * showLentItems.
     */
    private int lendType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("归还申请");

        attachments = new ArrayList<>();

        // Must run before showLentItems, which switches on the lendType read here.
        readIntentExtras();

        showLentItems();

        // Replaces attachments with a fresh list that it shares with the adapter, and creates
        // disposables, which onActivityResult and onDestroy depend on.
        setupAttachmentGrid();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        lendGuid = intent.getStringExtra("guid");
        lendType = intent.getIntExtra("lendType", 0);
        garageName = intent.getStringExtra("garage_name");
        mTvGarageName.setText(garageName);
    }

    /**
     * Treats lendType as the sum of flags 1 (car), 2 (credentials) and 4 (key). For example, 5 = 1
     * + 4 checks car and key, and 7 checks all three. Any value outside 1 to 7, including the
     * default 0, leaves every box unchecked.
     */
    private void showLentItems() {
        switch (lendType) {
            case 1:
                mCbCar.setChecked(true);
                break;
            case 2:
                mCbCredentials.setChecked(true);
                break;
            case 3:
                mCbCar.setChecked(true);
                mCbCredentials.setChecked(true);
                break;
            case 4:
                mCbKey.setChecked(true);
                break;
            case 5:
                mCbCar.setChecked(true);
                mCbKey.setChecked(true);
                break;
            case 6:
                mCbCredentials.setChecked(true);
                mCbKey.setChecked(true);
                break;
            case 7:
                mCbCar.setChecked(true);
                mCbCredentials.setChecked(true);
                mCbKey.setChecked(true);
                break;
        }
        // The boxes only display what was lent, so they are made unclickable and the user cannot
        // change them.
        mCbCar.setClickable(false);
        mCbCredentials.setClickable(false);
        mCbKey.setClickable(false);
    }

    @OnClick({R.id.lend_apply_action_tv, R.id.return_date_input_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.return_date_input_tv:
                // The picker opens on today's date.
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1. Choosing month 2, day
                        // 5 gives a string ending in -03-05, with %02d adding the leading zeros.
                        returnDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        mTvReturnDateInput.setText(returnDate);
                    }
                }, year, month, day);
                // Blocks dates before the current moment, so only today or a later day can be
                // chosen.
                dialog.getDatePicker().setMinDate(new Date().getTime());
                dialog.show();
                break;
            case R.id.lend_apply_action_tv:
                // The checks run in order, so a missing date is reported before missing
                // attachments, and either one stops the request.
                if (TextUtils.isEmpty(returnDate)) {
                    ToastUtils.showShort("请先选择归还时间");
                    return;
                } else if (attachments.size() == 0) {
                    ToastUtils.showShort("请上传附件");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("lendGuid", lendGuid);
                if (attachments.size() > 0) {
                    params.put("returnRecordAttachments", attachments);
                }
                params.put("returnDate", returnDate);

                showLoading();
                // Sends lendGuid, the uploaded attachment records and returnDate as one JSON body.
                ApiClient.getInstance().postJson(this, "/api/app/order/return/apply", params, new ResponseCallback<BaseResData>() {
                    @Override
                    public void onSuccess(BaseResData resp) {
                        if (!TextUtils.isEmpty(resp.getMessage())) {
                            ToastUtils.showShort(resp.getMessage());
                        }
                        hideLoading();
                        // RESULT_OK tells the launching screen that the return was applied; the
                        // server message, if there is one, is shown first.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the screen stays open with its inputs intact, so the user can
                        // submit again.
                        hideLoading();
                    }

                    @Override
                    public void onErrorCode(int code, String message) {
                        hideLoading();
                    }
                });
                break;
        }
    }

    private void setupAttachmentGrid() {
        disposables = new CompositeDisposable();
        attachments = new ArrayList<>();
        uploadAdapter = new UploadPicAdapter(this, attachments);
        // Four columns; vertical scrolling is turned off so the grid does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAttachments.setLayoutManager(layoutManager);
        mRvAttachments.setAdapter(uploadAdapter);

        uploadAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {
                // Storage read and write permissions are requested at runtime first. The picker
                // opens only when they are granted; otherwise a toast asks for them.
                AndPermission.with(DealerReturnApplyActivity.this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> grantPermissions) {// 准许权限
                                pickImages();
                            }
                        }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> deniedPermissions) {// 拒绝权限
                        ToastUtils.showShort("请允许相关权限");
                    }
                }).start();
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the record only from the local list; position comes from the adapter and
                // must index this same list.
                attachments.remove(position);
                uploadAdapter.notifyDataSetChanged();
                uploadAdapter.notifyItemRangeChanged(position, attachments.size());
            }
        });
    }

    private void pickImages() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(9 - attachments.size())
                .imageEngine(new GlideImageLoader())
                .restrictOrientation(-1)
                .forResult(101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // If nothing was picked, it returns before the loading indicator is shown.
            if (paths == null || paths.size() == 0) {
                return;
            }
            showLoading();

            // emit the whole path list as one item, compress it, then upload each file
            Disposable disposable = Flowable.<List<String>>just(paths)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list) throws Exception {
                            // Luban compresses every picked image. get() runs synchronously, which
                            // is why this step runs on the io scheduler.
                            return Luban.with(DealerReturnApplyActivity.this).load(list).get();
                        }
                    })
                    .flatMap(new Function<List<File>, Publisher<File>>() {
                        @Override
                        public Publisher<File> apply(List<File> files) throws Exception {
                            // Splits the compressed list so each file is uploaded separately.
                            return Flowable.fromIterable(files);
                        }
                    })
                    .flatMap(new Function<File, Publisher<String>>() {
                        @Override
                        public Publisher<String> apply(File file) throws Exception {
                            String url = "https://upload.example:8443/api/upload/attachment";
                            // uploadFile is called inside apply, so each upload blocks the io
                            // thread and files go up one after another; the string it returns is
                            // the raw response body.
                            return Flowable.just(ApiClient.getInstance().uploadFile(url, file));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        // Runs on the main thread once per uploaded file. A non-empty response is
                        // parsed into an UploadFile and appended, so the grid grows as each upload
                        // finishes.
                        @Override
                        public void accept(String s) throws Exception {
                            hideLoading();
                            Gson gson = new Gson();
                            if (!TextUtils.isEmpty(s)) {
                                UploadFile file = gson.fromJson(s, UploadFile.class);
                                if (file != null) {
                                    attachments.add(file);
                                    uploadAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A compression or upload failure ends the chain; files already
                            // appended stay in the list.
                            hideLoading();
                        }
                    });
            // Tracked so that onDestroy can cancel an unfinished chain and keep its results from
            // reaching a destroyed activity.
            disposables.add(disposable);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_return_apply;
    }
}
