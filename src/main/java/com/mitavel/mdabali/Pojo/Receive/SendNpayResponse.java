/*
 * Holds a reply status and a nested data block whose only value is a TRANID string.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class SendNpayResponse {
    private String status;
    private data data;

    public String getStatus() {
        return status;
    }

    public data getData() {
        return data;
    }

    public static class data {
        private String TRANID;

        public String getTRANID() {
            return TRANID;
        }
    }
}
