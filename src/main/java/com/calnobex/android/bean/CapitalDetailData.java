package com.calnobex.android.bean;

/**
 * The detail of a capital company; the same fields as a capital list entry.
 */
public class CapitalDetailData extends CapitalInfo {
}
