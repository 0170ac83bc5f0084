/*
 * Holds one record of a company's details, contract file and link fields, credit amounts, integer
 * flags and state, two timestamps and an attachment list, as mutable fields that each have a plain
 * getter and setter. Nothing is checked, converted or derived. Every setter stores its argument as
 * given and every getter returns the stored value, so any meaning of the numbers comes from the
 * code that fills and reads the object.
 */
package com.calnobex.android.bean;

import java.util.List;

    /**
     * No constructor is declared, so the implicit no-argument one leaves the numeric fields at
     * zero and the object references null until a setter runs.
     */
    public class ClaimedCapitalData {
        private double usedQuota;   //已用额度
        /**
         * Stored as a raw long with no unit or time zone attached here; claimedAt and signedAt
         * both read zero until set.
         */
        private long claimedAt;
        private String companyAddress;
        private String companyName;
        private String companyShortName;
        private String contractFileName;
        private String contractFilePath;
        private String contractGuid;
        /**
         * contractId is a String here but a long in DealerDetail, so a value passed between the
         * two must be converted by the caller.
         */
        private String contractId;
        private String contractUrl;
        /**
         * credit is a double while platformCredit is an int, so credit keeps fractions and
         * platformCredit does not; 1500.5 fits credit as is, but platformCredit can hold only 1500
         * or 1501.
         */
        private double credit;
        private String downloadUrl;
        private String guid;
        private int platformCredit;
        private String recommendDealerGuid;
        /**
         * The two show...Btn fields are ints rather than booleans, so any int is stored and
         * returned unchanged, not just the values callers test for.
         */
        private int showSetupCreditBtn;
        private int showSignBtn;
        private long signedAt;
        /**
         * state is a bare int with no range check; whatever its codes mean is decided by the code
         * that reads it.
         */
        private int state;
        private String viewpdfUrl;
        private List<AttachmentsDetail> recommendDealerAttachments;

        public double getUsedQuota() {
            return usedQuota;
        }

        public void setUsedQuota(double usedQuota) {
            this.usedQuota = usedQuota;
        }

        public long getClaimedAt() {
            return claimedAt;
        }

        public void setClaimedAt(long claimedAt) {
            this.claimedAt = claimedAt;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyShortName() {
            return companyShortName;
        }

        public void setCompanyShortName(String companyShortName) {
            this.companyShortName = companyShortName;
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

        public String getContractGuid() {
            return contractGuid;
        }

        public void setContractGuid(String contractGuid) {
            this.contractGuid = contractGuid;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(String contractUrl) {
            this.contractUrl = contractUrl;
        }

        public double getCredit() {
            return credit;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public int getPlatformCredit() {
            return platformCredit;
        }

        public void setPlatformCredit(int platformCredit) {
            this.platformCredit = platformCredit;
        }

        public String getRecommendDealerGuid() {
            return recommendDealerGuid;
        }

        public void setRecommendDealerGuid(String recommendDealerGuid) {
            this.recommendDealerGuid = recommendDealerGuid;
        }

        public int getShowSetupCreditBtn() {
            return showSetupCreditBtn;
        }

        public void setShowSetupCreditBtn(int showSetupCreditBtn) {
            this.showSetupCreditBtn = showSetupCreditBtn;
        }

        public int getShowSignBtn() {
            return showSignBtn;
        }

        public void setShowSignBtn(int showSignBtn) {
            this.showSignBtn = showSignBtn;
        }

        public long getSignedAt() {
            return signedAt;
        }

        public void setSignedAt(long signedAt) {
            this.signedAt = signedAt;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getViewpdfUrl() {
            return viewpdfUrl;
        }

        public void setViewpdfUrl(String viewpdfUrl) {
            this.viewpdfUrl = viewpdfUrl;
        }

        /**
         * Returns the stored list reference itself, so changes made through it are seen by this
         * object; it is null until setRecommendDealerAttachments is called.
         */
        public List<AttachmentsDetail> getRecommendDealerAttachments() {
            return recommendDealerAttachments;
        }

        /**
         * Keeps the passed list reference without copying, so later changes the caller makes to
         * that list show up here.
         */
        public void setRecommendDealerAttachments(List<AttachmentsDetail> recommendDealerAttachments) {
            this.recommendDealerAttachments = recommendDealerAttachments;
        }
    }
