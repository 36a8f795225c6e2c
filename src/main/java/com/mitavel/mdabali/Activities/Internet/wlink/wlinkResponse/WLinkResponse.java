/*
 * Holds the account lookup response: status, message, gateway id and a Data object carrying the
 * username.
 */
package com.mitavel.mdabali.Activities.Internet.wlink.wlinkResponse;

public class WLinkResponse {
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

    /**
     * The username can be null when Data is missing or was never filled.
     */
    public static class Data {
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
