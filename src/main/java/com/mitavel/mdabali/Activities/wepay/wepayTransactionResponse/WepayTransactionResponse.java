/*
 * Holds the reply to wePayTransaction; WepayActivity checks status before reading Data.
 */
package com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse;

import com.google.gson.annotations.SerializedName;

/** The sent payment's id, and the payment page to open when WePay hands one. */
public class WepayTransactionResponse {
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
         * Gson maps the snake_case keys into these fields; a missing payment_url leaves paymentUrl
         * null, which WepayActivity treats as no page to open.
         */
        @SerializedName("transaction_id")
        private String transactionId;
        @SerializedName("payment_url")
        private String paymentUrl;

        public String getTransactionId() {
            return transactionId;
        }

        public String getPaymentUrl() {
            return paymentUrl;
        }
    }
}
