package com.calnobex.android.bean;

/**
 * A page of capital companies.
 */
public class CapitalInfoList extends BaseResData<CapitalInfo> {
}
