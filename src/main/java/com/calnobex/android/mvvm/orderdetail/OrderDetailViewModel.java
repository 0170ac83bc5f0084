/*
 * Holds an order detail, an integer state and one integer per action button as observable values,
 * so a screen can observe them and redraw when other code pushes new data. Nothing is created at
 * construction: initLiveData must run first, or every getter returns null and every setter throws.
 * Each setter goes through setValue, so updates must come from the main thread and observers see
 * them in call order.
 */
package com.calnobex.android.mvvm.orderdetail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.calnobex.android.bean.OrderDetail;

public class OrderDetailViewModel extends ViewModel {
    private MutableLiveData<OrderDetail> detail;
    private MutableLiveData<Integer> showLoanApplyBtn;
    private MutableLiveData<Integer> showLoanConfirmBtn;
    private MutableLiveData<Integer> showReceivablesBtn;
    private MutableLiveData<Integer> showSignBtn;
    private MutableLiveData<Integer> showToRepaymentBtn;
    private MutableLiveData<Integer> showLendApplyBtn;
    private MutableLiveData<Integer> showToReturningBtn;
    private MutableLiveData<Integer> showMoveWarehouseApplyBtn;
    private MutableLiveData<Integer> showWarehousingApplyBtn;
    private MutableLiveData<Integer> state;

    /**
     * Builds all eleven holders at once; a second call replaces them, so observers registered on
     * the earlier instances stop getting updates and must subscribe again.
     */
    public void initLiveData() {
        detail = new MutableLiveData<>();
        showLoanApplyBtn = new MutableLiveData<>();
        showLoanConfirmBtn = new MutableLiveData<>();
        showReceivablesBtn = new MutableLiveData<>();
        showSignBtn = new MutableLiveData<>();
        showLendApplyBtn = new MutableLiveData<>();
        showToReturningBtn = new MutableLiveData<>();
        showMoveWarehouseApplyBtn = new MutableLiveData<>();
        showWarehousingApplyBtn = new MutableLiveData<>();
        showToRepaymentBtn = new MutableLiveData<>();
        state = new MutableLiveData<>();
    }

    /**
     * The detail object is stored by reference, so observers receive the same instance the caller
     * passed in.
     */
    public void setDetail(OrderDetail detail) {
        this.detail.setValue(detail);
    }

    public void setShowLoanApplyBtn(int showLoanApplyBtn) {
        this.showLoanApplyBtn.setValue(showLoanApplyBtn);
    }

    public void setShowLoanConfirmBtn(int showLoanConfirmBtn) {
        this.showLoanConfirmBtn.setValue(showLoanConfirmBtn);
    }

    public void setState(int state) {
        this.state.setValue(state);
    }

    /**
     * Returns the holder itself rather than its value, so callers can observe it or read getValue,
     * which stays null until setState has run.
     */
    public MutableLiveData<Integer> getState() {
        return state;
    }

    /**
     * Its value stays null until setDetail is called after initLiveData.
     */
    public MutableLiveData<OrderDetail> getDetail() {
        return detail;
    }

    public MutableLiveData<Integer> getShowLoanApplyBtn() {
        return showLoanApplyBtn;
    }

    public MutableLiveData<Integer> getShowLoanConfirmBtn() {
        return showLoanConfirmBtn;
    }

    public void setShowReceivablesBtn(int showReceivablesBtn) {
        this.showReceivablesBtn.setValue(showReceivablesBtn);
    }

    public void setShowSignBtn(int showSignBtn) {
        this.showSignBtn.setValue(showSignBtn);
    }

    public void setShowToRepaymentBtn(int showToRepaymentBtn) {
        this.showToRepaymentBtn.setValue(showToRepaymentBtn);
    }

    public MutableLiveData<Integer> getShowLendApplyBtn() {
        return showLendApplyBtn;
    }

    public void setShowLendApplyBtn(int showLendApplyBtn) {
        this.showLendApplyBtn.setValue(showLendApplyBtn);
    }

    public MutableLiveData<Integer> getShowToReturningBtn() {
        return showToReturningBtn;
    }

    public void setShowToReturningBtn(int showToReturningBtn) {
        this.showToReturningBtn.setValue(showToReturningBtn);
    }

    public MutableLiveData<Integer> getShowMoveWarehouseApplyBtn() {
        return showMoveWarehouseApplyBtn;
    }

    public void setShowMoveWarehouseApplyBtn(int showMoveWarehouseApplyBtn) {
        this.showMoveWarehouseApplyBtn.setValue(showMoveWarehouseApplyBtn);
    }

    public MutableLiveData<Integer> getShowWarehousingApplyBtn() {
        return showWarehousingApplyBtn;
    }

    public void setShowWarehousingApplyBtn(int showWarehousingApplyBtn) {
        this.showWarehousingApplyBtn.setValue(showWarehousingApplyBtn);
    }
}
