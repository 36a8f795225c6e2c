/*
 * Stand-in routes of the QR payments: the merchant shop list, Fonepay QR verification, the NPay
 * gateway's transaction request, and the QR payment router and e-Teller services (token grant,
 * account info, cash withdrawal, histories) that the app reaches at fixed addresses through the
 * server setting. A withdrawal debits the chosen account and records its voucher; histories list
 * what was recorded; an unknown branch or collector, a foreign account or an unknown token is
 * refused.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class QrRoutes {
    private QrRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.route("/mobilebanking/index.php/v1/api/ay123opc2hvcGxpc3Q=", r -> {
            decodeData(r);
            return bank.customer(r.get("req_mobile")) == null ? AuthRoutes.fail("Customer not found")
                    : TransferRoutes.withData(AuthRoutes.result("success", "Shops found"), bank.list("shops"));
        });
        s.route("/mobilebanking/qr/api/v1/ay123opUXJWZXJpZmljYXRpb24=", r -> {
            if (bank.customer(r.get("req_mobile")) == null) {
                return AuthRoutes.fail("Customer not found");
            }
            for (JsonElement e : bank.list("fonepay_merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (r.get("qr_message").contains(m.get("code").getAsString())) {
                    return TransferRoutes.withData(AuthRoutes.result("success", "QR verified: " + m.get("name").getAsString()), m);
                }
            }
            return AuthRoutes.fail("Unknown Fonepay merchant");
        });
        s.route("/fundtransfer/api/v1/validateMerchant", r -> {
            Map<String, String> p = npayParams(r.get("data"));
            BigDecimal amount = TransferRoutes.amount(p.getOrDefault("amount", ""));
            if (bank.customer(p.getOrDefault("mobile", "")) == null || amount == null) {
                return AuthRoutes.fail(amount == null ? "Invalid amount" : "Customer not found");
            }
            JsonObject t = new JsonObject();
            t.addProperty("TRANID", bank.nextId("NP"));
            t.addProperty("mobile", p.get("mobile"));
            t.addProperty("amount", amount.toPlainString());
            t.addProperty("description", p.getOrDefault("description", ""));
            t.addProperty("date", Bank.now());
            bank.list("npay_requests").add(t);
            return TransferRoutes.withData(AuthRoutes.result("success", "Transaction created"), t);
        });
        s.route("/token", r -> {
            if (!"password".equals(r.get("grant_type")) || r.get("username").isEmpty() || r.get("password").isEmpty()) {
                return "{\"error\":\"invalid_grant\"}";
            }
            String token = UUID.randomUUID().toString();
            bank.list("qr_tokens").add(token);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("token_type", "bearer");
            return o;
        });
        s.route("/api/v1/QRPaymentRouter/GetAcInfo", r -> router(bank, r, d -> {
            JsonObject c = bank.find("customers", "customer_code", str(d, "CustomerCode"));
            String refused = collector(bank, str(d, "BrCode"), str(d, "EmpId"));
            if (refused == null && c == null) {
                refused = "Customer not found";
            }
            if (refused != null) {
                return failure(refused);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : bank.list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("mobile").getAsString().equals(c.get("mobile").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("AccountNo", a.get("account_number").getAsString());
                    row.addProperty("GoodBalance", a.get("balance").getAsString());
                    list.add(row);
                }
            }
            return success("Accounts found", list);
        }));
        s.route("/api/v1/QRPaymentRouter/Payment", r -> router(bank, r, d -> {
            String refused = collector(bank, str(d, "BranchCode"), str(d, "EmpId"));
            JsonObject acc = bank.account(str(d, "AccountNo"));
            JsonObject c = bank.find("customers", "customer_code", str(d, "CustomerCode"));
            if (refused == null && (acc == null || c == null || !acc.get("mobile").getAsString().equals(c.get("mobile").getAsString()))) {
                refused = "Account not found";
            }
            BigDecimal amount = TransferRoutes.amount(str(d, "Amount").replace(",", ""));
            if (refused == null) {
                refused = amount == null ? "Invalid amount" : bank.debit(str(d, "AccountNo"), amount, "BLB", "QR cash withdrawal by " + str(d, "EmpId"));
            }
            if (refused != null) {
                return failure(refused);
            }
            String now = Bank.now();
            JsonObject w = new JsonObject();
            w.addProperty("TranId", bank.nextId("BLB"));
            w.addProperty("VchNo", bank.nextId("VCH"));
            w.addProperty("TranDate", now.substring(0, 10) + "T00:00:00");
            w.addProperty("TranTime", now.substring(11));
            w.addProperty("Amount", amount.negate().toPlainString());
            w.addProperty("AccountNo", str(d, "AccountNo"));
            w.addProperty("BranchCode", str(d, "BranchCode"));
            w.addProperty("EmpId", str(d, "EmpId"));
            bank.list("blb_withdrawals").add(w);
            return success("Withdrawal successful", w);
        }));
        s.route("/api/v1/QRPaymentRouter/TransactionHistory", r -> router(bank, r, d -> {
            JsonObject acc = bank.account(str(d, "AccountNo"));
            JsonObject c = bank.find("customers", "customer_code", str(d, "CustomerCode"));
            if (acc == null || c == null || !acc.get("mobile").getAsString().equals(c.get("mobile").getAsString())) {
                return failure("Account not found");
            }
            JsonArray detail = new JsonArray();
            for (JsonElement e : bank.list("blb_withdrawals")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("AccountNo").getAsString().equals(str(d, "AccountNo"))
                        && inRange(w.get("TranDate").getAsString(), str(d, "FromDate"), str(d, "ToDate"))) {
                    detail.add(w);
                }
            }
            JsonObject h = new JsonObject();
            h.addProperty("CustomerName", acc.get("account_name").getAsString());
            h.addProperty("AcNo", acc.get("account_number").getAsString());
            h.addProperty("AcType", acc.get("type").getAsString());
            h.add("Detail", detail);
            return success("History found", h);
        }));
        s.route("/api/eteller/TransactionHistory", r -> router(bank, r, d -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : bank.list("eteller_requests")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("customerCode").getAsString().equals(str(d, "customerCode"))
                        && t.get("tranType").getAsString().equals(str(d, "tranType"))
                        && inRange(t.get("TranDate").getAsString(), str(d, "fromDate"), str(d, "toDate"))) {
                    list.add(t);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("resultType", "Success");
            o.addProperty("message", list.size() + " payment requests");
            o.add("data", list);
            return o;
        }));
    }

    private interface Service {
        JsonObject handle(JsonObject data);
    }

    /**
     * A router call: a known bearer token, multipart parts "Header" and "Data" (JSON); the reply's
     * "data" is the service's answer as a JSON string.
     */
    private static Object router(Bank bank, BankServer.Request r, Service service) {
        String auth = r.headers.getOrDefault("authorization", "");
        boolean known = false;
        for (JsonElement t : bank.list("qr_tokens")) {
            known |= auth.equals("Bearer " + t.getAsString());
        }
        Map<String, String> parts = parts(r);
        JsonObject answer = !known ? failure("Unauthorized") : !parts.containsKey("Data") ? failure("No data")
                : service.handle(JsonParser.parseString(parts.get("Data")).getAsJsonObject());
        JsonObject res = new JsonObject();
        res.addProperty("data", answer.toString());
        return res;
    }

    private static String collector(Bank bank, String branchCode, String empId) {
        JsonObject branch = bank.find("blb_branches", "BranchCode", branchCode);
        if (branch == null) {
            return "Invalid branch code";
        }
        return branch.getAsJsonArray("Collectors").toString().contains("\"" + empId + "\"") ? null : "Invalid collector";
    }

    private static JsonObject success(String message, JsonElement data) {
        JsonObject o = failure(message);
        o.addProperty("ResultType", "Success");
        o.add("Data", data);
        return o;
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ResultType", "Failure");
        o.addProperty("Message", message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Whether the date (yyyy-MM-dd...) lies within from and to (yyyy-MM-dd), both included. */
    private static boolean inRange(String date, String from, String to) {
        String day = date.substring(0, 10);
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    /** The named parts of a multipart/form-data body. */
    private static Map<String, String> parts(BankServer.Request r) {
        Map<String, String> parts = new HashMap<>();
        String type = r.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        for (String part : r.body.split("--" + type.substring(b + 9))) {
            int name = part.indexOf("name=\"");
            int start = part.indexOf("\r\n\r\n");
            if (name >= 0 && start > name) {
                parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(start + 4).trim());
            }
        }
        return parts;
    }

    /** The NPay request's parameters: a map's text ("{k=v, k=v}") in base64 between fixed marks. */
    private static Map<String, String> npayParams(String data) {
        Map<String, String> p = new HashMap<>();
        int open = data.indexOf("({");
        int close = data.lastIndexOf("||})");
        if (open < 0 || close < open) {
            return p;
        }
        String text = new String(Base64.getMimeDecoder().decode(data.substring(open + 2, close).trim()), StandardCharsets.UTF_8).trim();
        for (String pair : text.substring(1, text.length() - 1).split(", ")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return p;
    }

    /** The shop list's "data" field carries the app's protocol like "request". */
    private static void decodeData(BankServer.Request r) {
        String payload = Protocol.decode(r.get("data"));
        if (payload != null && payload.trim().startsWith("{")) {
            r.json = JsonParser.parseString(payload).getAsJsonObject();
        }
    }
}
