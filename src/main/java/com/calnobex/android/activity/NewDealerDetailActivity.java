/*
 * Shows one dealer's stored profile, fetched with the guid passed in the launching intent, and,
 * unless opened in detail-only mode, lets the user go on to sign a capital contract. onCreate
 * installs a toolbar preview button, picks the title and action visibility from the intent, then
 * posts the guid to the detail endpoint. The success callback saves the result in dealerDetail,
 * and fillDetailViews copies each section into the bound views. onViewClick then expands or
 * collapses sections and, reading the saved dealerDetail, opens long text in another screen. The
 * action button requests a contract URL and opens it for a result; a RESULT_OK return broadcasts
 * refresh events over EventBus and closes this screen.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.activity.capital.NeedCookieWebViewActivity;
import com.calnobex.android.adapter.BanksInfoAdapter;
import com.calnobex.android.adapter.OwnerShipStructuresAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.ContractData;
import com.calnobex.android.bean.DealerActualController;
import com.calnobex.android.bean.DealerBanks;
import com.calnobex.android.bean.DealerBriefInfo;
import com.calnobex.android.bean.DealerDetail;
import com.calnobex.android.bean.DealerEssentialInfo;
import com.calnobex.android.bean.DealerFinancialManager;
import com.calnobex.android.bean.DealerLeadingOfficial;
import com.calnobex.android.bean.DealerLegalPerson;
import com.calnobex.android.bean.OwnershipStructures;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Every field below is bound by ButterKnife from ids in the layout returned by getLayoutId. Most
 * sections pair a clickable header row, an ExpandableLayout holding the details, and an arrow
 * image that onViewClick updates after each toggle.
 */
public class NewDealerDetailActivity extends BaseActivity {


    @BindView(R.id.actual_controller_expand_layout)
    ExpandableLayout mELActualController;
    @BindView(R.id.ownership_structures_recycler_view)
    RecyclerView mRvOwnershipStructures;
    @BindView(R.id.bank_info_recycler_view)
    RecyclerView mRvBankInfo;
    @BindView(R.id.company_info_rl)
    RelativeLayout mRLCompanyInfo;
    @BindView(R.id.company_info_expand_layout)
    ExpandableLayout mELCompanyInfo;
    @BindView(R.id.actual_controller_rl)
    RelativeLayout mRLActualController;
    @BindView(R.id.legal_person_rl)
    RelativeLayout mRLLegalPerson;
    @BindView(R.id.legal_person_expand_layout)
    ExpandableLayout mELLegalPerson;
    @BindView(R.id.general_manager_rl)
    RelativeLayout mRLGeneralManager;
    @BindView(R.id.general_manager_expand_layout)
    ExpandableLayout mELGeneralManager;
    @BindView(R.id.brief_info_rl)
    RelativeLayout mRLBriefInfo;
    @BindView(R.id.brief_info_expand_layout)
    ExpandableLayout mELBriefInfo;
    @BindView(R.id.financial_manager_rl)
    RelativeLayout mRLFinancialManager;
    @BindView(R.id.financial_manager_expand_layout)
    ExpandableLayout mELFinancialManager;
    @BindView(R.id.company_arrow_iv)
    ImageView mIvCompanyArrow;
    @BindView(R.id.actual_controller_arrow_iv)
    ImageView mIvActualControllerArrow;
    @BindView(R.id.leading_official_arrow_iv)
    ImageView mIvLeadingOfficialArrow;
    @BindView(R.id.brief_info_arrow_iv)
    ImageView mIvBriefArrow;
    @BindView(R.id.financial_manager_arrow_iv)
    ImageView mIvFinancialManagerArrow;
    @BindView(R.id.contract_id_tv)
    TextView mTvContractId;
    @BindView(R.id.enterprise_name_tv)
    TextView mTvEnterpriseName;
    @BindView(R.id.registered_capital_tv)
    TextView mTvRegisteredCapital;
    @BindView(R.id.paid_capital_tv)
    TextView mTvPaidCapital;
    @BindView(R.id.registration_date_tv)
    TextView mTvRegistrationDate;
    @BindView(R.id.opening_date_tv)
    TextView mTvOpeningDate;
    @BindView(R.id.customer_manager_tv)
    TextView mTvCustomerManager;
    @BindView(R.id.businessLicenseNo_tv)
    TextView mTvBusinessLicenseNo;
    @BindView(R.id.staffs_number_tv)
    TextView mTvStaffsNumber;
    @BindView(R.id.source_tv)
    TextView mTvSource;
    @BindView(R.id.credit_tv)
    TextView mTvCredit;
    @BindView(R.id.loan_ratio_tv)
    TextView mTvLoanRatio;
    @BindView(R.id.first_dealer_name_tv)
    TextView mTvFirstDealerName;
    @BindView(R.id.brief_info_contacts_tv)
    TextView mTvBriefContacts;
    @BindView(R.id.brief_info_telephone_tv)
    TextView mTvBriefTelephone;
    @BindView(R.id.brief_info_email_tv)
    TextView mTvBriefEmail;
    @BindView(R.id.brief_info_business_address_tv)
    TextView mTvBriefBusinessAddress;
    @BindView(R.id.brief_business_area_tv)
    TextView mTvBriefBusinessArea;
    @BindView(R.id.brief_registered_address_tv)
    TextView mTvBriefRegisteredAddress;
    @BindView(R.id.brief_brand_type_tv)
    TextView mTvBriefBrandType;
    @BindView(R.id.brief_brands_tv)
    TextView mTvBriefBrands;
    @BindView(R.id.brief_introduction_check_tv)
    TextView mTvIntroduction;
    @BindView(R.id.actual_controller_name_tv)
    TextView mTvActualName;
    @BindView(R.id.actual_controller_telephone_tv)
    TextView mTvActualTelephone;
    @BindView(R.id.actual_controller_workResume_tv)
    TextView mTvActualWorkResume;
    @BindView(R.id.actual_controller_employment_years_tv)
    TextView mTvActualEmploymentYears;
    @BindView(R.id.actual_controller_id_number_tv)
    TextView mTvActualIdNumber;
    @BindView(R.id.actual_controller_spouse_telephone_tv)
    TextView mTvActualSpouseTelephone;
    @BindView(R.id.actual_controller_spouse_id_number_tv)
    TextView mTvActualSpouseIdNumber;
    @BindView(R.id.actual_controller_spouse_name_tv)
    TextView mTvActualSpouseName;
    @BindView(R.id.legal_person_name_tv)
    TextView mTvLegalName;
    @BindView(R.id.legal_person_telephone_tv)
    TextView mTvLegalTelephone;
    @BindView(R.id.legal_person_workResume_tv)
    TextView mTvLegalWorkResume;
    @BindView(R.id.legal_person_employment_years_tv)
    TextView mTvLegalEmploymentYears;
    @BindView(R.id.legal_person_idNumber_tv)
    TextView mTvLegalIdNumber;
    @BindView(R.id.legal_person_spouse_telephone_tv)
    TextView mTvLegalSpouseTelephone;
    @BindView(R.id.legal_person_spouse_id_number_tv)
    TextView mTvLegalSpouseIdNumber;
    @BindView(R.id.legal_person_spouseName_tv)
    TextView mTvLegalSpouseName;
    @BindView(R.id.leading_official_name_tv)
    TextView mTvLeadingName;
    @BindView(R.id.leading_official_telephone_tv)
    TextView mTvLeadingTelephone;
    @BindView(R.id.leading_official_work_resume_tv)
    TextView mTvLeadingWorkResume;
    @BindView(R.id.leading_official_employment_years_tv)
    TextView mTvLeadingEmploymentYears;
    @BindView(R.id.leading_official_idNumber_tv)
    TextView mTvLeadingIdNumber;
    @BindView(R.id.leading_official_spouse_telephone_tv)
    TextView mTvLeadingSpouseTelephone;
    @BindView(R.id.leading_official_spouse_id_number_tv)
    TextView mTvLeadingSpouseIdNumber;
    @BindView(R.id.leading_official_spouseName_tv)
    TextView mTvLeadingSpouseName;
    @BindView(R.id.financial_manager_name_tv)
    TextView mTvFinancialName;
    @BindView(R.id.financial_manager_telephone_tv)
    TextView mTvFinancialTelephone;
    @BindView(R.id.financial_manager_workResume_tv)
    TextView mTvFinancialWorkResume;
    @BindView(R.id.inancial_manager_employment_years_tv)
    TextView mTvFinancialEmploymentYears;
    @BindView(R.id.financial_manager_id_number_tv)
    TextView mTvFinancialIdNumber;
    @BindView(R.id.financial_manager_marital_status_tv)
    TextView mTvFinancialMaritalStatus;
    /**
     * Label of the ownership check row; onViewClick swaps it between the expand and collapse
     * texts, and hideOwnershipStructures replaces it with a grey placeholder.
     */
    @BindView(R.id.ownership_structures_check_tv)
    TextView mTvOwnershipStructuresCheck;
    /**
     * Label of the bank check row; handled like the ownership label, by onViewClick and
     * hideBankInfo.
     */
    @BindView(R.id.bank_info_check_tv)
    TextView mTvBankInfoCheck;
    @BindView(R.id.ownership_structures_check_arrow_iv)
    ImageView mIvOwnershipStructuresArrow;
    @BindView(R.id.bank_info_check_arrow_iv)
    ImageView mIvBankInfoArrow;
    @BindView(R.id.legal_person_arrow_iv)
    ImageView mIvLegalPersonArrow;
    @BindView(R.id.dealer_detail_action_tv)
    TextView mTvAction;
    /**
     * Tap area of the bank row; hideBankInfo makes it unclickable so taps no longer reach
     * onViewClick.
     */
    @BindView(R.id.bank_info_check_click_ll)
    LinearLayout mLLBankInfoCheck;
    /**
     * Tap area of the ownership row; hideOwnershipStructures makes it unclickable in the same way.
     */
    @BindView(R.id.ownership_structures_check_click_ll)
    LinearLayout mLLOwnershipStructuresCheck;

    /**
     * Show state of the ownership list, flipped only in onViewClick. It starts false, so the first
     * tap on the row reveals the list.
     */
    private boolean ownershipStructuresExpanded;
    /**
     * Show state of the bank list, kept the same way as the ownership flag.
     */
    private boolean bankInfoExpanded;
    /**
     * Request code for the contract screen opened in openContractForSigning; onActivityResult acts
     * only on results that carry it.
     */
    public static final int REQUEST_CODE_SIGN = 123;
    /**
     * Null until setupPreviewContractButton inflates it; the detail callback then shows or hides
     * it.
     */
    private TextView previewContractTv;
    /**
     * Intent extra key. When true the screen is view-only: a different title and no action button.
     * A missing extra reads as false.
     */
    public static final String JUST_DETAIL_PAGE = "just_detail_page";
    private boolean justDetailPage;
    /**
     * Assigned only in the detail request's success callback, so it stays null until a response
     * arrives. The preview button and the text-opening click cases check for null before reading
     * it.
     */
    private DealerDetail dealerDetail;
    /**
     * Dealer key from the "guid" intent extra, sent to both the detail and the contract endpoints.
     */
    private String guid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadDealerDetail. The detail success callback toggles previewContractTv,
        // which only exists once this has inflated it.
        setupPreviewContractButton();
        // A missing extra gives false, which is the signing mode with the action button visible.
        justDetailPage = getIntent().getBooleanExtra(JUST_DETAIL_PAGE, false);
        guid = getIntent().getStringExtra("guid");
        // In view-only mode the action button is removed with GONE, so openContractForSigning
        // cannot be reached from this screen.
        if (justDetailPage) {
            setToolbarTitle("经销商详情");
            mTvAction.setVisibility(View.GONE);
        } else {
            setToolbarTitle("企业信息");
            mTvAction.setVisibility(View.VISIBLE);
        }
        // Runs last, after the preview button exists and guid has been read, since the request
        // body and the callback both depend on them.
        loadDealerDetail();
    }


    private void setupPreviewContractButton() {
        // Inflated without a parent and handed to the toolbar through setToolbarActionView; the
        // text view is then looked up inside it.
        View previewContractView = LayoutInflater.from(this).inflate(R.layout.view_preview_contract, null);
        setToolbarActionView(previewContractView);
        previewContractTv = (TextView) previewContractView.findViewById(R.id.preview_contract_tv);
        previewContractTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewDealerDetailActivity.this, WebViewActivity.class);
                // dealerDetail is read when the button is tapped, not during setup. A tap before
                // the detail has arrived therefore opens the web view with an empty url instead of
                // failing on null.
                String url = dealerDetail == null ? "" : dealerDetail.getViewpdfUrl();
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout for this screen; every id used by the @BindView fields and the @OnClick list
        // must exist in it.
        return R.layout.activity_capital_dealer_detail;
    }

    private void loadDealerDetail() {
        // With no guid no request is sent, so dealerDetail stays null and every view keeps the
        // default it was inflated with.
        if (TextUtils.isEmpty(guid)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/dealer/detail", map, new ResponseCallback<DealerDetail>() {
            @Override
            public void onSuccess(DealerDetail bean) {
                // Stored before fillDetailViews runs, because that method reads the ownership and
                // bank lists from this field rather than from its parameter.
                dealerDetail = bean;
                // The preview button appears only when the detail carries a non-empty PDF url; a
                // null or empty url hides it.
                if (TextUtils.isEmpty(dealerDetail.getViewpdfUrl())) {
                    previewContractTv.setVisibility(View.GONE);
                } else {
                    previewContractTv.setVisibility(View.VISIBLE);
                }
                fillDetailViews(bean);
            }

            // Both failure callbacks are empty, so a failed load leaves the page as inflated and
            // dealerDetail null; the text-opening taps then do nothing.
            @Override
            public void onErrorCode(int errorCode, String msg) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * One handler for every tappable view: the six section headers, the two list check rows, the
     * five text links and the action button. Each id needs a matching case below.
     */
    @OnClick({R.id.company_info_rl
            , R.id.actual_controller_rl
            , R.id.legal_person_rl
            , R.id.general_manager_rl
            , R.id.brief_info_rl
            , R.id.financial_manager_rl
            , R.id.ownership_structures_check_click_ll
            , R.id.brief_introduction_check_tv
            , R.id.bank_info_check_click_ll
            , R.id.actual_controller_workResume_tv
            , R.id.legal_person_workResume_tv
            , R.id.leading_official_work_resume_tv
            , R.id.financial_manager_workResume_tv
            , R.id.dealer_detail_action_tv
    })
    public void onViewClick(final View view) {
        // Shared by the five cases that open CVHTMLActivity; the other cases never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.company_info_rl:
                // The arrow is chosen from isExpanded() read after toggle(). Keep that order, or the icon shows
                // the state from before the click.
                mELCompanyInfo.toggle();
                if (mELCompanyInfo.isExpanded()) {
                    mIvCompanyArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvCompanyArrow.setImageResource(R.drawable.ic_arrow_up);
                }
                break;
            case R.id.actual_controller_rl:
                mELActualController.toggle();
                if (mELActualController.isExpanded()) {
                    mIvActualControllerArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvActualControllerArrow.setImageResource(R.drawable.ic_arrow_up);
                }
                break;
            case R.id.legal_person_rl:
                mELLegalPerson.toggle();
                if (mELLegalPerson.isExpanded()) {
                    mIvLegalPersonArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvLegalPersonArrow.setImageResource(R.drawable.ic_arrow_up);
                }
                break;
            // The general manager row drives the leading-official arrow; no separate general
            // manager arrow is bound.
            case R.id.general_manager_rl:
                mELGeneralManager.toggle();
                if (mELGeneralManager.isExpanded()) {
                    mIvLeadingOfficialArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvLeadingOfficialArrow.setImageResource(R.drawable.ic_arrow_up);
                }
                break;
            case R.id.brief_info_rl:
                mELBriefInfo.toggle();
                if (mELBriefInfo.isExpanded()) {
                    mIvBriefArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvBriefArrow.setImageResource(R.drawable.ic_arrow_up);
                }
                break;
            case R.id.financial_manager_rl:
                mELFinancialManager.toggle();
                if (mELFinancialManager.isExpanded()) {
                    mIvFinancialManagerArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvFinancialManagerArrow.setImageResource(R.drawable.ic_arrow_up);
                }
                break;
            // These two lists are shown and hidden through view visibility and a boolean flag
            // rather than an ExpandableLayout. Here the arrow points up while the list is open,
            // the reverse of the section headers.
            case R.id.ownership_structures_check_click_ll:
                if (ownershipStructuresExpanded) {
                    mTvOwnershipStructuresCheck.setText("展开");
                    mIvOwnershipStructuresArrow.setImageResource(R.drawable.ic_arrow_down);
                    mRvOwnershipStructures.setVisibility(View.GONE);
                    ownershipStructuresExpanded = false;
                } else {
                    mTvOwnershipStructuresCheck.setText("收起");
                    mIvOwnershipStructuresArrow.setImageResource(R.drawable.ic_arrow_up);
                    mRvOwnershipStructures.setVisibility(View.VISIBLE);
                    ownershipStructuresExpanded = true;
                }
                break;
            case R.id.bank_info_check_click_ll:
                if (bankInfoExpanded) {
                    mTvBankInfoCheck.setText("展开");
                    mIvBankInfoArrow.setImageResource(R.drawable.ic_arrow_down);
                    mRvBankInfo.setVisibility(View.GONE);
                    bankInfoExpanded = false;
                } else {
                    mTvBankInfoCheck.setText("收起");
                    mIvBankInfoArrow.setImageResource(R.drawable.ic_arrow_up);
                    mRvBankInfo.setVisibility(View.VISIBLE);
                    bankInfoExpanded = true;
                }
                break;
            case R.id.brief_introduction_check_tv:
                // A tap before the detail has loaded, or for a dealer with no brief info, returns
                // without opening anything.
                if (dealerDetail == null || dealerDetail.getDealerBriefInfo() == null) {
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                // The introduction text is passed as is. When it was empty, fillDetailViews
                // already made this view unclickable, so an empty text normally never gets here.
                intent.putExtra("", dealerDetail.getDealerBriefInfo().getIntroduction());
                startActivity(intent);
                break;
            case R.id.actual_controller_workResume_tv:
                // Same guard as the introduction case, applied to the actual controller section;
                // the three work-resume cases below follow the same pattern.
                if (dealerDetail == null || dealerDetail.getDealerActualController() == null) {
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                intent.putExtra("", dealerDetail.getDealerActualController().getWorkResume());
                startActivity(intent);
                break;
            case R.id.legal_person_workResume_tv:
                if (dealerDetail == null || dealerDetail.getDealerLegalPerson() == null) {
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                intent.putExtra("", dealerDetail.getDealerLegalPerson().getWorkResume());
                startActivity(intent);
                break;
            case R.id.leading_official_work_resume_tv:
                if (dealerDetail == null || dealerDetail.getDealerLeadingOfficial() == null) {
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                intent.putExtra("", dealerDetail.getDealerLeadingOfficial().getWorkResume());
                startActivity(intent);
                break;
            case R.id.financial_manager_workResume_tv:
                if (dealerDetail == null || dealerDetail.getDealerFinancialManager() == null) {
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                intent.putExtra("", dealerDetail.getDealerFinancialManager().getWorkResume());
                startActivity(intent);
                break;
            case R.id.dealer_detail_action_tv:
                // Reached only in signing mode, since the action button is GONE when the screen is
                // view-only.
                openContractForSigning();
                break;
        }
    }

    private void openContractForSigning() {
        // The loading indicator is hidden in every one of the three callbacks, so it cannot remain
        // on screen after the request finishes.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // Unlike loadDealerDetail, guid is not checked here; an empty value is sent to the
        // endpoint as is.
        map.put("guid", guid);
        ApiClient.getInstance().postJson(this, "/api/app/dealer/capitalcontract/get", map, new ResponseCallback<ContractData>() {
            @Override
            public void onSuccess(ContractData bean) {
                hideLoading();
                // A null body hides the loading indicator and opens nothing, leaving the user on
                // this screen.
                if (bean != null) {
                    Intent intent = new Intent(NewDealerDetailActivity.this, NeedCookieWebViewActivity.class);
                    intent.putExtra("url", bean.getContractUrl());
                    // Started for a result under REQUEST_CODE_SIGN, so that onActivityResult can
                    // pick up the result of the signing.
                    startActivityForResult(intent, REQUEST_CODE_SIGN);
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
            }

            @Override
            public void onErrorCode(int errorCode, String msg) {
                hideLoading();
            }
        });
    }


    private void fillDetailViews(DealerDetail data) {
        // A null detail leaves every view at its inflated default.
        if (data == null) {
            return;
        }
        // Concatenating with an empty string turns the id into text. If the getter returns an int,
        // passing it straight to setText would look it up as a string resource id.
        mTvContractId.setText(data.getContractId() + "");
        DealerEssentialInfo dealerEssentialInfo = data.getDealerEssentialInfo();
        if (dealerEssentialInfo != null) {
            mTvEnterpriseName.setText(dealerEssentialInfo.getEnterpriseName());
            // Registered capital is written only when it is non-empty, so an empty value keeps the
            // layout's default text. Paid capital, on the next line, is written even when empty.
            String registeredCapital = dealerEssentialInfo.getRegisteredCapital();
            if (!TextUtils.isEmpty(registeredCapital)) {
                mTvRegisteredCapital.setText(registeredCapital);
            }
            mTvPaidCapital.setText(dealerEssentialInfo.getPaidCapital());
            // One formatter, using the device locale, is shared by both dates; each millisecond
            // value becomes a year-month-day string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Zero is treated as no date: the view keeps its default text instead of showing a
            // formatted epoch value.
            if (0 != dealerEssentialInfo.getRegistrationDate()) {
                String registrationDate = TimeUtils.millis2String(dealerEssentialInfo.getRegistrationDate(), sdf);
                mTvRegistrationDate.setText(registrationDate);
            }

            if (0 != dealerEssentialInfo.getOpeningDate()) {
                String openingDate = TimeUtils.millis2String(dealerEssentialInfo.getOpeningDate(), sdf);
                mTvOpeningDate.setText(openingDate);
            }
            mTvCustomerManager.setText(dealerEssentialInfo.getCustomerManager());
            mTvBusinessLicenseNo.setText(dealerEssentialInfo.getBusinessLicenseNo());
            // String.valueOf converts the count to text first, for the same resource-id reason as
            // the contract id.
            mTvStaffsNumber.setText(String.valueOf(dealerEssentialInfo.getStaffsNumber()));
            mTvSource.setText(dealerEssentialInfo.getSource());
            // Credit and loan ratio are written only when present; a null value leaves the view's
            // default text.
            if (dealerEssentialInfo.getCredit() != null) {
                mTvCredit.setText(NumberUtils.formatFloat(dealerEssentialInfo.getCredit()));
            }
            if (dealerEssentialInfo.getLoanRatio() != null) {
                mTvLoanRatio.setText(NumberUtils.formatFloat(dealerEssentialInfo.getLoanRatio()));
            }
            String firstDealerName = dealerEssentialInfo.getFirstDealerName();
            // When there is no first dealer name, a grey placeholder text is shown in its place.
            if (TextUtils.isEmpty(firstDealerName)) {
                mTvFirstDealerName.setText("无");
                mTvFirstDealerName.setTextColor(getResources().getColor(R.color.grey_c3));
            } else {
                mTvFirstDealerName.setText(firstDealerName);
            }
        }
        DealerBriefInfo dealerBriefInfo = data.getDealerBriefInfo();
        if (dealerBriefInfo != null) {
            mTvBriefContacts.setText(dealerBriefInfo.getContacts());
            mTvBriefTelephone.setText(dealerBriefInfo.getTelephone());
            mTvBriefEmail.setText(dealerBriefInfo.getEmail());
            mTvBriefBusinessAddress.setText(dealerBriefInfo.getBusinessAddress());
            mTvBriefBusinessArea.setText(dealerBriefInfo.getBusinessArea());
            mTvBriefRegisteredAddress.setText(dealerBriefInfo.getRegisteredAddress());
            // The brand type code picks a label: 0 gives the new-car text, 1 the used-car text,
            // and any other value, say 2, gives an empty string.
            int brandType = dealerBriefInfo.getBrandType();
            if (brandType == 0) {
                mTvBriefBrandType.setText("新车");
            } else if (1 == brandType) {
                mTvBriefBrandType.setText("二手车");
            } else {
                mTvBriefBrandType.setText("");
            }
            // The brand names are joined with commas and no spaces, so a list of "A" and "B" is
            // shown as "A,B".
            String brands = TextUtils.join(",", dealerBriefInfo.getBrands());
            mTvBriefBrands.setText(brands);
            // An empty introduction shows a grey placeholder and turns clicks off, so onViewClick
            // never opens an empty page. A non-empty one keeps the layout text and stays
            // clickable.
            if (TextUtils.isEmpty(dealerBriefInfo.getIntroduction())) {
                mTvIntroduction.setText("无信息");
                mTvIntroduction.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvIntroduction.setClickable(false);
            }

        }
        DealerActualController dealerActualController = data.getDealerActualController();
        if (dealerActualController != null) {
            mTvActualName.setText(dealerActualController.getName());
            mTvActualTelephone.setText(dealerActualController.getTelephone());
            mTvActualEmploymentYears.setText(dealerActualController.getEmploymentYears());
            mTvActualIdNumber.setText(dealerActualController.getIdNumber());
            mTvActualSpouseTelephone.setText(dealerActualController.getSpouseTelephone());
            mTvActualSpouseIdNumber.setText(dealerActualController.getSpouseIdNumber());
            mTvActualSpouseName.setText(dealerActualController.getSpouseName());
            // Same placeholder rule for the work resume: when it is empty, the link is greyed out
            // and made unclickable. The legal person, leading official and financial manager
            // sections below repeat it.
            if (TextUtils.isEmpty(dealerActualController.getWorkResume())) {
                mTvActualWorkResume.setText("无信息");
                mTvActualWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvActualWorkResume.setClickable(false);
            }
        }
        DealerLegalPerson dealerLegalPerson = data.getDealerLegalPerson();
        if (dealerLegalPerson != null) {
            mTvLegalName.setText(dealerLegalPerson.getName());
            mTvLegalTelephone.setText(dealerLegalPerson.getTelephone());
            mTvLegalEmploymentYears.setText(dealerLegalPerson.getEmploymentYears());
            mTvLegalIdNumber.setText(dealerLegalPerson.getIdNumber());
            mTvLegalSpouseTelephone.setText(dealerLegalPerson.getSpouseTelephone());
            mTvLegalSpouseIdNumber.setText(dealerLegalPerson.getSpouseIdNumber());
            mTvLegalSpouseName.setText(dealerLegalPerson.getSpouseName());
            if (TextUtils.isEmpty(dealerLegalPerson.getWorkResume())) {
                mTvLegalWorkResume.setText("无信息");
                mTvLegalWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvLegalWorkResume.setClickable(false);
            }
        }
        DealerLeadingOfficial dealerLeadingOfficial = data.getDealerLeadingOfficial();
        if (dealerLeadingOfficial != null) {
            mTvLeadingName.setText(dealerLeadingOfficial.getName());
            mTvLeadingTelephone.setText(dealerLeadingOfficial.getTelephone());
            mTvLeadingEmploymentYears.setText(dealerLeadingOfficial.getEmploymentYears());
            mTvLeadingIdNumber.setText(dealerLeadingOfficial.getIdNumber());
            mTvLeadingSpouseTelephone.setText(dealerLeadingOfficial.getSpouseTelephone());
            mTvLeadingSpouseIdNumber.setText(dealerLeadingOfficial.getSpouseIdNumber());
            mTvLeadingSpouseName.setText(dealerLeadingOfficial.getSpouseName());
            if (TextUtils.isEmpty(dealerLeadingOfficial.getWorkResume())) {
                mTvLeadingWorkResume.setText("无信息");
                mTvLeadingWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvLeadingWorkResume.setClickable(false);
            }
        }
        DealerFinancialManager dealerFinancialManager = data.getDealerFinancialManager();
        if (dealerFinancialManager != null) {
            mTvFinancialName.setText(dealerFinancialManager.getName());
            mTvFinancialTelephone.setText(dealerFinancialManager.getTelephone());
            mTvFinancialIdNumber.setText(dealerFinancialManager.getIdNumber());
            mTvFinancialEmploymentYears.setText(dealerFinancialManager.getEmploymentYears());
            // Only 0 gives the unmarried label; any other value, including codes other than 1,
            // shows married.
            if (dealerFinancialManager.getMaritalStatus() == 0) {
                mTvFinancialMaritalStatus.setText("未婚");
            } else {
                mTvFinancialMaritalStatus.setText("已婚");
            }
            if (TextUtils.isEmpty(dealerFinancialManager.getWorkResume())) {
                mTvFinancialWorkResume.setText("无信息");
                mTvFinancialWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvFinancialWorkResume.setClickable(false);
            }
        }

        //股权结构
        if(dealerDetail.getDealerEssentialInfo() != null){
            // Reads the lists from the dealerDetail field, not from data. This relies on onSuccess
            // assigning the field before it calls this method.
            List<OwnershipStructures> ownershipStructuresList = dealerDetail.getDealerEssentialInfo().getOwnershipStructures();
            // An empty or null list greys out the check row, but the adapter below is still
            // attached, with the same list.
            if(ownershipStructuresList == null || ownershipStructuresList.size() == 0){
                hideOwnershipStructures();
            }
            OwnerShipStructuresAdapter adapter = new OwnerShipStructuresAdapter(this,ownershipStructuresList);
            // Vertical scrolling is turned off so the list does not scroll on its own, leaving
            // vertical drags to its parent.
            LinearLayoutManager ownershipLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRvOwnershipStructures.setLayoutManager(ownershipLayoutManager);
            mRvOwnershipStructures.setAdapter(adapter);

            //银行信息
            List<DealerBanks> dealerBanksList = dealerDetail.getDealerEssentialInfo().getDealerBanks();
            // With no bank entries the row is greyed out. The return skips only the bank adapter
            // setup, because nothing else follows it in this method.
            if(dealerBanksList == null || dealerBanksList.size() == 0){
                hideBankInfo();
                return;
            }
            LinearLayoutManager bankLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            BanksInfoAdapter banksInfoAdapter = new BanksInfoAdapter(this,dealerBanksList);
            mRvBankInfo.setLayoutManager(bankLayoutManager);
            mRvBankInfo.setAdapter(banksInfoAdapter);


        }else{
            // With no essential info at all, both list rows get the grey placeholder and no
            // adapters are attached.
            hideBankInfo();
            hideOwnershipStructures();
        }


    }

    /**
     * Turns the bank row into a static placeholder: the row is made unclickable, its label is
     * replaced and greyed, and the arrow is removed. The hidden flag and list visibility are not
     * changed.
     */
    private void hideBankInfo() {
        mLLBankInfoCheck.setClickable(false);
        mTvBankInfoCheck.setText("无信息");
        mTvBankInfoCheck.setTextColor(getResources().getColor(R.color.grey_c3));
        mIvBankInfoArrow.setVisibility(View.GONE);
    }

    /**
     * Does the same for the ownership row: it becomes unclickable, its arrow is removed, and its
     * label is replaced with grey placeholder text.
     */
    private void hideOwnershipStructures(){
        mLLOwnershipStructuresCheck.setClickable(false);
        mIvOwnershipStructuresArrow.setVisibility(View.GONE);
        mTvOwnershipStructuresCheck.setText("无信息");
        mTvOwnershipStructuresCheck.setTextColor(getResources().getColor(R.color.grey_c3));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the signing screen acts here. A cancel or any other
        // request code leaves this screen open and sends no events.
        if (requestCode == REQUEST_CODE_SIGN && resultCode == RESULT_OK) {
            // Three plain string events are posted on the default EventBus so that subscribers
            // holding those lists can reload them after a signing.
            EventBus.getDefault().post("refresh_wait_claim_list");
            EventBus.getDefault().post("refresh_capital_index_all");
            EventBus.getDefault().post("refresh_capital_order_list");
            // The screen is closed after the events are posted, so the user returns to the screen
            // that opened it.
            finish();
        }
    }

}
