/*
 * Read-only holder of a result type, a message and a list of Data rows. Each row keeps a
 * transaction date, an amount and remarks.
 */
package com.mitavel.mdabali.Activities.ETeller.Model;

import java.util.List;

public class ETellerHistoryModel {
    private String resultType;
    private String message;
    private List<Data> data;

    public String getResultType() {
        return resultType;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String TranDate;
        private String Amount;
        private String Remarks;

        public String getTranDate() {
            return TranDate;
        }

        /**
         * The amount is a string, so any sum or comparison needs parsing first.
         */
        public String getAmount() {
            return Amount;
        }

        public String getRemarks() {
            return Remarks;
        }
    }
}
