/*
 * Models a loan account reply: status, message and one data record. The record holds account
 * number, product name, interest scheme, schedule and installment types, opening and maturity
 * dates, disbursed amount, loan balance, PPF, IPF, interest rate, period and period name. Only the
 * nested record implements Serializable. Writing the outer object to an object stream would throw
 * NotSerializableException, but the record alone can be written.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;

public class LoanAccountDetails {
    private String status;
    private String message;
    private data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public data getData() {
        return data;
    }

    public static class data implements Serializable {
        private String accountNumber;
        private String productName;
        private String interestScheme;
        private String scheduleType;
        private String installmentType;
        private String openingDate;
        private String maturityDate;
        /**
         * Amounts, rates and dates are plain strings, so any arithmetic or date comparison must
         * parse them first.
         */
        private String disbursedAmount;
        private String loanBalance;
        private String PPF;
        private String IPF;
        private String interestRate;
        /**
         * period is a string paired with periodName, and this class neither combines nor checks
         * the two.
         */
        private String period;
        private String periodName;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getProductName() {
            return productName;
        }

        public String getInterestScheme() {
            return interestScheme;
        }

        public String getScheduleType() {
            return scheduleType;
        }

        public String getInstallmentType() {
            return installmentType;
        }

        public String getOpeningDate() {
            return openingDate;
        }

        public String getMaturityDate() {
            return maturityDate;
        }

        public String getDisbursedAmount() {
            return disbursedAmount;
        }

        public String getLoanBalance() {
            return loanBalance;
        }

        public String getPPF() {
            return PPF;
        }

        public String getIPF() {
            return IPF;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public String getPeriod() {
            return period;
        }

        public String getPeriodName() {
            return periodName;
        }
    }
}
