/*
 * Models a plan lookup reply: status, message, gateway id and a data block. The block holds
 * customer id and name, session id, current plan, its expiry date, a new plan start date and a
 * list of available plans. Each plan holds bouque, code and price strings, exposed only through
 * getters.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

public class WebsurferDetailsModel {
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
        private String customer_id;
        private String customer_name;
        private String session_id;
        private String current_plan;
        /**
         * Both dates are plain strings. This class neither parses them nor checks that the new
         * plan starts after the current one expires.
         */
        private String current_plan_expire_date;
        private String new_plan_start_date;
        private ArrayList<WebsurferPlans> available_plans;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getCurrent_plan() {
            return current_plan;
        }

        public String getCurrent_plan_expire_date() {
            return current_plan_expire_date;
        }

        public String getNew_plan_start_date() {
            return new_plan_start_date;
        }

        public ArrayList<WebsurferPlans> getAvailable_plans() {
            return available_plans;
        }

        public static class WebsurferPlans {
            private String bouque;
            private String code;
            /**
             * The price is text, so any total or comparison must parse it first.
             */
            private String price;

            public String getBouque() {
                return bouque;
            }

            public String getCode() {
                return code;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
