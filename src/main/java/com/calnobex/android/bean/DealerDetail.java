/*
 * Groups a result code and message with one dealer's record: a guid, several nested info objects,
 * contract file and link fields, a suggestion text, a state code and a list of DealerDatas. Each
 * field has a plain getter and setter with no checks. The nested objects are held by reference, so
 * changing one obtained through a getter also changes this record.
 */
package com.calnobex.android.bean;

import java.util.List;

/**
 * The implicit no-argument constructor leaves resultCode, contractId and state at zero and every
 * object field, including the nested info objects and the list, null until set.
 */
public class DealerDetail {
    /**
     * resultCode and message sit beside the data fields rather than in a separate wrapper, so one
     * object carries both the status fields and the dealer data.
     */
    private int resultCode;
    private String message;
    private String guid;
    private DealerEssentialInfo dealerEssentialInfo;
    private DealerBriefInfo dealerBriefInfo;
    private DealerActualController dealerActualController;
    private DealerLegalPerson dealerLegalPerson;
    private DealerLeadingOfficial dealerLeadingOfficial;
    private DealerFinancialManager dealerFinancialManager;
    private String contractFileName;
    private String contractFilePath;
    private String contractUrl;
    /**
     * contractId is a long here, while ClaimedCapitalData keeps its contractId as a String.
     */
    private long contractId;
    private String viewpdfUrl;
    private String suggestion;
    /**
     * state is a bare int with no range check; its meanings are set by the code that reads it.
     */
    private int state;
    private List<DealerDatas> dealerDatas;

    public long getContractId() {
        return contractId;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public String getViewpdfUrl() {
        return viewpdfUrl;
    }

    public void setViewpdfUrl(String viewpdfUrl) {
        this.viewpdfUrl = viewpdfUrl;
    }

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

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Returns the nested object itself, not a copy, and returns null when none was set; the other
     * nested-object getters behave the same way.
     */
    public DealerEssentialInfo getDealerEssentialInfo() {
        return dealerEssentialInfo;
    }

    public void setDealerEssentialInfo(DealerEssentialInfo dealerEssentialInfo) {
        this.dealerEssentialInfo = dealerEssentialInfo;
    }

    public DealerBriefInfo getDealerBriefInfo() {
        return dealerBriefInfo;
    }

    public void setDealerBriefInfo(DealerBriefInfo dealerBriefInfo) {
        this.dealerBriefInfo = dealerBriefInfo;
    }

    public DealerActualController getDealerActualController() {
        return dealerActualController;
    }

    public void setDealerActualController(DealerActualController dealerActualController) {
        this.dealerActualController = dealerActualController;
    }

    public DealerLegalPerson getDealerLegalPerson() {
        return dealerLegalPerson;
    }

    public void setDealerLegalPerson(DealerLegalPerson dealerLegalPerson) {
        this.dealerLegalPerson = dealerLegalPerson;
    }

    public DealerLeadingOfficial getDealerLeadingOfficial() {
        return dealerLeadingOfficial;
    }

    public void setDealerLeadingOfficial(DealerLeadingOfficial dealerLeadingOfficial) {
        this.dealerLeadingOfficial = dealerLeadingOfficial;
    }

    public DealerFinancialManager getDealerFinancialManager() {
        return dealerFinancialManager;
    }

    public void setDealerFinancialManager(DealerFinancialManager dealerFinancialManager) {
        this.dealerFinancialManager = dealerFinancialManager;
    }

    public String getContractFileName() {
        return contractFileName;
    }

    public void setContractFileName(String contractFileName) {
        this.contractFileName = contractFileName;
    }

    public String getContractFilePath() {
        return contractFilePath;
    }

    public void setContractFilePath(String contractFilePath) {
        this.contractFilePath = contractFilePath;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DealerDatas> getDealerDatas() {
        return dealerDatas;
    }

    /**
     * Stores the list reference as given, so null and an empty list both pass through unchanged.
     */
    public void setDealerDatas(List<DealerDatas> dealerDatas) {
        this.dealerDatas = dealerDatas;
    }

}
