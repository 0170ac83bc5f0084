package com.calnobex.android.bean;

/**
 * An entry of DealerDetail.dealerDatas; no field of it is read.
 */
public class DealerDatas {
}
