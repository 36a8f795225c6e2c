/*
 * Holds only the status and message of a settlement submission's reply.
 */
package com.mitavel.mdabali.Activities.AgentModule.Model.AgentFundSettlementResponse;

public class AgentFundSettlementResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
