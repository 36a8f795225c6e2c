/*
 * Stand-in routes of the transfers: within the institution (beneficiary lookup, transfer), to
 * another bank (bank list, charges, transfer), wallet load, the merchant shop payment, and eSewa
 * remittance (history, districts, receive: check and pay). Money moves between the recorded
 * accounts; a wrong PIN, an unknown account or a short balance is refused with a message.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class TransferRoutes {
    private TransferRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.route("/mobilebanking/api/v2/verifyBeneficiaryDetails", r -> {
            JsonObject acc = r.get("mobile_no").isEmpty() ? bank.account(r.get("account_no"))
                    : bank.find("accounts", "mobile", r.get("mobile_no"));
            if (acc == null) {
                return AuthRoutes.fail("Beneficiary not found");
            }
            JsonObject c = bank.customer(acc.get("mobile").getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("CustomerCode", c == null ? "" : c.get("customer_code").getAsString());
            d.addProperty("AccountNumber", acc.get("account_number").getAsString());
            d.addProperty("AccountName", acc.get("account_name").getAsString());
            return withData(AuthRoutes.result("success", "Beneficiary found"), d);
        });
        s.route("/mobilebanking/api/v2/fundTransfer", r -> {
            String refused = checkPin(bank, r);
            JsonObject from = refused == null ? byAccessCode(bank, r.get("req_mobile"), r.get("access_code")) : null;
            if (refused == null && from == null) {
                refused = "Invalid access code";
            }
            BigDecimal amount = amount(r.get("amount"));
            if (refused == null) {
                refused = amount == null ? "Invalid amount"
                        : bank.transfer(from.get("account_number").getAsString(), r.get("account_no"), amount, BigDecimal.ZERO, "FT", r.get("description"));
            }
            if (refused != null) {
                return AuthRoutes.fail(refused);
            }
            JsonObject res = AuthRoutes.result("success", "Fund transferred successfully");
            res.addProperty("data", "Rs. " + amount.toPlainString() + " transferred from " + from.get("account_number").getAsString()
                    + " to " + r.get("account_no"));
            return res;
        });
        s.route("/mobilebanking/ibft/api/v1/ay123opZmV0Y2hCYW5rTGlzdA==", r ->
                withData(AuthRoutes.result("success", "Banks found"), bank.list("ibft_banks")));
        s.route("/mobilebanking/ibft/api/v1/ay123opZ2V0Q2hhcmdlc0RldGFpbHM=", r ->
                withData(AuthRoutes.result("success", "Charges found"), bank.list("ibft_charges")));
        s.route("/mobilebanking/ibft/api/v1/ay123opcHJvY2Vzc0lCRlRSZXF1ZXN0", r -> {
            JsonObject bankRecord = bank.find("ibft_banks", "BANKCODE", r.get("bank_code"));
            String refused = bankRecord == null ? "Unknown bank" : ownAccount(bank, r);
            BigDecimal amount = amount(r.get("amount"));
            if (refused == null && (amount == null || r.get("bank_ac").isEmpty())) {
                refused = "Invalid amount or account";
            }
            BigDecimal charge = refused == null ? ibftCharge(bank, amount) : null;
            if (refused == null) {
                refused = bank.debit(r.get("source_ac"), amount.add(charge), "IBFT", "To " + r.get("bank_name") + " " + r.get("bank_ac"));
            }
            if (refused != null) {
                return AuthRoutes.fail(refused);
            }
            keepRecipient(bank.latest(), r.get("bank_name"), r.get("bank_ac"), r.get("beneficiary_name"));
            JsonObject t = new JsonObject();
            for (String k : new String[]{"source_ac", "bank_code", "bank_name", "bank_ac", "beneficiary_name", "remarks"}) {
                t.addProperty(k, r.get(k));
            }
            t.addProperty("amount", amount.toPlainString());
            t.addProperty("charge", charge.toPlainString());
            t.addProperty("date", Bank.now());
            bank.list("ibft_transfers").add(t);
            return AuthRoutes.result("success", "Rs. " + amount.toPlainString() + " sent to " + r.get("bank_name")
                    + " with a charge of Rs. " + charge.toPlainString());
        });
        s.route("/mobilebanking/wallet/api/v1/ay123opZmV0Y2hXYWxsZXRMaXN0", r ->
                withData(AuthRoutes.result("success", "Wallets found"), bank.list("wallets")));
        s.route("/mobilebanking/wallet/api/v1/ay123opcHJvY2Vzc1dhbGxldExvYWRSZXF1ZXN0", r -> {
            JsonObject wallet = bank.find("wallets", "SERVICE_PROVIDER_ID", r.get("service_provider"));
            String refused = wallet == null ? "Unknown wallet" : ownAccount(bank, r);
            BigDecimal amount = amount(r.get("amount"));
            if (refused == null && (amount == null || r.get("wallet_id").isEmpty())) {
                refused = "Invalid amount or wallet id";
            }
            String name = wallet == null ? "" : wallet.get("SERVICE_OPTION_NAME").getAsString();
            if (refused == null) {
                refused = bank.debit(r.get("source_ac"), amount, "WALLET", name + " load " + r.get("wallet_id"));
            }
            if (refused != null) {
                return AuthRoutes.fail(refused);
            }
            keepRecipient(bank.latest(), name, r.get("wallet_id"), r.get("beneficiary_name"));
            JsonObject t = new JsonObject();
            t.addProperty("wallet", name);
            t.addProperty("wallet_id", r.get("wallet_id"));
            t.addProperty("source_ac", r.get("source_ac"));
            t.addProperty("amount", amount.toPlainString());
            t.addProperty("date", Bank.now());
            bank.list("wallet_loads").add(t);
            return AuthRoutes.result("success", name + " wallet " + r.get("wallet_id") + " loaded with Rs. " + amount.toPlainString());
        });
        s.route("/mobilebanking/index.php/v1/api/ay123opY29uZmlybU1lcmNoYW50U2hvcFBheW1lbnQ=", r -> {
            String payload = Protocol.decode(r.get("data"));
            if (payload != null && payload.trim().startsWith("{")) {
                r.json = JsonParser.parseString(payload).getAsJsonObject();
            }
            String refused = checkPin(bank, r);
            JsonObject from = refused == null ? byAccessCode(bank, r.get("req_mobile"), r.get("access_code")) : null;
            if (refused == null && from == null) {
                refused = "Invalid access code";
            }
            BigDecimal amount = amount(r.get("amount"));
            JsonObject shop = bank.find("shops", "shop_id", r.get("shop_id"));
            if (refused == null) {
                refused = amount == null ? "Invalid amount" : bank.transfer(from.get("account_number").getAsString(), r.get("ac_no"),
                        amount, BigDecimal.ZERO, "CASHLESS", shop == null ? "Shop " + r.get("shop_id") : shop.get("shop_name").getAsString());
            }
            return refused != null ? AuthRoutes.fail(refused)
                    : AuthRoutes.result("success", "Rs. " + amount.toPlainString() + " paid to the shop's account " + r.get("ac_no"));
        });
        s.route("/mobilebanking/remit/api/v1/fetchRemitHistory", r -> {
            List<String> own = new ArrayList<>();
            for (JsonElement e : bank.list("accounts")) {
                if (e.getAsJsonObject().get("mobile").getAsString().equals(r.get("req_mobile"))) {
                    own.add(e.getAsJsonObject().get("account_number").getAsString());
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : bank.list("remittances")) {
                JsonObject t = e.getAsJsonObject();
                if (own.contains(t.get("account_number").getAsString())) {
                    JsonObject h = new JsonObject();
                    h.addProperty("CBSCUSTOMERAC", t.get("account_number").getAsString());
                    h.addProperty("AMOUNT", t.get("amount").getAsString());
                    h.addProperty("EXTRAAMOUNT", t.get("charge").getAsString());
                    h.addProperty("REQUESTTYPE", t.get("request_type").getAsString());
                    h.addProperty("BANKNAME", t.get("bank_name").getAsString());
                    h.addProperty("REFERENCEID", t.get("reference").getAsString());
                    h.addProperty("BENEFICIARYNAME", t.get("beneficiary_name").getAsString());
                    h.addProperty("BENEFICIARYCONTACT", t.get("beneficiary_contact").getAsString());
                    h.addProperty("PAYMENTDATE", t.get("date").getAsString().substring(0, 10));
                    h.addProperty("REMARKS", t.get("remarks").getAsString());
                    list.add(h);
                }
            }
            return withData(AuthRoutes.result("success", list.size() + " remittances"), list);
        });
        s.route("/mobilebanking/remit/api/v1/fetchDistrictList", r ->
                withData(AuthRoutes.result("success", "Districts found"), bank.list("remit_districts")));
        s.route("/mobilebanking/remit/api/v1/checkRemitTransaction", r -> {
            JsonObject t = bank.find("remit_pending", "control_no", r.get("pin_no"));
            if (t == null || t.get("paid").getAsBoolean()) {
                return AuthRoutes.fail(t == null ? "No remittance with this PIN number" : "This remittance is already paid");
            }
            JsonObject d = new JsonObject();
            d.addProperty("reference_no", t.get("control_no").getAsString());
            for (String k : new String[]{"sender_name", "sender_address", "receiver_name", "receiver_address", "amount", "payment_type"}) {
                d.addProperty(k, t.get(k).getAsString());
            }
            return withData(AuthRoutes.result("success", "Remittance found"), d);
        });
        s.route("/mobilebanking/remit/api/v1/payRemitTransaction", r -> {
            JsonObject t = bank.find("remit_pending", "control_no", r.get("pin_no"));
            r.json.addProperty("source_ac", r.get("ac_no"));
            String refused = t == null || t.get("paid").getAsBoolean() ? "No unpaid remittance with this PIN number" : ownAccount(bank, r);
            if (refused != null) {
                return AuthRoutes.fail(refused);
            }
            bank.credit(r.get("ac_no"), t.get("amount").getAsBigDecimal(), "REMIT", "eSewa Remit " + r.get("pin_no"));
            t.addProperty("paid", true);
            JsonObject h = new JsonObject();
            h.addProperty("account_number", r.get("ac_no"));
            h.addProperty("request_type", "CR");
            h.addProperty("amount", t.get("amount").getAsString());
            h.addProperty("charge", "0");
            h.addProperty("bank_name", "eSewa Remit");
            h.addProperty("reference", r.get("pin_no"));
            h.addProperty("beneficiary_name", t.get("receiver_name").getAsString());
            h.addProperty("beneficiary_contact", t.get("receiver_mobile").getAsString());
            h.addProperty("date", Bank.now());
            h.addProperty("remarks", r.get("remarks"));
            bank.list("remittances").add(h);
            return AuthRoutes.result("success", "Rs. " + t.get("amount").getAsString() + " received into " + r.get("ac_no"));
        });
    }

    /** The recipient that a transfer's request named, kept on its record for the slip. */
    private static void keepRecipient(JsonObject t, String bankName, String account, String name) {
        t.addProperty("bank_name", bankName);
        t.addProperty("to_account", account);
        t.addProperty("beneficiary", name);
    }

    static JsonObject withData(JsonObject res, JsonElement data) {
        res.add("data", data);
        return res;
    }

    static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            return a.signum() > 0 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Null when the customer's PIN matches, else the refusal. */
    static String checkPin(Bank bank, BankServer.Request r) {
        JsonObject c = bank.customer(r.get("req_mobile"));
        return Bank.pinMatches(c, r.get("pin")) ? null : "Invalid PIN";
    }

    /** Null when the PIN matches and source_ac is one of the customer's accounts. */
    static String ownAccount(Bank bank, BankServer.Request r) {
        String refused = checkPin(bank, r);
        JsonObject acc = bank.account(r.get("source_ac"));
        if (refused == null && (acc == null || !acc.get("mobile").getAsString().equals(r.get("req_mobile")))) {
            refused = "Source account not found";
        }
        return refused;
    }

    /** The customer's account picked by its access code: "a" the first, "b" the second, as listed. */
    static JsonObject byAccessCode(Bank bank, String mobile, String code) {
        int i = 0;
        for (JsonElement e : bank.list("accounts")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                if (String.valueOf((char) ('a' + i++)).equalsIgnoreCase(code.trim())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static BigDecimal ibftCharge(Bank bank, BigDecimal amount) {
        for (JsonElement e : bank.list("ibft_charges")) {
            JsonObject slab = e.getAsJsonObject();
            if (amount.compareTo(slab.get("MIN_AMOUNT").getAsBigDecimal()) >= 0
                    && amount.compareTo(slab.get("MAX_AMOUNT").getAsBigDecimal()) <= 0) {
                return slab.get("CHARGE").getAsBigDecimal();
            }
        }
        return BigDecimal.ZERO;
    }
}
