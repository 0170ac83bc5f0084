/*
 * Connects the dealer-detail activity's view fields to views in an inflated layout, and sends taps
 * on fourteen of those views to one handler. The constructor looks up each view by resource id
 * under the given root, casts it to the field's type and writes it straight into the activity's
 * fields. For each clickable view it also keeps the view in a field of this class and installs a
 * debounced listener that calls the activity's onViewClick. unbind may be called at most once
 * after construction. It nulls every field it assigned in the activity, detaches each stored
 * listener and drops the stored views, so this object no longer holds the activity or its views.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 经销商详情界面的视图绑定
 */
public class NewDealerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is non-null from construction until unbind, and
     * unbind's null check relies on it to reject a second call.
     */
    private NewDealerDetailActivity target;

    /**
     * Each of these fourteen fields holds a view that received a click listener. They are kept
     * only so unbind can remove those listeners; views bound without a handler are never stored
     * here.
     */
    private View viewActualWorkResume;
    private View viewCompanyInfo;
    private View viewOwnershipStructuresCheck;
    private View viewLegalPerson;
    private View viewFinancialManager;
    private View viewActualController;
    private View viewBriefInfo;
    private View viewLegalWorkResume;
    private View viewLeadingWorkResume;
    private View viewFinancialWorkResume;
    private View viewBankInfoCheck;
    private View viewAction;
    private View viewGeneralManager;
    private View viewIntroduction;

    /**
     * Must run on the main thread, since it reads views and sets listeners. Every lookup is
     * required: if an id is absent under source, ButterKnife throws an IllegalStateException whose
     * message includes the quoted description, and a view of the wrong class fails the cast the
     * same way. The layout must therefore contain every id used below, and binding stops at the
     * first failure.
     */
    @UiThread
    public NewDealerDetailActivity_ViewBinding(final NewDealerDetailActivity target, View source) {
        // Stored first so unbind can reach the activity later. The anonymous listeners below do
        // not read this field; they capture the final constructor parameter directly.
        this.target = target;

        // Company block: plain text fields with no handler. The quoted string is used only in the
        // error message when the id is missing, so it does not have to match anything in the
        // layout.
        target.mTvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'mTvEnterpriseName'", TextView.class);
        target.mTvRegisteredCapital = Utils.findRequiredViewAsType(source, R.id.registered_capital_tv, "field 'mTvRegisteredCapital'", TextView.class);
        target.mTvPaidCapital = Utils.findRequiredViewAsType(source, R.id.paid_capital_tv, "field 'mTvPaidCapital'", TextView.class);
        target.mTvContractId = Utils.findRequiredViewAsType(source, R.id.contract_id_tv, "field 'mTvContractId'", TextView.class);
        target.mTvRegistrationDate = Utils.findRequiredViewAsType(source, R.id.registration_date_tv, "field 'mTvRegistrationDate'", TextView.class);
        target.mTvOpeningDate = Utils.findRequiredViewAsType(source, R.id.opening_date_tv, "field 'mTvOpeningDate'", TextView.class);
        target.mTvCustomerManager = Utils.findRequiredViewAsType(source, R.id.customer_manager_tv, "field 'mTvCustomerManager'", TextView.class);
        target.mTvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.businessLicenseNo_tv, "field 'mTvBusinessLicenseNo'", TextView.class);
        target.mTvStaffsNumber = Utils.findRequiredViewAsType(source, R.id.staffs_number_tv, "field 'mTvStaffsNumber'", TextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'mTvSource'", TextView.class);
        target.mTvFirstDealerName = Utils.findRequiredViewAsType(source, R.id.first_dealer_name_tv, "field 'mTvFirstDealerName'", TextView.class);
        target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.credit_tv, "field 'mTvCredit'", TextView.class);
        target.mTvLoanRatio = Utils.findRequiredViewAsType(source, R.id.loan_ratio_tv, "field 'mTvLoanRatio'", TextView.class);

        // Brief-info block. The pattern matches the company block up to the introduction view,
        // which is the first view here that also takes clicks.
        target.mTvBriefContacts = Utils.findRequiredViewAsType(source, R.id.brief_info_contacts_tv, "field 'mTvBriefContacts'", TextView.class);
        target.mTvBriefTelephone = Utils.findRequiredViewAsType(source, R.id.brief_info_telephone_tv, "field 'mTvBriefTelephone'", TextView.class);
        target.mTvBriefEmail = Utils.findRequiredViewAsType(source, R.id.brief_info_email_tv, "field 'mTvBriefEmail'", TextView.class);
        target.mTvBriefBusinessAddress = Utils.findRequiredViewAsType(source, R.id.brief_info_business_address_tv, "field 'mTvBriefBusinessAddress'", TextView.class);
        target.mTvBriefRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.brief_registered_address_tv, "field 'mTvBriefRegisteredAddress'", TextView.class);
        target.mTvBriefBusinessArea = Utils.findRequiredViewAsType(source, R.id.brief_business_area_tv, "field 'mTvBriefBusinessArea'", TextView.class);
        target.mTvBriefBrandType = Utils.findRequiredViewAsType(source, R.id.brief_brand_type_tv, "field 'mTvBriefBrandType'", TextView.class);
        target.mTvBriefBrands = Utils.findRequiredViewAsType(source, R.id.brief_brands_tv, "field 'mTvBriefBrands'", TextView.class);
        // Uses findRequiredView and then castView, rather than findRequiredViewAsType, so the
        // untyped View can be kept in a field for unbind. The description names both the field and
        // onViewClick, so a missing id reports both uses.
        viewIntroduction = Utils.findRequiredView(source, R.id.brief_introduction_check_tv, "field 'mTvIntroduction' and method 'onViewClick'");
        target.mTvIntroduction = Utils.castView(viewIntroduction, R.id.brief_introduction_check_tv, "field 'mTvIntroduction'", TextView.class);
        // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click
        // is still pending in the same main-thread frame. The flag is shared by all such
        // listeners, so two quick taps on different rows here deliver only the first.
        viewIntroduction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each handler in this class forwards to the same onViewClick. That method
                // receives the clicked view itself, here the object held in viewIntroduction, and
                // has to tell sources apart by that view or its id.
                target.onViewClick(v);
            }
        });

        // Actual-controller block: seven plain text fields followed by one clickable work-resume
        // view. That view is bound with the same find, cast and listener steps as the introduction
        // view.
        target.mTvActualName = Utils.findRequiredViewAsType(source, R.id.actual_controller_name_tv, "field 'mTvActualName'", TextView.class);
        target.mTvActualTelephone = Utils.findRequiredViewAsType(source, R.id.actual_controller_telephone_tv, "field 'mTvActualTelephone'", TextView.class);
        target.mTvActualEmploymentYears = Utils.findRequiredViewAsType(source, R.id.actual_controller_employment_years_tv, "field 'mTvActualEmploymentYears'", TextView.class);
        target.mTvActualIdNumber = Utils.findRequiredViewAsType(source, R.id.actual_controller_id_number_tv, "field 'mTvActualIdNumber'", TextView.class);
        target.mTvActualSpouseTelephone = Utils.findRequiredViewAsType(source, R.id.actual_controller_spouse_telephone_tv, "field 'mTvActualSpouseTelephone'", TextView.class);
        target.mTvActualSpouseIdNumber = Utils.findRequiredViewAsType(source, R.id.actual_controller_spouse_id_number_tv, "field 'mTvActualSpouseIdNumber'", TextView.class);
        target.mTvActualSpouseName = Utils.findRequiredViewAsType(source, R.id.actual_controller_spouse_name_tv, "field 'mTvActualSpouseName'", TextView.class);
        viewActualWorkResume = Utils.findRequiredView(source, R.id.actual_controller_workResume_tv, "field 'mTvActualWorkResume' and method 'onViewClick'");
        target.mTvActualWorkResume = Utils.castView(viewActualWorkResume, R.id.actual_controller_workResume_tv, "field 'mTvActualWorkResume'", TextView.class);
        viewActualWorkResume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });


        // Legal-person block, repeating the actual-controller layout field for field. Only the
        // work-resume view at the end gets a handler.
        target.mTvLegalName = Utils.findRequiredViewAsType(source, R.id.legal_person_name_tv, "field 'mTvLegalName'", TextView.class);
        target.mTvLegalTelephone = Utils.findRequiredViewAsType(source, R.id.legal_person_telephone_tv, "field 'mTvLegalTelephone'", TextView.class);
        target.mTvLegalEmploymentYears = Utils.findRequiredViewAsType(source, R.id.legal_person_employment_years_tv, "field 'mTvLegalEmploymentYears'", TextView.class);
        target.mTvLegalIdNumber = Utils.findRequiredViewAsType(source, R.id.legal_person_idNumber_tv, "field 'mTvLegalIdNumber'", TextView.class);
        target.mTvLegalSpouseTelephone = Utils.findRequiredViewAsType(source, R.id.legal_person_spouse_telephone_tv, "field 'mTvLegalSpouseTelephone'", TextView.class);
        target.mTvLegalSpouseIdNumber = Utils.findRequiredViewAsType(source, R.id.legal_person_spouse_id_number_tv, "field 'mTvLegalSpouseIdNumber'", TextView.class);
        target.mTvLegalSpouseName = Utils.findRequiredViewAsType(source, R.id.legal_person_spouseName_tv, "field 'mTvLegalSpouseName'", TextView.class);
        viewLegalWorkResume = Utils.findRequiredView(source, R.id.legal_person_workResume_tv, "field 'mTvLegalWorkResume' and method 'onViewClick'");
        target.mTvLegalWorkResume = Utils.castView(viewLegalWorkResume, R.id.legal_person_workResume_tv, "field 'mTvLegalWorkResume'", TextView.class);
        viewLegalWorkResume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // Leading-official block, with the same seven text fields and one clickable work-resume
        // view. All of its ids use the leading_official prefix.
        target.mTvLeadingName = Utils.findRequiredViewAsType(source, R.id.leading_official_name_tv, "field 'mTvLeadingName'", TextView.class);
        target.mTvLeadingTelephone = Utils.findRequiredViewAsType(source, R.id.leading_official_telephone_tv, "field 'mTvLeadingTelephone'", TextView.class);
        target.mTvLeadingEmploymentYears = Utils.findRequiredViewAsType(source, R.id.leading_official_employment_years_tv, "field 'mTvLeadingEmploymentYears'", TextView.class);
        target.mTvLeadingIdNumber = Utils.findRequiredViewAsType(source, R.id.leading_official_idNumber_tv, "field 'mTvLeadingIdNumber'", TextView.class);
        target.mTvLeadingSpouseTelephone = Utils.findRequiredViewAsType(source, R.id.leading_official_spouse_telephone_tv, "field 'mTvLeadingSpouseTelephone'", TextView.class);
        target.mTvLeadingSpouseIdNumber = Utils.findRequiredViewAsType(source, R.id.leading_official_spouse_id_number_tv, "field 'mTvLeadingSpouseIdNumber'", TextView.class);
        target.mTvLeadingSpouseName = Utils.findRequiredViewAsType(source, R.id.leading_official_spouseName_tv, "field 'mTvLeadingSpouseName'", TextView.class);
        viewLeadingWorkResume = Utils.findRequiredView(source, R.id.leading_official_work_resume_tv, "field 'mTvLeadingWorkResume' and method 'onViewClick'");
        target.mTvLeadingWorkResume = Utils.castView(viewLeadingWorkResume, R.id.leading_official_work_resume_tv, "field 'mTvLeadingWorkResume'", TextView.class);
        viewLeadingWorkResume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });


        // Financial-manager block: five plain fields, with a marital-status field in place of the
        // spouse fields, followed by a clickable work-resume view. The ids must match the layout
        // exactly as they are written here.
        target.mTvFinancialName = Utils.findRequiredViewAsType(source, R.id.financial_manager_name_tv, "field 'mTvFinancialName'", TextView.class);
        target.mTvFinancialTelephone = Utils.findRequiredViewAsType(source, R.id.financial_manager_telephone_tv, "field 'mTvFinancialTelephone'", TextView.class);
        target.mTvFinancialIdNumber = Utils.findRequiredViewAsType(source, R.id.financial_manager_id_number_tv, "field 'mTvFinancialIdNumber'", TextView.class);
        target.mTvFinancialEmploymentYears = Utils.findRequiredViewAsType(source, R.id.inancial_manager_employment_years_tv, "field 'mTvFinancialEmploymentYears'", TextView.class);
        target.mTvFinancialMaritalStatus = Utils.findRequiredViewAsType(source, R.id.financial_manager_marital_status_tv, "field 'mTvFinancialMaritalStatus'", TextView.class);
        viewFinancialWorkResume = Utils.findRequiredView(source, R.id.financial_manager_workResume_tv, "field 'mTvFinancialWorkResume' and method 'onViewClick'");
        target.mTvFinancialWorkResume = Utils.castView(viewFinancialWorkResume, R.id.financial_manager_workResume_tv, "field 'mTvFinancialWorkResume'", TextView.class);
        viewFinancialWorkResume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });


        // The ownership-structure toggle is a whole LinearLayout row, so a tap anywhere in the row
        // reaches onViewClick. The list, label and arrow bound after it have no listeners of their
        // own.
        viewOwnershipStructuresCheck = Utils.findRequiredView(source, R.id.ownership_structures_check_click_ll, "field 'mLLOwnershipStructuresCheck' and method 'onViewClick'");
        target.mLLOwnershipStructuresCheck = Utils.castView(viewOwnershipStructuresCheck, R.id.ownership_structures_check_click_ll, "field 'mLLOwnershipStructuresCheck'", LinearLayout.class);
        viewOwnershipStructuresCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // Only looked up here; nothing in this binding sets an adapter or layout manager on the
        // list.
        target.mRvOwnershipStructures = Utils.findRequiredViewAsType(source, R.id.ownership_structures_recycler_view, "field 'mRvOwnershipStructures'", RecyclerView.class);

        // The row's label and arrow get their own fields, separate from the row, so activity code
        // can change them directly.
        target.mTvOwnershipStructuresCheck = Utils.findRequiredViewAsType(source, R.id.ownership_structures_check_tv, "field 'mTvOwnershipStructuresCheck'", TextView.class);
        target.mIvOwnershipStructuresArrow = Utils.findRequiredViewAsType(source, R.id.ownership_structures_check_arrow_iv, "field 'mIvOwnershipStructuresArrow'", ImageView.class);


        // The bank-info toggle follows the same pattern as the ownership row: a clickable
        // LinearLayout, then a list, a label and an arrow without handlers.
        viewBankInfoCheck = Utils.findRequiredView(source, R.id.bank_info_check_click_ll, "field 'mLLBankInfoCheck' and method 'onViewClick'");
        target.mLLBankInfoCheck = Utils.castView(viewBankInfoCheck, R.id.bank_info_check_click_ll, "field 'mLLBankInfoCheck'", LinearLayout.class);
        viewBankInfoCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.mRvBankInfo = Utils.findRequiredViewAsType(source, R.id.bank_info_recycler_view, "field 'mRvBankInfo'", RecyclerView.class);

        target.mTvBankInfoCheck = Utils.findRequiredViewAsType(source, R.id.bank_info_check_tv, "field 'mTvBankInfoCheck'", TextView.class);
        target.mIvBankInfoArrow = Utils.findRequiredViewAsType(source, R.id.bank_info_check_arrow_iv, "field 'mIvBankInfoArrow'", ImageView.class);

        // Section headers are RelativeLayouts. Each clickable header is bound next to the
        // ExpandableLayout with the same id prefix, here company_info.
        viewCompanyInfo = Utils.findRequiredView(source, R.id.company_info_rl, "field 'mRLCompanyInfo' and method 'onViewClick'");
        target.mRLCompanyInfo = Utils.castView(viewCompanyInfo, R.id.company_info_rl, "field 'mRLCompanyInfo'", RelativeLayout.class);
        viewCompanyInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // ExpandableLayout comes from the net.cachapa library. This code only binds it and never
        // calls its expand or collapse methods.
        target.mELCompanyInfo = Utils.findRequiredViewAsType(source, R.id.company_info_expand_layout, "field 'mELCompanyInfo'", ExpandableLayout.class);

        // Brief-info header and body, bound the same way as the company pair.
        viewBriefInfo = Utils.findRequiredView(source, R.id.brief_info_rl, "field 'mRLBriefInfo' and method 'onViewClick'");
        target.mRLBriefInfo = Utils.castView(viewBriefInfo, R.id.brief_info_rl, "field 'mRLBriefInfo'", RelativeLayout.class);
        viewBriefInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.mELBriefInfo = Utils.findRequiredViewAsType(source, R.id.brief_info_expand_layout, "field 'mELBriefInfo'", ExpandableLayout.class);

        // Actual-controller header and body, bound the same way as the company pair.
        viewActualController = Utils.findRequiredView(source, R.id.actual_controller_rl, "field 'mRLActualController' and method 'onViewClick'");
        target.mRLActualController = Utils.castView(viewActualController, R.id.actual_controller_rl, "field 'mRLActualController'", RelativeLayout.class);
        viewActualController.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.mELActualController = Utils.findRequiredViewAsType(source, R.id.actual_controller_expand_layout, "field 'mELActualController'", ExpandableLayout.class);


        // Legal-person header and body, bound the same way as the company pair.
        viewLegalPerson = Utils.findRequiredView(source, R.id.legal_person_rl, "field 'mRLLegalPerson' and method 'onViewClick'");
        target.mRLLegalPerson = Utils.castView(viewLegalPerson, R.id.legal_person_rl, "field 'mRLLegalPerson'", RelativeLayout.class);
        viewLegalPerson.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.mELLegalPerson = Utils.findRequiredViewAsType(source, R.id.legal_person_expand_layout, "field 'mELLegalPerson'", ExpandableLayout.class);

        // General-manager header and body, bound the same way as the company pair.
        viewGeneralManager = Utils.findRequiredView(source, R.id.general_manager_rl, "field 'mRLGeneralManager' and method 'onViewClick'");
        target.mRLGeneralManager = Utils.castView(viewGeneralManager, R.id.general_manager_rl, "field 'mRLGeneralManager'", RelativeLayout.class);
        viewGeneralManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.mELGeneralManager = Utils.findRequiredViewAsType(source, R.id.general_manager_expand_layout, "field 'mELGeneralManager'", ExpandableLayout.class);

        // Financial-manager header and body. This is the last header that gets a listener before
        // the action view.
        viewFinancialManager = Utils.findRequiredView(source, R.id.financial_manager_rl, "field 'mRLFinancialManager' and method 'onViewClick'");
        target.mRLFinancialManager = Utils.castView(viewFinancialManager, R.id.financial_manager_rl, "field 'mRLFinancialManager'", RelativeLayout.class);
        viewFinancialManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.mELFinancialManager = Utils.findRequiredViewAsType(source, R.id.financial_manager_expand_layout, "field 'mELFinancialManager'", ExpandableLayout.class);
        // Arrow icons for six headers, bound without handlers. Any rotation or image change on
        // them happens in activity code.
        target.mIvCompanyArrow = Utils.findRequiredViewAsType(source, R.id.company_arrow_iv, "field 'mIvCompanyArrow'", ImageView.class);
        target.mIvBriefArrow = Utils.findRequiredViewAsType(source, R.id.brief_info_arrow_iv, "field 'mIvBriefArrow'", ImageView.class);
        target.mIvActualControllerArrow = Utils.findRequiredViewAsType(source, R.id.actual_controller_arrow_iv, "field 'mIvActualControllerArrow'", ImageView.class);
        target.mIvLegalPersonArrow = Utils.findRequiredViewAsType(source, R.id.legal_person_arrow_iv, "field 'mIvLegalPersonArrow'", ImageView.class);
        target.mIvLeadingOfficialArrow = Utils.findRequiredViewAsType(source, R.id.leading_official_arrow_iv, "field 'mIvLeadingOfficialArrow'", ImageView.class);
        target.mIvFinancialManagerArrow = Utils.findRequiredViewAsType(source, R.id.financial_manager_arrow_iv, "field 'mIvFinancialManagerArrow'", ImageView.class);

        // Bound last. If an earlier required lookup throws, this listener is never installed, but
        // the constructor then returns no binding object, so unbind never sees the partly filled
        // fields.
        viewAction = Utils.findRequiredView(source, R.id.dealer_detail_action_tv, "field 'mTvAction' and method 'onViewClick'");
        target.mTvAction = Utils.castView(viewAction,R.id.dealer_detail_action_tv, "field 'mTvAction'", TextView.class);
        viewAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The activity is copied to a local and this.target is cleared before any other work. A
        // second call therefore hits the null check and throws, for example when unbind runs in
        // onDestroy and again in a later cleanup path.
        NewDealerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be garbage-collected even if the
        // activity outlives its layout. Any later use of these fields then fails with a
        // NullPointerException instead of acting on stale views.
        target.mTvEnterpriseName = null;
        target.mTvRegisteredCapital = null;
        target.mTvPaidCapital = null;
        target.mTvContractId = null;
        target.mTvRegistrationDate = null;
        target.mTvOpeningDate = null;
        target.mTvCustomerManager = null;
        target.mTvBusinessLicenseNo = null;
        target.mTvStaffsNumber = null;
        target.mTvSource = null;
        target.mTvFirstDealerName = null;
        target.mTvCredit = null;
        target.mTvLoanRatio = null;

        target.mTvBriefContacts = null;
        target.mTvBriefTelephone = null;
        target.mTvBriefEmail = null;
        target.mTvBriefBusinessAddress = null;
        target.mTvBriefRegisteredAddress = null;
        target.mTvBriefBusinessArea = null;
        target.mTvBriefBrandType = null;
        target.mTvBriefBrands = null;
        // Only the activity's typed field is cleared here. The stored copy, viewIntroduction, is
        // released with its listener further down, and both references have to go.
        target.mTvIntroduction = null;

        target.mTvActualName = null;
        target.mTvActualTelephone = null;
        target.mTvActualEmploymentYears = null;
        target.mTvActualIdNumber = null;
        target.mTvActualSpouseTelephone = null;
        target.mTvActualSpouseIdNumber = null;
        target.mTvActualSpouseName = null;
        target.mTvActualWorkResume = null;

        target.mTvLegalName = null;
        target.mTvLegalTelephone = null;
        target.mTvLegalEmploymentYears = null;
        target.mTvLegalIdNumber = null;
        target.mTvLegalSpouseTelephone = null;
        target.mTvLegalSpouseIdNumber = null;
        target.mTvLegalSpouseName = null;
        target.mTvLegalWorkResume = null;

        target.mTvLeadingName = null;
        target.mTvLeadingTelephone = null;
        target.mTvLeadingEmploymentYears = null;
        target.mTvLeadingIdNumber = null;
        target.mTvLeadingSpouseTelephone = null;
        target.mTvLeadingSpouseIdNumber = null;
        target.mTvLeadingSpouseName = null;
        target.mTvLeadingWorkResume = null;

        target.mTvFinancialName = null;
        target.mTvFinancialTelephone = null;
        target.mTvFinancialIdNumber = null;
        target.mTvFinancialEmploymentYears = null;
        target.mTvFinancialMaritalStatus = null;
        target.mTvFinancialWorkResume = null;

        // Ownership and bank rows: the clickable LinearLayouts are cleared along with their lists,
        // labels and arrows.
        target.mLLOwnershipStructuresCheck = null;
        target.mRvOwnershipStructures = null;
        target.mTvOwnershipStructuresCheck = null;
        target.mIvOwnershipStructuresArrow = null;

        target.mLLBankInfoCheck = null;
        target.mRvBankInfo = null;
        target.mTvBankInfoCheck = null;
        target.mIvBankInfoArrow = null;

        // Each header is cleared together with its expandable body, in the same pairs as they were
        // bound.
        target.mRLCompanyInfo = null;
        target.mELCompanyInfo = null;
        target.mRLBriefInfo = null;
        target.mELBriefInfo = null;
        target.mRLActualController = null;
        target.mELActualController = null;
        target.mRLLegalPerson = null;
        target.mELLegalPerson = null;
        target.mRLGeneralManager = null;
        target.mELGeneralManager = null;
        target.mRLFinancialManager = null;
        target.mELFinancialManager = null;

        target.mIvCompanyArrow = null;
        target.mIvBriefArrow = null;
        target.mIvActualControllerArrow = null;
        target.mIvLegalPersonArrow = null;
        target.mIvLeadingOfficialArrow = null;
        target.mIvFinancialManagerArrow = null;

        target.mTvAction = null;

        // Detaching the listeners matters as much as nulling the fields. Each anonymous listener
        // captured the activity through the constructor's final parameter, not through
        // this.target, so without setOnClickListener(null) the views would keep the activity
        // reachable. The listener is removed before the field is nulled, because the field is the
        // only reference left to that view.
        viewIntroduction.setOnClickListener(null);
        viewIntroduction = null;
        viewActualWorkResume.setOnClickListener(null);
        viewActualWorkResume = null;
        viewLegalWorkResume.setOnClickListener(null);
        viewLegalWorkResume = null;
        viewLeadingWorkResume.setOnClickListener(null);
        viewLeadingWorkResume = null;
        viewFinancialWorkResume.setOnClickListener(null);
        viewFinancialWorkResume = null;
        viewOwnershipStructuresCheck.setOnClickListener(null);
        viewOwnershipStructuresCheck = null;
        viewBankInfoCheck.setOnClickListener(null);
        viewBankInfoCheck = null;
        viewCompanyInfo.setOnClickListener(null);
        viewCompanyInfo = null;
        viewBriefInfo.setOnClickListener(null);
        viewBriefInfo = null;
        viewActualController.setOnClickListener(null);
        viewActualController = null;
        viewLegalPerson.setOnClickListener(null);
        viewLegalPerson = null;
        viewGeneralManager.setOnClickListener(null);
        viewGeneralManager = null;
        viewFinancialManager.setOnClickListener(null);
        viewFinancialManager = null;
        // The action view is released last. After this the object holds no references at all, and
        // any further unbind call fails on the null check above.
        viewAction.setOnClickListener(null);
        viewAction = null;
    }
}
