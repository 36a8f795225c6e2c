/*
 * Models a reply with status, message and gateway id around a data block. The block carries a full
 * name, current plan, days remaining and a list of plans, each with info, duration and amount.
 * Every value is a string except the inner Boolean status, and the nested classes expose only
 * getters.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

public class ArrownetDetailsModel {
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
         * A boxed Boolean stays null when not set. Unboxing it to a boolean would then throw
         * NullPointerException.
         */
        private Boolean status;
        private String full_name;
        private String current_plan;
        private String days_remaining;
        private ArrayList<ArrownetBills> plan_details;

        public Boolean getStatus() {
            return status;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getCurrent_plan() {
            return current_plan;
        }

        public String getDays_remaining() {
            return days_remaining;
        }

        public ArrayList<ArrownetBills> getPlan_details() {
            return plan_details;
        }

        public static class ArrownetBills {
            private String info;
            private String duration;
            private String amount;

            public String getInfo() {
                return info;
            }

            public String getDuration() {
                return duration;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
