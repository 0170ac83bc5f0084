/*
 * Shows one repayment's details and lets a dealer act on it in one of three modes, chosen by the
 * dealer_repayment_type intent extra: confirm, apply or early apply. onCreate reads the extras,
 * wires the action button for the mode, then requests the detail. The detail response fills the
 * read-only fields and sets isEarlyRepayment, which the confirm path later uses to pick its
 * endpoint. Only confirm mode collects a date, remarks and image attachments; the images are
 * picked, compressed and uploaded one by one, and their parsed records go into the confirm
 * request. Each successful submission posts three refresh events, returns RESULT_OK and closes the
 * screen.
 */
package com.calnobex.android.activity.dealer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.jiandandian.supervision.android.R;
import com.calnobex.android.adapter.UploadPicAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.LoanRecordAttachment;
import com.calnobex.android.bean.RepaymentDetail;
import com.calnobex.android.bean.UploadFile;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.GlideImageLoader;
import com.calnobex.android.prefs.NumberUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The three TYPE_ constants are the only accepted values of the dealer_repayment_type extra. Any
 * other value, including the default 0, matches no case in setupRepaymentMode, so the action
 * button gets no listener, while loadDetail still runs without an isEarlyRepayment parameter.
 */
public class DealerRepaymentActionActivity extends BaseActivity {

    @BindView(R.id.order_number_tv) TextView mTvOrderNumber;
    @BindView(R.id.dealer_name_tv) TextView mTvDealerName;
    @BindView(R.id.capital_name_tv) TextView mTvCapitalName;
    @BindView(R.id.is_overdue_tv) TextView mTvIsOverdue;
    @BindView(R.id.period_tv) TextView mTvPeriod;
    @BindView(R.id.vin_tv) TextView mTvVin;
    @BindView(R.id.overdue_days_tv) TextView mTvOverdueDays;
    @BindView(R.id.payable_amount_tv) TextView mTvPayableAmount;
    @BindView(R.id.payable_date_tv) TextView mTvPayableDate;
    @BindView(R.id.payable_default_interest_amount_tv) TextView mTvPayableDefaultInterestAmount;
    @BindView(R.id.payable_interest_amount_tv) TextView mTvPayableInterestAmount;
    @BindView(R.id.payable_total_amount_tv) TextView mTvPayableTotalAmount;
    @BindView(R.id.repayment_account_tv) TextView mTvRepaymentAccount;
    @BindView(R.id.state_tv) TextView mTvState;
    @BindView(R.id.annual_interest_rate_tv) TextView mTvAnnualInterestRate;
    @BindView(R.id.discharge_amount_tv) TextView mTvDischargeAmount;
    @BindView(R.id.repayment_time_input_rl) RelativeLayout mRLRepaymentTimeInput;
    @BindView(R.id.remark_input_rl) RelativeLayout mRLRemarkInput;
    @BindView(R.id.attachment_file_upload_rl) RelativeLayout mRLAttachmentFileUpload;
    @BindView(R.id.repayment_time_input_tv) TextView mTvRepaymentTimeInput;
    @BindView(R.id.remark_input_tv) TextView mTvRemarkInput;
    @BindView(R.id.order_attachments_recycler_view) RecyclerView mRvAttachments;
    /**
     * Single action button for every mode; its text and click handler are both set in
     * setupRepaymentMode.
     */
    @BindView(R.id.repayment_action_tv) TextView mTvRepaymentAction;//还款操作

    //确认还款
    public static final int TYPE_REPAYMENT_CONFIRM = 111;
    //还款申请
    public static final int TYPE_REPAYMENT_APPLY = 112;
    //提前还款申请
    public static final int TYPE_REPAYMENT_EARLY = 113;

    private List<LoanRecordAttachment> attachments;

    /**
     * Identifies the repayment record and is the one value every request sends; getStringExtra
     * gives null when the guid extra is absent.
     */
    private String guid;
    private int repaymentType;

    /**
     * Holds the picker's date as zero-padded year-month-day text and stays null until a date is
     * chosen, which is the first thing the confirm click checks.
     */
    private String repaymentDate;
    /**
     * Trimmed text from the remark dialog; null until the dialog is confirmed once.
     */
    private String remarks;

    /**
     * Set from the loaded detail and used only to pick the confirm endpoint. Until the detail
     * arrives it stays -1, which picks neither endpoint.
     */
    private int isEarlyRepayment = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_repayment_action;
    }

    /**
     * Upload records parsed from server responses, shared by reference with uploadPicAdapter and
     * sent as the attachments of the confirm request. Created only in initAttachments, so it stays
     * null outside confirm mode.
     */
    private List<UploadFile> uploadFiles;
    private UploadPicAdapter uploadPicAdapter;
    /**
     * Collects upload subscriptions so onDestroy can cancel those still running; also null outside
     * confirm mode.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachments = new ArrayList<>();
        // The extras must be read first, because setupRepaymentMode and loadDetail both branch on
        // repaymentType and loadDetail sends guid.
        readIntentExtras();
        setupRepaymentMode();
        loadDetail();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        repaymentType = intent.getIntExtra("dealer_repayment_type",0);
    }

    private void setupRepaymentMode() {
        // Each case sets the toolbar title, the button text and its click listener; only the
        // confirm case shows the date, remark and attachment rows and builds the attachment list.
        switch (repaymentType) {
            case TYPE_REPAYMENT_CONFIRM:
                setToolbarTitle("确认还款");
                mTvRepaymentAction.setText("确认还款");
                mRLRepaymentTimeInput.setVisibility(View.VISIBLE);
                mRLRemarkInput.setVisibility(View.VISIBLE);
                mRLAttachmentFileUpload.setVisibility(View.VISIBLE);
                // Runs before the click listener is set, so uploadFiles already exists when the
                // confirm check reads it.
                initAttachments();
                mTvRepaymentAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks date, then remarks, then attachments; the first missing one shows
                        // a toast and stops, so the confirmation dialog opens only when all three
                        // are present.
                        if(TextUtils.isEmpty(repaymentDate)){
                            ToastUtils.showShort("请先选择还款时间");
                        } else if(TextUtils.isEmpty(remarks)){
                            ToastUtils.showShort("请输入备注");
                        } else if(uploadFiles == null || uploadFiles.size() == 0){
                            ToastUtils.showShort("请添加附件凭证");
                        } else {
                            new MaterialDialog.Builder(DealerRepaymentActionActivity.this)
                                    .title("提示")
                                    .content("是否确认还款？")
                                    .positiveText("确认")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog,@NonNull DialogAction which) {
                                            // Even after this dialog, confirmRepayment sends
                                            // nothing unless the detail response has already set
                                            // isEarlyRepayment to 0 or 1.
                                            confirmRepayment();
                                        }
                                    })
                                    .negativeText("取消")
                                    .build()
                                    .show();

                        }
                    }
                });
                mTvRemarkInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The false argument to input keeps the positive button disabled while the
                        // field is empty. Whitespace-only text still passes it but trims to an
                        // empty string, which the confirm check then rejects.
                        new MaterialDialog.Builder(DealerRepaymentActionActivity.this)
                                .positiveText("确定")
                                .negativeText("取消")
                                .title("备注")
                                .input("请输入备注", "", false,
                                        new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(@NonNull MaterialDialog dialog,CharSequence input) {}
                                        })
                                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Trimming drops surrounding spaces, so "  paid  " is
                                        // stored and shown as "paid".
                                        remarks = dialog.getInputEditText().getText().toString().trim();
                                        mTvRemarkInput.setText(remarks);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .build().show();
                    }
                });
                mTvRepaymentTimeInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker opens on today's date from the device calendar.
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(
                                DealerRepaymentActionActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                        // DatePicker reports the month from 0, hence the +1; %02d
                                        // pads month and day, so month index 0 and day 5 become
                                        // "01" and "05".
                                        repaymentDate = String.format("%d-%02d-%02d",
                                                i,i1+1,i2);
                                        mTvRepaymentTimeInput.setText(repaymentDate);
                                    }
                                },
                                year,
                                month,
                                dayOfMonth);
                        // Setting the minimum to the current time blocks earlier days while today
                        // stays selectable.
                        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                        datePickerDialog.show();
                    }
                });
                break;
            case TYPE_REPAYMENT_APPLY:
                setToolbarTitle("还款申请");
                mTvRepaymentAction.setText("提交还款申请");
                // Apply mode collects no input; the request carries only guid.
                mTvRepaymentAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(DealerRepaymentActionActivity.this)
                                .title("提示")
                                .content("是否提交还款申请？")
                                .positiveText("确认")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog,@NonNull DialogAction which) {
                                        applyRepayment();
                                    }
                                })
                                .negativeText("取消")
                                .build()
                                .show();

                    }
                });
                break;
            case TYPE_REPAYMENT_EARLY:
                setToolbarTitle("提前还款申请");
                mTvRepaymentAction.setText("提前还款申请");
                // Early mode also collects no input and sends only guid.
                mTvRepaymentAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(DealerRepaymentActionActivity.this)
                                .title("提示")
                                .content("是否提交提前还款申请？")
                                .positiveText("确认")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog,@NonNull DialogAction which) {
                                        applyEarlyRepayment();
                                    }
                                })
                                .negativeText("取消")
                                .build()
                                .show();

                    }
                });
                break;
        }
    }

    /**
     * Submits an early repayment application with only the guid.
     */
    private void applyEarlyRepayment() {
        // Each of the three callbacks hides this indicator again.
        showLoading();

        Map<String, Object> param = new HashMap<>();
        // Only guid is sent; for this mode loadDetail asked for the detail with isEarlyRepayment
        // set to 1.
        param.put("guid",guid);

        ApiClient.getInstance().postJson(this, "/api/app/order/earlyrepayment/apply", param, new ResponseCallback<BaseResData>() {
            @Override
            public void onSuccess(BaseResData response) {
                hideLoading();
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showShort(response.getMessage());
                }
                // The same three string events follow a successful request in each of the three
                // submit methods, posted on the default EventBus for any subscriber that matches
                // them.
                EventBus.getDefault().post("refresh_dealer_order_list");
                EventBus.getDefault().post("refresh_dealer_index_all");
                EventBus.getDefault().post("refresh_dealer_wait_repayment_list");
                // RESULT_OK tells a caller that started this screen for a result that a submission
                // succeeded; finish then closes it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errorMessage) {
                // Failures only hide the indicator, so the screen stays open with its inputs
                // intact and the user can submit again.
                hideLoading();
            }

            @Override
            public void onErrorCode(int code, String errorMessage) {
                hideLoading();
            }
        });
    }

    /**
     * Confirms a repayment with the chosen date, remarks and uploaded attachments. The endpoint
     * depends on isEarlyRepayment from the detail response: 0 selects the normal endpoint and 1
     * the early one. Any other value, as before the detail has arrived, sends nothing.
     */
    private void confirmRepayment() {
        showLoading();

        // Replaced in both accepted branches; the empty value is never sent.
        String url = "";
        if(isEarlyRepayment == 0){
            url = "/api/app/order/repayment/confirm";
        } else if(isEarlyRepayment == 1){
            url = "/api/app/order/earlyrepayment/confirm";
        } else {
            // With neither value set, the method logs, hides the indicator raised above and
            // returns before any request.
            Logger.d("repaymentConfirm url");
            hideLoading();
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("guid",guid);
        param.put("remarks",remarks);
        // The list of UploadFile records parsed from the upload responses goes in unchanged as the
        // attachment list.
        param.put("repaymentRecordAttachments",uploadFiles);
        // Sent in the same year-month-day text form the picker produced.
        param.put("repaymentDate",repaymentDate);

        ApiClient.getInstance().postJson(this, url, param, new ResponseCallback<BaseResData>() {
            @Override
            public void onSuccess(BaseResData response) {
                hideLoading();
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showShort(response.getMessage());
                }
                EventBus.getDefault().post("refresh_dealer_order_list");
                EventBus.getDefault().post("refresh_dealer_index_all");
                EventBus.getDefault().post("refresh_dealer_wait_repayment_list");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
            }

            @Override
            public void onErrorCode(int code, String errorMessage) {
                hideLoading();
            }
        });
    }

    /**
     * Submits a normal repayment application carrying only guid, with the same success and failure
     * handling as the other two submit methods.
     */
    private void applyRepayment() {
        showLoading();

        Map<String, Object> param = new HashMap<>();
        param.put("guid",guid);
        ApiClient.getInstance().postJson(this, "/api/app/order/repayment/apply", param, new ResponseCallback<BaseResData>() {
            @Override
            public void onSuccess(BaseResData response) {
                hideLoading();
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showShort(response.getMessage());
                }
                EventBus.getDefault().post("refresh_dealer_order_list");
                EventBus.getDefault().post("refresh_dealer_index_all");
                EventBus.getDefault().post("refresh_dealer_wait_repayment_list");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
            }

            @Override
            public void onErrorCode(int code, String errorMessage) {
                hideLoading();
            }
        });

    }

    /**
     * Requests the detail shown on this screen. Apply mode adds isEarlyRepayment 0 and early mode
     * adds 1; confirm mode omits it, so the record's own value returned by the server decides
     * which confirm endpoint is used later.
     */
    private void loadDetail() {
        Map<String,Object> param = new HashMap<>();
        param.put("guid",guid);
        if(repaymentType == TYPE_REPAYMENT_APPLY){
            param.put("isEarlyRepayment",0);
        } else if(repaymentType == TYPE_REPAYMENT_EARLY){
            param.put("isEarlyRepayment",1);
        }
        ApiClient.getInstance().postJson(this, "/api/app/order/repayment/detail", param, new ResponseCallback<RepaymentDetail>() {
            @Override
            public void onSuccess(RepaymentDetail response) {
                // A null response is ignored, leaving the fields blank and isEarlyRepayment at -1.
                if(response != null){
                    // Stored before the fields are filled; this is the only place isEarlyRepayment
                    // changes from -1.
                    isEarlyRepayment = response.getIsEarlyRepayment();
                    showDetail(response);
                }
            }

            // Both failure callbacks are empty, so the fields stay blank and a later confirm sends
            // nothing while isEarlyRepayment is still -1.
            @Override
            public void onErrorCode(int code, String errorMessage) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Copies each detail value into its TextView on the response callback; amounts go through
     * formatDouble, overdue days and the annual rate through formatFloat.
     */
    private void showDetail(RepaymentDetail detail) {
        mTvOrderNumber.setText(detail.getOrderNumber());
        mTvDealerName.setText(detail.getDealerName());
        mTvCapitalName.setText(detail.getCapitalName());
        // Concatenating with "" turns the int into a String, because TextView.setText(int) would
        // treat the number as a resource id.
        mTvPeriod.setText("" + detail.getPeriod());
        if (detail.getIsOverdue() == 0) {
            mTvIsOverdue.setText("逾期");
        } else {
            mTvIsOverdue.setText("未逾期");
        }
        mTvVin.setText(detail.getVin());
        mTvOverdueDays.setText(NumberUtils.formatFloat(detail.getOverdueDays()));
        mTvPayableAmount.setText(NumberUtils.formatDouble(detail.getPayableAmount()));
        // Built per call with the device locale and used only for the payable date.
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        // A payable date of 0 leaves the field as the layout has it instead of showing the epoch
        // day.
        if(0 != detail.getPayableDate()){
            mTvPayableDate.setText(TimeUtils.millis2String(detail.getPayableDate(),mDateFormat));
        }

        mTvPayableDefaultInterestAmount.setText(NumberUtils.formatDouble(detail.getPayableDefaultInterestAmount()));
        mTvPayableInterestAmount.setText(NumberUtils.formatDouble(detail.getPayableInterestAmount()));
        mTvPayableTotalAmount.setText(NumberUtils.formatDouble(detail.getPayableTotalAmount()));
        mTvRepaymentAccount.setText(detail.getRepaymentAccount());
        // Maps the known state codes 0 to 4, -1 and -2 to labels; any other code clears the text.
        switch (detail.getState()){
            case 0:
                mTvState.setText("待还款");
                break;
            case 1:
                mTvState.setText("审核中");
                break;
            case 2:
                mTvState.setText("预审完成");
                break;
            case 3:
                mTvState.setText("待资方审核");
                break;
            case 4:
                mTvState.setText("已还款");
                break;
            case -1:
                mTvState.setText("审核失败");
                break;
            case -2:
                mTvState.setText("资方确认失败");
                break;
            default:
                mTvState.setText("");
                break;
        }
        mTvAnnualInterestRate.setText(NumberUtils.formatFloat(detail.getAnnualInterestRate()));
        mTvDischargeAmount.setText(NumberUtils.formatDouble(detail.getDischargeAmount()));
    }

    private void initAttachments() {
        // Created only here, so only confirm mode can start uploads; the null check in onDestroy
        // covers the other modes.
        compositeDisposable = new CompositeDisposable();
        uploadFiles = new ArrayList<>();
        // The adapter holds the same list instance, so additions and removals on uploadFiles show
        // after a notify call.
        uploadPicAdapter = new UploadPicAdapter(this, uploadFiles);
        // Four columns per row, and the grid does not scroll vertically on its own.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAttachments.setLayoutManager(manager);
        mRvAttachments.setAdapter(uploadPicAdapter);

        uploadPicAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {
                // Asks for storage read and write permissions at runtime; the picker opens only
                // when they are granted, otherwise a toast asks the user to allow them.
                AndPermission.with(DealerRepaymentActionActivity.this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                pickImages();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showShort("请允许相关权限");
                            }
                        })
                        .start();

            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the record at the adapter position from the shared list, so it is no
                // longer sent with the confirm request.
                uploadFiles.remove(position);
                uploadPicAdapter.notifyDataSetChanged();
                uploadPicAdapter.notifyItemRangeChanged(position, uploadFiles.size());
            }
        });
    }

    private void pickImages() {
        // Caps the total at nine images, so with 3 already uploaded at most 6 more can be picked.
        // Camera capture is allowed, and request code 101 is the one onActivityResult handles.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(9 - uploadFiles.size())
                .imageEngine(new GlideImageLoader())
                .restrictOrientation(-1)
                .forResult(101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Handles only the picker's request code with a successful result; a cancelled pick
        // changes nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            List<String> images = Matisse.obtainPathResult(data);
            // An empty selection returns before the loading indicator is shown.
            if (images == null || images.size() == 0) {
                return;
            }
            // Hidden again by the first upload result that reaches the subscriber or by an error.
            showLoading();
            // compress the picked images, upload each one and add the results to the list
            io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.<List<String>>just(images)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> paths) throws Exception {
                            // Luban's get compresses synchronously on the io thread and returns
                            // the compressed files as a list.
                            return top.zibin.luban.Luban.with(DealerRepaymentActionActivity.this).load(paths).get();
                        }
                    })
                    .flatMap(new Function<List<File>, org.reactivestreams.Publisher<File>>() {
                        @Override
                        public org.reactivestreams.Publisher<File> apply(List<File> files) throws Exception {
                            // Splits the list into one item per file so each file is uploaded
                            // separately.
                            return io.reactivex.Flowable.fromIterable(files);
                        }
                    })
                    .flatMap(new Function<File, org.reactivestreams.Publisher<String>>() {
                        @Override
                        public org.reactivestreams.Publisher<String> apply(File file) throws Exception {
                            // uploadFile runs synchronously on the io thread and returns the
                            // response body as a String; because each call finishes inside apply,
                            // the files upload one after another.
                            return io.reactivex.Flowable.just(ApiClient.getInstance().uploadFile("https://api.example:8443/api/upload/attachment", file));
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String response) throws Exception {
                            hideLoading();
                            Gson gson = new Gson();
                            // Empty responses and those that parse to null are skipped; each
                            // parsed record is appended, so attachments appear one by one as
                            // uploads finish.
                            if (!TextUtils.isEmpty(response)) {
                                UploadFile image = gson.fromJson(response, UploadFile.class);
                                if (image != null) {
                                    uploadFiles.add(image);
                                    uploadPicAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any exception in compressing, uploading or parsing ends the stream;
                            // records already added stay in the list and the remaining files are
                            // not uploaded.
                            hideLoading();
                            ToastUtils.showShort("上传失败");
                        }
                    });
            // Registered so onDestroy can cancel an upload chain that is still running.
            compositeDisposable.add(disposable);

        }
    }

    @Override
    protected void onDestroy() {
        // Null outside confirm mode. Clearing disposes pending uploads so their callbacks no
        // longer touch the list or views after the activity is destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        super.onDestroy();
    }
}
