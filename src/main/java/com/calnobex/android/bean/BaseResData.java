/*
 * Holds one list response in a generic form, and a subclass fixes T to a concrete item type, as
 * CapitalInfoList does with CapitalInfo.
 */
package com.calnobex.android.bean;

import java.util.List;

/**
 * Common response envelope: resultCode, message, the reported total size and one page of items.
 */
public class BaseResData<T> {
    private int resultCode;
    private String message;
    /**
     * size is stored as given and is never checked against list, which stays null when no list was
     * set.
     */
    private int size;
    private List<T> list;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
