/*
 * An Android screen where a dealer fills in a vehicle financing application. The dealer picks
 * brand, series and model from cascading server lists and chooses a repayment bank card. They also
 * enter prices and vehicle identifiers and attach three groups of images. Picking a brand loads
 * its series and picking a series loads its models, and each pick clears the levels below it
 * through shared index, name and list fields. Picked images go through a permission check, a
 * Matisse picker and onActivityResult, which compresses them with Luban, uploads each file and
 * appends the parsed result to the matching list on the main thread. submitOrder checks every
 * required field in a fixed order, posts the form as a map, broadcasts two EventBus refresh
 * strings and closes the screen.
 */
package com.calnobex.android.activity.dealer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnobex.android.adapter.UploadPicAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.CarBaseInfoData;
import com.calnobex.android.bean.DealerBanks;
import com.calnobex.android.bean.UploadFile;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.GlideImageLoader;
import com.calnobex.android.prefs.NumberUtils;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

import top.zibin.luban.Luban;

/**
 * Form state lives in fields shared by the dialog callbacks, the network callbacks and
 * submitOrder, so the selection flow, the loaders and validation all read and write the same
 * values.
 */
public class FinancingApplyActivity extends BaseActivity {

    /**
     * Each of the three recycler views shows one attachment group in a four-column grid, backed by
     * its own list and adapter.
     */
    @BindView(R.id.attachments_recycler_view)
    RecyclerView mRvAttachments;
    @BindView(R.id.voucher_attachments_recycler_view)
    RecyclerView mRvVoucherAttachments;
    @BindView(R.id.car_attachments_recycler_view)
    RecyclerView mRvCarAttachments;
    /**
     * The free-text inputs below are read only in submitOrder, and an empty trimmed value is left
     * out of the request entirely.
     */
    @BindView(R.id.vehicle_order_number_et)
    EditText mEtVehicleOrderNumber;
    @BindView(R.id.engine_no_et)
    EditText mEtEngineNo;
    @BindView(R.id.color_et)
    EditText mEtColor;
    @BindView(R.id.certificate_no_tv)
    EditText mEtCertificateNo;
    @BindView(R.id.vin_et)
    EditText mEtVin;
    /**
     * These text views show the chosen brand, series and model names. The loaders also write
     * placeholder text into the series and model views when a level has no entries.
     */
    @BindView(R.id.band_input_tv)
    TextView mTvBand;
    @BindView(R.id.car_series_input_tv)
    TextView mTvSeries;
    @BindView(R.id.car_model_input_tv)
    TextView mTvModel;
    /**
     * The series and model rows are made unclickable when their list comes back empty, and they
     * are re-enabled when a new brand is picked or a non-empty list loads.
     */
    @BindView(R.id.car_series_input_rl)
    RelativeLayout mRLSeries;
    @BindView(R.id.car_model_input_rl)
    RelativeLayout mRLCarModel;
    /**
     * Filled from the selected model's guidance price, not typed by the user.
     */
    @BindView(R.id.guidance_price_tv)
    TextView mTvGuidancePrice;
    /**
     * Parsed as a float in submitOrder, where non-numeric text and values of zero or less are
     * rejected with the same toast.
     */
    @BindView(R.id.opening_price_et)
    EditText mEtOpeningPrice;
    /**
     * Shows the chosen bank label, or a no-data text when the dealer bank list is empty.
     */
    @BindView(R.id.repayment_account_tv)
    TextView mTvRepaymentAccount;
    @BindView(R.id.repayment_account_rl)
    RelativeLayout mRLRepaymentAccount;

    /**
     * Each attachment list is the same instance handed to its adapter, so adding or removing an
     * entry and then notifying the adapter refreshes the grid. The lists' contents are sent at
     * submit.
     */
    private UploadPicAdapter orderAttachmentAdapter;
    private List<UploadFile> orderAttachments;

    private UploadPicAdapter voucherAttachmentAdapter;
    private List<UploadFile> voucherAttachments;

    /**
     * The car add handler refuses new picks once this list holds one entry, and submitOrder reads
     * only its first element.
     */
    private UploadPicAdapter carAttachmentAdapter;
    private List<UploadFile> carAttachments;

    /**
     * Collects the upload subscriptions created in onActivityResult so onDestroy can dispose of
     * them all at once.
     */
    private CompositeDisposable disposables;

    /**
     * Server lists whose positions line up with the parallel name lists, because each loader
     * appends names in the same loop order. A dialog position can therefore index either list.
     */
    private List<CarBaseInfoData> brandList;
    private List<CarBaseInfoData> seriesList;
    private List<CarBaseInfoData> modelList;
    private List<DealerBanks> dealerBanks;

    /**
     * A value of -1 means nothing is selected. Each index is passed as the preselected item to its
     * single-choice dialog, so a re-opened dialog shows the previous choice checked.
     */
    private int brandIndex = -1;
    private int seriesIndex = -1;
    private int modelIndex = -1;
    private int bankIndex = -1;

    /**
     * The name lists are what the selection dialogs display. They are created empty in onCreate
     * and filled by the loaders, so a dialog opened before its load finishes shows an empty list.
     */
    private List<String> brandNames;
    private List<String> seriesNames;
    private List<String> modelNames;
    private List<String> bankNames;

    /**
     * The selected values. An empty or null name counts as "not chosen", both in the series and
     * model click guards and in submitOrder's validation.
     */
    private String brandName;
    private String seriesName;
    private String modelName;
    /**
     * Boxed and null until a model is picked. After that it holds the model's guidance price,
     * which is also sent with the order.
     */
    private Float guidancePrice;
    private String repaymentAccountName;
    /**
     * The guid of the chosen dealer bank. It is sent as dealerBankGuid only when non-empty.
     */
    private String dealerBankGuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_financing_apply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The four name lists are created before any loader runs because both the cache path and
        // the network callbacks append to them. disposables must exist before any upload result
        // arrives.
        super.onCreate(savedInstanceState);

        setToolbarTitle("融资申请");

        setupBackConfirmation();

        brandNames = new ArrayList<>();
        seriesNames = new ArrayList<>();
        modelNames = new ArrayList<>();
        bankNames = new ArrayList<>();

        disposables = new CompositeDisposable();

        setupOrderAttachments();

        setupVoucherAttachments();

        setupCarAttachments();

        // 优先使用缓存的品牌列表，没有缓存时从服务器加载
        String bandListPrefs = SpHelper.getDefault().getString("band_list");
        // The brand list is read from the "band_list" preference as JSON. An empty or missing
        // value goes to the network instead, and so does JSON that parses to null.
        if (TextUtils.isEmpty(bandListPrefs)) {
            loadBrands();
        } else {
            brandList = GsonUtils.fromJson(bandListPrefs, new TypeToken<List<CarBaseInfoData>>() {
            }.getType());
            if (brandList != null) {
                for (int i = 0; i < brandList.size(); i++) {
                    brandNames.add(brandList.get(i).getName());
                }
            } else {
                loadBrands();
            }
        }

        // The dealer bank list is fetched on every visit and is not cached.
        loadDealerBanks();
    }

    /**
     * Builds each bank label by concatenating the bank name and card number, so a bank named "ABC"
     * with card number "1234" shows as "ABC1234". Entries are appended in list order, so a
     * position in bankNames picks the matching DealerBanks entry. Both error callbacks are empty,
     * which leaves dealerBanks null, and the repayment row's guard then ignores clicks.
     */
    private void loadDealerBanks() {
        Map<String, Object> params = new HashMap<>();
        ApiClient.getInstance().postJson(this, "/api/app/dealerBank/list", params, new ResponseCallback<BaseResData<DealerBanks>>() {
            @Override
            public void onSuccess(BaseResData<DealerBanks> result) {
                if (result != null) {
                    dealerBanks = result.getList();
                    // An empty list only changes the displayed text. The repayment click handler
                    // separately returns early when the list is empty.
                    if (dealerBanks.size() == 0) {
                        mTvRepaymentAccount.setText("无数据");
                    }
                    for (int i = 0; i < dealerBanks.size(); i++) {
                        // The local variable shadows the field, so the field is reached through
                        // the outer-class reference.
                        DealerBanks dealerBanks = FinancingApplyActivity.this.dealerBanks.get(i);
                        bankNames.add(dealerBanks.getBankName() + dealerBanks.getBankCardNumber());
                    }
                }
            }

            @Override
            public void onErrorCode(int code, String msg) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Puts a confirmation dialog on the toolbar back icon. finish runs only on the positive
     * button, and cancelling just closes the dialog. This is the same dialog shown by
     * onBackPressed and by the back-icon branch of onViewClick.
     */
    private void setupBackConfirmation() {
        ImageView back = findViewById(R.id.view_toolbar_back_iv);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(FinancingApplyActivity.this)
                        .title("提示").content("当前内容未保存，是否退出？").positiveText("确定").negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        }).show();
            }
        });
    }

    /**
     * Sets up the order attachment grid: four columns with vertical scrolling turned off on the
     * layout manager. The listener asks for storage permissions before picking and removes entries
     * by adapter position on delete.
     */
    private void setupOrderAttachments() {
        orderAttachments = new ArrayList<>();
        orderAttachmentAdapter = new UploadPicAdapter(this, orderAttachments);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAttachments.setLayoutManager(layoutManager);
        mRvAttachments.setAdapter(orderAttachmentAdapter);

        orderAttachmentAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {

                // Both storage permissions are requested at runtime. If they are granted, the
                // picker opens; if denied, a toast asks the user to allow them and nothing else
                // happens.
                AndPermission.with(FinancingApplyActivity.this).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                pickOrderImages();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                ToastUtils.showShort("请允许相关权限");
                            }
                        }).start();
            }

            // Removes by the adapter-reported position, which must be a valid index into
            // orderAttachments. After removal, the whole list and the shifted range are refreshed.
            @Override
            public void onDeleteClick(int position) {
                orderAttachments.remove(position);
                orderAttachmentAdapter.notifyDataSetChanged();
                orderAttachmentAdapter.notifyItemRangeChanged(position, orderAttachments.size());
            }
        });
    }

    /**
     * Same setup as the order grid, but it feeds voucherAttachments and opens the picker with the
     * voucher request code.
     */
    private void setupVoucherAttachments() {
        voucherAttachments = new ArrayList<>();
        voucherAttachmentAdapter = new UploadPicAdapter(this, voucherAttachments);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvVoucherAttachments.setLayoutManager(layoutManager);
        mRvVoucherAttachments.setAdapter(voucherAttachmentAdapter);

        voucherAttachmentAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {

                AndPermission.with(FinancingApplyActivity.this).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                pickVoucherImages();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                ToastUtils.showShort("请允许相关权限");
                            }
                        }).start();
            }

            @Override
            public void onDeleteClick(int position) {
                voucherAttachments.remove(position);
                voucherAttachmentAdapter.notifyDataSetChanged();
                voucherAttachmentAdapter.notifyItemRangeChanged(position, voucherAttachments.size());
            }
        });
    }

    /**
     * Same setup as the other grids, except the granted-permission branch limits this group to one
     * image.
     */
    private void setupCarAttachments() {
        carAttachments = new ArrayList<>();
        carAttachmentAdapter = new UploadPicAdapter(this, carAttachments);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvCarAttachments.setLayoutManager(layoutManager);
        mRvCarAttachments.setAdapter(carAttachmentAdapter);

        carAttachmentAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {

                AndPermission.with(FinancingApplyActivity.this).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // With one car image already attached, a toast reports the
                                // one-image limit instead of opening the picker. The null check
                                // also covers the list before setup.
                                if (carAttachments != null && carAttachments.size() >= 1) {
                                    ToastUtils.showShort("车辆图片最大上传数量为1张");
                                } else {
                                    pickCarImage();
                                }
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                ToastUtils.showShort("请允许相关权限");
                            }
                        }).start();
            }

            @Override
            public void onDeleteClick(int position) {
                carAttachments.remove(position);
                carAttachmentAdapter.notifyDataSetChanged();
                carAttachmentAdapter.notifyItemRangeChanged(position, carAttachments.size());
            }
        });
    }

    /**
     * The request codes tell onActivityResult which attachment group a picker result belongs to.
     */
    private static final int REQUEST_CODE_CHOOSE_ORDER = 101;
    private static final int REQUEST_CODE_CHOOSE_VOUCHER = 102;
    private static final int REQUEST_CODE_CHOOSE_CAR = 103;

    /**
     * Opens the Matisse picker for order images, with camera capture allowed and numbered
     * selection. maxSelectable caps the group at nine in total, so with 3 already attached the
     * picker allows 6 more.
     */
    private void pickOrderImages() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(9 - orderAttachments.size())
                .imageEngine(new GlideImageLoader())
                .restrictOrientation(-1)
                .forResult(REQUEST_CODE_CHOOSE_ORDER);
    }

    /**
     * Same as pickOrderImages, but counted against the voucher list, so with 2 vouchers attached
     * up to 7 can be picked.
     */
    private void pickVoucherImages() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(9 - voucherAttachments.size())
                .imageEngine(new GlideImageLoader())
                .restrictOrientation(-1)
                .forResult(REQUEST_CODE_CHOOSE_VOUCHER);
    }

    /**
     * The car picker allows a single image regardless of the list size; the one-image limit is
     * enforced in the add handler.
     */
    private void pickCarImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(1)
                .imageEngine(new GlideImageLoader())
                .restrictOrientation(-1)
                .forResult(REQUEST_CODE_CHOOSE_CAR);
    }

    /**
     * Fills brandList and brandNames from the server. The result is not written back to the
     * "band_list" preference, and errors are ignored, which leaves the brand dialog empty.
     */
    private void loadBrands() {
        Map<String, Object> params = new HashMap<>();
        ApiClient.getInstance().postJson(this, "/api/brand/list",
                params, new ResponseCallback<BaseResData<CarBaseInfoData>>() {
                    @Override
                    public void onSuccess(BaseResData<CarBaseInfoData> result) {
                        if (result != null) {
                            brandList = result.getList();
                            for (int i = 0; i < brandList.size(); i++) {
                                brandNames.add(brandList.get(i).getName());
                            }
                        }
                    }

                    @Override
                    public void onErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The three branches differ only in the target list and adapter. A cancelled picker, or an
        // unknown request code, does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_ORDER && resultCode == RESULT_OK) {
            final List<String> paths = Matisse.obtainPathResult(data);
            // An empty selection returns before showLoading, so no loading indicator is left
            // showing.
            if (paths == null || paths.size() == 0) {
                return;
            }
            showLoading();
            // The whole path list is emitted once on the io scheduler. Luban compresses every
            // image synchronously, each compressed file is then emitted on its own and uploaded,
            // and each response string is handled on the main thread. Any error in compression or
            // upload ends the stream in the error consumer, and files appended before the error
            // stay in the list.
            Disposable disposable = Flowable.just(paths)
                    .subscribeOn(Schedulers.io()) // 操作事件在子线程
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(@NonNull List<String> paths) throws Exception {
                            return Luban.with(FinancingApplyActivity.this).load(paths).get(); // 同步压缩图片
                        }
                    })
                    .flatMap(new Function<List<File>, Publisher<File>>() {
                        @Override
                        public Publisher<File> apply(@NonNull List<File> files) throws Exception {
                            return Flowable.fromIterable(files); // 逐个发送文件
                        }
                    })
                    .flatMap(new Function<File, Publisher<String>>() {
                        @Override
                        public Publisher<String> apply(@NonNull File file) throws Exception {
                            // uploadFile is called inside apply, so each upload blocks the io
                            // thread until it returns its response string.
                            return Flowable.just(ApiClient.getInstance().uploadFile("https://app.example:8443/api/upload/attachment", file)); // 上传图片
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread()) // 操作事件在主线程
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String fileData) throws Exception {
                            // hideLoading runs for every emitted result, so the indicator is
                            // dismissed when the first file's result arrives, not the last.
                            hideLoading();
                            Gson gson = new Gson();
                            // An empty response is skipped. A response that parses to a non-null
                            // UploadFile is appended, and the grid is fully refreshed.
                            if (!TextUtils.isEmpty(fileData)) {
                                UploadFile uploadFile = gson.fromJson(fileData, UploadFile.class);
                                if (uploadFile != null) {
                                    orderAttachments.add(uploadFile);
                                    orderAttachmentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            ToastUtils.showShort("上传失败");
                        }
                    });
            // Registering the disposable lets onDestroy cancel uploads still in flight.
            disposables.add(disposable);
        } else if (requestCode == REQUEST_CODE_CHOOSE_VOUCHER && resultCode == RESULT_OK) {
            final List<String> paths = Matisse.obtainPathResult(data);
            if (paths == null || paths.size() == 0) {
                return;
            }
            // Same pipeline as the order branch; results are appended to voucherAttachments.
            showLoading();
            Disposable disposable = Flowable.just(paths)
                    .subscribeOn(Schedulers.io()) // 操作事件在子线程
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(@NonNull List<String> paths) throws Exception {
                            return Luban.with(FinancingApplyActivity.this).load(paths).get(); // 同步压缩图片
                        }
                    })
                    .flatMap(new Function<List<File>, Publisher<File>>() {
                        @Override
                        public Publisher<File> apply(@NonNull List<File> files) throws Exception {
                            return Flowable.fromIterable(files); // 逐个发送文件
                        }
                    })
                    .flatMap(new Function<File, Publisher<String>>() {
                        @Override
                        public Publisher<String> apply(@NonNull File file) throws Exception {
                            return Flowable.just(ApiClient.getInstance().uploadFile("https://app.example:8443/api/upload/attachment", file)); // 上传图片
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread()) // 操作事件在主线程
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String fileData) throws Exception {
                            hideLoading();
                            Gson gson = new Gson();
                            if (!TextUtils.isEmpty(fileData)) {
                                UploadFile uploadFile = gson.fromJson(fileData, UploadFile.class);
                                if (uploadFile != null) {
                                    voucherAttachments.add(uploadFile);
                                    voucherAttachmentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            ToastUtils.showShort("上传失败");
                        }
                    });
            disposables.add(disposable);
        } else if (requestCode == REQUEST_CODE_CHOOSE_CAR && resultCode == RESULT_OK) {
            final List<String> paths = Matisse.obtainPathResult(data);
            if (paths == null || paths.size() == 0) {
                return;
            }
            // Same pipeline again; each result is appended to carAttachments, which submitOrder
            // reads by its first element.
            showLoading();
            Disposable disposable = Flowable.just(paths)
                    .subscribeOn(Schedulers.io()) // 操作事件在子线程
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(@NonNull List<String> paths) throws Exception {
                            return Luban.with(FinancingApplyActivity.this).load(paths).get(); // 同步压缩图片
                        }
                    })
                    .flatMap(new Function<List<File>, Publisher<File>>() {
                        @Override
                        public Publisher<File> apply(@NonNull List<File> files) throws Exception {
                            return Flowable.fromIterable(files); // 逐个发送文件
                        }
                    })
                    .flatMap(new Function<File, Publisher<String>>() {
                        @Override
                        public Publisher<String> apply(@NonNull File file) throws Exception {
                            return Flowable.just(ApiClient.getInstance().uploadFile("https://app.example:8443/api/upload/attachment", file)); // 上传图片
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread()) // 操作事件在主线程
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String fileData) throws Exception {
                            hideLoading();
                            Gson gson = new Gson();
                            if (!TextUtils.isEmpty(fileData)) {
                                UploadFile uploadFile = gson.fromJson(fileData, UploadFile.class);
                                if (uploadFile != null) {
                                    carAttachments.add(uploadFile);
                                    carAttachmentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            ToastUtils.showShort("上传失败");
                        }
                    });
            disposables.add(disposable);
        }
    }

    /**
     * One handler serves several clickable views. The model row and its text view share a branch
     * because the text view is clickable on its own and is toggled alongside the row.
     */
    @OnClick({R.id.view_toolbar_back_iv, R.id.band_input_rl, R.id.car_series_input_rl,
            R.id.car_model_input_rl, R.id.car_model_input_tv, R.id.repayment_account_rl, R.id.order_new_action_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.view_toolbar_back_iv:
                new MaterialDialog.Builder(this)
                        .title("提示").content("当前内容未保存，是否退出？").positiveText("确定").negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        }).show();
                break;
            case R.id.band_input_rl:
                // Picking a brand resets the series and model indexes and clears both name lists
                // before loadSeries runs, so the new series names are not appended to the old
                // ones. The series and model rows are re-enabled in case a previous load disabled
                // them. Returning true accepts the choice.
                new MaterialDialog.Builder(this).items(brandNames).itemsCallbackSingleChoice(brandIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        brandIndex = position;
                        seriesIndex = -1;
                        modelIndex = -1;

                        seriesNames.clear();
                        modelNames.clear();
                        // The dialog position indexes brandNames, which lines up with brandList
                        // because both are filled in the same order.
                        CarBaseInfoData brand = brandList.get(position);
                        loadSeries(brand.getGuid());

                        seriesName = "";
                        modelName = "";

                        mTvSeries.setText("");
                        mTvModel.setText("");

                        mRLSeries.setClickable(true);
                        mTvModel.setClickable(true);
                        mRLCarModel.setClickable(true);

                        brandName = brand.getName();
                        mTvBand.setText(brandName);

                        return true;
                    }
                }).show();
                break;
            case R.id.car_series_input_rl:
                // The series dialog opens only after a brand name is set; otherwise a toast asks
                // for a brand first.
                if (TextUtils.isEmpty(brandName)) {
                    ToastUtils.showShort("请选择品牌");
                    return;
                }
                new MaterialDialog.Builder(this).items(seriesNames).itemsCallbackSingleChoice(seriesIndex, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Picking a series clears the model selection and model names before
                        // loadModels refills them, mirroring the brand reset one level down.
                        seriesIndex = position;
                        CarBaseInfoData series = seriesList.get(position);

                        modelIndex = -1;
                        modelNames.clear();

                        modelName = "";
                        mTvModel.setText("");

                        seriesName = series.getName();
                        mTvSeries.setText(seriesName);

                        loadModels(series.getGuid());
                        return true;
                    }
                }).show();
                break;
            case R.id.car_model_input_rl:
            case R.id.car_model_input_tv:
                // The model dialog requires a series name, so a brand pick, which blanks
                // seriesName, blocks it again until a series is chosen.
                if (TextUtils.isEmpty(seriesName)) {
                    ToastUtils.showShort("请选择车系");
                    return;
                }
                new MaterialDialog.Builder(this).items(modelNames).itemsCallbackSingleChoice(modelIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Picking a model stores its guidance price for submitOrder and shows it
                        // formatted by NumberUtils.formatFloat.
                        modelIndex = position;
                        CarBaseInfoData model = modelList.get(position);
                        modelName = model.getName();
                        mTvModel.setText(modelName);
                        guidancePrice = model.getGuidancePrice();
                        mTvGuidancePrice.setText(NumberUtils.formatFloat(guidancePrice));

                        return true;
                    }
                }).show();
                break;
            case R.id.repayment_account_rl:
                // With no bank data loaded, or an empty list, the click is ignored and no dialog
                // opens.
                if (dealerBanks == null || dealerBanks.size() == 0) {
                    return;
                }
                new MaterialDialog.Builder(this).items(bankNames).itemsCallbackSingleChoice(bankIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        bankIndex = position;
                        // The label stored here, bank name plus card number, is what gets sent as
                        // repaymentAccount. dealerBankGuid comes from the same position in
                        // dealerBanks.
                        repaymentAccountName = bankNames.get(position);
                        mTvRepaymentAccount.setText(repaymentAccountName);

                        dealerBankGuid = dealerBanks.get(position).getGuid();

                        return true;
                    }
                }).show();
                break;
            case R.id.order_new_action_tv:
                submitOrder();
                break;
        }
    }

    /**
     * Checks run in a fixed order: brand, series, model, bank card, guidance price, opening price,
     * then the order, voucher and car attachment groups. The first failing check shows its toast
     * and returns without sending anything.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(brandName)) {
            ToastUtils.showShort("请选择品牌");
            return;
        }

        if (TextUtils.isEmpty(seriesName)) {
            ToastUtils.showShort("请选择车系");
            return;
        }

        if (TextUtils.isEmpty(modelName)) {
            ToastUtils.showShort("请选择型号");
            return;
        }

        if (TextUtils.isEmpty(repaymentAccountName)) {
            ToastUtils.showShort("请选择银行卡");
            return;
        }

        // The guidance price comes from the chosen model and must be greater than zero.
        if (guidancePrice <= 0) {
            ToastUtils.showShort("厂商指导价必须大于0");
            return;
        }

        // Empty or non-numeric text makes parseFloat throw. That case shows the same message as a
        // price of zero or less.
        float openingPrice;
        try {
            openingPrice = Float.parseFloat(mEtOpeningPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入购买价，购买价格必须大于0");
            return;
        }
        // For example, "0" or "-5" is rejected here, while "12.5" passes as 12.5f.
        if (openingPrice <= 0) {
            ToastUtils.showShort("请输入购买价，购买价格必须大于0");
            return;
        }

        // Each attachment group needs at least one uploaded entry.
        if (orderAttachments.size() <= 0) {
            ToastUtils.showShort("请上传附件");
            return;
        }

        if (voucherAttachments.size() <= 0) {
            ToastUtils.showShort("请上传购买附件");
            return;
        }

        if (carAttachments.size() == 0) {
            ToastUtils.showShort("请上传车辆图片");
            return;
        }

        String vehicleOrderNumber = mEtVehicleOrderNumber.getText().toString().trim();
        String engineNo = mEtEngineNo.getText().toString().trim();
        String color = mEtColor.getText().toString().trim();
        String certificateNo = mEtCertificateNo.getText().toString().trim();
        String vin = mEtVin.getText().toString().trim();

        // Brand, series and model names are always sent. Vehicle order number, engine number,
        // color, certificate number and VIN are added only when their trimmed text is non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("brandName", brandName);
        params.put("seriesName", seriesName);
        params.put("modelName", modelName);
        if (!TextUtils.isEmpty(vehicleOrderNumber)) {
            params.put("vehicleOrderNumber", vehicleOrderNumber);
        }
        if (!TextUtils.isEmpty(engineNo)) {
            params.put("engineNo", engineNo);
        }
        if (!TextUtils.isEmpty(color)) {
            params.put("color", color);
        }
        if (!TextUtils.isEmpty(certificateNo)) {
            params.put("certificateNo", certificateNo);
        }
        if (!TextUtils.isEmpty(vin)) {
            params.put("vin", vin);
        }

        if (!TextUtils.isEmpty(dealerBankGuid)) {
            params.put("dealerBankGuid", dealerBankGuid);
        }
        // The two attachment lists are put into the map as the UploadFile lists themselves.
        params.put("openingPrice", openingPrice);
        params.put("guidancePrice", guidancePrice);
        params.put("repaymentAccount", repaymentAccountName);
        params.put("orderAttachments", orderAttachments);
        params.put("voucherAttachments", voucherAttachments);
        // Only the first car attachment is used, and it is sent as separate name and path fields.
        UploadFile carAttach = carAttachments.get(0);
        params.put("vehiclePicName", carAttach.getFileName());
        params.put("vehiclePicPath", carAttach.getFilePath());

        // On success, any server message is shown as a toast, two refresh strings are posted on
        // the default EventBus, and the screen closes. Both error callbacks are empty, so on
        // failure the form stays as filled in.
        ApiClient.getInstance().postJson(this, "/api/app/order/new", params, new ResponseCallback<BaseResData>() {
            @Override
            public void onSuccess(BaseResData result) {

                if (!TextUtils.isEmpty(result.getMessage())) {
                    ToastUtils.showShort(result.getMessage());
                }
                EventBus.getDefault().post("refresh_dealer_index_all");
                EventBus.getDefault().post("refresh_dealer_order_list");
                finish();
            }

            @Override
            public void onErrorCode(int code, String msg) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Shows loading, and every callback path hides it. Series names are appended to seriesNames,
     * which the brand pick cleared beforehand. An empty list disables the series row and shows a
     * no-series placeholder, while a non-empty list re-enables it with blank text.
     */
    private void loadSeries(String brandGuid) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("guid", brandGuid);
        ApiClient.getInstance().postJson(this, "/api/series/list",
                params, new ResponseCallback<BaseResData<CarBaseInfoData>>() {
                    @Override
                    public void onSuccess(BaseResData<CarBaseInfoData> result) {
                        if (result != null) {
                            seriesList = result.getList();
                            if (seriesList.size() == 0) {
                                mRLSeries.setClickable(false);
                                mTvSeries.setText("当前品牌无车系");
                            } else {
                                mRLSeries.setClickable(true);
                                mTvSeries.setText("");
                            }
                            for (int i = 0; i < seriesList.size(); i++) {
                                seriesNames.add(seriesList.get(i).getName());
                            }
                            hideLoading();
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        hideLoading();
                    }

                    @Override
                    public void onErrorCode(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * Same pattern as loadSeries for models. An empty list disables both the model row and its
     * text view and shows a no-model placeholder. Names are appended to modelNames, which the
     * series pick cleared beforehand.
     */
    private void loadModels(String seriesGuid) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("guid", seriesGuid);
        ApiClient.getInstance().postJson(this, "/api/model/list",
                params, new ResponseCallback<BaseResData<CarBaseInfoData>>() {
                    @Override
                    public void onSuccess(BaseResData<CarBaseInfoData> result) {
                        if (result != null) {
                            hideLoading();
                            modelList = result.getList();
                            if (modelList.size() == 0) {
                                mRLCarModel.setClickable(false);
                                mTvModel.setClickable(false);
                                mTvModel.setText("当前车系无型号");
                            } else {
                                mTvModel.setText("");
                                mTvModel.setClickable(true);
                                mRLCarModel.setClickable(true);
                            }
                            for (int i = 0; i < modelList.size(); i++) {
                                modelNames.add(modelList.get(i).getName());
                            }
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        hideLoading();
                    }

                    @Override
                    public void onErrorCode(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * The system back key gets the same confirmation as the toolbar icon. super is not called, so
     * the screen stays open unless the positive button calls finish.
     */
    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(this)
                .title("提示").content("当前内容未保存，是否退出？").positiveText("确定").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }).show();
    }

    /**
     * Disposing before super.onDestroy drops pending upload results, so they never reach this
     * screen's lists and adapters after it is gone.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
