/*
 * The bank stand-in's top-up and bill endpoints beside the mobile top-up: provider customer
 * look-ups (ClassicTech, TechMind, Vianet, Websurfer, Arrownet, WorldLink, Barahi), utility and
 * internet payments, and the merchant server's part (school and internet merchant lists, a
 * merchant's payment form, payment requests) with the merchant payment that settles a request. Provider customers and merchants are seeded in stubs/data/bills.json; a
 * payment refuses an unknown customer number, checks the PIN, debits the account and records it.
 */
package bankstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

final class BillRoutes {
    private BillRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.route("/mobilebanking/api/v2/getUserDetailsForPayment", r -> details(bank, r.get("service"), r.get("beneficiary")));
        s.route("/mobilebanking/api/v2/getUserDetailsWorldlink", r -> details(bank, r.get("service"), r.get("beneficiary")));
        s.route("/mobilebanking/api/v2/getInternetPolicyDetails", r -> details(bank, r.get("service_type"), r.get("beneficiary")));
        s.route("/mobilebanking/api/v2/confirmUtilityPayment", r -> pay(bank, r, r.get("service")));
        s.route("/mobilebanking/api/v2/confirmInternetPayment", r -> pay(bank, r, r.get("service_type")));
        s.route("/merchant/fetch_all", r -> merchantReply(bank.list(body(r).get("type").getAsInt() == 1 ? "schools" : "internet_merchants")));
        s.route("/merchant/fetch", r -> {
            JsonObject merchant = bank.find("internet_merchants", "merchantid", body(r).get("merchantId").getAsString());
            if (merchant == null) {
                return reply("failure", "Merchant not found");
            }
            JsonObject d = new JsonObject();
            d.addProperty("accountNo", text(merchant, "account_no"));
            d.addProperty("shopId", text(merchant, "shopId"));
            d.add("merchantFields", merchant.get("merchantFields"));
            return merchantReply(d);
        });
        s.route("/merchant/merchantPaymentRequest_validator", r -> {
            // a payment request for the merchant's form: the amount field is what the payment must carry
            JsonObject q = body(r);
            String amount = "";
            for (JsonElement f : q.getAsJsonArray("merchantFields")) {
                amount = f.getAsJsonObject().get("key").getAsString().equals("amount") ? f.getAsJsonObject().get("value").getAsString() : amount;
            }
            JsonObject request = new JsonObject();
            request.addProperty("merchantPaymentRequestID", bank.list("merchant_payment_requests").size() + 1);
            request.addProperty("merchantId", q.get("merchantId").getAsInt());
            request.addProperty("amount", amount);
            bank.list("merchant_payment_requests").add(request);
            return merchantReply(request);
        });
        s.route("/mobilebanking/v1/api/ay123opY29uZmlybU1lcmNoYW50U2hvcFBheW1lbnQ=", r -> {
            java.util.Map<String, String> p = mapParams(r.get("data"));
            JsonObject request = bank.find("merchant_payment_requests", "merchantPaymentRequestID", p.getOrDefault("payment_request_id", ""));
            if (request == null || !text(request, "amount").equals(p.get("amount"))) {
                return reply("failure", "Unknown payment request");
            }
            JsonObject payer = bank.customer(p.getOrDefault("req_mobile", ""));
            if (!Bank.pinMatches(payer, p.get("pin"))) {
                return reply("failure", payer == null ? "Customer not registered" : "Invalid PIN");
            }
            JsonObject account = bank.find("accounts", "mobile", p.get("req_mobile"));
            String refused = bank.debit(account.get("account_number").getAsString(), new BigDecimal(p.get("amount")), "CASHLESSPAY",
                    "Merchant payment request " + p.get("payment_request_id") + " to " + p.get("ac_no"));
            return refused != null ? reply("failure", refused) : reply("success", "Rs. " + p.get("amount") + " paid to the merchant");
        });
    }

    /** The merchant server's JSON body; the app sends it as a JSON string. */
    private static JsonObject body(BankServer.Request r) {
        JsonElement body = JsonParser.parseString(r.body);
        return body.isJsonPrimitive() ? JsonParser.parseString(body.getAsString()).getAsJsonObject() : body.getAsJsonObject();
    }

    private static JsonObject merchantReply(JsonElement data) {
        JsonObject m = new JsonObject();
        m.addProperty("status", true);
        m.addProperty("message", "");
        m.add("data", data);
        return m;
    }

    /** The payment's parameters: a map's text ("{k=v, k=v}") in base64 between fixed marks. */
    private static java.util.Map<String, String> mapParams(String data) {
        java.util.Map<String, String> p = new java.util.HashMap<>();
        int open = data.indexOf("({");
        int close = data.lastIndexOf("||})");
        String text = open < 0 || close < open ? "{}" : new String(java.util.Base64.getMimeDecoder().decode(data.substring(open + 2, close).trim()),
                java.nio.charset.StandardCharsets.UTF_8).trim();
        for (String pair : text.substring(1, text.length() - 1).split(", ")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return p;
    }

    private static JsonObject reply(String status, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("status", status);
        m.addProperty("message", message);
        return m;
    }

    /** The provider's customer with that number or user name, or null. */
    private static JsonObject customer(Bank bank, String service, String id) {
        for (JsonElement e : bank.list("bill_customers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("service").getAsString().equals(service) && c.get("id").getAsString().equalsIgnoreCase(id.trim())) {
                return c;
            }
        }
        return null;
    }

    private static String text(JsonObject c, String field) {
        return c.get(field).getAsString();
    }

    /** A customer look-up, answered in the shape each provider's screen reads. */
    private static JsonObject details(Bank bank, String service, String id) {
        JsonObject c = customer(bank, service, id);
        if (c == null) {
            return reply("failure", "Customer not found: " + id);
        }
        JsonObject m = reply("success", "");
        JsonObject d = new JsonObject();
        String session = bank.nextId("SES");
        m.addProperty("gateway_id", service);
        m.addProperty("gatewayId", service);
        m.add("data", d);
        switch (service) {
            case "CLTECH":
                d.addProperty("name", text(c, "name"));
                d.addProperty("address", text(c, "address"));
                d.addProperty("sessionId", session);
                d.add("availablePlans", c.get("plans"));
                break;
            case "VNET":
                d.addProperty("status", true);
                d.addProperty("customer_id", text(c, "id"));
                d.addProperty("customer_name", text(c, "name"));
                d.addProperty("session_id", session);
                d.add("bills", c.get("bills"));
                break;
            case "WES":
                d.addProperty("customer_id", text(c, "customer_id"));
                d.addProperty("customer_name", text(c, "name"));
                d.addProperty("session_id", session);
                d.addProperty("current_plan", text(c, "current_plan"));
                d.addProperty("current_plan_expire_date", text(c, "expire"));
                d.addProperty("new_plan_start_date", text(c, "start"));
                d.add("available_plans", c.get("plans"));
                break;
            case "ARW":
                d.addProperty("status", true);
                d.addProperty("full_name", text(c, "name"));
                d.addProperty("current_plan", text(c, "current_plan"));
                d.addProperty("days_remaining", text(c, "days_remaining"));
                d.add("plan_details", c.get("plans"));
                break;
            case "WLINK":
                d.addProperty("username", text(c, "id"));
                break;
            case "BARAHIINTERNET":
                JsonObject user = new JsonObject();
                for (String f : new String[]{"name", "mobileNo", "plan", "expiryDate"}) {
                    user.addProperty(f, text(c, f));
                }
                user.add("packages", c.get("packages"));
                d.add("data", user);
                break;
            default:
                d.addProperty("name", text(c, "name"));
        }
        return m;
    }

    /** Pays a provider's customer from the requesting customer's first account. */
    private static JsonObject pay(Bank bank, BankServer.Request r, String service) {
        JsonObject c = customer(bank, service, r.get("beneficiary"));
        if (c == null) {
            return reply("failure", "Customer not found: " + r.get("beneficiary"));
        }
        JsonObject payer = bank.customer(r.get("req_mobile"));
        if (payer == null || !payer.has("pin")) {
            return reply("failure", "Customer not registered");
        }
        if (!payer.get("pin").getAsString().equals(r.get("pin"))) {
            return reply("failure", "Invalid PIN");
        }
        JsonObject account = bank.find("accounts", "mobile", r.get("req_mobile"));
        String refused = bank.debit(account.get("account_number").getAsString(), new BigDecimal(r.get("amount")), service,
                service + " payment for " + r.get("beneficiary"));
        return refused != null ? reply("failure", refused)
                : reply("success", "Rs. " + r.get("amount") + " paid to " + text(c, "name") + " (" + r.get("beneficiary") + ")");
    }
}
