package com.calnobex.android.mvvm.orderdetail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.calnobex.android.bean.OrderDetail;

/**
 * Holds one LiveData per order-detail value, so the screen can observe each value on its own.
 */
public class OrderDetailViewModel extends ViewModel {
    private MutableLiveData<OrderDetail> detail;
    private MutableLiveData<Integer> pendingCount;
    private MutableLiveData<Integer> approvedCount;
    private MutableLiveData<Integer> rejectedCount;
    private MutableLiveData<Integer> progress;
    private MutableLiveData<Integer> amount;
    private MutableLiveData<Integer> level;
    private MutableLiveData<Integer> score;
    private MutableLiveData<Integer> rank;
    private MutableLiveData<Integer> stage;
    private MutableLiveData<Integer> flag;

    /**
     * Call once before use, since every getter and setter needs these fields to be non-null.
     * Calling it again swaps in new LiveData objects, and observers still attached to the old ones
     * get no further updates.
     */
    public void initLiveData() {
        detail = new MutableLiveData<>();
        pendingCount = new MutableLiveData<>();
        approvedCount = new MutableLiveData<>();
        rejectedCount = new MutableLiveData<>();
        progress = new MutableLiveData<>();
        level = new MutableLiveData<>();
        score = new MutableLiveData<>();
        rank = new MutableLiveData<>();
        stage = new MutableLiveData<>();
        amount = new MutableLiveData<>();
        flag = new MutableLiveData<>();
    }

    /**
     * Like every setter here, this uses setValue and so must run on the main thread.
     */
    public void setDetail(OrderDetail detail) {
        this.detail.setValue(detail);
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount.setValue(pendingCount);
    }

    public void setApprovedCount(int approvedCount) {
        this.approvedCount.setValue(approvedCount);
    }

    public void setFlag(int flag) {
        this.flag.setValue(flag);
    }

    public MutableLiveData<Integer> getFlag() {
        return flag;
    }

    public MutableLiveData<OrderDetail> getDetail() {
        return detail;
    }

    public MutableLiveData<Integer> getPendingCount() {
        return pendingCount;
    }

    public MutableLiveData<Integer> getApprovedCount() {
        return approvedCount;
    }

    public void setRejectedCount(int rejectedCount) {
        this.rejectedCount.setValue(rejectedCount);
    }

    public void setShowSignBtn(int progress) {
        this.progress.setValue(progress);
    }

    public void setShowToRepaymentBtn(int ammount) {
        this.amount.setValue(ammount);
    }

    public MutableLiveData<Integer> getLevel() {
        return level;
    }

    public void setShowLendApplyBtn(int level) {
        this.level.setValue(level);
    }

    public MutableLiveData<Integer> getScore() {
        return score;
    }

    public void setShowToReturningBtn(int score) {
        this.score.setValue(score);
    }

    public MutableLiveData<Integer> getRank() {
        return rank;
    }

    public void setShowMoveWarehouseApplyBtn(int rank) {
        this.rank.setValue(rank);
    }

    public MutableLiveData<Integer> getStage() {
        return stage;
    }

    public void setShowWarehousingApplyBtn(int stage) {
        this.stage.setValue(stage);
    }
}
