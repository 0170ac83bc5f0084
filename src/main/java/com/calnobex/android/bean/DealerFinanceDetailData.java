/*
 * Holds a result code and message together with finance totals: a default interest amount plus
 * overdue, settled and unsettled amounts, each of the last three paired with an int count. Every
 * field has a plain getter and setter. Nothing ties the amounts to the counts or sums them, so
 * totals are taken as given.
 */
package com.calnobex.android.bean;

    /**
     * Under the implicit constructor every number starts at zero and message at null, so a record
     * that was never filled reads as zero amounts and zero counts.
     */
    public class DealerFinanceDetailData {
        private double defaultInterestAmount;
        private String message;
        /**
         * Amounts are doubles, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004; round
         * before display or equality comparison.
         */
        private double overdueAmount;
        /**
         * Counts are ints kept independently of the amounts; an overdueSize of 0 with a nonzero
         * overdueAmount is not prevented here.
         */
        private int overdueSize;
        private int resultCode;
        private double settledAmount;
        private int settledSize;
        private double unsettledAmount;
        private int unsettledSize;

        public double getDefaultInterestAmount() {
            return defaultInterestAmount;
        }

        public void setDefaultInterestAmount(double defaultInterestAmount) {
            this.defaultInterestAmount = defaultInterestAmount;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public double getOverdueAmount() {
            return overdueAmount;
        }

        public void setOverdueAmount(double overdueAmount) {
            this.overdueAmount = overdueAmount;
        }

        public int getOverdueSize() {
            return overdueSize;
        }

        public void setOverdueSize(int overdueSize) {
            this.overdueSize = overdueSize;
        }

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public double getSettledAmount() {
            return settledAmount;
        }

        public void setSettledAmount(double settledAmount) {
            this.settledAmount = settledAmount;
        }

        public int getSettledSize() {
            return settledSize;
        }

        public void setSettledSize(int settledSize) {
            this.settledSize = settledSize;
        }

        public double getUnsettledAmount() {
            return unsettledAmount;
        }

        public void setUnsettledAmount(double unsettledAmount) {
            this.unsettledAmount = unsettledAmount;
        }

        public int getUnsettledSize() {
            return unsettledSize;
        }

        public void setUnsettledSize(int unsettledSize) {
            this.unsettledSize = unsettledSize;
        }
    }
