/*
 * Connects DealerDetailActivity to its inflated layout. The constructor looks up each widget by
 * resource id and stores it in the activity's fields. It also wires seven clickable views to the
 * activity's single onClick handler through debouncing listeners. The binding keeps its own
 * reference to each clickable view, so unbind can still detach those listeners after it has nulled
 * the activity's fields. Every lookup is required, so a layout missing any of these ids fails
 * while binding instead of leaving a null field. unbind may run only once; a second call throws.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

/**
 * Implements Unbinder so the owning activity can release every bound view reference in one call.
 * The object holds state from construction until unbind and cannot be reused after that.
 */
public class DealerDetailActivity_ViewBinding implements Unbinder
{
  /**
   * Non-null from construction until unbind. unbind treats null here as its already-cleared
   * marker.
   */
  private DealerDetailActivity activity;

  /**
   * Kept apart from the activity field that points at the same view. unbind nulls the activity
   * fields first and still needs this reference to remove the click listener.
   */
  private View briefIntroductionCheckView;

  private View actualWorkResumeView;

  private View legalWorkResumeView;

  private View leadingWorkResumeView;

  private View financialWorkResumeView;

  private View ownershipStructuresCheckView;

  private View bankInfoCheckView;

  /**
   * The view argument is the root searched for every id. The activity's fields are only written
   * here, never read, so they may be unset on entry.
   */
  @UiThread
  public DealerDetailActivity_ViewBinding( DealerDetailActivity activity , View view )
  {
    this.activity = activity;
    // Reused for each of the seven clickable views. Each one is found as a plain View, cast for
    // the activity field, stored in the matching binding field, and then given a listener.
    View clickView;
    // 企业基础信息
    activity.mTvEnterpriseName = Utils
        .findRequiredViewAsType( view , R.id.enterpriseName_tv , "field 'mTvEnterpriseName'" , TextView.class );
    // findRequiredViewAsType throws if the id is absent under the root or the view is not a
    // TextView. The quoted field name only feeds that exception's message.
    activity.mTvRegisteredCapital = Utils
        .findRequiredViewAsType( view , R.id.registeredCapital_tv , "field 'mTvRegisteredCapital'" , TextView.class );
    activity.mTvPaidCapital = Utils
        .findRequiredViewAsType( view , R.id.paidCapital_tv , "field 'mTvPaidCapital'" , TextView.class );
    activity.mTvRegistrationDate = Utils
        .findRequiredViewAsType( view , R.id.registrationDate_tv , "field 'mTvRegistrationDate'" , TextView.class );
    activity.mTvOpeningDate = Utils
        .findRequiredViewAsType( view , R.id.openingDate_tv , "field 'mTvOpeningDate'" , TextView.class );
    activity.mTvCustomerManager = Utils
        .findRequiredViewAsType( view , R.id.customerManager_tv , "field 'mTvCustomerManager'" , TextView.class );
    activity.mTvBusinessLicenseNo = Utils
        .findRequiredViewAsType( view , R.id.businessLicenseNo_tv , "field 'mTvBusinessLicenseNo'" , TextView.class );
    activity.mTvStaffsNumber = Utils
        .findRequiredViewAsType( view , R.id.staffsNumber_tv , "field 'mTvStaffsNumber'" , TextView.class );
    // Same required lookup as above; each field is filled in the order written, and the first
    // missing id stops binding at that point.
    activity.mTvSource = Utils.findRequiredViewAsType( view , R.id.source_tv , "field 'mTvSource'" , TextView.class );
    activity.mTvDealerType = Utils
        .findRequiredViewAsType( view , R.id.dealerType_tv , "field 'mTvDealerType'" , TextView.class );
    activity.mTvFirstDealerName = Utils
        .findRequiredViewAsType( view , R.id.first_dealer_name_tv , "field 'mTvFirstDealerName'" , TextView.class );
    activity.mTvCredit = Utils.findRequiredViewAsType( view , R.id.credit_tv , "field 'mTvCredit'" , TextView.class );
    activity.mTvLoanRatio = Utils
        .findRequiredViewAsType( view , R.id.loan_ratio_tv , "field 'mTvLoanRatio'" , TextView.class );
    // 简要信息
    activity.mTvBriefContacts = Utils
        .findRequiredViewAsType( view , R.id.brief_info_contacts_tv , "field 'mTvBriefContacts'" , TextView.class );
    activity.mTvBriefTelephone = Utils
        .findRequiredViewAsType( view , R.id.brief_info_telephone_tv , "field 'mTvBriefTelephone'" , TextView.class );
    activity.mTvBriefEmail = Utils
        .findRequiredViewAsType( view , R.id.brief_info_email_tv , "field 'mTvBriefEmail'" , TextView.class );
    activity.mTvBriefBusinessAddress = Utils
        .findRequiredViewAsType( view , R.id.brief_info_businessAddress_tv ,
            "field 'mTvBriefBusinessAddress'" , TextView.class );
    activity.mTvBriefRegisteredAddress = Utils
        .findRequiredViewAsType( view , R.id.brief_registered_address_tv ,
            "field 'mTvBriefRegisteredAddress'" , TextView.class );
    activity.mTvBriefBusinessArea = Utils
        .findRequiredViewAsType( view , R.id.brief_businessArea_tv , "field 'mTvBriefBusinessArea'" , TextView.class );
    activity.mTvBriefBrandType = Utils
        .findRequiredViewAsType( view , R.id.brief_brandType_tv , "field 'mTvBriefBrandType'" , TextView.class );
    activity.mTvBriefBrands = Utils
        .findRequiredViewAsType( view , R.id.brief_brands_tv , "field 'mTvBriefBrands'" , TextView.class );
    // findRequiredView is used without a type because one lookup serves both the field and the
    // click method, and the description names both for the error message.
    clickView = Utils.findRequiredView( view , R.id.brief_introduction_check_tv , "field 'mTvIntroduction' and method "
        + "'onClick'" );
    // castView checks the view already found against TextView, so the id given must be the one
    // just looked up.
    activity.mTvIntroduction = Utils
        .castView( clickView , R.id.brief_introduction_check_tv , "field 'mTvIntroduction'" , TextView.class );
    // This stored reference is what unbind later uses to remove the listener. Without it, unbind
    // would dereference null.
    briefIntroductionCheckView = clickView;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap yields one onClick call instead of two.
    clickView.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clickedView )
      {
        // All seven listeners forward to the same activity.onClick, which has to tell the sources
        // apart by the clicked view. The captured activity is the constructor parameter, so
        // clearing this.activity in unbind does not stop these calls.
        activity.onClick( clickedView );
      }
    } );
    // 实际控制人信息
    activity.mTvActualName = Utils
        .findRequiredViewAsType( view , R.id.actual_controller_name_tv , "field 'mTvActualName'" , TextView.class );
    activity.mTvActualTelephone = Utils
        .findRequiredViewAsType( view , R.id.actual_controller_telephone_tv , "field 'mTvActualTelephone'" ,
            TextView.class );
    activity.mTvActualEmploymentYears = Utils
        .findRequiredViewAsType( view , R.id.actual_controller_employmentYears_tv ,
            "field 'mTvActualEmploymentYears'" , TextView.class );
    activity.mTvActualIdNumber = Utils
        .findRequiredViewAsType( view , R.id.actual_controller_idNumber_tv , "field 'mTvActualIdNumber'" ,
            TextView.class );
    activity.mTvActualSpouseTelephone = Utils
        .findRequiredViewAsType( view , R.id.actual_controller_spouseTelephone_tv ,
            "field 'mTvActualSpouseTelephone'" , TextView.class );
    activity.mTvActualSpouseIdNumber = Utils
        .findRequiredViewAsType( view , R.id.actual_controller_spouseIdNumber_tv ,
            "field 'mTvActualSpouseIdNumber'" , TextView.class );
    activity.mTvActualSpouseName = Utils
        .findRequiredViewAsType( view , R.id.actual_controller_spouseName_tv , "field 'mTvActualSpouseName'" ,
            TextView.class );
    // Same found, cast, store, listen sequence as the introduction view. The store into
    // actualWorkResumeView is required because unbind dereferences that field unconditionally.
    clickView = Utils.findRequiredView( view , R.id.actual_controller_workResume_tv , "field 'mTvActualWorkResume' and "
        + "method 'onClick'" );
    activity.mTvActualWorkResume = Utils
        .castView( clickView , R.id.actual_controller_workResume_tv , "field 'mTvActualWorkResume'" , TextView.class );
    actualWorkResumeView = clickView;
    clickView.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clickedView )
      {
        activity.onClick( clickedView );
      }
    } );
    // 法人信息
    activity.mTvLegalName = Utils
        .findRequiredViewAsType( view , R.id.legal_person_name_tv , "field 'mTvLegalName'" , TextView.class );
    activity.mTvLegalTelephone = Utils
        .findRequiredViewAsType( view , R.id.legal_person_telephone_tv , "field 'mTvLegalTelephone'" , TextView.class );
    activity.mTvLegalEmploymentYears = Utils
        .findRequiredViewAsType( view , R.id.legal_person_employmentYears_tv ,
            "field 'mTvLegalEmploymentYears'" , TextView.class );
    activity.mTvLegalIdNumber = Utils
        .findRequiredViewAsType( view , R.id.legal_person_idNumber_tv , "field 'mTvLegalIdNumber'" , TextView.class );
    activity.mTvLegalSpouseTelephone = Utils
        .findRequiredViewAsType( view , R.id.legal_person_spouseTelephone_tv , "field 'mTvLegalSpouseTelephone'" ,
            TextView.class );
    activity.mTvLegalSpouseIdNumber = Utils
        .findRequiredViewAsType( view , R.id.legal_person_spouseIdNumber_tv ,
            "field 'mTvLegalSpouseIdNumber'" , TextView.class );
    activity.mTvLegalSpouseName = Utils
        .findRequiredViewAsType( view , R.id.legal_person_spouseName_tv , "field 'mTvLegalSpouseName'" ,
            TextView.class );
    // Legal person section repeats the clickable work-resume pattern, with legalWorkResumeView
    // kept for unbind.
    clickView = Utils
        .findRequiredView( view , R.id.legal_person_workResume_tv , "field 'mTvLegalWorkResume' and method 'onClick'" );
    activity.mTvLegalWorkResume = Utils
        .castView( clickView , R.id.legal_person_workResume_tv , "field 'mTvLegalWorkResume'" , TextView.class );
    legalWorkResumeView = clickView;
    clickView.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clickedView )
      {
        activity.onClick( clickedView );
      }
    } );
    // 负责人信息
    activity.mTvLeadingName = Utils
        .findRequiredViewAsType( view , R.id.leading_official_name_tv , "field 'mTvLeadingName'" , TextView.class );
    activity.mTvLeadingTelephone = Utils
        .findRequiredViewAsType( view , R.id.leading_official_telephone_tv , "field 'mTvLeadingTelephone'" ,
            TextView.class );
    activity.mTvLeadingEmploymentYears = Utils
        .findRequiredViewAsType( view , R.id.leading_official_employmentYears_tv ,
            "field 'mTvLeadingEmploymentYears'" , TextView.class );
    activity.mTvLeadingIdNumber = Utils
        .findRequiredViewAsType( view , R.id.leading_official_idNumber_tv , "field 'mTvLeadingIdNumber'" ,
            TextView.class );
    activity.mTvLeadingSpouseTelephone = Utils
        .findRequiredViewAsType( view , R.id.leading_official_spouseTelephone_tv ,
            "field 'mTvLeadingSpouseTelephone'" , TextView.class );
    activity.mTvLeadingSpouseIdNumber = Utils
        .findRequiredViewAsType( view , R.id.leading_official_spouseIdNumber_tv ,
            "field 'mTvLeadingSpouseIdNumber'" , TextView.class );
    activity.mTvLeadingSpouseName = Utils
        .findRequiredViewAsType( view , R.id.leading_official_spouseName_tv , "field 'mTvLeadingSpouseName'" ,
            TextView.class );
    // Leading official work-resume view, bound and stored in leadingWorkResumeView in the same
    // way.
    clickView = Utils.findRequiredView( view , R.id.leading_official_work_resume_tv , "field 'mTvLeadingWorkResume' and "
        + "method 'onClick'" );
    activity.mTvLeadingWorkResume = Utils
        .castView( clickView , R.id.leading_official_work_resume_tv , "field 'mTvLeadingWorkResume'" , TextView.class );
    leadingWorkResumeView = clickView;
    clickView.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clickedView )
      {
        activity.onClick( clickedView );
      }
    } );
    // 财务负责人信息
    activity.mTvFinancialName = Utils
        .findRequiredViewAsType( view , R.id.financial_manager_name_tv , "field 'mTvFinancialName'" , TextView.class );
    activity.mTvFinancialTelephone = Utils
        .findRequiredViewAsType( view , R.id.financial_manager_telephone_tv , "field 'mTvFinancialTelephone'" ,
            TextView.class );
    activity.mTvFinancialIdNumber = Utils
        .findRequiredViewAsType( view , R.id.financial_manager_idNumber_tv , "field 'mTvFinancialIdNumber'" ,
            TextView.class );
    activity.mTvFinancialEmploymentYears = Utils
        .findRequiredViewAsType( view , R.id.inancial_manager_employmentYears_tv ,
            "field 'mTvFinancialEmploymentYears'" , TextView.class );
    activity.mTvFinancialMaritalStatus = Utils
        .findRequiredViewAsType( view , R.id.financial_manager_maritalStatus_tv ,
            "field 'mTvFinancialMaritalStatus'" , TextView.class );
    // Financial manager work-resume view. It follows the same pattern and is kept in
    // financialWorkResumeView.
    clickView = Utils.findRequiredView( view , R.id.financial_manager_workResume_tv , "field 'mTvFinancialWorkResume' and "
        + "method 'onClick'" );
    activity.mTvFinancialWorkResume = Utils
        .castView( clickView , R.id.financial_manager_workResume_tv , "field 'mTvFinancialWorkResume'" , TextView.class );
    financialWorkResumeView = clickView;
    clickView.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clickedView )
      {
        activity.onClick( clickedView );
      }
    } );
    // Here the click target is a LinearLayout row rather than a TextView, so the whole row reacts
    // to taps, and castView is given LinearLayout to match.
    clickView = Utils
        .findRequiredView( view , R.id.ownership_structures_check_click_ll , "field 'mLLOwnershipStructuresCheck' "
            + "and method 'onClick'" );
    activity.mLLOwnershipStructuresCheck = Utils
        .castView( clickView , R.id.ownership_structures_check_click_ll , "field 'mLLOwnershipStructuresCheck'" ,
            LinearLayout.class );
    ownershipStructuresCheckView = clickView;
    clickView.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clickedView )
      {
        activity.onClick( clickedView );
      }
    } );
    // The recycler view, label and arrow are bound as plain fields with no listeners; only the
    // enclosing row above receives clicks.
    activity.mRvOwnershipStructures = Utils
        .findRequiredViewAsType( view , R.id.ownership_structures_recycler_view , "field 'mRvOwnershipStructures'" ,
            RecyclerView.class );
    activity.mTvOwnershipStructuresCheck = Utils
        .findRequiredViewAsType( view , R.id.ownership_structures_check_tv , "field 'mTvOwnershipStructuresCheck'" ,
            TextView.class );
    activity.mIvOwnershipStructuresArrow = Utils
        .findRequiredViewAsType( view , R.id.ownership_structures_check_arrow_iv ,
            "field 'mIvOwnershipStructuresArrow'" , ImageView.class );
    // 开户行信息
    clickView = Utils
        .findRequiredView( view , R.id.bank_info_check_click_ll , "field 'mLLBankInfoCheck' and method 'onClick'" );
    // The bank section repeats the ownership pattern: a clickable LinearLayout row, followed by a
    // recycler view, a label and an arrow image bound without listeners.
    activity.mLLBankInfoCheck = Utils
        .castView( clickView , R.id.bank_info_check_click_ll , "field 'mLLBankInfoCheck'" , LinearLayout.class );
    bankInfoCheckView = clickView;
    clickView.setOnClickListener( new DebouncingOnClickListener()
    {
      @Override
      public void doClick( View clickedView )
      {
        activity.onClick( clickedView );
      }
    } );
    // A layout without this RecyclerView id fails here rather than later, when the activity first
    // uses the list.
    activity.mRvBankInfo = Utils
        .findRequiredViewAsType( view , R.id.bank_info_recycler_view , "field 'mRvBankInfo'" , RecyclerView.class );
    activity.mTvBankInfoCheck = Utils
        .findRequiredViewAsType( view , R.id.bank_info_check_tv , "field 'mTvBankInfoCheck'" , TextView.class );
    activity.mIvBankInfoArrow = Utils
        .findRequiredViewAsType( view , R.id.bank_info_check_arrow_iv , "field 'mIvBankInfoArrow'" , ImageView.class );
  }

  /**
   * CallSuper requires any overriding subclass to call this implementation. It clears the
   * activity's view fields first, then detaches and drops the binding's own click-view references.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    // The field is copied into a local so the nulling below can still reach the activity after
    // this.activity is cleared.
    DealerDetailActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of silently
    // succeeding.
    if ( activity == null )
    {
      throw new IllegalStateException( "Bindings already cleared." );
    }
    // Cleared before anything else, so if a later step throws, a retry reports already-cleared
    // instead of repeating the work.
    this.activity = null;
    // 企业基础信息
    activity.mTvEnterpriseName = null;
    // Nulling each field drops the activity's references into the view tree. Activity code that
    // reads these fields after unbind sees null.
    activity.mTvRegisteredCapital = null;
    activity.mTvPaidCapital = null;
    activity.mTvRegistrationDate = null;
    activity.mTvOpeningDate = null;
    activity.mTvCustomerManager = null;
    activity.mTvBusinessLicenseNo = null;
    activity.mTvStaffsNumber = null;
    activity.mTvSource = null;
    activity.mTvDealerType = null;
    activity.mTvFirstDealerName = null;
    activity.mTvCredit = null;
    activity.mTvLoanRatio = null;
    // 简要概况
    activity.mTvBriefContacts = null;
    // Brief section fields, including the clickable introduction view, are cleared the same way;
    // the binding's own copy of that view is handled below.
    activity.mTvBriefTelephone = null;
    activity.mTvBriefEmail = null;
    activity.mTvBriefBusinessAddress = null;
    activity.mTvBriefRegisteredAddress = null;
    activity.mTvBriefBusinessArea = null;
    activity.mTvBriefBrandType = null;
    activity.mTvBriefBrands = null;
    activity.mTvIntroduction = null;
    // 实际控制人信息
    activity.mTvActualName = null;
    activity.mTvActualTelephone = null;
    activity.mTvActualEmploymentYears = null;
    activity.mTvActualIdNumber = null;
    activity.mTvActualSpouseTelephone = null;
    activity.mTvActualSpouseIdNumber = null;
    activity.mTvActualSpouseName = null;
    activity.mTvActualWorkResume = null;
    // 法人信息
    activity.mTvLegalName = null;
    activity.mTvLegalTelephone = null;
    activity.mTvLegalEmploymentYears = null;
    activity.mTvLegalIdNumber = null;
    activity.mTvLegalSpouseTelephone = null;
    activity.mTvLegalSpouseIdNumber = null;
    activity.mTvLegalSpouseName = null;
    activity.mTvLegalWorkResume = null;
    // 负责人信息
    activity.mTvLeadingName = null;
    activity.mTvLeadingTelephone = null;
    activity.mTvLeadingEmploymentYears = null;
    activity.mTvLeadingIdNumber = null;
    activity.mTvLeadingSpouseTelephone = null;
    activity.mTvLeadingSpouseIdNumber = null;
    activity.mTvLeadingSpouseName = null;
    activity.mTvLeadingWorkResume = null;
    // 财务负责人信息
    activity.mTvFinancialName = null;
    activity.mTvFinancialTelephone = null;
    activity.mTvFinancialIdNumber = null;
    activity.mTvFinancialEmploymentYears = null;
    activity.mTvFinancialMaritalStatus = null;
    activity.mTvFinancialWorkResume = null;
    activity.mLLOwnershipStructuresCheck = null;
    activity.mRvOwnershipStructures = null;
    activity.mTvOwnershipStructuresCheck = null;
    activity.mIvOwnershipStructuresArrow = null;
    // 开户行信息
    activity.mLLBankInfoCheck = null;
    activity.mRvBankInfo = null;
    activity.mTvBankInfoCheck = null;
    activity.mIvBankInfoArrow = null;
    // Listeners are removed explicitly because each one captured the activity. Clearing the fields
    // alone leaves that view-to-activity link in place, and setting the listener to null breaks
    // it.
    briefIntroductionCheckView.setOnClickListener( null );
    briefIntroductionCheckView = null;
    actualWorkResumeView.setOnClickListener( null );
    actualWorkResumeView = null;

    // Each remaining clickable view follows the same detach-then-drop order. The field is nulled
    // only after its listener is removed, because it is the last handle to that view.
    legalWorkResumeView.setOnClickListener( null );
    legalWorkResumeView = null;
    leadingWorkResumeView.setOnClickListener( null );
    leadingWorkResumeView = null;
    financialWorkResumeView.setOnClickListener( null );
    financialWorkResumeView = null;
    // The two LinearLayout rows are detached in the same way as the TextView targets, which
    // completes the cleanup of all seven listeners.
    ownershipStructuresCheckView.setOnClickListener( null );
    ownershipStructuresCheckView = null;
    bankInfoCheckView.setOnClickListener( null );
    bankInfoCheckView = null;
  }
}
