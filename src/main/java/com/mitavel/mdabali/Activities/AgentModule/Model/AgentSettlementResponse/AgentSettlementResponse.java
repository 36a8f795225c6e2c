/*
 * Gson target for the settlement screen's load: status, message and data with the settlement
 * account, its balance as text and the institution banks. SerializedName maps the snake_case keys;
 * balance has none, so its key must be exactly balance.
 */
package com.mitavel.mdabali.Activities.AgentModule.Model.AgentSettlementResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The agent's settlement account with its balance, and the institution's bank accounts. */
public class AgentSettlementResponse {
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
        @SerializedName("settlement_account")
        private String settlementAccount;
        /**
         * Text that the screen parses with new BigDecimal and also shows unchanged.
         */
        private String balance;
        @SerializedName("institution_banks")
        private List<InstitutionBank> institutionBanks;

        public String getSettlementAccount() {
            return settlementAccount;
        }

        public String getBalance() {
            return balance;
        }

        public List<InstitutionBank> getInstitutionBanks() {
            return institutionBanks;
        }
    }

    /**
     * One bank entry; the name fills the spinner and the account number fills the field beside it.
     */
    public static class InstitutionBank {
        @SerializedName("bank_name")
        private String bankName;
        @SerializedName("account_number")
        private String accountNumber;

        public String getBankName() {
            return bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
