/*
 * Shows one order's details and, while the order waits for its loan, collects the loan-entry
 * inputs. Everything arrives through observers on an activity-scoped OrderDetailViewModel: the
 * state value toggles rows and is cached in orderState, the two count values color the step dots,
 * and the detail object fills the text fields through bindOrderDetail. When the confirm count is 1
 * and orderState is 1, the attachment grid, loan-date row and remark row appear. Picked images are
 * compressed, uploaded one by one and parsed into the upload list. Attachments, the chosen date
 * and the remark are pushed into a shared CapitalOrderInputViewModel.
 */
package com.calnobex.android.fragment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jiandandian.supervision.android.R;
import com.calnobex.android.activity.NewDealerDetailActivity;
import com.calnobex.android.activity.ProductPropertyActivity;
import com.calnobex.android.adapter.UploadPicAdapter;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.OrderDetail;
import com.calnobex.android.bean.UploadFile;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.mvvm.CapitalOrderInputViewModel;
import com.calnobex.android.mvvm.orderdetail.OrderDetailViewModel;
import com.calnobex.android.prefs.GlideImageLoader;
import com.calnobex.android.prefs.NumberUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CapitalOrderInfoFragment extends BaseFragment {

    /**
     * Last value delivered by the state observer; it stays at the int default 0 until that
     * observer fires, and both the confirm observer and bindOrderDetail read it.
     */
    private int orderState;
    private String orderGuid;

    /**
     * Created only by initAttachmentList and handed to the adapter, so adding or removing entries
     * here changes what the grid shows; the picker caps it at 9.
     */
    private List<UploadFile> uploadFiles;
    private UploadPicAdapter uploadPicAdapter;

    private OrderDetail orderDetail;

    private CapitalOrderInputViewModel inputViewModel;
    /**
     * Starts empty and is passed to the remark dialog as its prefilled text, so reopening the
     * dialog shows the last confirmed remark.
     */
    private String remark = "";
    private String loanInputDate;

    /**
     * Created together with the attachment list; holds the upload subscriptions so onDestroyView
     * can cancel them.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    @BindView(R.id.order_number_tv)
    TextView mTvOrderNumber;
    @BindView(R.id.dealer_name_tv)
    TextView mTvDealerName;
    @BindView(R.id.cash_deposit_tv)
    TextView mTvCashDeposit;
    @BindView(R.id.discharge_amount_tv)
    TextView mTvDischargeAmount;
    @BindView(R.id.loan_date_input_tv)
    TextView mTvLoanInputDate;
    @BindView(R.id.repayment_account_tv)
    TextView mTvRepaymentAccount;
    @BindView(R.id.financial_product_name_tv)
    TextView mTvFinancialProductName;
    @BindView(R.id.valuation_price_tv)
    TextView mTvValuationPrice;
    @BindView(R.id.guidance_price_tv)
    TextView mTvGuidancePrice;
    @BindView(R.id.create_at_tv)
    TextView mTvCreateAt;
    @BindView(R.id.remark_input_tv)
    TextView mTvRemarkInput;
    @BindView(R.id.loan_date_tv)
    TextView mTvLoanDate;

    @BindView(R.id.order_state_tv)
    TextView mTvOrderState;

    @BindView(R.id.remark_input_rl)
    RelativeLayout mRLRemarkInput;
    @BindView(R.id.loan_date_input_rl)
    RelativeLayout mRLLoanInputDate;
    @BindView(R.id.order_attachments_recycler_view)
    RecyclerView mRVAttachments;
    @BindView(R.id.attachment_file_upload_rl)
    RelativeLayout mRLAttachmentFileUpload;
    //loan date
    @BindView(R.id.loan_date_rl)
    RelativeLayout mRLLoanDate;
    //create at
    @BindView(R.id.create_at_rl)
    RelativeLayout mRLCreateAt;
    //loan state
    @BindView(R.id.loan_state_rl)
    RelativeLayout mRLLoanState;
    @BindView(R.id.show_loan_apply_tv)
    TextView mTvShowLoanApply;
    @BindView(R.id.show_loan_confirm_tv)
    TextView mTvShowLoanConfirm;
    @BindView(R.id.show_loan_confirm_title_tv)
    TextView mTvShowLoanConfirmTitle;
    @BindView(R.id.show_loan_apply_title_tv)
    TextView mTvShowLoanApplyTitle;
    @BindView(R.id.discharge_amount_title_tv)
    TextView mTvDischargeAmountTitle;
    @BindView(R.id.order_state_rl)
    RelativeLayout mRLOrderState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reads the "guid" key that newInstance writes; without arguments orderGuid stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderGuid = bundle.getString("guid");
        }
        initObservers();
        return view;
    }

    private void initObservers() {
        // Scoped to the activity, so this fragment sees the same view model instance as the
        // hosting activity; observing with this ties each callback to the fragment's lifecycle.
        OrderDetailViewModel orderDetailViewModel = ViewModelProviders.of(getActivity()).get(OrderDetailViewModel.class);

        orderDetailViewModel.getState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer flag) {
                if (flag == null) {
                    return;
                }
                orderState = flag;
                // Only states 0 to 5 are handled, and each case only changes the rows it names;
                // any other value, or any row a case skips, keeps whatever visibility it already
                // had.
                switch (orderState) {
                    case 0:
                        mRLCreateAt.setVisibility(View.GONE);
                        mRLLoanDate.setVisibility(View.GONE);
                        break;
                    case 1:
                        mRLCreateAt.setVisibility(View.GONE);
                        mRLLoanDate.setVisibility(View.GONE);
                        mRLLoanState.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTvCreateAt.setVisibility(View.VISIBLE);
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mRLOrderState.setVisibility(View.VISIBLE);
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        mRLOrderState.setVisibility(View.VISIBLE);

                        break;
                    case 5:
                        mRLLoanDate.setVisibility(View.VISIBLE);
                        mRLOrderState.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        orderDetailViewModel.getShowLoanApplyBtn().observe(CapitalOrderInfoFragment.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer pendingCount) {
                // A count of 1 turns the apply step dot blue.
                if (pendingCount == 1) {
                    mTvShowLoanApply.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_blue_32));
                }

            }
        });
        orderDetailViewModel.getShowLoanConfirmBtn().observe(CapitalOrderInfoFragment.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer approvedCount) {
                // Acts only when orderState is already 1, so it depends on the state observer
                // having delivered first; otherwise this value changes nothing.
                if (approvedCount == 1) {
                    if (orderState == 1) {
                        // Each call builds a fresh list, adapter and disposable container,
                        // replacing any earlier ones.
                        initAttachmentList();
                        mRLAttachmentFileUpload.setVisibility(View.VISIBLE);
                        mRLLoanInputDate.setVisibility(View.VISIBLE);
                        mRLRemarkInput.setVisibility(View.VISIBLE);
                        mTvShowLoanApply.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_blue_32));
                        mTvShowLoanConfirm.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_blue_32));
                    }
                }
            }
        });
        orderDetailViewModel.getDetail().observe(CapitalOrderInfoFragment.this, new Observer<OrderDetail>() {
            @Override
            public void onChanged(@Nullable OrderDetail orderDetail) {
                if (orderDetail != null) {
                    // Cached so the dealer and product click handlers can read the guids from it.
                    CapitalOrderInfoFragment.this.orderDetail = orderDetail;
                    bindOrderDetail(orderDetail);
                }
            }
        });

        // Receives the attachments, loan date and remark entered in this fragment.
        inputViewModel = ViewModelProviders.of(getActivity()).get(CapitalOrderInputViewModel.class);
    }

    private void initAttachmentList() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        uploadFiles = new ArrayList<>();
        uploadPicAdapter = new UploadPicAdapter(getActivity(), uploadFiles);
        // Four columns; with vertical scrolling turned off, the grid does not scroll inside
        // itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRVAttachments.setLayoutManager(gridLayoutManager);
        mRVAttachments.setAdapter(uploadPicAdapter);
        uploadPicAdapter.setUploadListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onAddClick() {
                // The picker opens only if both storage permissions are granted. A denial only
                // passes the ask-for-permission message to ToastUtils.showShort.
                com.yanzhenjie.permission.AndPermission.with(CapitalOrderInfoFragment.this.getActivity())
                        .runtime()
                        .permission(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                launchImagePicker();
                            }
                        })
                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showShort("请允许相关权限");
                            }
                        })
                        .start();
            }

            @Override
            public void onDeleteClick(int position) {
                // Only the local list and grid change here; inputViewModel's attachment list is
                // rebuilt from uploadFiles on the next successful upload.
                uploadFiles.remove(position);
                uploadPicAdapter.notifyDataSetChanged();
                uploadPicAdapter.notifyItemRangeChanged(position, uploadFiles.size());
            }
        });
    }

    private void launchImagePicker() {
        com.zhihu.matisse.Matisse.from(CapitalOrderInfoFragment.this)
                .choose(com.zhihu.matisse.MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(9 - uploadFiles.size())
                .imageEngine(new GlideImageLoader())
                .restrictOrientation(-1)
                .forResult(101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a cancelled picker, fall through without doing anything.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            List<String> selects = com.zhihu.matisse.Matisse.obtainPathResult(data);
            // An empty selection returns before showLoading, so no loading state is left open.
            if (selects == null || selects.size() == 0) {
                return;
            }
            showLoading();
            // Runs on the io scheduler: Luban compresses the whole batch in one blocking get(),
            // the result is split into single files, each is uploaded with a blocking call, and
            // each response string reaches the main thread as its own emission.
            io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.just(selects)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list) throws Exception {
                            return top.zibin.luban.Luban.with(getActivity())
                                    .load(list)         //传人要压缩的图片列表
                                    .get();         //启动压缩
                        }
                    })
                    .flatMap(new Function<List<File>, org.reactivestreams.Publisher<File>>() {
                        @Override
                        public org.reactivestreams.Publisher<File> apply(List<File> files) throws Exception {
                            return io.reactivex.Flowable.fromIterable(files);
                        }
                    })
                    .flatMap(new Function<File, org.reactivestreams.Publisher<String>>() {
                        @Override
                        public org.reactivestreams.Publisher<String> apply(File file) throws Exception {
                            // The returned string is later parsed as UploadFile JSON, one response
                            // per compressed file.
                            return io.reactivex.Flowable.just(ApiClient.getInstance().uploadFile("https://server.example:8443/api/upload/attachment", file));
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // Runs once per uploaded file, so with 3 images the first response
                            // already hides the loading state.
                            hideLoading();
                            Gson gson = new Gson();
                            // An empty response adds nothing; a null parse result is skipped as
                            // well.
                            if (!TextUtils.isEmpty(s)) {
                                UploadFile uploadFile = gson.fromJson(s, UploadFile.class);
                                if (uploadFile != null) {
                                    uploadFiles.add(uploadFile);
                                    uploadPicAdapter.notifyDataSetChanged();

                                    //同步到CapitalOrderInputViewModel
                                    List<AttachmentsDetail> list = new ArrayList<>();
                                    for (int i = 0; i < uploadFiles.size(); i++) {
                                        UploadFile file = uploadFiles.get(i);
                                        AttachmentsDetail attachmentsDetail = new AttachmentsDetail();
                                        attachmentsDetail.setFileName(file.getFileName());
                                        attachmentsDetail.setFilePath(file.getFilePath());
                                        list.add(attachmentsDetail);
                                    }
                                    inputViewModel.setAttachments(list);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any error ends the stream, so files of the same batch not yet
                            // uploaded are not sent; only the loading state is cleared.
                            hideLoading();
                        }
                    });
            // Kept so onDestroyView can dispose the upload chain if the view goes away mid-upload.
            disposables.add(disposable);
        }
    }

    @OnClick({R.id.dealer_name_rl, R.id.financial_product_name_rl, R.id.loan_date_input_tv, R.id.remark_input_tv})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.dealer_name_rl: {
                // Taps made before the detail observer has delivered an order are ignored.
                if (orderDetail == null) {
                    break;
                }
                intent.setClass(getActivity(), NewDealerDetailActivity.class);
                // The detail page is opened with just_detail_page set and the dealer's guid from
                // the cached order.
                intent.putExtra("just_detail_page", true);
                intent.putExtra("guid", orderDetail.getDealerGuid());
                startActivity(intent);
            }
            break;
            case R.id.financial_product_name_rl: {
                if (orderDetail == null) {
                    break;
                }
                intent.setClass(getActivity(), ProductPropertyActivity.class);
                intent.putExtra("guid", orderDetail.getFinancialProductGuid());
                startActivity(intent);
            }
            break;
            case R.id.loan_date_input_tv: {
                showLoanDatePicker();
            }
            break;
            case R.id.remark_input_tv: {
                showRemarkDialog();
            }
            break;
        }
    }

    private void showLoanDatePicker() {
        // The picker opens on today's date.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month 0 and day 5 give the suffix -01-05.
                loanInputDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                mTvLoanInputDate.setText(loanInputDate);
                // The formatted date string is what inputViewModel.setName receives.
                inputViewModel.setName(loanInputDate);
            }
        }, year, month, day);
        // The earliest selectable day is the current moment's day, so past dates cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
        datePickerDialog.show();
    }

    private void showRemarkDialog() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .positiveText("确定")
                .negativeText("取消")
                .title("备注")
                .input("请输入备注", remark, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                }).inputRange(0, 50, getResources().getColor(R.color.white))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        // Trimmed text becomes the new remark, is shown in the row and is pushed
                        // to the input view model.
                        remark = dialog.getInputEditText().getText().toString().trim();
                        mTvRemarkInput.setText(remark);
                        inputViewModel.setRemark(remark);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                    }
                })
                .build();
        materialDialog.show();
    }

    private void bindOrderDetail(OrderDetail detail) {
        // Loan states 0, 1 and 2 color the apply and confirm dots and their titles grey or blue
        // step by step; any other value hides the whole loan-state row.
        int loanState = detail.getLoanState();
        if (loanState == 0) {
            mTvShowLoanApply.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_grey));
            mTvShowLoanConfirm.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_grey));
            mTvShowLoanApplyTitle.setTextColor(getResources().getColor(R.color.grey_99));
        } else if (loanState == 1) {
            mTvShowLoanApply.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_blue_32));
            mTvShowLoanConfirm.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_grey));
            mTvShowLoanApplyTitle.setTextColor(getResources().getColor(R.color.blue));
        } else if (loanState == 2) {
            mTvShowLoanApply.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_blue_32));
            mTvShowLoanConfirm.setBackground(getResources().getDrawable(R.drawable.bg_solid_circle_blue_32));
            mTvShowLoanConfirmTitle.setTextColor(getResources().getColor(R.color.blue));
            mTvShowLoanApplyTitle.setTextColor(getResources().getColor(R.color.blue));
        } else {
            mRLLoanState.setVisibility(View.GONE);
        }

        // The label comes from the cached orderState, not from the detail, so if the detail
        // arrives before any state value it shows the state-0 text.
        switch (orderState) {
            case 0:
                mTvOrderState.setText("待签约");
                break;
            case 1:
                mTvOrderState.setText("待放款");
                break;
            case 2:
                mTvOrderState.setText("放款待确认");
                break;
            case 3:
                mTvOrderState.setText("收款待确认");
                break;
            case 4:
                mTvOrderState.setText("未结清");
                break;
            case 5:
                mTvOrderState.setText("已结清");
                break;
        }

        mTvOrderNumber.setText(detail.getOrderNumber());
        mTvDealerName.setText(detail.getDealerName());

        // A null amount leaves the view's previous text in place rather than clearing it.
        if (detail.getCashDeposit() != null) {
            mTvCashDeposit.setText(NumberUtils.formatFloat(detail.getCashDeposit()));
        }
        if (detail.getDischargeAmount() != null) {
            mTvDischargeAmount.setText(NumberUtils.formatFloat(detail.getDischargeAmount()));
        }


        mTvRepaymentAccount.setText(detail.getRepaymentAccount());
        mTvFinancialProductName.setText(detail.getFinancialProductName());

        if (detail.getValuationPrice() != null) {
            mTvValuationPrice.setText(NumberUtils.formatFloat(detail.getValuationPrice()));
        }
        if (detail.getGuidancePrice() != null) {
            mTvGuidancePrice.setText(NumberUtils.formatFloat(detail.getGuidancePrice()));
        }

        // Creation time is shown down to the minute, the loan date only by day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // A timestamp of 0 or less is treated as absent and leaves the text unchanged.
        if (detail.getCreatedAt() > 0) {
            mTvCreateAt.setText(TimeUtils.millis2String(detail.getCreatedAt(), simpleDateFormat));
        }

        if (detail.getLoanDate() > 0) {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            mTvLoanDate.setText(TimeUtils.millis2String(detail.getLoanDate(), simpleDateFormat2));
        }

    }

    /**
     * Stores the guid under the key that onCreateView reads back.
     */
    public static CapitalOrderInfoFragment newInstance(String orderGuid) {
        Bundle bundle = new Bundle();
        bundle.putString("guid", orderGuid);
        CapitalOrderInfoFragment capitalOrderInfoFragment = new CapitalOrderInfoFragment();
        capitalOrderInfoFragment.setArguments(bundle);
        return capitalOrderInfoFragment;
    }

    @Override
    public void onDestroyView() {
        // Null when the attachment list was never built; clearing disposes any upload still
        // running, so its callbacks no longer touch the views.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // The layout id this fragment's view is built from.
        return R.layout.fragment_order_info;
    }
}
