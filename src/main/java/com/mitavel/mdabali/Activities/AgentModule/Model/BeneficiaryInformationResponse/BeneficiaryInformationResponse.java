/*
 * Gson target with a status and data holding an agentId; that key has no SerializedName, so it
 * must match the field name exactly.
 */
package com.mitavel.mdabali.Activities.AgentModule.Model.BeneficiaryInformationResponse;

public class BeneficiaryInformationResponse {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String agentId;

        public String getAgentId() {
            return agentId;
        }
    }
}
