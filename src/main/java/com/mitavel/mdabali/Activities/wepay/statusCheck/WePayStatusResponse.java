/*
 * Holds the status-check reply; WepayActivity shows its message in the result dialog after
 * checking status.
 */
package com.mitavel.mdabali.Activities.wepay.statusCheck;

import com.google.gson.annotations.SerializedName;

public class WePayStatusResponse {
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Gson reads the transaction_status key into this field, whose text ends the dialog title.
         */
        @SerializedName("transaction_status")
        private String transactionStatus;

        public String getTransactionStatus() {
            return transactionStatus;
        }
    }
}
