/*
 * Collects and submits a request to lend out an order's car, credentials or keys. The Intent
 * supplies the order guid and three states, and each state decides whether its checkbox is shown.
 * Listeners fill the lend date, the expected return date and the reason, while a grid of up to
 * nine images is filled by picking, compressing and uploading pictures in the background. The
 * submit button checks every field in a fixed order and then posts them all, combining the checked
 * boxes into one lendType number. Upload subscriptions live in a CompositeDisposable that is
 * cleared when the activity is destroyed.
 */
package com.calnobex.android.activity.dealer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Action;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealerLendApplyActivity extends BaseActivity {
    /**
     * Taken from the Intent with a default of 0; only the value 2 makes the matching checkbox
     * visible.
     */
    private int credentialsState, keyState, vehicleState;
    private String guid;
    /**
     * The dates stay null until picked and the reason until it is confirmed; the submit checks
     * treat null as missing.
     */
    private String lendDate, estimatedReturnDate, reason;
    // 车辆标识
    private int carFlag = 0;
    // 钥匙标识
    private int keyFlag = 0;
    // 证件标识
    private int credentialsFlag = 0;
    /**
     * Uploaded files, shared with attachmentAdapter and sent as lendRecordAttachments; each picker
     * call is limited so the total stays at nine or fewer.
     */
    private List<UploadFile> attachments;
    private UploadPicAdapter attachmentAdapter;
    /**
     * Holds the upload subscription started in onActivityResult so it can be cancelled in
     * onDestroy.
     */
    private CompositeDisposable disposables;
    @BindView(R.id.car_check_box)
    AppCompatCheckBox mCbCar;
    @BindView(R.id.credentials_box)
    AppCompatCheckBox mCbCredentials;
    @BindView(R.id.key_check_box)
    AppCompatCheckBox mCbKey;
    @BindView(R.id.lend_date_input_tv)
    TextView mTvLendDateInput;
    @BindView(R.id.estimated_return_date_input_tv)
    TextView mTvEstimatedReturnDateInput;
    @BindView(R.id.reason_input_tv)
    TextView mTvReasonInput;
    @BindView(R.id.attachments_recycler_view)
    RecyclerView mRvAttachments;
    @BindView(R.id.lend_apply_action_tv)
    TextView mTvLendAppleyAction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("借出申请");
        // Extras are read before the visibility checks below, which depend on the three states.
        readIntentExtras();
        setupAttachmentGrid();
        // Must exist before any picker result arrives, since onActivityResult adds to it.
        disposables = new CompositeDisposable();

        // A hidden box is never checked, so its flag stays 0 and it cannot contribute to lendType.
        if (credentialsState != 2) {
            mCbCredentials.setVisibility(View.GONE);
        } else {
            mCbCredentials.setVisibility(View.VISIBLE);
        }
        if (keyState != 2) {
            mCbKey.setVisibility(View.GONE);
        } else {
            mCbKey.setVisibility(View.VISIBLE);
        }
        if (vehicleState != 2) {
            mCbCar.setVisibility(View.GONE);
        } else {
            mCbCar.setVisibility(View.VISIBLE);
        }
        setupFormListeners();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        credentialsState = intent.getIntExtra("vehicleCredentialsState", 0);
        keyState = intent.getIntExtra("vehicleKeyState", 0);
        vehicleState = intent.getIntExtra("vehicleState", 0);
    }

    private void setupFormListeners() {
        // Car, credentials and key use the distinct values 1, 2 and 4, so their sum identifies
        // exactly which boxes are checked.
        mCbCar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    carFlag = 1;
                } else {
                    carFlag = 0;
                }
            }
        });
        mCbCredentials.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    credentialsFlag = 2;
                } else {
                    credentialsFlag = 0;
                }
            }
        });
        mCbKey.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    keyFlag = 4;
                } else {
                    keyFlag = 0;
                }
            }
        });
        mTvLendDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        DealerLendApplyActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    DatePicker view,
                                    int year,
                                    int month,
                                    int dayOfMonth
                            ) {
                                // The picker's month is zero-based, so month 2 with day 9 becomes
                                // "-03-09". Zero padding keeps every value the same length, which
                                // lets the submit check compare the two dates as plain strings.
                                lendDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                                mTvLendDateInput.setText(lendDate);
                            }
                        }, year, month, dayOfMonth);
                // Disallows picking a day before today.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                datePickerDialog.show();
            }
        });
        mTvEstimatedReturnDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        DealerLendApplyActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    DatePicker view,
                                    int year,
                                    int month,
                                    int dayOfMonth
                            ) {
                                estimatedReturnDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                                mTvEstimatedReturnDateInput.setText(estimatedReturnDate);
                            }
                        }, year, month, dayOfMonth);
                // This limit is only today; the return date is not limited by the chosen lend date
                // here, and that order is checked at submit.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                datePickerDialog.show();
            }
        });
        mTvReasonInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog builder = new MaterialDialog.Builder(DealerLendApplyActivity.this)
                        .positiveText("确定")
                        .negativeText("取消")
                        .title("理由")
                        .input("请输入理由", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                            }
                        }).inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The trimmed text becomes the submitted reason and is also shown
                                // in the field.
                                String reason = dialog.getInputEditText().getText().toString().trim();
                                DealerLendApplyActivity.this.reason = reason;
                                mTvReasonInput.setText(reason);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).build();
                builder.show();
            }
        });
    }

    @OnClick({R.id.lend_apply_action_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.lend_apply_action_tv:
                // Checks run in this order, and the first failure shows a message and breaks out
                // without sending anything.
                if (carFlag == 0 && credentialsFlag == 0 && keyFlag == 0) {
                    ToastUtils.showShort("请选择借出类型");
                    break;
                }
                if (TextUtils.isEmpty(lendDate)) {
                    ToastUtils.showShort("请选择借出时间");
                    break;
                }
                if (TextUtils.isEmpty(estimatedReturnDate)) {
                    ToastUtils.showShort("请选择预计归还时间");
                    break;
                }
                // This works as a date check only because both strings have the same zero-padded
                // year-month-day format; for example "Y-03-10" against "Y-03-09" gives a positive
                // result and is rejected. Equal dates are allowed.
                if (lendDate.compareTo(estimatedReturnDate) > 0) {
                    ToastUtils.showShort("预计归还时间不能早于借出时间");
                    break;
                }
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请输入理由");
                    break;
                }
                if (attachments == null || attachments.size() == 0) {
                    ToastUtils.showShort("请添加附件");
                    break;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("orderGuid", guid);
                params.put("estimatedReturnDate", estimatedReturnDate);
                params.put("lendDate", lendDate);
                params.put("reason", reason);
                // The sum of the checked flags: car and key give 1 + 4 = 5, and all three give 7.
                params.put("lendType", carFlag + keyFlag + credentialsFlag);
                params.put("lendRecordAttachments", attachments);
                showLoading();
                ApiClient
                        .getInstance()
                        .postJson(
                                this, "/api/app/order/lend/apply", params, new ResponseCallback<BaseResData>() {
                                    @Override
                                    public void onSuccess(BaseResData data) {
                                        if (!TextUtils.isEmpty(data.getMessage())) {
                                            ToastUtils.showShort(data.getMessage());
                                        }
                                        hideLoading();
                                        // RESULT_OK tells the caller the request went through;
                                        // error callbacks only hide the loading indicator and
                                        // leave the form filled in.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                    @Override
                                    public void onError(String message) {
                                        hideLoading();
                                    }
                                    @Override
                                    public void onErrorCode(int code, String message) {
                                        hideLoading();
                                    }
                                });
                break;
            default:
                break;
        }
    }

    private void setupAttachmentGrid() {
        attachments = new ArrayList<>();
        attachmentAdapter = new UploadPicAdapter(this, attachments);
        // Four columns, with vertical scrolling turned off so the grid does not scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAttachments.setLayoutManager(gridLayoutManager);
        mRvAttachments.setAdapter(attachmentAdapter);
        // Tapping add first asks for storage read and write permissions. The picker opens only
        // when they are granted; otherwise a message is passed to ToastUtils.showShort.
        attachmentAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {
                com.yanzhenjie.permission.AndPermission.with(DealerLendApplyActivity.this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(
                                new com.yanzhenjie.permission.Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> list) {
                                        openImagePicker();
                                    }
                                })
                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> list) {
                                ToastUtils.showShort("请允许相关权限");
                            }
                        })
                        .start();
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the item at the tapped position from the shared list and then refreshes
                // the adapter.
                attachments.remove(position);
                attachmentAdapter.notifyDataSetChanged();
                attachmentAdapter.notifyItemRangeChanged(position, attachments.size());
            }
        });
    }

    /**
     * Opens the image picker with camera capture, limited to the room left in the grid: with 3
     * attachments already added, at most 6 more can be chosen.
     */
    private void openImagePicker() {
        // request code 101 is checked in onActivityResult
        com.zhihu.matisse.Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage())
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
        // Other request codes and cancelled picks are ignored, and an empty selection returns
        // before the loading indicator is shown.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            List<String> pathList = com.zhihu.matisse.Matisse.obtainPathResult(data);
            if (pathList == null || pathList.size() == 0) {
                return;
            }
            showLoading();
            // compress the picked images, upload them one by one and add each result to the list
            io.reactivex.disposables.Disposable subscription = io.reactivex.Flowable.<List<String>>just(pathList)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(
                            new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(List<String> list) throws Exception {
                                    return top.zibin.luban.Luban.with(DealerLendApplyActivity.this).load(list).get();
                                }
                            })
                    .flatMap(
                            new Function<List<File>, org.reactivestreams.Publisher<File>>() {
                                @Override
                                public org.reactivestreams.Publisher<File> apply(List<File> list) throws Exception {
                                    // Splits the compressed list so each file goes through the
                                    // upload step on its own.
                                    return io.reactivex.Flowable.fromIterable(list);
                                }
                            })
                    .flatMap(
                            new Function<File, org.reactivestreams.Publisher<String>>() {
                                @Override
                                public org.reactivestreams.Publisher<String> apply(File file) throws Exception {
                                    // The upload runs when apply is called, on the same background
                                    // thread, so files are uploaded one after another and each
                                    // response string is emitted as it arrives.
                                    return io.reactivex.Flowable.just(
                                            ApiClient
                                                    .getInstance()
                                                    .uploadFile("https://api.example:8443/api/upload/attachment", file));
                                }
                            })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<String>() {
                                @Override
                                public void accept(String json) throws Exception {
                                    Gson gson = new Gson();
                                    // Empty responses and responses that parse to null are
                                    // skipped; every other response adds one attachment and
                                    // refreshes the grid.
                                    if (!TextUtils.isEmpty(json)) {
                                        UploadFile uploadFile = gson.fromJson(json, UploadFile.class);
                                        if (uploadFile != null) {
                                            attachments.add(uploadFile);
                                            attachmentAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // An error ends the whole stream, so later files are not
                                    // uploaded, but attachments added before the error remain.
                                    hideLoading();
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    hideLoading();
                                }
                            });
            // Registered so that onDestroy can cancel an upload that is still running.
            disposables.add(subscription);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that pending upload callbacks cannot touch the list or
        // the adapter once the activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return com.jiandandian.supervision.android.R.layout.activity_dealer_lend_apply;
    }
}
