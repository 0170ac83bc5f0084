package com.calnobex.android.bean;

/**
 * Where a signed contract can be viewed.
 */
public class ContractData {
    private String contractUrl;

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }
}
