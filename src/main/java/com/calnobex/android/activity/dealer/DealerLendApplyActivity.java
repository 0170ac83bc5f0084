package com.calnobex.android.activity.dealer;

import a.a.b.a_2;
import a.a.d.d;
import a.a.d.e;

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
import com.afollestad.materialdialogs.b_2;
import com.blankj.utilcode.util.h;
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
     * Each state comes from an intent extra; the matching checkbox is shown only when the state
     * equals 2.
     */
    private int credentialsState, keyState, vehicleState;
    private String guid;
    private String lendDate, estimatedReturnDate, reason;
    // 车辆标识
    private int carFlag = 0;
    // 钥匙标识
    private int keyFlag = 0;
    // 证件标识
    private int credentialsFlag = 0;
    private List<UploadFile> attachments;
    private UploadPicAdapter attachmentAdapter;
    /**
     * The upload subscription created in onActivityResult is added here.
     */
    private a_2 disposables;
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
        // Reads the intent extras; it must precede the visibility checks below, which use the
        // three states.
        initEmptyView();
        // Creates the attachments list and adapter. It must run before any picker result arrives,
        // since onActivityResult appends to that list.
        initToolbar();
        disposables = new a_2();

        // A hidden checkbox cannot be checked, so its flag stays 0. If all three states differ
        // from 2, the lend-type check on submit can never pass.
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
        initLoadingView();
    }

    /**
     * Missing extras default to 0, which hides every checkbox, and guid may be null.
     */
    private void initEmptyView() {
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        credentialsState = intent.getIntExtra("vehicleCredentialsState", 0);
        keyState = intent.getIntExtra("vehicleKeyState", 0);
        vehicleState = intent.getIntExtra("vehicleState", 0);
    }

    private void initLoadingView() {
        // Each flag mirrors its checkbox. The values 1, 2 and 4 are distinct bits, so their sum
        // identifies the combination.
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
        // Both pickers open on today, and now is their minimum, so past days cannot be chosen.
        mTvLendDateInput.setOnClickListener(new View.OnClickListener() {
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
                                // DatePicker months are zero-based, hence month + 1. Month 0 and
                                // day 5 give the suffix "-01-05".
                                lendDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                                mTvLendDateInput.setText(lendDate);
                            }
                        }, year, month, dayOfMonth);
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
                // The return date is bounded only by today, not by the chosen lend date.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                datePickerDialog.show();
            }
        });
        // The input callback below does nothing; the text is read in the callback registered after
        // it.
        mTvReasonInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog builder = new MaterialDialog.Builder(DealerLendApplyActivity.this)
                        .c("确定")
                        .d("取消")
                        .a("理由")
                        .a("请输入理由", "", false, new MaterialDialog.c_2() {
                            @Override
                            public void a(@NonNull MaterialDialog dialog, CharSequence input) {

                            }
                        }).a(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                        .a(new MaterialDialog.i() {
                            @Override
                            public void a(@NonNull MaterialDialog dialog, @NonNull b_2 which) {
                                // Trimming turns whitespace-only input into "", which then fails
                                // the reason check on submit.
                                String reason = dialog.g().getText().toString().trim();
                                DealerLendApplyActivity.this.reason = reason;
                                mTvReasonInput.setText(reason);
                            }
                        })
                        .b(new MaterialDialog.i() {
                            @Override
                            public void a(@NonNull MaterialDialog dialog, @NonNull b_2 which) {

                            }
                        }).b();
                builder.show();
            }
        });
    }

    /**
     * Checks run in order, and the first failing one shows its message; break leaves the switch,
     * so no request is sent.
     */
    @OnClick({R.id.lend_apply_action_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.lend_apply_action_tv:
                if (carFlag == 0 && credentialsFlag == 0 && keyFlag == 0) {
                    h.a("请选择借出类型");
                    break;
                }
                if (TextUtils.isEmpty(lendDate)) {
                    h.a("请选择借出时间");
                    break;
                }
                if (TextUtils.isEmpty(estimatedReturnDate)) {
                    h.a("请选择预计归还时间");
                    break;
                }
                if (TextUtils.isEmpty(reason)) {
                    h.a("请输入理由");
                    break;
                }
                // At least one uploaded attachment is required.
                if (attachments == null || attachments.size() == 0) {
                    h.a("请添加附件");
                    break;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("orderGuid", guid);
                params.put("estimatedReturnDate", estimatedReturnDate);
                params.put("lendDate", lendDate);
                params.put("reason", reason);
                // Sum of the flags, e.g. car + key = 1 + 4 = 5, and all three = 7.
                params.put("lendType", carFlag + keyFlag + credentialsFlag);
                // The UploadFile objects returned by the upload are sent as they are.
                params.put("lendRecordAttachments", attachments);
                showLoading();
                ApiClient
                        .getInstance()
                        .postJson(
                                this, "/api/app/order/lend/apply", params, new ResponseCallback<BaseResData>() {
                                    @Override
                                    public void onSuccess(BaseResData data) {
                                        if (!TextUtils.isEmpty(data.getMessage())) {
                                            h.a(data.getMessage());
                                        }
                                        hideLoading();
                                        // RESULT_OK reports success to the starting activity;
                                        // errors only hide the loading view.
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

    /**
     * Sets up the attachment grid with four columns, backed by the same attachments list that is
     * submitted.
     */
    private void initToolbar() {
        attachments = new ArrayList<>();
        attachmentAdapter = new UploadPicAdapter(this, attachments);
        // Vertical scrolling is turned off, so the grid does not scroll by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAttachments.setLayoutManager(gridLayoutManager);
        mRvAttachments.setAdapter(attachmentAdapter);
        // Tapping add first asks for storage read and write permissions. The picker opens only
        // when they are granted; otherwise a message is passed to h.a.
        attachmentAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {
                com.yanzhenjie.permission.b_2.a(DealerLendApplyActivity.this)
                        .a()
                        .a(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .a(
                                new com.yanzhenjie.permission.a_2<List<String>>() {
                                    @Override
                                    public void a(List<String> list) {
                                        // Despite its name, this call opens the image picker.
                                        showTokenExpiredDialog();
                                    }
                                })
                        .b(new com.yanzhenjie.permission.a_2<List<String>>() {
                            @Override
                            public void a(List<String> list) {
                                h.a("请允许相关权限");
                            }
                        })
                        .j_();
            }

            @Override
            public void onDeleteClick(int position) {
                attachments.remove(position);
                attachmentAdapter.notifyDataSetChanged();
                // After the removal, items from position onward are rebound so their positions
                // match the shorter list.
                attachmentAdapter.notifyItemRangeChanged(position, attachments.size());
            }
        });
    }

    /**
     * The number passed is 9 minus the attachments already held, e.g. 3 held gives 6, and 9 held
     * gives 0.
     */
    private void showTokenExpiredDialog() {
        // request code 101 is checked in onActivityResult
        com.zhihu.matisse.a_2.a(this)
                .a(com.zhihu.matisse.b_2.a())
                .a(true)
                .b(true)
                .a(9 - attachments.size())
                .a(new GlideImageLoader())
                .b(-1)
                .c(101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 101 and RESULT_OK are handled; cancelled picks are
        // ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            List<String> pathList = com.zhihu.matisse.a_2.a(data);
            // An empty selection returns before the loading view is shown.
            if (pathList == null || pathList.size() == 0) {
                return;
            }
            showLoading();
            // compress the picked images, upload them one by one and add each result to the list
            a.a.b.b_2 subscription = a.a.a_2.<List<String>>a(pathList)
                    .a(a.a.h.a_2.b())
                    .b(
                            new e<List<String>, List<File>>() {
                                @Override
                                public List<File> a(List<String> list) throws Exception {
                                    return c.a.a.e.a(DealerLendApplyActivity.this).a(list).a();
                                }
                            })
                    .a(
                            new e<List<File>, org.a.a_2<File>>() {
                                @Override
                                public org.a.a_2<File> a(List<File> list) throws Exception {
                                    return a.a.a_2.a(list);
                                }
                            })
                    .a(
                            new e<File, org.a.a_2<String>>() {
                                @Override
                                public org.a.a_2<String> a(File file) throws Exception {
                                    return a.a.a_2.a(
                                            ApiClient
                                                    .getInstance()
                                                    .uploadFile("https://api.example:8443/api/upload/attachment", file));
                                }
                            })
                    .a(a.a.a.b.a_2.a())
                    .a(
                            new d<String>() {
                                @Override
                                public void a(String json) throws Exception {
                                    // Runs once per uploaded file. Empty JSON, or JSON that parses
                                    // to null, adds nothing.
                                    hideLoading();
                                    Gson gson = new Gson();
                                    if (!TextUtils.isEmpty(json)) {
                                        UploadFile uploadFile = gson.fromJson(json, UploadFile.class);
                                        if (uploadFile != null) {
                                            attachments.add(uploadFile);
                                            attachmentAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
            disposables.a(subscription);
        }
    }

    @Override
    public int getLayoutId() {
        return com.jiandandian.supervision.android.R.layout.activity_dealer_lend_apply;
    }
}
