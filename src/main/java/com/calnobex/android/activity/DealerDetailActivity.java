/*
 * Shows one dealer's detail page. onCreate reads the businessId extra and posts it as guid to the
 * dealer detail endpoint. On success it stores the returned DealerDetail in a field and fills the
 * views from it. showDetail handles six sections (essential info, brief info and four people),
 * skipping any whose sub-object is null, then sets up two non-scrolling RecyclerViews for
 * ownership structures and bank accounts or marks them as empty. The resume and introduction links
 * work only after the request has succeeded, and the two section headers toggle their lists
 * through two boolean flags.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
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
import java.util.Map;

/**
 * describe:  经销商详情
 */
public class DealerDetailActivity extends BaseActivity {

    @BindView(R.id.enterpriseName_tv)
    TextView mTvEnterpriseName;  //企业名称
    @BindView(R.id.registeredCapital_tv)
    TextView mTvRegisteredCapital; //注册资金
    /**
     * Paid capital is written as returned, with no empty check, unlike registered capital above.
     */
    @BindView(R.id.paidCapital_tv)
    TextView mTvPaidCapital;  // 实缴资金
    @BindView(R.id.registrationDate_tv)
    TextView mTvRegistrationDate; //注册日期
    @BindView(R.id.openingDate_tv)
    TextView mTvOpeningDate;  //开户日期
    @BindView(R.id.customerManager_tv)
    TextView mTvCustomerManager;  // 客户经理
    @BindView(R.id.businessLicenseNo_tv)
    TextView mTvBusinessLicenseNo;  // 营业执照号码
    @BindView(R.id.staffsNumber_tv)
    TextView mTvStaffsNumber;  // 员工人数
    @BindView(R.id.source_tv)
    TextView mTvSource; // 来源
    /**
     * Filled only when the credit value is non-null; otherwise the layout's own text stays.
     */
    @BindView(R.id.credit_tv)
    TextView mTvCredit;  // 授信额度
    @BindView(R.id.loan_ratio_tv)
    TextView mTvLoanRatio;  // 融资比例
    /**
     * Shows first-level dealer only when dealerType equals 1; every other value, including 0,
     * shows second-level dealer.
     */
    @BindView(R.id.dealerType_tv)
    TextView mTvDealerType;  //一级经销商or二级经销商
    /**
     * An empty first-dealer name is shown as 无 in grey instead of a blank field.
     */
    @BindView(R.id.first_dealer_name_tv)
    TextView mTvFirstDealerName; // 一级经销商名称

    /**
     * This group is filled from DealerBriefInfo and is left untouched when that object is null.
     */
    @BindView(R.id.brief_info_contacts_tv)
    TextView mTvBriefContacts; // 联系人
    @BindView(R.id.brief_info_telephone_tv)
    TextView mTvBriefTelephone; // 联系电话
    @BindView(R.id.brief_info_email_tv)
    TextView mTvBriefEmail; // 企业邮箱地址
    @BindView(R.id.brief_info_businessAddress_tv)
    TextView mTvBriefBusinessAddress; // 经营地址
    @BindView(R.id.brief_registered_address_tv)
    TextView mTvBriefRegisteredAddress;  // 注册地址
    @BindView(R.id.brief_businessArea_tv)
    TextView mTvBriefBusinessArea;  // 经营面积
    /**
     * Brand type 0 maps to new car, 1 to used car, and any other value clears the text.
     */
    @BindView(R.id.brief_brandType_tv)
    TextView mTvBriefBrandType;  // 品牌类型：0 新车 1 二手车
    @BindView(R.id.brief_brands_tv)
    TextView mTvBriefBrands; // 品牌
    /**
     * Also a click target that opens CVHTMLActivity with the introduction text; it is disabled and
     * shows 无信息 when the introduction is empty.
     */
    @BindView(R.id.brief_introduction_check_tv)
    TextView mTvIntroduction; //公司简介

    /**
     * This group is filled from DealerActualController; the work resume view is a click target
     * like the introduction view.
     */
    @BindView(R.id.actual_controller_name_tv)
    TextView mTvActualName;  // 姓名
    @BindView(R.id.actual_controller_telephone_tv)
    TextView mTvActualTelephone; // 联系电话
    @BindView(R.id.actual_controller_employmentYears_tv)
    TextView mTvActualEmploymentYears; // 从业年限
    @BindView(R.id.actual_controller_idNumber_tv)
    TextView mTvActualIdNumber; // 身份证号
    @BindView(R.id.actual_controller_spouseTelephone_tv)
    TextView mTvActualSpouseTelephone; //配偶电话号码
    @BindView(R.id.actual_controller_spouseIdNumber_tv)
    TextView mTvActualSpouseIdNumber;  // 配偶身份证号
    @BindView(R.id.actual_controller_spouseName_tv)
    TextView mTvActualSpouseName;  // 配偶姓名
    @BindView(R.id.actual_controller_workResume_tv)
    TextView mTvActualWorkResume;  // 个人工作履历

    /**
     * This group is filled from DealerLegalPerson, following the same pattern as the actual
     * controller group.
     */
    @BindView(R.id.legal_person_name_tv)
    TextView mTvLegalName;  // 姓名
    @BindView(R.id.legal_person_telephone_tv)
    TextView mTvLegalTelephone; // 联系电话
    @BindView(R.id.legal_person_employmentYears_tv)
    TextView mTvLegalEmploymentYears; // 从业年限
    @BindView(R.id.legal_person_idNumber_tv)
    TextView mTvLegalIdNumber; // 身份证号
    @BindView(R.id.legal_person_spouseTelephone_tv)
    TextView mTvLegalSpouseTelephone; //配偶电话号码
    @BindView(R.id.legal_person_spouseIdNumber_tv)
    TextView mTvLegalSpouseIdNumber;  // 配偶身份证号
    @BindView(R.id.legal_person_spouseName_tv)
    TextView mTvLegalSpouseName;  // 配偶姓名
    @BindView(R.id.legal_person_workResume_tv)
    TextView mTvLegalWorkResume;  // 个人工作履历

    /**
     * This group is filled from DealerLeadingOfficial, following the same person pattern.
     */
    @BindView(R.id.leading_official_name_tv)
    TextView mTvLeadingName;  // 姓名
    @BindView(R.id.leading_official_telephone_tv)
    TextView mTvLeadingTelephone; // 联系电话
    @BindView(R.id.leading_official_employmentYears_tv)
    TextView mTvLeadingEmploymentYears; // 从业年限
    @BindView(R.id.leading_official_idNumber_tv)
    TextView mTvLeadingIdNumber; // 身份证号
    @BindView(R.id.leading_official_spouseTelephone_tv)
    TextView mTvLeadingSpouseTelephone; //配偶电话号码
    @BindView(R.id.leading_official_spouseIdNumber_tv)
    TextView mTvLeadingSpouseIdNumber;  // 配偶身份证号
    @BindView(R.id.leading_official_spouseName_tv)
    TextView mTvLeadingSpouseName;  // 配偶姓名
    @BindView(R.id.leading_official_work_resume_tv)
    TextView mTvLeadingWorkResume;  // 个人工作履历

    /**
     * This group is filled from DealerFinancialManager; it has a marital status view instead of
     * the three spouse views the other person groups use.
     */
    @BindView(R.id.financial_manager_name_tv)
    TextView mTvFinancialName;  // 姓名
    @BindView(R.id.inancial_manager_employmentYears_tv)
    TextView mTvFinancialEmploymentYears; // 从业年限
    @BindView(R.id.financial_manager_telephone_tv)
    TextView mTvFinancialTelephone; // 手机号
    @BindView(R.id.financial_manager_idNumber_tv)
    TextView mTvFinancialIdNumber; // 身份证号
    @BindView(R.id.financial_manager_workResume_tv)
    TextView mTvFinancialWorkResume;  // 个人工作履历
    /**
     * A marital status of 0 shows 未婚; any other value shows 已婚.
     */
    @BindView(R.id.financial_manager_maritalStatus_tv)
    TextView mTvFinancialMaritalStatus;  // 是否已婚
    /**
     * Shown and hidden by clicks on mLLOwnershipStructuresCheck; its adapter is attached in
     * showDetail.
     */
    @BindView(R.id.ownership_structures_recycler_view)
    RecyclerView mRvOwnershipStructures;  // 股权结构信息
    @BindView(R.id.bank_info_recycler_view)
    RecyclerView mRvBankInfo;  // 银行信息
    /**
     * Header row that toggles the ownership list; showEmptyOwnershipStructures disables it when
     * there is nothing to show.
     */
    @BindView(R.id.ownership_structures_check_click_ll)
    LinearLayout mLLOwnershipStructuresCheck;
    @BindView(R.id.bank_info_check_click_ll)
    LinearLayout mLLBankInfoCheck;

    /**
     * Label switched between 展开 (collapsed) and 收起 (expanded), or set to 无信息 when there are no
     * bank records.
     */
    @BindView(R.id.bank_info_check_tv)
    TextView mTvBankInfoCheck;
    @BindView(R.id.bank_info_check_arrow_iv)
    ImageView mIvBankInfoArrow;

    @BindView(R.id.ownership_structures_check_arrow_iv)
    ImageView mIvOwnershipStructuresArrow;
    @BindView(R.id.ownership_structures_check_tv)
    TextView mTvOwnershipStructuresCheck;


    /**
     * Stays null until the detail request succeeds; onClick checks it before opening any text
     * page.
     */
    private DealerDetail dealerDetail;
    /**
     * Starts false, so the first header click sets the label to 收起, points the arrow up and makes
     * the list visible.
     */
    private boolean ownershipExpanded;
    /**
     * Same toggle rule as ownershipExpanded, applied to the bank list.
     */
    private boolean bankInfoExpanded;
   /**
    * Read from the flowTypeNumber extra in readExtras.
    */
   private String flowTypeNumber;
    /**
     * Sent as the guid request parameter. It is null when the caller passed no businessId extra.
     */
    private String businessId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_detail;
    }



    /**
     * readExtras must run before loadDealerDetail, because the request reads businessId.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras();
        setToolbarTitle("经销商详情");
        loadDealerDetail();
    }

    /**
     * 获取经销商详情
     */

    private void loadDealerDetail() {
        // The detail request body is a JSON map with a single guid entry.
        String url = "/api/app/dealer/detail";
        Map<String, Object> params = new HashMap<>();
        params.put("guid", businessId);
        // The callback receives the response already parsed as DealerDetail.
        ApiClient.getInstance().postJson(this, url, params, new ResponseCallback<DealerDetail>() {
            @Override
            public void onSuccess(DealerDetail detail) {
                // Assigned before showDetail, because showDetail reads this field for the list
                // sections and onClick reads it for the text links.
                dealerDetail = detail;
                showDetail(detail);
            }

            // Both error callbacks do nothing, so the views keep their layout content and
            // dealerDetail stays null.
            @Override
            public void onErrorCode(int code, String msg) {

            }

            @Override
            public void onError(String message) {

            }
        });

    }

    /**
     * The first five cases read dealerDetail and one of its sub-objects. They do nothing unless the
     * request has succeeded and that sub-object is non-null. Each case hands the text to
     * CVHTMLActivity under the same extra key.
     */
    @OnClick({R.id.leading_official_work_resume_tv, R.id.actual_controller_workResume_tv, R.id.legal_person_workResume_tv, R.id.financial_manager_workResume_tv, R.id.brief_introduction_check_tv, R.id.ownership_structures_check_click_ll, R.id.bank_info_check_click_ll})
    public void onClick(View view) {
        // One Intent serves every case, but only the first five cases set its target and start it.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Example: tapping a resume view before the response arrives hits the null guard and
            // breaks out without starting anything.
            case R.id.leading_official_work_resume_tv:
                if (dealerDetail == null || dealerDetail.getDealerLeadingOfficial() == null) break;
                intent.setClass(DealerDetailActivity.this, CVHTMLActivity.class);
                intent.putExtra("",dealerDetail.getDealerLeadingOfficial().getWorkResume() );
                startActivity(intent);
                break;
            case R.id.actual_controller_workResume_tv:
                if (dealerDetail == null || dealerDetail.getDealerActualController() == null) break;
                intent.setClass(DealerDetailActivity.this, CVHTMLActivity.class);
                intent.putExtra("",dealerDetail.getDealerActualController().getWorkResume() );
                startActivity(intent);
                break;
            case R.id.legal_person_workResume_tv:
                if (dealerDetail == null || dealerDetail.getDealerLegalPerson() == null) break;
                intent.setClass(DealerDetailActivity.this, CVHTMLActivity.class);
                intent.putExtra("",dealerDetail.getDealerLegalPerson().getWorkResume() );
                startActivity(intent);
                break;
            case R.id.financial_manager_workResume_tv:
                if (dealerDetail == null || dealerDetail.getDealerFinancialManager() == null) break;
                intent.setClass(DealerDetailActivity.this, CVHTMLActivity.class);
                intent.putExtra("",dealerDetail.getDealerFinancialManager().getWorkResume() );
                startActivity(intent);
                break;
            case R.id.brief_introduction_check_tv:
                if (dealerDetail == null || dealerDetail.getDealerBriefInfo() == null) break;
                intent.setClass(DealerDetailActivity.this, CVHTMLActivity.class);
                intent.putExtra("",dealerDetail.getDealerBriefInfo().getIntroduction() );
                startActivity(intent);
                break;
            case R.id.ownership_structures_check_click_ll:
                // Each tap flips the state: when expanded, it collapses by showing 展开, pointing
                // the arrow down and setting the list to GONE; the other branch reverses all four
                // steps.
                if (ownershipExpanded) {
                    mTvOwnershipStructuresCheck.setText("展开");
                    mIvOwnershipStructuresArrow.setImageResource(R.drawable.ic_arrow_down_blue);
                    mRvOwnershipStructures.setVisibility(View.GONE);
                    ownershipExpanded = false;
                } else {
                    mTvOwnershipStructuresCheck.setText("收起");
                    mIvOwnershipStructuresArrow.setImageResource(R.drawable.ic_arrow_up_blue);
                    mRvOwnershipStructures.setVisibility(View.VISIBLE);
                    ownershipExpanded = true;
                }
                break;
            case R.id.bank_info_check_click_ll:

                // Same four-step toggle as the ownership header, driven by bankInfoExpanded.
                if (bankInfoExpanded) {
                mTvBankInfoCheck.setText("展开");
                mIvBankInfoArrow.setImageResource(R.drawable.ic_arrow_down_blue);
                mRvBankInfo.setVisibility(View.GONE);
                bankInfoExpanded = false;
                } else {
                    mTvBankInfoCheck.setText("收起");
                    mIvBankInfoArrow.setImageResource(R.drawable.ic_arrow_up_blue);
                    mRvBankInfo.setVisibility(View.VISIBLE);
                    bankInfoExpanded = true;
                }


                break;

        }
    }
    /**
     * Fills the views section by section; a null section leaves its views unchanged. The list part
     * reads the dealerDetail field instead of the detail parameter; both hold the same object when
     * called from onSuccess.
     */
    private void showDetail(DealerDetail detail) {
        if (detail == null) {
            return;
        }
        //基本信息
        DealerEssentialInfo dealerEssentialInfo = detail.getDealerEssentialInfo();

        if (dealerEssentialInfo != null) {
            mTvEnterpriseName.setText(dealerEssentialInfo.getEnterpriseName());
            String registeredCapital = dealerEssentialInfo.getRegisteredCapital();
            // Registered capital is set only when non-empty, so null or "" keeps the layout text.
            if (!TextUtils.isEmpty(registeredCapital)) {
                mTvRegisteredCapital.setText(registeredCapital);

            }

            mTvPaidCapital.setText(dealerEssentialInfo.getPaidCapital());
            // A single formatter serves both dates; TimeUtils.millis2String formats epoch
            // milliseconds with this yyyy-MM-dd pattern in the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // A timestamp of 0 counts as absent, and the date view keeps its layout text.
            if (0 != dealerEssentialInfo.getRegistrationDate()) {
                String registerationTime = TimeUtils.millis2String(dealerEssentialInfo.getRegistrationDate(), sdf);
                mTvRegistrationDate.setText(registerationTime);
            }
            if (0 != dealerEssentialInfo.getOpeningDate()) {
                String openAccountTime = TimeUtils.millis2String(dealerEssentialInfo.getOpeningDate(), sdf);
                mTvOpeningDate.setText(openAccountTime);
            }
            mTvCustomerManager.setText(dealerEssentialInfo.getCustomerManager());
            mTvBusinessLicenseNo.setText(dealerEssentialInfo.getBusinessLicenseNo());
            // String.valueOf makes the count display as text. Passing a plain int to setText would
            // select the resource-id overload instead.
            mTvStaffsNumber.setText(String.valueOf(dealerEssentialInfo.getStaffsNumber()));
            mTvSource.setText(dealerEssentialInfo.getSource());
            // The null check runs before formatting, so a missing credit never reaches
            // NumberUtils.formatFloat.
            if (dealerEssentialInfo.getCredit()!=null) {
                mTvCredit.setText(NumberUtils.formatFloat(dealerEssentialInfo.getCredit()));
            }
            if (dealerEssentialInfo.getLoanRatio()!=null) {
                mTvLoanRatio.setText(NumberUtils.formatFloat(dealerEssentialInfo.getLoanRatio()));
            }
            if (dealerEssentialInfo.getDealerType()==1) {
                mTvDealerType.setText("一级经销商");
            } else {
                mTvDealerType.setText("二级经销商");
            }
            String firstDealerName = dealerEssentialInfo.getFirstDealerName();
            // An empty or null name shows 无 in grey; any other value is shown as returned.
            if (TextUtils.isEmpty(firstDealerName)) {
                mTvFirstDealerName.setText("无");
                mTvFirstDealerName.setTextColor(getResources().getColor(R.color.grey_c3));
            } else {
                mTvFirstDealerName.setText(firstDealerName);
            }
        }

        //简要信息
        DealerBriefInfo dealerBriefInfo = detail.getDealerBriefInfo();
        if (dealerBriefInfo != null) {
            mTvBriefContacts.setText(dealerBriefInfo.getContacts()); // 联系人
            mTvBriefTelephone.setText(dealerBriefInfo.getTelephone()); // 联系电话
            mTvBriefEmail.setText(dealerBriefInfo.getEmail()); // 企业邮箱地址
            mTvBriefBusinessAddress.setText(dealerBriefInfo.getBusinessAddress()); // 经营地址
            mTvBriefBusinessArea.setText(dealerBriefInfo.getBusinessArea());  // 经营面积
            mTvBriefRegisteredAddress.setText(dealerBriefInfo.getRegisteredAddress());//注册地址
            // Brand type is compared as an int, so values other than 0 and 1 fall through to the
            // empty string.
            int brandType = dealerBriefInfo.getBrandType();
            if (brandType == 0) {
                mTvBriefBrandType.setText("新车");
            } else if (1 == brandType) {
                mTvBriefBrandType.setText("二手车");
            } else {
                mTvBriefBrandType.setText("");
            }

            // Brands are joined with commas and no spaces; for example, the list [A, B] becomes
            // "A,B".
            String brandsStr = TextUtils.join(",", dealerBriefInfo.getBrands());
            mTvBriefBrands.setText(brandsStr); // 品牌
            // With a non-empty introduction, the view keeps its layout text and stays clickable,
            // so onClick can open the full text.
            if (TextUtils.isEmpty(dealerBriefInfo.getIntroduction())) {
                mTvIntroduction.setText("无信息");
                mTvIntroduction.setTextColor(getResources().getColor(R.color.grey_c3));
                // setClickable(false) runs after ButterKnife has attached the click listener, so
                // taps are no longer delivered. Attaching a listener again would make the view
                // clickable again.
                mTvIntroduction.setClickable(false);
            }
        }
        // 实际控制人
        DealerActualController dealerActualController = detail.getDealerActualController();
        if (dealerActualController != null) {
            mTvActualName.setText(dealerActualController.getName()); // 姓名
            mTvActualTelephone.setText(dealerActualController.getTelephone()); // 联系电话
            mTvActualEmploymentYears.setText(dealerActualController.getEmploymentYears()); // 从业年限
            mTvActualIdNumber.setText(dealerActualController.getIdNumber()); // 身份证号

            mTvActualSpouseTelephone.setText(dealerActualController.getSpouseTelephone()); //配偶电话号码
            mTvActualSpouseIdNumber.setText(dealerActualController.getSpouseIdNumber());  // 配偶身份证号
            mTvActualSpouseName.setText(dealerActualController.getSpouseName());  // 配偶姓名
            // An empty resume shows 无信息 in grey and disables the link, so the matching onClick
            // case is never reached.
            if (TextUtils.isEmpty(dealerActualController.getWorkResume())) {
                mTvActualWorkResume.setText("无信息");
                mTvActualWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvActualWorkResume.setClickable(false);
            }
        }

        //法人信息
        DealerLegalPerson dealerLegalPerson = detail.getDealerLegalPerson();

        if (dealerLegalPerson != null) {
            mTvLegalName.setText(dealerLegalPerson.getName());
            mTvLegalTelephone.setText(dealerLegalPerson.getTelephone());
            mTvLegalEmploymentYears.setText(dealerLegalPerson.getEmploymentYears());
            mTvLegalIdNumber.setText(dealerLegalPerson.getIdNumber());

            mTvLegalSpouseTelephone.setText(dealerLegalPerson.getSpouseTelephone()); //配偶电话号码
            mTvLegalSpouseIdNumber.setText(dealerLegalPerson.getSpouseIdNumber());  // 配偶身份证号
            mTvLegalSpouseName.setText(dealerLegalPerson.getSpouseName());  // 配偶姓名
            // Same empty-resume handling as the actual controller section.
            if (TextUtils.isEmpty(dealerLegalPerson.getWorkResume())) {
                mTvLegalWorkResume.setText("无信息");
                mTvLegalWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvLegalWorkResume.setClickable(false);
            }
        }

        //厂牌负责人信息
        DealerLeadingOfficial dealerLeadingOfficial = detail.getDealerLeadingOfficial();
        if (dealerLeadingOfficial != null) {
            mTvLeadingName.setText(dealerLeadingOfficial.getName());  // 姓名
            mTvLeadingTelephone.setText(dealerLeadingOfficial.getTelephone()); // 联系电话
            mTvLeadingEmploymentYears.setText(dealerLeadingOfficial.getEmploymentYears()); // 从业年限
            mTvLeadingIdNumber.setText(dealerLeadingOfficial.getIdNumber()); // 身份证号

            mTvLeadingSpouseTelephone.setText(dealerLeadingOfficial.getSpouseTelephone()); //配偶电话号码
            mTvLeadingSpouseIdNumber.setText(dealerLeadingOfficial.getSpouseIdNumber());  // 配偶身份证号
            mTvLeadingSpouseName.setText(dealerLeadingOfficial.getSpouseName());  // 配偶姓名
            // Same empty-resume handling, applied to the leading official link.
            if (TextUtils.isEmpty(dealerLeadingOfficial.getWorkResume())) {
                mTvLeadingWorkResume.setText("无信息");
                mTvLeadingWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvLeadingWorkResume.setClickable(false);
            }
        }

        //财务负责人信息
        DealerFinancialManager dealerFinancialManager = detail.getDealerFinancialManager();
        if (dealerFinancialManager != null) {
            mTvFinancialName.setText(dealerFinancialManager.getName());  // 姓名
            mTvFinancialTelephone.setText(dealerFinancialManager.getTelephone()); // 手机号
            mTvFinancialIdNumber.setText(dealerFinancialManager.getIdNumber()); // 身份证号
            mTvFinancialEmploymentYears.setText(dealerFinancialManager.getEmploymentYears());  // 从业年限
            // Only 0 counts as unmarried; any other status code shows married.
            if (dealerFinancialManager.getMaritalStatus() == 0) {
                mTvFinancialMaritalStatus.setText("未婚");
            } else {
                mTvFinancialMaritalStatus.setText("已婚");
            }
            // Same empty-resume handling, applied to the financial manager link.
            if (TextUtils.isEmpty(dealerFinancialManager.getWorkResume())) {
                mTvFinancialWorkResume.setText("无信息");
                mTvFinancialWorkResume.setTextColor(getResources().getColor(R.color.grey_c3));
                mTvFinancialWorkResume.setClickable(false);
            }
        }

        //股权结构recyclerView展示
        if (dealerDetail.getDealerEssentialInfo() != null) {
            List<OwnershipStructures> ownershipStructuresList = dealerDetail.getDealerEssentialInfo().getOwnershipStructures();
            // For a null or empty list, the header is disabled before the adapter is created from
            // that same list.
            if (ownershipStructuresList == null || ownershipStructuresList.size() == 0 ) {
                showEmptyOwnershipStructures();
            }
            OwnerShipStructuresAdapter ownerShipStructuresAdapter = new OwnerShipStructuresAdapter(this, ownershipStructuresList);

            // Vertical scrolling is turned off in the layout manager, so the list does not scroll
            // on its own.
            LinearLayoutManager ownershipStructuresManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    //禁止竖直方向滑动
                    return false;
                }
            };
            // The layout manager is set before the adapter, the usual RecyclerView order.
            mRvOwnershipStructures.setLayoutManager(ownershipStructuresManager);
            mRvOwnershipStructures.setAdapter(ownerShipStructuresAdapter);


            //银行信息recyclerView展示
            List<DealerBanks> dealerBanksList = dealerDetail.getDealerEssentialInfo().getDealerBanks();
            // Bank rows get an adapter only when the list has at least one entry; otherwise the
            // header is marked empty.
            if (dealerBanksList != null && dealerBanksList.size()!=0) {
                // This bank layout manager likewise refuses vertical scrolling.
                LinearLayoutManager bankInfoManager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止竖直方向滑动
                        return false;
                    }
                };
                BanksInfoAdapter banksInfoAdapter = new BanksInfoAdapter(this,dealerBanksList);
                mRvBankInfo.setLayoutManager(bankInfoManager);
                mRvBankInfo.setAdapter(banksInfoAdapter);
            } else {
                showEmptyBankInfo();
            }
        } else {
            // Essential info is missing here, so neither list gets an adapter, and both headers
            // are disabled and greyed.
            showEmptyBankInfo();
            showEmptyOwnershipStructures();
        }
    }

    /**
     * 银行信息为空时的显示
     */
    private void showEmptyBankInfo() {
        // Disabling the header row stops the toggle in onClick from running, so the list keeps its
        // current visibility.
        mLLBankInfoCheck.setClickable(false);
        mTvBankInfoCheck.setText("无信息");
        mTvBankInfoCheck.setTextColor(getResources().getColor(R.color.grey_c3));
        // Hiding the arrow leaves only the grey 无信息 label.
        mIvBankInfoArrow.setVisibility(View.GONE);
    }

    /**
     * 股权结构信息为空时的显示
     */
    private void showEmptyOwnershipStructures() {
        // Disabling the header row stops the ownership toggle; the arrow is hidden and the label
        // shows 无信息 in grey.
        mLLOwnershipStructuresCheck.setClickable(false);
        mIvOwnershipStructuresArrow.setVisibility(View.GONE);
        mTvOwnershipStructuresCheck.setText("无信息");
        mTvOwnershipStructuresCheck.setTextColor(getResources().getColor(R.color.grey_c3));
    }

    /**
     * List转String
     */
    public String listToCommaStr(List<String> list) {
        String result = "";
        if (list == null || list.size() <= 0) {
            return result;
        }
        for (int i = 0; i < list.size(); i++) {
            result += "'" + list.get(i) + "',";
        }
        // Drops the trailing comma. The list is known to be non-empty here, so the string always
        // has at least three characters.
        result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * 读取Intent参数
     */
    private void readExtras() {
        // getStringExtra returns null for any extra the caller did not put.
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        flowTypeNumber = intent.getStringExtra("flowTypeNumber");
    }

}
