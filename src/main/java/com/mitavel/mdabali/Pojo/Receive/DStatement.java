/*
 * Models a statement reply: status, message and a list of entries. Each entry has a date,
 * description, amount, a drcr value and a balance, all as strings.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

public class DStatement {
    private String status;
    private String message;
    private ArrayList<data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<data> getData() {
        return data;
    }

    /**
     * The nested type is named data in lower case, so getData returns ArrayList<data>.
     */
    public static class data {
        private String date;
        private String description;
        private String amount;
        /**
         * Holds the raw drcr text, which this class neither interprets nor validates.
         */
        private String drcr;
        private String balance;

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getAmount() {
            return amount;
        }

        public String getDrcr() {
            return drcr;
        }

        public String getBalance() {
            return balance;
        }
    }
}
