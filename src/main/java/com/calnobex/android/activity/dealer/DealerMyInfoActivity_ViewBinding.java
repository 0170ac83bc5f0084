/*
 * Binds the views of an activity's layout to the activity's fields and routes clicks on thirteen
 * of them to the activity's onViewClick method. The constructor looks up each view by resource ID
 * in the given root view and checks its type. It stores the view in the matching field of the
 * target, and for clickable views it also attaches a debouncing listener and keeps its own
 * reference to that view. unbind reverses this once: it clears every field it set on the target,
 * detaches the listeners from the retained views and forgets them. The constructor must run before
 * unbind, and unbind may run only once per instance.
 */
package com.calnobex.android.activity.dealer;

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
 * Implements Unbinder so the owner can hold this object and call unbind when the views are no
 * longer needed, without knowing the concrete binding type.
 */
public class DealerMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is non-null from construction until unbind, and its
   * null value afterwards marks the bindings as cleared.
   */
  private DealerMyInfoActivity target;

  /**
   * Each of these thirteen fields holds a view that got a click listener in the constructor. They
   * are kept here only so unbind can remove those listeners, since unbind nulls the target's
   * matching fields before it gets to the listeners.
   */
  private View introductionView;
  private View actualWorkResumeView;
  private View legalWorkResumeView;
  private View leadingWorkResumeView;
  private View financialWorkResumeView;
  private View ownershipStructuresCheckView;
  private View bankInfoCheckView;
  private View companyInfoView;
  private View briefInfoView;
  private View actualControllerView;
  private View legalPersonView;
  private View generalManagerView;
  private View financialManagerView;

  /**
   * Annotated for the main thread. Every lookup is required, so a layout missing any of these IDs,
   * or holding one of a different view class, makes construction throw with a message built from
   * the description string. Fields assigned before the failing lookup stay set on the target.
   */
  @UiThread
  public DealerMyInfoActivity_ViewBinding(DealerMyInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so one lookup
    // result is cast, stored and wired without being found a second time.
    View view;
    // Plain fields use findRequiredViewAsType, which combines the lookup and the type check; the
    // quoted text only feeds the error message if the view is absent or of the wrong class.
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
    target.mTvBriefContacts = Utils.findRequiredViewAsType(source, R.id.brief_info_contacts_tv, "field 'mTvBriefContacts'", TextView.class);
    target.mTvBriefTelephone = Utils.findRequiredViewAsType(source, R.id.brief_info_telephone_tv, "field 'mTvBriefTelephone'", TextView.class);
    target.mTvBriefEmail = Utils.findRequiredViewAsType(source, R.id.brief_info_email_tv, "field 'mTvBriefEmail'", TextView.class);
    target.mTvBriefBusinessAddress = Utils.findRequiredViewAsType(source, R.id.brief_info_business_address_tv, "field 'mTvBriefBusinessAddress'", TextView.class);
    target.mTvBriefRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.brief_registered_address_tv, "field 'mTvBriefRegisteredAddress'", TextView.class);
    target.mTvBriefBusinessArea = Utils.findRequiredViewAsType(source, R.id.brief_business_area_tv, "field 'mTvBriefBusinessArea'", TextView.class);
    target.mTvBriefBrandType = Utils.findRequiredViewAsType(source, R.id.brief_brand_type_tv, "field 'mTvBriefBrandType'", TextView.class);
    target.mTvBriefBrands = Utils.findRequiredViewAsType(source, R.id.brief_brands_tv, "field 'mTvBriefBrands'", TextView.class);
    // Clickable views are found untyped first because the same View is used three ways: cast into
    // the target's field, kept in a private field for unbind, and given the listener. The
    // description names both the field and onViewClick, so a missing ID reports both uses.
    view = Utils.findRequiredView(source, R.id.brief_introduction_check_tv, "field 'mTvIntroduction' and method 'onViewClick'");
    // castView checks the already-found view against TextView and throws, naming the field, if the
    // layout uses another class.
    target.mTvIntroduction = Utils.castView(view, R.id.brief_introduction_check_tv, "field 'mTvIntroduction'", TextView.class);
    // Kept privately because unbind clears target.mTvIntroduction before it detaches this
    // listener.
    introductionView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClick once. Each click passes the tapped view
    // along, so the single handler can tell which of the thirteen views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the constructor parameter captured by the anonymous class, not this.target, so this
        // call would still reach the activity after unbind clears this.target; only removing the
        // listener in unbind stops it.
        target.onViewClick(clicked);
      }
    });
    target.mTvActualName = Utils.findRequiredViewAsType(source, R.id.actual_controller_name_tv, "field 'mTvActualName'", TextView.class);
    target.mTvActualTelephone = Utils.findRequiredViewAsType(source, R.id.actual_controller_telephone_tv, "field 'mTvActualTelephone'", TextView.class);
    target.mTvActualEmploymentYears = Utils.findRequiredViewAsType(source, R.id.actual_controller_employment_years_tv, "field 'mTvActualEmploymentYears'", TextView.class);
    target.mTvActualIdNumber = Utils.findRequiredViewAsType(source, R.id.actual_controller_id_number_tv, "field 'mTvActualIdNumber'", TextView.class);
    target.mTvActualSpouseTelephone = Utils.findRequiredViewAsType(source, R.id.actual_controller_spouse_telephone_tv, "field 'mTvActualSpouseTelephone'", TextView.class);
    target.mTvActualSpouseIdNumber = Utils.findRequiredViewAsType(source, R.id.actual_controller_spouse_id_number_tv, "field 'mTvActualSpouseIdNumber'", TextView.class);
    target.mTvActualSpouseName = Utils.findRequiredViewAsType(source, R.id.actual_controller_spouse_name_tv, "field 'mTvActualSpouseName'", TextView.class);
    // Same field-plus-listener pattern, for the actual controller's work resume text; this and the
    // three later work resume views all route to the same onViewClick.
    view = Utils.findRequiredView(source, R.id.actual_controller_workResume_tv, "field 'mTvActualWorkResume' and method 'onViewClick'");
    target.mTvActualWorkResume = Utils.castView(view, R.id.actual_controller_workResume_tv, "field 'mTvActualWorkResume'", TextView.class);
    actualWorkResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTvLegalName = Utils.findRequiredViewAsType(source, R.id.legal_person_name_tv, "field 'mTvLegalName'", TextView.class);
    target.mTvLegalTelephone = Utils.findRequiredViewAsType(source, R.id.legal_person_telephone_tv, "field 'mTvLegalTelephone'", TextView.class);
    target.mTvLegalEmploymentYears = Utils.findRequiredViewAsType(source, R.id.legal_person_employment_years_tv, "field 'mTvLegalEmploymentYears'", TextView.class);
    target.mTvLegalIdNumber = Utils.findRequiredViewAsType(source, R.id.legal_person_idNumber_tv, "field 'mTvLegalIdNumber'", TextView.class);
    target.mTvLegalSpouseTelephone = Utils.findRequiredViewAsType(source, R.id.legal_person_spouse_telephone_tv, "field 'mTvLegalSpouseTelephone'", TextView.class);
    target.mTvLegalSpouseIdNumber = Utils.findRequiredViewAsType(source, R.id.legal_person_spouse_id_number_tv, "field 'mTvLegalSpouseIdNumber'", TextView.class);
    target.mTvLegalSpouseName = Utils.findRequiredViewAsType(source, R.id.legal_person_spouseName_tv, "field 'mTvLegalSpouseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.legal_person_workResume_tv, "field 'mTvLegalWorkResume' and method 'onViewClick'");
    target.mTvLegalWorkResume = Utils.castView(view, R.id.legal_person_workResume_tv, "field 'mTvLegalWorkResume'", TextView.class);
    legalWorkResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTvLeadingName = Utils.findRequiredViewAsType(source, R.id.leading_official_name_tv, "field 'mTvLeadingName'", TextView.class);
    target.mTvLeadingTelephone = Utils.findRequiredViewAsType(source, R.id.leading_official_telephone_tv, "field 'mTvLeadingTelephone'", TextView.class);
    target.mTvLeadingEmploymentYears = Utils.findRequiredViewAsType(source, R.id.leading_official_employment_years_tv, "field 'mTvLeadingEmploymentYears'", TextView.class);
    target.mTvLeadingIdNumber = Utils.findRequiredViewAsType(source, R.id.leading_official_idNumber_tv, "field 'mTvLeadingIdNumber'", TextView.class);
    target.mTvLeadingSpouseTelephone = Utils.findRequiredViewAsType(source, R.id.leading_official_spouse_telephone_tv, "field 'mTvLeadingSpouseTelephone'", TextView.class);
    target.mTvLeadingSpouseIdNumber = Utils.findRequiredViewAsType(source, R.id.leading_official_spouse_id_number_tv, "field 'mTvLeadingSpouseIdNumber'", TextView.class);
    target.mTvLeadingSpouseName = Utils.findRequiredViewAsType(source, R.id.leading_official_spouseName_tv, "field 'mTvLeadingSpouseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leading_official_work_resume_tv, "field 'mTvLeadingWorkResume' and method 'onViewClick'");
    target.mTvLeadingWorkResume = Utils.castView(view, R.id.leading_official_work_resume_tv, "field 'mTvLeadingWorkResume'", TextView.class);
    leadingWorkResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTvFinancialName = Utils.findRequiredViewAsType(source, R.id.financial_manager_name_tv, "field 'mTvFinancialName'", TextView.class);
    target.mTvFinancialTelephone = Utils.findRequiredViewAsType(source, R.id.financial_manager_telephone_tv, "field 'mTvFinancialTelephone'", TextView.class);
    target.mTvFinancialIdNumber = Utils.findRequiredViewAsType(source, R.id.financial_manager_id_number_tv, "field 'mTvFinancialIdNumber'", TextView.class);
    target.mTvFinancialEmploymentYears = Utils.findRequiredViewAsType(source, R.id.inancial_manager_employment_years_tv, "field 'mTvFinancialEmploymentYears'", TextView.class);
    target.mTvFinancialMaritalStatus = Utils.findRequiredViewAsType(source, R.id.financial_manager_marital_status_tv, "field 'mTvFinancialMaritalStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.financial_manager_workResume_tv, "field 'mTvFinancialWorkResume' and method 'onViewClick'");
    target.mTvFinancialWorkResume = Utils.castView(view, R.id.financial_manager_workResume_tv, "field 'mTvFinancialWorkResume'", TextView.class);
    financialWorkResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Here the clickable view is a LinearLayout, the whole check row, rather than its text. Its
    // label and arrow image are bound just below as plain fields, so a tap anywhere on the row
    // reaches onViewClick.
    view = Utils.findRequiredView(source, R.id.ownership_structures_check_click_ll, "field 'mLLOwnershipStructuresCheck' and method 'onViewClick'");
    target.mLLOwnershipStructuresCheck = Utils.castView(view, R.id.ownership_structures_check_click_ll, "field 'mLLOwnershipStructuresCheck'", LinearLayout.class);
    ownershipStructuresCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // RecyclerView for the ownership structure list; the binding only stores the reference and
    // sets no adapter or layout manager.
    target.mRvOwnershipStructures = Utils.findRequiredViewAsType(source, R.id.ownership_structures_recycler_view, "field 'mRvOwnershipStructures'", RecyclerView.class);
    target.mTvOwnershipStructuresCheck = Utils.findRequiredViewAsType(source, R.id.ownership_structures_check_tv, "field 'mTvOwnershipStructuresCheck'", TextView.class);
    target.mIvOwnershipStructuresArrow = Utils.findRequiredViewAsType(source, R.id.ownership_structures_check_arrow_iv, "field 'mIvOwnershipStructuresArrow'", ImageView.class);
    // The bank info row repeats the ownership structure pattern: a clickable LinearLayout, then
    // its RecyclerView, label and arrow.
    view = Utils.findRequiredView(source, R.id.bank_info_check_click_ll, "field 'mLLBankInfoCheck' and method 'onViewClick'");
    target.mLLBankInfoCheck = Utils.castView(view, R.id.bank_info_check_click_ll, "field 'mLLBankInfoCheck'", LinearLayout.class);
    bankInfoCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mRvBankInfo = Utils.findRequiredViewAsType(source, R.id.bank_info_recycler_view, "field 'mRvBankInfo'", RecyclerView.class);
    target.mTvBankInfoCheck = Utils.findRequiredViewAsType(source, R.id.bank_info_check_tv, "field 'mTvBankInfoCheck'", TextView.class);
    target.mIvBankInfoArrow = Utils.findRequiredViewAsType(source, R.id.bank_info_check_arrow_iv, "field 'mIvBankInfoArrow'", ImageView.class);
    // From here the section headers alternate: a clickable RelativeLayout with its listener, then
    // the matching ExpandableLayout as a plain field. Company info, brief info, actual controller,
    // legal person, general manager and financial manager each get one header-and-body pair.
    view = Utils.findRequiredView(source, R.id.company_info_rl, "field 'mRLCompanyInfo' and method 'onViewClick'");
    target.mRLCompanyInfo = Utils.castView(view, R.id.company_info_rl, "field 'mRLCompanyInfo'", RelativeLayout.class);
    companyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Stored only; the binding never changes its expanded state.
    target.mELCompanyInfo = Utils.findRequiredViewAsType(source, R.id.company_info_expand_layout, "field 'mELCompanyInfo'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.brief_info_rl, "field 'mRLBriefInfo' and method 'onViewClick'");
    target.mRLBriefInfo = Utils.castView(view, R.id.brief_info_rl, "field 'mRLBriefInfo'", RelativeLayout.class);
    briefInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mELBriefInfo = Utils.findRequiredViewAsType(source, R.id.brief_info_expand_layout, "field 'mELBriefInfo'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.actual_controller_rl, "field 'mRLActualController' and method 'onViewClick'");
    target.mRLActualController = Utils.castView(view, R.id.actual_controller_rl, "field 'mRLActualController'", RelativeLayout.class);
    actualControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mELActualController = Utils.findRequiredViewAsType(source, R.id.actual_controller_expand_layout, "field 'mELActualController'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.legal_person_rl, "field 'mRLLegalPerson' and method 'onViewClick'");
    target.mRLLegalPerson = Utils.castView(view, R.id.legal_person_rl, "field 'mRLLegalPerson'", RelativeLayout.class);
    legalPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mELLegalPerson = Utils.findRequiredViewAsType(source, R.id.legal_person_expand_layout, "field 'mELLegalPerson'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.general_manager_rl, "field 'mRLGeneralManager' and method 'onViewClick'");
    target.mRLGeneralManager = Utils.castView(view, R.id.general_manager_rl, "field 'mRLGeneralManager'", RelativeLayout.class);
    generalManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mELGeneralManager = Utils.findRequiredViewAsType(source, R.id.general_manager_expand_layout, "field 'mELGeneralManager'", ExpandableLayout.class);
    // Last of the thirteen listener registrations; every remaining lookup is a plain field, so
    // unbind has exactly thirteen listeners to remove.
    view = Utils.findRequiredView(source, R.id.financial_manager_rl, "field 'mRLFinancialManager' and method 'onViewClick'");
    target.mRLFinancialManager = Utils.castView(view, R.id.financial_manager_rl, "field 'mRLFinancialManager'", RelativeLayout.class);
    financialManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mELFinancialManager = Utils.findRequiredViewAsType(source, R.id.financial_manager_expand_layout, "field 'mELFinancialManager'", ExpandableLayout.class);
    // Arrow images are bound after all the headers. Their IDs do not pair one to one with the
    // header IDs above: a leading official arrow is bound and no general manager arrow is. Compare
    // IDs rather than assuming one arrow per header.
    target.mIvCompanyArrow = Utils.findRequiredViewAsType(source, R.id.company_arrow_iv, "field 'mIvCompanyArrow'", ImageView.class);
    target.mIvBriefArrow = Utils.findRequiredViewAsType(source, R.id.brief_info_arrow_iv, "field 'mIvBriefArrow'", ImageView.class);
    target.mIvActualControllerArrow = Utils.findRequiredViewAsType(source, R.id.actual_controller_arrow_iv, "field 'mIvActualControllerArrow'", ImageView.class);
    target.mIvLegalPersonArrow = Utils.findRequiredViewAsType(source, R.id.legal_person_arrow_iv, "field 'mIvLegalPersonArrow'", ImageView.class);
    target.mIvLeadingOfficialArrow = Utils.findRequiredViewAsType(source, R.id.leading_official_arrow_iv, "field 'mIvLeadingOfficialArrow'", ImageView.class);
    target.mIvFinancialManagerArrow = Utils.findRequiredViewAsType(source, R.id.financial_manager_arrow_iv, "field 'mIvFinancialManagerArrow'", ImageView.class);
    // Final lookup; if it fails, every earlier field and all thirteen listeners are already in
    // place on the target.
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.dealer_detail_action_tv, "field 'mTvAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity while this.target already reads as cleared.
    DealerMyInfoActivity target = this.target;
    // A second call throws here with a clear message instead of reaching the listener fields
    // below, which are null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the guard above fires on any later call, even if a step below
    // throws.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity keeps no reference
    // to views from this layout. A field added to the constructor needs a matching line here.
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
    target.mLLOwnershipStructuresCheck = null;
    target.mRvOwnershipStructures = null;
    target.mTvOwnershipStructuresCheck = null;
    target.mIvOwnershipStructuresArrow = null;
    target.mLLBankInfoCheck = null;
    target.mRvBankInfo = null;
    target.mTvBankInfoCheck = null;
    target.mIvBankInfoArrow = null;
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
    // At this point the target holds no bound views, but the attached listeners still reference it
    // until they are detached below.
    target.mTvAction = null;

    // Detaching matters because each listener captured the target directly; once it is removed, a
    // click on this still-living view can no longer call onViewClick on the unbound activity. The
    // view is then forgotten so this binding holds no reference either.
    introductionView.setOnClickListener(null);
    introductionView = null;
    // The same detach-then-forget pair follows for each of the other twelve retained views, in the
    // order their listeners were attached.
    actualWorkResumeView.setOnClickListener(null);
    actualWorkResumeView = null;
    legalWorkResumeView.setOnClickListener(null);
    legalWorkResumeView = null;
    leadingWorkResumeView.setOnClickListener(null);
    leadingWorkResumeView = null;
    financialWorkResumeView.setOnClickListener(null);
    financialWorkResumeView = null;
    ownershipStructuresCheckView.setOnClickListener(null);
    ownershipStructuresCheckView = null;
    bankInfoCheckView.setOnClickListener(null);
    bankInfoCheckView = null;
    companyInfoView.setOnClickListener(null);
    companyInfoView = null;
    briefInfoView.setOnClickListener(null);
    briefInfoView = null;
    actualControllerView.setOnClickListener(null);
    actualControllerView = null;
    legalPersonView.setOnClickListener(null);
    legalPersonView = null;
    generalManagerView.setOnClickListener(null);
    generalManagerView = null;
    financialManagerView.setOnClickListener(null);
    // When unbind returns, neither this object nor the target references any bound view, and this
    // instance cannot be unbound again.
    financialManagerView = null;
  }
}
