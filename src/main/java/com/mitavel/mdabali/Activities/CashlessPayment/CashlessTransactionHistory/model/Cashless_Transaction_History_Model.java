/*
 * Read-only holder for a cashless transaction history answer: a status, a message and a list of
 * entries. Each entry keeps mobile_no, amount, sys_date, ben_account_no, shop_name and vch_no as
 * strings, so any number or date formatting is left to the caller.
 */
package com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionHistory.model;

import java.util.ArrayList;

public class Cashless_Transaction_History_Model {
    private String status;
    private String message;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String mobile_no;
        /**
         * Kept as text, not a number, so it is shown exactly as received.
         */
        private String amount;
        private String sys_date;
        private String ben_account_no;
        private String shop_name;
        private String vch_no;

        public String getMobile_no() {
            return mobile_no;
        }

        public String getAmount() {
            return amount;
        }

        public String getSys_date() {
            return sys_date;
        }

        public String getBen_account_no() {
            return ben_account_no;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getVch_no() {
            return vch_no;
        }
    }
}
