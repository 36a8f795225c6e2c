/*
 * Holds the service-charge reply; WepayActivity reads status first and, on success, takes Data's
 * charge string into its total and payment request.
 */
package com.mitavel.mdabali.Activities.wepay.serviceCharge;

public class WePayServiceChargeResponse {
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
        private String charge;

        public String getCharge() {
            return charge;
        }
    }
}
