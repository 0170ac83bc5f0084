/*
 * Shows a dealer's detail record on a screen titled "我的信息" ("my info"). On creation it hides the
 * layout's action text, puts a contract-preview button in the toolbar and posts an empty JSON
 * request for the dealer detail. A successful reply is kept in dealerDetail and handed to
 * showDealerDetail, which fills the company, contact, controller, legal-person, leading-official
 * and financial-manager sections and builds the bank and shareholder lists. onViewClick then works
 * from that state: it toggles the collapsible sections and the two lists, and opens resume or
 * introduction text from the stored reply, returning early while no reply has arrived.
 */
package com.calnobex.android.activity.dealer;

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
import com.calnobex.android.activity.CVHTMLActivity;
import com.calnobex.android.activity.WebViewActivity;
import com.calnobex.android.adapter.BanksInfoAdapter;
import com.calnobex.android.adapter.OwnerShipStructuresAdapter;
import com.calnobex.android.base.BaseActivity;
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

import net.cachapa.expandablelayout.ExpandableLayout;

public class DealerMyInfoActivity extends BaseActivity {
    /**
     * Last reply from /api/app/dealer/detail. It is null until onSuccess runs, and every click
     * path that reads it checks for null first.
     */
    private DealerDetail dealerDetail;
    /**
     * Arrow icons beside the six section headers; onViewClick swaps each one's drawable after
     * toggling its section. The general-manager header drives mIvLeadingOfficialArrow.
     */
    @BindView(R.id.company_arrow_iv)
    ImageView mIvCompanyArrow;
    @BindView(R.id.brief_info_arrow_iv)
    ImageView mIvBriefArrow;
    @BindView(R.id.legal_person_arrow_iv)
    ImageView mIvLegalPersonArrow;
    @BindView(R.id.actual_controller_arrow_iv)
    ImageView mIvActualControllerArrow;
    @BindView(R.id.leading_official_arrow_iv)
    ImageView mIvLeadingOfficialArrow;
    @BindView(R.id.financial_manager_arrow_iv)
    ImageView mIvFinancialManagerArrow;
    /**
     * Header rows for the six sections; onViewClick matches each one's id and toggles the matching
     * ExpandableLayout below.
     */
    @BindView(R.id.brief_info_rl)
    RelativeLayout mRLBriefInfo;
    @BindView(R.id.actual_controller_rl)
    RelativeLayout mRLActualController;
    @BindView(R.id.company_info_rl)
    RelativeLayout mRLCompanyInfo;
    @BindView(R.id.legal_person_rl)
    RelativeLayout mRLLegalPerson;
    @BindView(R.id.general_manager_rl)
    RelativeLayout mRLGeneralManager;
    @BindView(R.id.financial_manager_rl)
    RelativeLayout mRLFinancialManager;

    /**
     * Collapsible bodies under the headers. Their open state is read back from isExpanded() after
     * each toggle rather than kept in a field of this class.
     */
    @BindView(R.id.company_info_expand_layout)
    ExpandableLayout mELCompanyInfo;
    @BindView(R.id.brief_info_expand_layout)
    ExpandableLayout mELBriefInfo;
    @BindView(R.id.legal_person_expand_layout)
    ExpandableLayout mELLegalPerson;
    @BindView(R.id.actual_controller_expand_layout)
    ExpandableLayout mELActualController;
    @BindView(R.id.financial_manager_expand_layout)
    ExpandableLayout mELFinancialManager;
    @BindView(R.id.general_manager_expand_layout)
    ExpandableLayout mELGeneralManager;

    /**
     * Bank and shareholder lists, which get adapters in showDealerDetail and are shown or hidden
     * by the two check rows below.
     */
    @BindView(R.id.bank_info_recycler_view)
    RecyclerView mRvBankInfo;
    @BindView(R.id.ownership_structures_recycler_view)
    RecyclerView mRvOwnershipStructures;
    /**
     * Tap targets for the two lists. showBankInfoUnavailable and showOwnershipUnavailable mark
     * them unclickable when the reply has nothing to list.
     */
    @BindView(R.id.bank_info_check_click_ll)
    LinearLayout mLLBankInfoCheck;
    @BindView(R.id.ownership_structures_check_click_ll)
    LinearLayout mLLOwnershipStructuresCheck;
    /**
     * Open state of the two lists, tracked by hand because they are plain RecyclerViews with no
     * expand state. Both start false, so the first tap on each row shows its list.
     */
    private boolean ownershipExpanded;
    private boolean bankInfoExpanded;
    @BindView(R.id.ownership_structures_check_arrow_iv)
    ImageView mIvOwnershipStructuresArrow;
    @BindView(R.id.bank_info_check_arrow_iv)
    ImageView mIvBankInfoArrow;
    /**
     * Labels on the check rows, switched between "展开" (expand) and "收起" (collapse), or set to a
     * grey "无信息" (no information) when the list is unavailable.
     */
    @BindView(R.id.ownership_structures_check_tv)
    TextView mTvOwnershipStructuresCheck;
    @BindView(R.id.bank_info_check_tv)
    TextView mTvBankInfoCheck;

    /**
     * Company fields filled from DealerEssentialInfo. Fields that are set only under a condition
     * keep their layout text when the condition fails.
     */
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
    @BindView(R.id.businessLicenseNo_tv)
    TextView mTvBusinessLicenseNo;
    @BindView(R.id.staffs_number_tv)
    TextView mTvStaffsNumber;
    @BindView(R.id.source_tv)
    TextView mTvSource;
    @BindView(R.id.first_dealer_name_tv)
    TextView mTvFirstDealerName;
    @BindView(R.id.credit_tv)
    TextView mTvCredit;
    @BindView(R.id.loan_ratio_tv)
    TextView mTvLoanRatio;
    @BindView(R.id.customer_manager_tv)
    TextView mTvCustomerManager;
    @BindView(R.id.dealer_detail_action_tv)
    TextView mTvAction;
    @BindView(R.id.contract_id_tv)
    TextView mTvContractId;
    /**
     * Contact and business fields filled from DealerBriefInfo.
     */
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
    /**
     * Link to the introduction page. It becomes a grey, unclickable "无信息" label when the
     * introduction is empty.
     */
    @BindView(R.id.brief_introduction_check_tv)
    TextView mTvIntroduction;

    /**
     * Actual-controller fields; the work-resume view doubles as a link to CVHTMLActivity.
     */
    @BindView(R.id.actual_controller_name_tv)
    TextView mTvActualName;
    @BindView(R.id.actual_controller_telephone_tv)
    TextView mTvActualTelephone;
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
    @BindView(R.id.actual_controller_workResume_tv)
    TextView mTvActualWorkResume;

    /**
     * Legal-person fields, laid out the same way as the controller block above.
     */
    @BindView(R.id.legal_person_name_tv)
    TextView mTvLegalName;
    @BindView(R.id.legal_person_telephone_tv)
    TextView mTvLegalTelephone;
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
    @BindView(R.id.legal_person_workResume_tv)
    TextView mTvLegalWorkResume;

    /**
     * Leading-official fields, filled from getDealerLeadingOfficial and opened by the
     * general_manager_rl header.
     */
    @BindView(R.id.leading_official_name_tv)
    TextView mTvLeadingName;
    @BindView(R.id.leading_official_telephone_tv)
    TextView mTvLeadingTelephone;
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
    @BindView(R.id.leading_official_work_resume_tv)
    TextView mTvLeadingWorkResume;

    /**
     * Financial-manager fields. This block has a marital status view in place of the spouse fields
     * of the other people.
     */
    @BindView(R.id.financial_manager_name_tv)
    TextView mTvFinancialName;
    @BindView(R.id.financial_manager_telephone_tv)
    TextView mTvFinancialTelephone;
    @BindView(R.id.inancial_manager_employment_years_tv)
    TextView mTvFinancialEmploymentYears;
    @BindView(R.id.financial_manager_id_number_tv)
    TextView mTvFinancialIdNumber;
    @BindView(R.id.financial_manager_marital_status_tv)
    TextView mTvFinancialMaritalStatus;
    @BindView(R.id.financial_manager_workResume_tv)
    TextView mTvFinancialWorkResume;


    /**
     * Sets the title, hides the action text and installs the preview button before the request, so
     * the screen and toolbar are usable with layout text until a reply fills the views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("我的信息");
        // The layout's action text is not used on this screen.
        mTvAction.setVisibility(View.GONE);

        setupPreviewAction();

        loadDealerDetail();

    }

    /**
     * 添加预览合同的按钮
     */
    private void setupPreviewAction() {
        // The preview view is inflated with no parent and then handed to the toolbar through
        // setToolbarActionView.
        View view = LayoutInflater.from(this).inflate(R.layout.view_preview_contract, null);
        setToolbarActionView(view);

        TextView action = (TextView) view.findViewById(R.id.preview_contract_tv);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看合同pdf
                Intent intent = new Intent(DealerMyInfoActivity.this, WebViewActivity.class);
                // Before the detail has loaded, the intent carries no "url" extra at all, so
                // WebViewActivity is started without one.
                if (null != dealerDetail) {
                    intent.putExtra("url", dealerDetail.getViewpdfUrl());
                }
                startActivity(intent);
            }
        });
    }

    private void loadDealerDetail() {
        // No parameters are sent; the request body is built from an empty map.
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().postJson(this, "/api/app/dealer/detail", params, new ResponseCallback<DealerDetail>() {
            // Both failure callbacks do nothing. After an error dealerDetail stays null, the views
            // keep their layout text, and the clicks that need the detail return early.
            @Override
            public void onErrorCode(int code, String msg) {
            }

            @Override
            public void onSuccess(DealerDetail detail) {
                // Stored before rendering so the click handlers read the same object that
                // showDealerDetail draws.
                dealerDetail = detail;
                showDealerDetail(detail);
            }

            @Override
            public void onError(String msg) {
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_capital_dealer_detail;
    }

    /**
     * One handler for every bound click. The six header rows toggle their section, the two check
     * rows flip their lists, and the five resume and introduction links open CVHTMLActivity with
     * the matching text.
     */
    @OnClick({R.id.bank_info_check_click_ll, R.id.ownership_structures_check_click_ll, R.id.actual_controller_workResume_tv,
            R.id.company_info_rl, R.id.brief_info_rl, R.id.legal_person_rl, R.id.actual_controller_rl,
            R.id.general_manager_rl, R.id.financial_manager_rl, R.id.leading_official_work_resume_tv,
            R.id.legal_person_workResume_tv, R.id.brief_introduction_check_tv, R.id.financial_manager_workResume_tv})
    public void onViewClick(View view) {
        // Built up front but used only by the link cases further down.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.company_info_rl:
                // The arrow is chosen from isExpanded() as read after calling toggle(). Section headers
                // show ic_arrow_down while expanded and ic_arrow_up while collapsed, the opposite
                // of the bank and shareholder toggles below.
                mELCompanyInfo.toggle();
                if (mELCompanyInfo.isExpanded()) {
                    mIvCompanyArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvCompanyArrow.setImageResource(R.drawable.ic_arrow_up);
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

            case R.id.legal_person_rl:
                mELLegalPerson.toggle();
                if (mELLegalPerson.isExpanded()) {
                    mIvLegalPersonArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvLegalPersonArrow.setImageResource(R.drawable.ic_arrow_up);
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

            // The general-manager header toggles the section that holds the DealerLeadingOfficial
            // fields and swaps the leading-official arrow.
            case R.id.general_manager_rl:
                mELGeneralManager.toggle();
                if (mELGeneralManager.isExpanded()) {
                    mIvLeadingOfficialArrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    mIvLeadingOfficialArrow.setImageResource(R.drawable.ic_arrow_up);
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

            // Flips bankInfoExpanded and updates label, arrow and list together. From false, a tap
            // shows the list, sets "收起" and an up arrow; the next tap reverses all three.
            case R.id.bank_info_check_click_ll:
                //银行信息展开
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
            // Same three-part flip as the bank row, driven by ownershipExpanded.
            case R.id.ownership_structures_check_click_ll:
                //股东信息
                if (ownershipExpanded) {
                    mTvOwnershipStructuresCheck.setText("展开");
                    mIvOwnershipStructuresArrow.setImageResource(R.drawable.ic_arrow_down);
                    mRvOwnershipStructures.setVisibility(View.GONE);
                    ownershipExpanded = false;
                } else {
                    mTvOwnershipStructuresCheck.setText("收起");
                    mIvOwnershipStructuresArrow.setImageResource(R.drawable.ic_arrow_up);
                    mRvOwnershipStructures.setVisibility(View.VISIBLE);
                    ownershipExpanded = true;
                }
                break;
            case R.id.actual_controller_workResume_tv:
                //实际控制人工作简历
                if (null == dealerDetail || null == dealerDetail.getDealerActualController()) {
                    // Returns instead of breaking when the detail or the controller is missing, so
                    // no activity starts.
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                // The text goes under an empty-string extra key, so CVHTMLActivity must read it
                // with that same key. The other four link cases use the same key.
                intent.putExtra("", dealerDetail.getDealerActualController().getWorkResume());
                startActivity(intent);
                break;
            case R.id.leading_official_work_resume_tv:
                //负责人工作简历
                if (null == dealerDetail || null == dealerDetail.getDealerLeadingOfficial()) {
                    // Same early return when the leading official is absent.
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                intent.putExtra("", dealerDetail.getDealerLeadingOfficial().getWorkResume());
                startActivity(intent);
                break;
            case R.id.financial_manager_workResume_tv:
                //财务经理工作简历
                if (null == dealerDetail || null == dealerDetail.getDealerFinancialManager()) {
                    // Same early return when the financial manager is absent.
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                intent.putExtra("", dealerDetail.getDealerFinancialManager().getWorkResume());
                startActivity(intent);
                break;
            case R.id.legal_person_workResume_tv:
                //法人工作简历
                if (null == dealerDetail || null == dealerDetail.getDealerLegalPerson()) {
                    // Same early return when the legal person is absent.
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                intent.putExtra("", dealerDetail.getDealerLegalPerson().getWorkResume());
                startActivity(intent);
                break;
            case R.id.brief_introduction_check_tv:
                //商户简介
                if (null == dealerDetail || null == dealerDetail.getDealerBriefInfo()) {
                    return;
                }
                intent.setClass(this, CVHTMLActivity.class);
                // The introduction is passed the same way as the resumes, under the empty key.
                intent.putExtra("", dealerDetail.getDealerBriefInfo().getIntroduction());
                startActivity(intent);
                break;
        }
    }

    /**
     * Renders the reply section by section. Each block is skipped when its sub-object is null,
     * which leaves that section's layout text untouched. Empty resumes and an empty introduction
     * turn their links into grey, unclickable "无信息" labels.
     */
    private void showDealerDetail(DealerDetail dealerDetail) {
        // onSuccess passes the reply through unchecked, so a null reply lands here and renders
        // nothing.
        if (null == dealerDetail) {
            return;
        }

        //合同编号
        String contractId = String.valueOf(dealerDetail.getContractId());
        mTvContractId.setText(contractId);

        DealerEssentialInfo dealerEssentialInfo = dealerDetail.getDealerEssentialInfo();
        if (null != dealerEssentialInfo) {
            mTvEnterpriseName.setText(dealerEssentialInfo.getEnterpriseName());

            String registeredCapital = dealerEssentialInfo.getRegisteredCapital();
            // An empty registered capital leaves the layout's placeholder in place. Paid capital
            // below is set even when empty.
            if (!TextUtils.isEmpty(registeredCapital)) {
                mTvRegisteredCapital.setText(registeredCapital);
            }

            mTvPaidCapital.setText(dealerEssentialInfo.getPaidCapital());

            // One formatter serves both dates, using the device locale and default time zone, so
            // the text has the shape yyyy-MM-dd.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // Zero millis is treated as "not set" and leaves the date view as it was; the opening
            // date below follows the same rule.
            if (0L != dealerEssentialInfo.getRegistrationDate()) {
                String text = TimeUtils.millis2String(dealerEssentialInfo.getRegistrationDate(), simpleDateFormat);
                mTvRegistrationDate.setText(text);
            }
            if (0L != dealerEssentialInfo.getOpeningDate()) {
                String text = TimeUtils.millis2String(dealerEssentialInfo.getOpeningDate(), simpleDateFormat);
                mTvOpeningDate.setText(text);
            }

            mTvCustomerManager.setText(dealerEssentialInfo.getCustomerManager());

            mTvBusinessLicenseNo.setText(dealerEssentialInfo.getBusinessLicenseNo());

            // The staff count goes through String.valueOf, so a count of 0 shows "0" rather than
            // being skipped.
            mTvStaffsNumber.setText(String.valueOf(dealerEssentialInfo.getStaffsNumber()));

            mTvSource.setText(dealerEssentialInfo.getSource());

            // Credit and loan ratio are reference values. When either is null its view is left
            // unchanged; otherwise NumberUtils.formatFloat supplies the text.
            if (null != dealerEssentialInfo.getCredit()) {
                mTvCredit.setText(NumberUtils.formatFloat(dealerEssentialInfo.getCredit()));
            }

            if (null != dealerEssentialInfo.getLoanRatio()) {
                mTvLoanRatio.setText(NumberUtils.formatFloat(dealerEssentialInfo.getLoanRatio()));
            }

            String firstDealerName = dealerEssentialInfo.getFirstDealerName();
            // An empty or null first-dealer name shows a grey "无" (none) instead.
            if (TextUtils.isEmpty(firstDealerName)) {
                mTvFirstDealerName.setText("无");
                mTvFirstDealerName.setTextColor(getResources().getColor(R.color.grey_c3));
            } else {
                mTvFirstDealerName.setText(firstDealerName);
            }
        }

        DealerBriefInfo dealerBriefInfo = dealerDetail.getDealerBriefInfo();
        if (null != dealerBriefInfo) {
            mTvBriefContacts.setText(dealerBriefInfo.getContacts());
            mTvBriefTelephone.setText(dealerBriefInfo.getTelephone());
            mTvBriefEmail.setText(dealerBriefInfo.getEmail());
            mTvBriefBusinessAddress.setText(dealerBriefInfo.getBusinessAddress());
            mTvBriefBusinessArea.setText(dealerBriefInfo.getBusinessArea());
            mTvBriefRegisteredAddress.setText(dealerBriefInfo.getRegisteredAddress());

            // Brand type codes: 0 gives "新车" (new car), 1 gives "二手车" (used car), and any other
            // value, such as 2, clears the text.
            int brandType = dealerBriefInfo.getBrandType();
            if (brandType == 0) {
                mTvBriefBrandType.setText("新车");
            } else if (1 == brandType) {
                mTvBriefBrandType.setText("二手车");
            } else {

                mTvBriefBrandType.setText("");
            }

            // Brands are joined with commas and no spaces, so a list of A and B shows as "A,B".
            String brands = TextUtils.join(",", dealerBriefInfo.getBrands());
            mTvBriefBrands.setText(brands);

            // Only the empty case is handled here. A non-empty introduction keeps the link's
            // layout text and is opened from onViewClick.
            if (TextUtils.isEmpty(dealerBriefInfo.getIntroduction())) {
                mTvIntroduction.setText("无信息");
                mTvIntroduction.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvIntroduction.setClickable(false);
            }
        }

        DealerActualController controller = dealerDetail.getDealerActualController();
        if (null != controller) {
            mTvActualName.setText(controller.getName());
            mTvActualTelephone.setText(controller.getTelephone());
            mTvActualEmploymentYears.setText(controller.getEmploymentYears());
            mTvActualIdNumber.setText(controller.getIdNumber());
            mTvActualSpouseTelephone.setText(controller.getSpouseTelephone());
            mTvActualSpouseIdNumber.setText(controller.getSpouseIdNumber());
            mTvActualSpouseName.setText(controller.getSpouseName());

            // The same empty-resume handling is repeated for each of the four people below, each
            // on its own resume view.
            if (TextUtils.isEmpty(controller.getWorkResume())) {
                mTvActualWorkResume.setText("无信息");
                mTvActualWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvActualWorkResume.setClickable(false);
            }
        }

        DealerLegalPerson legalPerson = dealerDetail.getDealerLegalPerson();
        if (null != legalPerson) {
            mTvLegalName.setText(legalPerson.getName());
            mTvLegalTelephone.setText(legalPerson.getTelephone());
            mTvLegalEmploymentYears.setText(legalPerson.getEmploymentYears());
            mTvLegalIdNumber.setText(legalPerson.getIdNumber());
            mTvLegalSpouseTelephone.setText(legalPerson.getSpouseTelephone());
            mTvLegalSpouseIdNumber.setText(legalPerson.getSpouseIdNumber());
            mTvLegalSpouseName.setText(legalPerson.getSpouseName());

            if (TextUtils.isEmpty(legalPerson.getWorkResume())) {
                mTvLegalWorkResume.setText("无信息");
                mTvLegalWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvLegalWorkResume.setClickable(false);
            }
        }

        // Named generalManager here, but read from getDealerLeadingOfficial and shown in the
        // leading-official views.
        DealerLeadingOfficial generalManager = dealerDetail.getDealerLeadingOfficial();
        if (null != generalManager) {
            mTvLeadingName.setText(generalManager.getName());
            mTvLeadingTelephone.setText(generalManager.getTelephone());
            mTvLeadingEmploymentYears.setText(generalManager.getEmploymentYears());
            mTvLeadingIdNumber.setText(generalManager.getIdNumber());
            mTvLeadingSpouseTelephone.setText(generalManager.getSpouseTelephone());
            mTvLeadingSpouseIdNumber.setText(generalManager.getSpouseIdNumber());
            mTvLeadingSpouseName.setText(generalManager.getSpouseName());

            if (TextUtils.isEmpty(generalManager.getWorkResume())) {
                mTvLeadingWorkResume.setText("无信息");
                mTvLeadingWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvLeadingWorkResume.setClickable(false);
            }
        }

        DealerFinancialManager financialManager = dealerDetail.getDealerFinancialManager();
        if (null != financialManager) {
            mTvFinancialName.setText(financialManager.getName());
            mTvFinancialTelephone.setText(financialManager.getTelephone());
            mTvFinancialIdNumber.setText(financialManager.getIdNumber());
            mTvFinancialEmploymentYears.setText(financialManager.getEmploymentYears());

            // Only 0 reads as "未婚" (unmarried). Every other value, including an unexpected one
            // such as 2, shows as "已婚" (married).
            if (financialManager.getMaritalStatus() == 0) {
                mTvFinancialMaritalStatus.setText("未婚");
            } else {
                mTvFinancialMaritalStatus.setText("已婚");
            }

            if (TextUtils.isEmpty(financialManager.getWorkResume())) {
                mTvFinancialWorkResume.setText("无信息");
                mTvFinancialWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvFinancialWorkResume.setClickable(false);
            }
        }

        // Both lists come from DealerEssentialInfo, so when it is absent both rows are marked
        // unavailable together in the else branch.
        if (dealerDetail.getDealerEssentialInfo() != null) {
            List<OwnershipStructures> ownershipStructuresList = dealerDetail.getDealerEssentialInfo().getOwnershipStructures();

            // A null or empty shareholder list marks the row unavailable. Unlike the bank list
            // there is no else branch here, so the adapter below is built in both cases.
            if (null == ownershipStructuresList || ownershipStructuresList.size() == 0) {
                showOwnershipUnavailable();
            }
            OwnerShipStructuresAdapter ownerShipStructuresAdapter = new OwnerShipStructuresAdapter(this, ownershipStructuresList);
            // Vertical scrolling is turned off so the list never scrolls by itself and vertical
            // drags are left to its parents; the bank list uses the same manager.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRvOwnershipStructures.setLayoutManager(linearLayoutManager);
            mRvOwnershipStructures.setAdapter(ownerShipStructuresAdapter);

            List<DealerBanks> dealerBanks = dealerDetail.getDealerEssentialInfo().getDealerBanks();

            // The bank adapter is set only when the list has entries. Otherwise the row becomes a
            // grey, unclickable "无信息" label with its arrow hidden.
            if (null == dealerBanks || dealerBanks.size() == 0) {
                showBankInfoUnavailable();
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                BanksInfoAdapter banksInfoAdapter = new BanksInfoAdapter(this, dealerBanks);
                mRvBankInfo.setLayoutManager(layoutManager);
                mRvBankInfo.setAdapter(banksInfoAdapter);
            }
        } else {
            showBankInfoUnavailable();
            showOwnershipUnavailable();
        }

    }

    /**
     * Marks the bank row unclickable, replaces its label with a grey "无信息" and hides its arrow, so
     * the list is no longer offered as expandable. It is called both for an empty bank list and
     * for missing essential info.
     */
    private void showBankInfoUnavailable() {
        mLLBankInfoCheck.setClickable(false);
        mTvBankInfoCheck.setText("无信息");
        mTvBankInfoCheck.setTextColor(getResources().getColor(R.color.grey_c3));
        mIvBankInfoArrow.setVisibility(View.GONE);
    }

    /**
     * Does the same for the shareholder row, and is reached from the same two paths as
     * showBankInfoUnavailable.
     */
    private void showOwnershipUnavailable() {
        mLLOwnershipStructuresCheck.setClickable(false);
        mIvOwnershipStructuresArrow.setVisibility(View.GONE);
        mTvOwnershipStructuresCheck.setText("无信息");
        mTvOwnershipStructuresCheck.setTextColor(getResources().getColor(R.color.grey_c3));
    }
}
