/*
 * Holds a history response parsed with Gson: a result type, a message and a Data block with the
 * customer name, account type, account number and a list of Detail entries. Each Detail carries a
 * transaction date, time and amount, all as strings, and the history adapter parses them for
 * display. Field names match the JSON keys exactly, since Gson maps keys to field names by
 * default.
 */
package com.mitavel.mdabali.Activities.BlbWithdraw.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BlbHistoryModel {
    @Expose
    private String ResultType;
    @Expose
    private String Message;
    @Expose
    private Data Data;

    public BlbHistoryModel(String ResultType, String Message, Data data) {
        this.ResultType = ResultType;
        this.Message = Message;
        Data = data;
    }

    public String getResultType() {
        return ResultType;
    }

    public String getMessage() {
        return Message;
    }

    public com.mitavel.mdabali.Activities.BlbWithdraw.Model.BlbHistoryModel.Data getData() {
        return Data;
    }

    public class Data {
        private String CustomerName;

        private String AcType;

        public String getCustomerName() {
            return CustomerName;
        }

        public String getAcType() {
            return AcType;
        }

        public String getAcNo() {
            return AcNo;
        }

        private String AcNo;

        public List<com.mitavel.mdabali.Activities.BlbWithdraw.Model.BlbHistoryModel.Data.Detail> getDetail() {
            return Detail;
        }

        /**
         * Null when the JSON has no Detail list, and the adapter treats a null list as empty.
         */
        private List<Detail> Detail;

        public class Detail{
            private String TranDate;
            private String TranTime;
            /**
             * Kept as text; the adapter parses it as a double.
             */
            private String Amount;

            public String getTranDate() {
                return TranDate;
            }

            public String getTranTime() {
                return TranTime;
            }

            public String getAmount() {
                return Amount;
            }
        }
    }
}
