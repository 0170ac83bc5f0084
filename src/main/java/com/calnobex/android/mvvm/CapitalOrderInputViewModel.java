/*
 * Keeps a name, a remark and a list of attachment details as observable values that a screen can
 * watch and update. initLiveData must run before any getter or setter, because the fields stay
 * null until it creates them.
 */
package com.calnobex.android.mvvm;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.calnobex.android.bean.AttachmentsDetail;

import java.util.List;

public class CapitalOrderInputViewModel extends ViewModel {

    private MutableLiveData<String> name;
    private MutableLiveData<String> remark;
    private MutableLiveData<List<AttachmentsDetail>> attachments;

    /**
     * Calling this again swaps in fresh instances, so observers attached to the old ones stop
     * receiving values.
     */
    public void initLiveData() {
        name = new MutableLiveData<>();
        remark = new MutableLiveData<>();
        attachments = new MutableLiveData<>();
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public void setName(String name) {
        this.name.setValue(name);
    }

    public MutableLiveData<String> getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark.setValue(remark);
    }

    public MutableLiveData<List<AttachmentsDetail>> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsDetail> attachments) {
        this.attachments.setValue(attachments);
    }
}
