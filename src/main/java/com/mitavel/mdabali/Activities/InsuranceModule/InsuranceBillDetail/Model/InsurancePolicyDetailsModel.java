/*
 * Holds the reply to an insurance policy lookup: a status, a message, a gateway id and a nested
 * Bills record with customer, policy and amount details. No field has a rename annotation, so Gson
 * maps JSON keys to these field names exactly as written. PrimeLifeInsuranceActivity reads status
 * and message to choose between success and error, then turns the whole object back into JSON for
 * the next screen's intent.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model;

import java.io.Serializable;

public class InsurancePolicyDetailsModel implements Serializable {
    private String status;
    /**
     * Unlike the other fields, message is package-private, so classes in this package can also
     * read it directly.
     */
    String message;
    private String gateway_id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    /**
     * Returns null when the reply had no bills key, so callers must check before reading amounts
     * from it.
     */
    public Bills getBills() {
        return bills;
    }

    /**
     * The field is public and also has a getter, so code can read or replace it without going
     * through getBills.
     */
    public Bills bills;



    /**
     * Bills is a non-static inner class, so each instance belongs to an enclosing
     * InsurancePolicyDetailsModel.
     */
    public class Bills {
        /**
         * Every field is a String, so amounts and dates arrive as text and must be parsed before
         * any arithmetic or date handling. A key missing from the JSON leaves its field null.
         */
        private String customerId;
        private String invoiceNumber;
        private String customerName;
        private String address;
        private String requestId;
        private String token;
        private String resultCode;
        private String resultDescription;
        private String amount;
        private String amountToPay;
        private String nextDueDate;
        private String transactionId;
        private String productName;
        private String fineAmount;
        private String consumerId;
        private String lastPaidDate;
        private String premiumAmount;
        private String policyNo;
        private String rebateAmount;

        public String getPremiumAmount() {
            return premiumAmount;
        }

        public String getConsumerId() {
            return consumerId;
        }

        public String getLastPaidDate() {
            return lastPaidDate;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public String getToken() {
            return token;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultDescription() {
            return resultDescription;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getAmount() {
            return amount;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getAddress() {
            return address;
        }

        public String getProductName() {
            return productName;
        }

        public String getFineAmount() {
            return fineAmount;
        }

        public String getAmountToPay() {
            return amountToPay;
        }

        public String getNextDueDate() {
            return nextDueDate;
        }

        public String getTransactionId() {
            return transactionId;
        }
    }
}
