/*
 * Gson target for the settlement request list: status and message, then data with the opening and
 * closing amounts and the requests. SerializedName maps the snake_case keys to the camelCase
 * fields; fields without it must match their key exactly. Amounts and dates are kept as strings
 * and shown as received.
 */
package com.mitavel.mdabali.Activities.AgentModule.Model.AgentSettlementRequestsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The agent's settlement requests, newest first, with the settlement account's opening and closing amounts. */
public class AgentSettlementRequestsResponse {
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
         * Kept as text and shown after a currency prefix without parsing.
         */
        @SerializedName("opening_amount")
        private String openingAmount;
        @SerializedName("closing_amount")
        private String closingAmount;
        /**
         * Its size gives the count on screen and an empty list switches to the empty state.
         */
        private List<Request> requests;

        public String getOpeningAmount() {
            return openingAmount;
        }

        public String getClosingAmount() {
            return closingAmount;
        }

        public List<Request> getRequests() {
            return requests;
        }
    }

    /**
     * One settlement request; amount, date and status feed the list row and every field feeds the
     * details sheet.
     */
    public static class Request {
        private String amount;
        private String date;
        private String status;
        @SerializedName("agent_bank")
        private String agentBank;
        @SerializedName("agent_bank_account")
        private String agentBankAccount;
        @SerializedName("institution_bank")
        private String institutionBank;
        @SerializedName("institution_bank_account")
        private String institutionBankAccount;
        private String description;

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }

        public String getAgentBank() {
            return agentBank;
        }

        public String getAgentBankAccount() {
            return agentBankAccount;
        }

        public String getInstitutionBank() {
            return institutionBank;
        }

        public String getInstitutionBankAccount() {
            return institutionBankAccount;
        }

        public String getDescription() {
            return description;
        }
    }
}
