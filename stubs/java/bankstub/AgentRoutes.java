/*
 * The bank stand-in's agent and WePay endpoints: the agent's settlement account and the
 * institution's bank accounts, settlement requests (the amount leaves the settlement account and
 * the request waits as "Pending") and their history by date and status, the sources of fund a
 * customer may declare, and WePay payments (service charge by payment type and amount, payment
 * from the account picked by the access code, its status). Seed data: stubs/data/agent.json and
 * the agents of dashboard.json.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class AgentRoutes {
    private AgentRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        String api = "/mobilebanking/api/v2/";
        s.route(api + "getAgentSettlementData", r -> {
            JsonObject acc = settlementAccount(bank, r);
            if (acc == null) {
                return AuthRoutes.fail("This service is for agents only");
            }
            JsonObject d = new JsonObject();
            d.addProperty("settlement_account", acc.get("account_number").getAsString());
            d.addProperty("balance", acc.get("balance").getAsString());
            d.add("institution_banks", bank.list("institution_banks"));
            return TransferRoutes.withData(AuthRoutes.result("success", "Settlement account"), d);
        });
        s.route(api + "agentFundSettlement", r -> {
            JsonObject acc = settlementAccount(bank, r);
            String refused = acc == null ? "This service is for agents only" : TransferRoutes.checkPin(bank, r);
            BigDecimal amount = TransferRoutes.amount(r.get("amount"));
            if (refused == null && (amount == null || r.get("agent_bank").isEmpty() || r.get("agent_bank_account").isEmpty())) {
                refused = "Please fill all fields";
            }
            if (refused == null && bank.find("institution_banks", "account_number", r.get("institution_bank_account")) == null) {
                refused = "Unknown institution bank account";
            }
            String before = acc == null ? null : acc.get("balance").getAsString();
            if (refused == null) {
                refused = bank.debit(acc.get("account_number").getAsString(), amount, "SETTLEMENT",
                        "Settlement to " + r.get("agent_bank") + " " + r.get("agent_bank_account"));
            }
            if (refused != null) {
                return AuthRoutes.fail(refused);
            }
            JsonObject t = new JsonObject();
            t.addProperty("request_id", bank.nextId("SR"));
            t.addProperty("mobile", r.get("req_mobile"));
            t.addProperty("amount", money(amount));
            t.addProperty("date", Bank.now());
            t.addProperty("status", "Pending");
            for (String k : new String[]{"agent_bank", "agent_bank_account", "institution_bank", "institution_bank_account", "description", "document"}) {
                t.addProperty(k, r.get(k));
            }
            t.addProperty("balance_before", before);
            t.addProperty("balance_after", acc.get("balance").getAsString());
            bank.list("agent_settlements").add(t);
            return AuthRoutes.result("success", "Settlement request of Rs. " + money(amount) + " submitted");
        });
        s.route(api + "getAgentSettlementRequests", r -> {
            JsonObject acc = settlementAccount(bank, r);
            if (acc == null) {
                return AuthRoutes.fail("This service is for agents only");
            }
            JsonArray list = new JsonArray();
            String opening = acc.get("balance").getAsString();
            String closing = opening;
            JsonArray all = bank.list("agent_settlements");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject t = all.get(i).getAsJsonObject();
                String day = t.get("date").getAsString().substring(0, 10);
                if (t.get("mobile").getAsString().equals(r.get("req_mobile"))
                        && (r.get("from_date").isEmpty() || day.compareTo(r.get("from_date")) >= 0)
                        && (r.get("to_date").isEmpty() || day.compareTo(r.get("to_date")) <= 0)
                        && (r.get("status").isEmpty() || t.get("status").getAsString().equalsIgnoreCase(r.get("status")))) {
                    closing = list.size() == 0 ? t.get("balance_after").getAsString() : closing;
                    opening = t.get("balance_before").getAsString();
                    JsonObject row = t.deepCopy();
                    row.remove("mobile");
                    row.remove("document");
                    row.remove("balance_before");
                    row.remove("balance_after");
                    list.add(row);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("opening_amount", opening);
            d.addProperty("closing_amount", closing);
            d.add("requests", list);
            return TransferRoutes.withData(AuthRoutes.result("success", list.size() + " settlement requests"), d);
        });
        s.route(api + "getFundSource", r ->
                TransferRoutes.withData(AuthRoutes.result("success", "Sources of fund"), bank.list("fund_sources")));
        s.route(api + "fetchServiceChargeWePay", r -> {
            BigDecimal amount = TransferRoutes.amount(r.get("amount"));
            BigDecimal charge = amount == null ? null : wePayCharge(bank, r.get("payment_type"), amount);
            if (charge == null) {
                return AuthRoutes.fail(amount == null ? "Invalid amount" : "The amount is outside WePay's limits for " + r.get("payment_type"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("charge", money(charge));
            return TransferRoutes.withData(AuthRoutes.result("success", "Service charge"), d);
        });
        s.route(api + "wePayTransaction", r -> {
            String refused = TransferRoutes.checkPin(bank, r);
            JsonObject from = refused == null ? TransferRoutes.byAccessCode(bank, r.get("req_mobile"), r.get("access_code")) : null;
            if (refused == null && from == null) {
                refused = "Invalid access code";
            }
            BigDecimal amount = TransferRoutes.amount(r.get("amount"));
            BigDecimal charge = amount == null ? null : wePayCharge(bank, r.get("payment_type"), amount);
            if (refused == null && (charge == null || r.get("account_no").isEmpty() || r.get("account_name").isEmpty())) {
                refused = "Invalid amount or account";
            }
            if (refused == null) {
                refused = bank.debit(from.get("account_number").getAsString(), amount.add(charge), "WEPAY",
                        "WePay to " + r.get("account_name") + " " + r.get("account_no"));
            }
            if (refused != null) {
                return AuthRoutes.fail(refused);
            }
            JsonObject t = new JsonObject();
            t.addProperty("transaction_id", bank.nextId("WP"));
            t.addProperty("mobile", r.get("req_mobile"));
            t.addProperty("source_ac", from.get("account_number").getAsString());
            for (String k : new String[]{"payment_type", "account_no", "account_name", "remarks"}) {
                t.addProperty(k, r.get(k));
            }
            t.addProperty("amount", money(amount));
            t.addProperty("charge", money(charge));
            t.addProperty("status", "Successful");
            t.addProperty("date", Bank.now());
            bank.list("wepay_transactions").add(t);
            JsonObject d = new JsonObject();
            d.addProperty("transaction_id", t.get("transaction_id").getAsString());
            return TransferRoutes.withData(AuthRoutes.result("success", "Payment sent"), d);
        });
        s.route(api + "checkWePayStatus", r -> {
            JsonObject t = bank.find("wepay_transactions", "transaction_id", r.get("transaction_id"));
            if (t == null || !t.get("mobile").getAsString().equals(r.get("req_mobile"))) {
                return AuthRoutes.fail("No such WePay payment");
            }
            JsonObject d = new JsonObject();
            d.addProperty("transaction_status", t.get("status").getAsString());
            return TransferRoutes.withData(AuthRoutes.result("success", "Rs. " + t.get("amount").getAsString() + " paid to "
                    + t.get("account_name").getAsString() + " (" + t.get("account_no").getAsString() + ") from "
                    + t.get("source_ac").getAsString() + " with a service charge of Rs. " + t.get("charge").getAsString()), d);
        });
    }

    /** The settlement account of the requesting agent, or null when the customer is no agent. */
    private static JsonObject settlementAccount(Bank bank, BankServer.Request r) {
        JsonObject agent = bank.find("agents", "mobile", r.get("req_mobile"));
        return agent == null || !agent.has("settlement_account") ? null : bank.account(agent.get("settlement_account").getAsString());
    }

    /** The charge of the payment type's slab that holds the amount, or null outside every slab. */
    private static BigDecimal wePayCharge(Bank bank, String paymentType, BigDecimal amount) {
        for (JsonElement e : bank.list("wepay_charges")) {
            JsonObject slab = e.getAsJsonObject();
            if (slab.get("payment_type").getAsString().equals(paymentType)
                    && amount.compareTo(slab.get("min").getAsBigDecimal()) >= 0
                    && amount.compareTo(slab.get("max").getAsBigDecimal()) <= 0) {
                return slab.get("charge").getAsBigDecimal();
            }
        }
        return null;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
