package com.calnobex.android.bean;

/**
 * The contract of an order.
 */
public class OrderContractData extends ContractData {
}
