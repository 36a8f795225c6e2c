/*
 * Holds the ClassicTech details answer: a status and message, a gatewayId beside the data, and the
 * data itself with the customer's name and address, a sessionId and the plans on offer.
 */
package com.mitavel.mdabali.Activities.ClassicTech.Response;

import java.util.List;

public class ClassicTechGetDetailsResponse {
    private String status;
    private String message;
    private String gatewayId;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String address;
        private String sessionId;
        /**
         * Each plan prints as its package and duration through AvailablePlansItem.toString.
         */
        private List<AvailablePlansItem> availablePlans;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getSessionId() {
            return sessionId;
        }

        public List<AvailablePlansItem> getAvailablePlans() {
            return availablePlans;
        }
    }
}
