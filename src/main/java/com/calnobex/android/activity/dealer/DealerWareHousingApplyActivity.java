/*
 * Shows a dealer order and collects its warehousing application, then submits it in one JSON
 * request. Fields the order already has are filled in and locked. The VIN drives a garage lookup,
 * a chosen garage drives a GPS-number lookup, and a date picker fills the warehousing date. Picked
 * images are compressed and uploaded off the main thread, and each reply is appended to the
 * attachment list. The VIN, garage guid, GPS number, date and attachments are shared fields,
 * written by callbacks and dialogs and read by submitApply, which validates them in a fixed order
 * before posting.
 */
package com.calnobex.android.activity.dealer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jiandandian.supervision.android.R;
import com.calnobex.android.adapter.UploadPicAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.GarageData;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.bean.UploadFile;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.GlideImageLoader;
import com.calnobex.android.prefs.NumberUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;
import org.greenrobot.eventbus.EventBus;

public class DealerWareHousingApplyActivity extends BaseActivity {
    /**
     * 订单编号
     */
    @BindView(R.id.order_number_tv)
    TextView mTvOrderNumber;

    /**
     * 品牌名称
     */
    @BindView(R.id.band_tv)
    TextView mTvBand;

    /**
     * 车系名称
     */
    @BindView(R.id.series_name_tv)
    TextView mTvSeriesName;

    /**
     * 车型名称
     */
    @BindView(R.id.model_name_tv)
    TextView mTvModelName;

    /**
     * 指导价格
     */
    @BindView(R.id.guidance_price_tv)
    TextView mTvGuidancePrice;

    /**
     * 车架号
     */
    @BindView(R.id.vin_et)
    EditText mEtVin;

    /**
     * 颜色
     */
    @BindView(R.id.color_et)
    EditText mEtColor;

    /**
     * 证件号
     */
    @BindView(R.id.certificate_no_et)
    EditText mEtCertificateNo;

    /**
     * 发动机号
     */
    @BindView(R.id.engine_no_et)
    EditText mEtEngineNo;

    /**
     * 入库车库
     */
    @BindView(R.id.garage_tv)
    TextView mTvGarage;

    /**
     * 车辆订单号
     */
    @BindView(R.id.vehicle_order_number_et)
    EditText mEtVehicleOrderNumber;

    /**
     * GPS编号
     */
    @BindView(R.id.gpsNo_tv)
    TextView mTvGpsNo;

    /**
     * 入库日期
     */
    @BindView(R.id.warehousingDate_tv)
    TextView mTvWarehousingDate;

    /**
     * 附件
     */
    @BindView(R.id.attachments_recycler_view)
    RecyclerView mRvAttachments;

    /**
     * Read from the intent extra "order_detail_data" in onCreate and dereferenced there before any
     * null check, so this screen needs the extra to be present.
     */
    private OrderDetail orderDetail;

    private UploadPicAdapter attachmentAdapter;
    /**
     * Starts with the order's voucher attachments, then its order attachments, then grows with
     * each upload and shrinks on delete. The adapter holds this same list, so every change needs a
     * notify call, and submitApply sends it as the value of warehousingRecordAttachments.
     */
    private List<UploadFile> attachments;

    /**
     * Parallel to garageNames: entry i of garageNames is the name of garages.get(i), so the dialog
     * position indexes both lists.
     */
    private List<GarageData> garages;
    /**
     * Created once in onCreate and cleared and refilled on each accepted garage reply, never
     * replaced, so the garage dialog and its null check always see the current object.
     */
    private List<String> garageNames;

    /**
     * Stays null until the first GPS reply, and taps on the GPS field are ignored while it is null
     * or empty.
     */
    private List<String> gpsNumbers;

    /**
     * -1 means nothing chosen and is passed as the preselected index, so the dialog opens with no
     * item checked. The VIN watcher resets garageIndex and loadGpsList resets gpsIndex.
     */
    private int garageIndex = -1;
    private int gpsIndex = -1;

    /**
     * Cached form values: submitApply re-reads the text fields before validating, so these match
     * the inputs only at the points where they are assigned.
     */
    private String vin;
    private String color;
    private String certificateNo;
    private String engineNo;
    /**
     * Taken only from the order and sent unchanged with the application.
     */
    private String vehicleCode;
    private String vehicleOrderNumber;
    /**
     * Holds the text "year-MM-dd" built in the date callback and stays null until a date is
     * picked, which submitApply rejects.
     */
    private String warehousingDate;
    private String gpsNo;

    private String orderGuid;
    /**
     * Set only by the garage dialog and cleared on every VIN edit, so a garage picked for an older
     * VIN never reaches the request.
     */
    private String garageGuid;

    /**
     * Collects the upload subscriptions created in onActivityResult.
     */
    private CompositeDisposable disposables;

    /**
     * The params map of the newest garage request; replies compare their own map to this one by
     * identity to detect that they are stale.
     */
    private Map<String, Object> requestParams;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_ware_housing_apply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("入库申请");

        garageNames = new ArrayList<>();

        // The fields below read this value, so it must be taken from the intent before anything
        // else uses it.
        orderDetail = getIntent().getParcelableExtra("order_detail_data");
        disposables = new CompositeDisposable();

        attachments = new ArrayList<>();
        // Prefilled files are copied into UploadFile with name, path and url, so the adapter and
        // the request handle them the same way as fresh uploads.
        List<AttachmentsDetail> voucherAttachments = orderDetail.getVoucherAttachments();
        List<AttachmentsDetail> orderAttachments = orderDetail.getOrderAttachments();
        if (voucherAttachments != null && voucherAttachments.size() > 0) {
            for (int i = 0; i < voucherAttachments.size(); i++) {
                AttachmentsDetail attachmentsDetail = voucherAttachments.get(i);

                UploadFile uploadFile = new UploadFile();
                uploadFile.setFileName(attachmentsDetail.getFileName());
                uploadFile.setFilePath(attachmentsDetail.getFilePath());
                uploadFile.setFileUrl(attachmentsDetail.getUrl());

                attachments.add(uploadFile);
            }
        }
        if (orderAttachments != null && orderAttachments.size() > 0) {
            for (int i = 0; i < orderAttachments.size(); i++) {
                AttachmentsDetail attachmentsDetail = orderAttachments.get(i);

                UploadFile uploadFile = new UploadFile();
                uploadFile.setFileName(attachmentsDetail.getFileName());
                uploadFile.setFilePath(attachmentsDetail.getFilePath());
                uploadFile.setFileUrl(attachmentsDetail.getUrl());

                attachments.add(uploadFile);
            }
        }

        // Must run after the list is filled, because the adapter is built on this list.
        setupAttachments();

        vehicleCode = orderDetail.getVehicleCode();
        orderGuid = orderDetail.getGuid();
        // Only a prefilled VIN starts a garage load here; with no VIN the garage list stays empty
        // until the user types one.
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getVin())) {
            vin = orderDetail.getVin();
            loadGarages();
        }
        // Calls setText on the VIN field while no watcher is attached yet, so this does not start
        // a second garage load.
        fillOrderInfo();

        // Registered after fillOrderInfo, so the setText there does not fire it; the prefilled VIN
        // already got its own garage load above. Each edit clears the garage and GPS choices and
        // requests a fresh list, and older replies are discarded by the check in loadGarages.
        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                vin = editable.toString().trim();
                // The garage field text is not cleared here; the garage reply sets it to the
                // placeholder or to empty.
                garageIndex = -1;
                garageGuid = null;
                gpsNo = null;
                mTvGpsNo.setText("");
                loadGarages();
            }
        });
    }

    /**
     * Lays the attachments out as a four-column grid whose layout manager never scrolls
     * vertically. Tapping the add tile first requests storage permissions at runtime: if they are
     * granted the picker opens, and if denied a toast is shown.
     */
    private void setupAttachments() {
        attachmentAdapter = new UploadPicAdapter(this, attachments);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAttachments.setLayoutManager(layoutManager);
        mRvAttachments.setAdapter(attachmentAdapter);

        attachmentAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {
                AndPermission.with(DealerWareHousingApplyActivity.this)
                        .runtime()
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                openMatisse();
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

            @Override
            public void onDeleteClick(int position) {
                // The position comes from the adapter, which shares this list, so it is also the
                // index to remove.
                attachments.remove(position);
                attachmentAdapter.notifyDataSetChanged();
                attachmentAdapter.notifyItemRangeChanged(position, attachments.size());
            }
        });
    }

    /**
     * Caps the picker so the total stays at nine; for example, with 3 attachments already present,
     * at most 6 more can be chosen. Request code 101 is the one onActivityResult checks.
     */
    private void openMatisse() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(9 - attachments.size())
                .imageEngine(new GlideImageLoader())
                .restrictOrientation(-1)
                .forResult(101);
    }

    /**
     * For each of the five order fields: when the order has a value, the field shows it and is
     * made non-focusable and non-clickable, so it cannot be edited. An empty value leaves the
     * field editable for the user to fill in.
     */
    private void fillOrderInfo() {
        mTvOrderNumber.setText(orderDetail.getOrderNumber());
        mTvBand.setText(orderDetail.getBrandName());
        mTvSeriesName.setText(orderDetail.getSeriesName());
        mTvModelName.setText(orderDetail.getModelName());
        // The guidance price is shown through NumberUtils.formatDouble instead of as the raw
        // double.
        mTvGuidancePrice.setText(NumberUtils.formatDouble(orderDetail.getGuidancePrice()));

        vin = orderDetail.getVin();
        if (!TextUtils.isEmpty(vin)) {
            mEtVin.setText(vin);
            mEtVin.clearFocus();
            mEtVin.setFocusable(false);
            mEtVin.setFocusableInTouchMode(false);
            mEtVin.setClickable(false);
        }

        color = orderDetail.getColor();
        if (!TextUtils.isEmpty(color)) {
            mEtColor.setText(color);
            mEtColor.clearFocus();
            mEtColor.setFocusable(false);
            mEtColor.setFocusableInTouchMode(false);
            mEtColor.setClickable(false);
        }

        certificateNo = orderDetail.getCertificateNo();
        if (!TextUtils.isEmpty(certificateNo)) {
            mEtCertificateNo.setText(certificateNo);
            mEtCertificateNo.clearFocus();
            mEtCertificateNo.setFocusable(false);
            mEtCertificateNo.setFocusableInTouchMode(false);
            mEtCertificateNo.setClickable(false);
        }

        engineNo = orderDetail.getEngineNo();
        if (!TextUtils.isEmpty(engineNo)) {
            mEtEngineNo.setText(engineNo);
            mEtEngineNo.clearFocus();
            mEtEngineNo.setFocusable(false);
            mEtEngineNo.setFocusableInTouchMode(false);
            mEtEngineNo.setClickable(false);
        }

        // The vehicle order number is never required by submitApply, so an editable empty field is
        // sent as an empty string.
        vehicleOrderNumber = orderDetail.getVehicleOrderNumber();
        if (!TextUtils.isEmpty(vehicleOrderNumber)) {
            mEtVehicleOrderNumber.setText(orderDetail.getVehicleOrderNumber());
            mEtVehicleOrderNumber.clearFocus();
            mEtVehicleOrderNumber.setFocusable(false);
            mEtVehicleOrderNumber.setFocusableInTouchMode(false);
            mEtVehicleOrderNumber.setClickable(false);
        }
    }

    /**
     * Each call builds a new map and records it in requestParams before posting, so only the
     * newest request's reply is applied. For example, if typing "A" and then "AB" sends two
     * requests and the "A" reply arrives last, its map is no longer requestParams and it is
     * dropped. Error callbacks do nothing, so the previous list and text stay.
     */
    private void loadGarages() {
        Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);

        requestParams = params;

        ApiClient.getInstance().postJson(this, "/api/app/garage/list",
                params, new ResponseCallback<BaseResData<GarageData>>() {
                    @Override
                    public void onSuccess(BaseResData<GarageData> data) {
                        // 忽略已被新请求取代的旧结果
                        if (requestParams != params) {
                            return;
                        }

                        if (data != null) {
                            // The reply list is copied into a new list, and the names are rebuilt
                            // in the same order so that indexes line up with garages.
                            garages = new ArrayList<>();
                            garages.addAll(data.getList());
                            garageNames.clear();
                            for (int i = 0; i < garages.size(); i++) {
                                GarageData garageData = garages.get(i);
                                garageNames.add(garageData.getGarageName());
                            }

                            // With no garages, the field shows a placeholder text; otherwise it is
                            // blanked so the user picks from the dialog.
                            if (garageNames.size() == 0) {
                                mTvGarage.setText("无车库信息");
                            } else {
                                mTvGarage.setText("");
                            }
                        }
                    }

                    @Override
                    public void onErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Single handler for the four views bound by the generated binding class, dispatched on view
     * id.
     */
    @OnClick({R.id.garage_tv, R.id.gpsNo_tv, R.id.warehousingDate_tv,
            R.id.ware_housing_apply_action_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.garage_tv:
                // No dialog opens until a garage reply with at least one entry has arrived.
                if (garageNames == null || garageNames.size() == 0) {
                    return;
                }
                new MaterialDialog.Builder(this)
                        .items(garageNames)
                        .itemsCallbackSingleChoice(garageIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Picking a garage stores its guid and starts the GPS lookup for
                                // it, so the GPS choice always belongs to the shown garage.
                                garageIndex = position;
                                mTvGarage.setText(garageNames.get(garageIndex));

                                GarageData garageData = garages.get(garageIndex);
                                garageGuid = garageData.getGuid();
                                loadGpsList(garageData.getGuid());
                                return true;
                            }
                        })
                        .show();
                break;

            case R.id.gpsNo_tv:
                // Same guard as for garages: no dialog until a GPS reply with at least one entry
                // has arrived.
                if (gpsNumbers == null || gpsNumbers.size() == 0) {
                    return;
                }
                new MaterialDialog.Builder(this)
                        .items(gpsNumbers)
                        .itemsCallbackSingleChoice(gpsIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                gpsIndex = position;

                                gpsNo = gpsNumbers.get(gpsIndex);
                                mTvGpsNo.setText(gpsNumbers.get(gpsIndex));
                                return true;
                            }
                        })
                        .show();
                break;

            case R.id.warehousingDate_tv:
                // The picker opens on today's date, and setMinDate below disables earlier days.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog pickerDialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based, hence month + 1; for example,
                                // month 2 and day 5 are formatted as "-03-05" after the year.
                                warehousingDate = String.format("%d-%02d-%02d",
                                        year, month + 1, dayOfMonth);

                                mTvWarehousingDate.setText(warehousingDate);
                            }
                        }, year, month, day);

                pickerDialog.getDatePicker().setMinDate((new Date()).getTime());

                pickerDialog.show();
                break;

            case R.id.ware_housing_apply_action_tv:
                submitApply();
                break;
        }
    }

    /**
     * Re-reads each text field, then validates in a fixed order and stops at the first failure
     * with a toast: VIN, colour, certificate number, engine number, garage, GPS number, date, and
     * at least one attachment. The vehicle order number is read but never required.
     */
    private void submitApply() {
        vin = mEtVin.getText().toString().trim();
        if (TextUtils.isEmpty(vin)) {
            ToastUtils.showShort("请输入车架号");
            return;
        }

        color = mEtColor.getText().toString().trim();
        if (TextUtils.isEmpty(color)) {
            ToastUtils.showShort("请输入颜色");
            return;
        }

        certificateNo = mEtCertificateNo.getText().toString().trim();
        if (TextUtils.isEmpty(certificateNo)) {
            ToastUtils.showShort("请输入证件号");
            return;
        }

        engineNo = mEtEngineNo.getText().toString().trim();
        if (TextUtils.isEmpty(engineNo)) {
            ToastUtils.showShort("请输入发动机号");
            return;
        }

        if (TextUtils.isEmpty(garageGuid)) {
            ToastUtils.showShort("请选择车库");
            return;
        }

        vehicleOrderNumber = mEtVehicleOrderNumber.getText().toString().trim();

        if (TextUtils.isEmpty(gpsNo)) {
            ToastUtils.showShort("请选择GPS编号");
            return;
        }

        if (TextUtils.isEmpty(warehousingDate)) {
            ToastUtils.showShort("请选择入库时间");
            return;
        }

        if (attachments.size() == 0) {
            ToastUtils.showShort("请上传附件凭证");
            return;
        }

        // Builds the request body from the validated fields, with orderGuid and vehicleCode taken
        // from the order.
        Map<String, Object> params = new HashMap<>();
        params.put("certificateNo", certificateNo);
        params.put("color", color);
        params.put("engineNo", engineNo);
        params.put("garageGuid", garageGuid);
        params.put("gpsNo", gpsNo);
        params.put("orderGuid", orderGuid);
        params.put("vehicleCode", vehicleCode);
        params.put("vehicleOrderNumber", vehicleOrderNumber);
        params.put("vin", vin);
        params.put("warehousingDate", warehousingDate);
        params.put("warehousingRecordAttachments", attachments);

        ApiClient.getInstance().postJson(this, "/api/app/order/warehousing/apply",
                params, new ResponseCallback<BaseResData>() {
                    @Override
                    public void onSuccess(BaseResData data) {
                        // On success, the server message is shown if one is present, two EventBus
                        // strings are posted so listening screens refresh, and the activity
                        // returns RESULT_OK and closes. Both error callbacks are empty, so on
                        // failure the form stays open with no message.
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            ToastUtils.showShort(data.getMessage());
                        }
                        EventBus.getDefault().post("refresh_dealer_order_list");
                        EventBus.getDefault().post("refresh_dealer_index_all");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Clears the GPS choice and re-reads the VIN from the field, so the query matches what is
     * shown.
     */
    private void loadGpsList(String garageGuid) {
        // Resetting the index makes the next GPS dialog open with nothing checked.
        gpsIndex = -1;
        gpsNo = null;

        vin = mEtVin.getText().toString().trim();

        Map<String, Object> params = new HashMap<>();
        params.put("orderGuid", orderGuid);
        params.put("garageGuid", garageGuid);
        params.put("vin", vin);

        ApiClient.getInstance().postJson(this, "/api/app/garage/gps/list",
                params, new ResponseCallback<BaseResData<String>>() {
                    @Override
                    public void onSuccess(BaseResData<String> data) {
                        // Each reply replaces gpsNumbers with a new list and sets the field to the
                        // placeholder when it is empty or to blank otherwise.
                        if (data != null) {
                            gpsNumbers = new ArrayList<>();
                            gpsNumbers.addAll(data.getList());

                            if (gpsNumbers.size() == 0) {
                                mTvGpsNo.setText("无GPS信息");
                            } else {
                                mTvGpsNo.setText("");
                            }
                        }
                    }

                    @Override
                    public void onErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Handles the picker result for request code 101. The chosen paths are compressed together by
     * Luban on an io thread, split into single files, and each file is uploaded with a blocking
     * call that returns the response body. Each response is parsed on the main thread into an
     * UploadFile and appended to the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            if (pathList == null || pathList.size() == 0) {
                return;
            }

            // The loading state shown here is hidden by both the success consumer and the error
            // consumer.
            showLoading();

            Disposable disposable = Flowable.<List<String>>just(pathList)
                    .subscribeOn(Schedulers.io()) // 在后台线程工作
                    // 后台线程压缩
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> pathList) throws Exception {
                            return Luban.with(DealerWareHousingApplyActivity.this).load(pathList).get();
                        }
                    })
                    // flatmap 连续多步操作
                    .flatMap(new Function<List<File>, Publisher<File>>() {
                        @Override
                        public Publisher<File> apply(List<File> files) throws Exception {
                            return Flowable.fromIterable(files);
                        }
                    })
                    .flatMap(new Function<File, Publisher<String>>() {
                        @Override
                        public Publisher<String> apply(File file) throws Exception {
                            // The upload runs synchronously when flatMap reaches this file, on the
                            // io thread chosen by subscribeOn, and produces one response string
                            // per file.
                            return Flowable.just(ApiClient.getInstance().uploadFile("https://upload.example:8443/api/upload/attachment", file));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())   // 在主线程
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            hideLoading();
                            Gson gson = new Gson();
                            // Empty responses and responses that parse to null are skipped without
                            // a message, so that file is left out of the list.
                            if (!TextUtils.isEmpty(s)) {
                                UploadFile uploadFile = gson.fromJson(s, UploadFile.class);
                                if (uploadFile != null) {
                                    attachments.add(uploadFile);
                                    attachmentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                        }
                    });
            // Registered in the shared container with any earlier upload subscriptions.
            disposables.add(disposable);
        }
    }
}
