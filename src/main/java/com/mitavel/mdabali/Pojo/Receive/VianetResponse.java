/*
 * Models a bill lookup reply: status, message, gateway id and a data block. The block holds a
 * boolean status, customer id and name, session id and a list of VainetBills, all read through
 * getters.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

public class VianetResponse {
    private String status;
    private String message;
    private String gateway_id;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A primitive boolean, so a value that was never set reads as false.
         */
        private boolean status;
        private String customer_id;
        private String customer_name;
        private String session_id;
        /**
         * Stays null, not empty, when never assigned, so check it before iterating.
         */
        private ArrayList<VainetBills> bills;

        public boolean getStatus() {
            return status;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getSession_id() {
            return session_id;
        }

        public ArrayList<VainetBills> getBills() {
            return bills;
        }
    }
}
