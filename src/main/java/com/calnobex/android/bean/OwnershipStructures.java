/*
 * Pairs a shareholder's name with that holder's ownership share, both held as plain strings.
 */
package com.calnobex.android.bean;

/**
 * Describe: 股权结构
 */
public class OwnershipStructures {
    private String stockHolderName;//股东姓名
    /**
     * Kept as a string, so no numeric format is enforced here, and nothing checks that shares add
     * up across holders.
     */
    private String stockRatio;//股权占比


    public String getStockHolderName() {
        return stockHolderName;
    }

    public void setStockHolderName(String stockHolderName) {
        this.stockHolderName = stockHolderName;
    }

    public String getStockRatio() {
        return stockRatio;
    }

    public void setStockRatio(String stockRatio) {
        this.stockRatio = stockRatio;
    }
}
