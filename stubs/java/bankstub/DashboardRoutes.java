/*
 * The bank stand-in's dashboard endpoints: the balance of the customer's first account, the
 * account list with each account's access code ("a" the first, "b" the second, as the transfer
 * routes read them), whether the customer is an agent, the login messages with their seen status
 * kept per customer, and the PIN change. Seed data: stubs/data/dashboard.json.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DashboardRoutes {
    private DashboardRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.route("/mobilebanking/v2/api/ay123opY3VycmVudEJhbGFuY2VPbmxpbmU=", r -> {
            JsonObject acc = TransferRoutes.byAccessCode(bank, r.get("req_mobile"), r.get("access_code"));
            if (acc == null) {
                return AuthRoutes.fail("Account not found");
            }
            JsonObject res = AuthRoutes.result("success", "Balance fetched");
            res.addProperty("balance", acc.get("balance").getAsString());
            return res;
        });
        s.route("/mobilebanking/api/v2/fetchMyAccountList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : bank.list("accounts")) {
                if (e.getAsJsonObject().get("mobile").getAsString().equals(r.get("req_mobile"))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("accountNumber", e.getAsJsonObject().get("account_number").getAsString());
                    a.addProperty("accessCode", String.valueOf((char) ('a' + list.size())));
                    list.add(a);
                }
            }
            return list.size() == 0 ? AuthRoutes.fail("No account found")
                    : TransferRoutes.withData(AuthRoutes.result("success", "Account list"), list);
        });
        s.route("/mobilebanking/api/v2/getBeneficiaryAccountInfo", r -> {
            if (bank.customer(r.get("beneficiary_mobile_no")) == null) {
                return AuthRoutes.fail("Beneficiary not found");
            }
            JsonObject agent = bank.find("agents", "mobile", r.get("beneficiary_mobile_no"));
            JsonObject d = new JsonObject();
            d.addProperty("agentId", agent == null ? "0" : agent.get("agent_id").getAsString());
            return TransferRoutes.withData(AuthRoutes.result("success", "Beneficiary information"), d);
        });
        s.route("/mobilebanking/v2/api/ay123opZmV0Y2hMb2dpbk1lc3NhZ2Vz", r -> {
            JsonArray unseen = new JsonArray();
            for (JsonElement e : bank.list("login_messages")) {
                if (!seen(bank, r.get("req_mobile"), e.getAsJsonObject().get("id").getAsString())) {
                    unseen.add(e);
                }
            }
            return TransferRoutes.withData(AuthRoutes.result("success", "Login messages"), unseen);
        });
        s.route("/mobilebanking/v2/api/ay123opdXBkYXRlTG9naW5NZXNzYWdlU2VlblN0YXR1cw==", r -> {
            if (bank.find("login_messages", "id", r.get("message_id")) == null) {
                return AuthRoutes.fail("Message not found");
            }
            if (!seen(bank, r.get("req_mobile"), r.get("message_id"))) {
                JsonObject mark = new JsonObject();
                mark.addProperty("mobile", r.get("req_mobile"));
                mark.addProperty("message_id", r.get("message_id"));
                bank.list("login_messages_seen").add(mark);
            }
            return AuthRoutes.result("success", "Message marked as seen");
        });
        s.route("/mobilebanking/v2/api/ay123opY2hhbmdlUGlu", r -> {
            JsonObject c = bank.customer(r.get("req_mobile"));
            if (!Bank.pinMatches(c, r.get("oldpin"))) {
                return AuthRoutes.fail("Old PIN is incorrect");
            }
            if (!r.get("newpin").matches("\\d{5}")) {
                return AuthRoutes.fail("PIN must be 5 digits");
            }
            c.addProperty("pin", r.get("newpin"));
            return AuthRoutes.result("success", "PIN changed successfully");
        });
    }

    private static boolean seen(Bank bank, String mobile, String messageId) {
        for (JsonElement e : bank.list("login_messages_seen")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("mobile").getAsString().equals(mobile) && o.get("message_id").getAsString().equals(messageId)) {
                return true;
            }
        }
        return false;
    }
}
