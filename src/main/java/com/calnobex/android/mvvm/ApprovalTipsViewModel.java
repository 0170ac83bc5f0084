/*
 * Holds one observable integer for screens to watch; setTips uses setValue, so it must be called
 * on the main thread.
 */
package com.calnobex.android.mvvm;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class ApprovalTipsViewModel extends ViewModel {

    private MutableLiveData<Integer> tips = new MutableLiveData<>();

    public MutableLiveData<Integer> getTips() {
        return tips;
    }

    public void setTips(int tips) {
        this.tips.setValue(tips);
    }

}
