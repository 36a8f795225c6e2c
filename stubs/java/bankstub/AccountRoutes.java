/*
 * Stand-in routes of the account services: balance and mini statement, cheque request and stop,
 * the deposit account list and statement, transaction history with its details, cashless history
 * and loan information. Everything is read from the recorded accounts and transactions; a wrong
 * PIN or access code is refused.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.route("/mobilebanking/api/v2/mobileBankingOnline", r -> mobileBanking(bank, r));
        s.route("/mobilebanking/api/v2/fetchMyAccountList", r -> {
            JsonObject c = bank.customer(r.get("req_mobile"));
            if (c == null) {
                return AuthRoutes.fail("Customer not found");
            }
            JsonArray list = new JsonArray();
            List<JsonObject> accounts = accounts(bank, r.get("req_mobile"));
            for (int i = 0; i < accounts.size(); i++) {
                JsonObject a = new JsonObject();
                a.addProperty("accountNumber", accounts.get(i).get("account_number").getAsString());
                a.addProperty("accessCode", accessCode(i));
                list.add(a);
            }
            JsonObject res = AuthRoutes.result("success", "Accounts found");
            res.add("data", list);
            return res;
        });
        s.route("/mobilebanking/api/v2/fetchDepositStatement", r -> depositStatement(bank, r));
        s.route("/mobilebanking/api/v2/fetchMobilePaymentTransactionList", r -> history(bank, r));
        s.route("/mobilebanking/api/v2/fetchMobilePaymentTransactionDetail", r -> {
            JsonObject t = ownTransaction(bank, r.get("req_mobile"), r.get("transactionID"));
            if (t == null) {
                return AuthRoutes.fail("Transaction not found");
            }
            JsonObject res = AuthRoutes.result("success", "Transaction found");
            res.add("data", historyItem(bank, t));
            return res;
        });
        s.route("/mobilebanking/dfs/api/v1/ay123opZmV0Y2hERlNUcmFuRGV0YWls", r -> {
            JsonObject t = ownTransaction(bank, r.get("req_mobile"), r.get("request_id"));
            if (t == null) {
                return AuthRoutes.fail("Transaction not found");
            }
            JsonObject acc = bank.account(t.get("account_number").getAsString());
            JsonObject c = bank.customer(acc.get("mobile").getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("BANK_NAME", text(t, "bank_name", bank.data.get("institution_name").getAsString()));
            d.addProperty("CBS_CUSTOMER_AC", acc.get("account_number").getAsString());
            d.addProperty("PAYMENT_DATE", t.get("date").getAsString());
            d.addProperty("AMOUNT", amount(t).abs().toPlainString());
            d.addProperty("SENDER_NAME", acc.get("account_name").getAsString());
            d.addProperty("SENDER_ADDRESS", text(c, "address", ""));
            d.addProperty("BANK_AC", text(t, "to_account", ""));
            d.addProperty("BENEFICIARY_NAME", text(t, "beneficiary", ""));
            d.addProperty("BENEFICIARY_ADDRESS", "");
            d.addProperty("REQ_MOBILE", acc.get("mobile").getAsString());
            d.addProperty("REMARKS", text(t, "remarks", ""));
            d.addProperty("REQUEST_ID", t.get("id").getAsString());
            d.addProperty("UNIQUE_REQUEST_ID", t.get("id").getAsString());
            d.addProperty("SERVICE_INFO_ID", t.get("type").getAsString());
            JsonObject res = AuthRoutes.result("success", "Transaction found");
            res.add("data", d);
            return res;
        });
        s.route("/mobilebanking/v2/api/ay123opZmV0Y2hBY3Rpb25Db2Rlcw==", r -> {
            JsonArray list = new JsonArray();
            list.add(service("All", "0"));
            JsonObject names = bank.data.getAsJsonObject("service_names");
            List<String> seen = new ArrayList<>();
            for (JsonObject t : transactionsOf(bank, r.get("req_mobile"))) {
                String type = t.get("type").getAsString();
                if (!seen.contains(type)) {
                    seen.add(type);
                    list.add(service(names.has(type) ? names.get(type).getAsString() : type, type));
                }
            }
            JsonObject res = AuthRoutes.result("success", "Services found");
            res.add("data", list);
            return res;
        });
        s.route("/mobilebanking/api/v2/fetchWalletHistory", r -> {
            LocalDate from = date(r.get("date_from"));
            LocalDate to = date(r.get("date_to"));
            if (bank.customer(r.get("req_mobile")) == null || from == null || to == null) {
                return AuthRoutes.fail("Invalid request");
            }
            JsonArray list = new JsonArray();
            for (JsonObject t : transactionsOf(bank, r.get("req_mobile"))) {
                LocalDate day = LocalDate.parse(t.get("date").getAsString().substring(0, 10));
                if ("WALLET".equals(t.get("type").getAsString()) && !day.isBefore(from) && !day.isAfter(to)) {
                    list.add(historyItem(bank, t));
                }
            }
            JsonObject res = AuthRoutes.result("success", list.size() + " wallet loads");
            res.add("data", list);
            return res;
        });
        s.route("/mobilebanking/api/v2/getCashlessHistory", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : transactionsOf(bank, r.get("req_mobile"))) {
                if (!"CASHLESS".equals(t.get("type").getAsString())) {
                    continue;
                }
                JsonObject d = new JsonObject();
                d.addProperty("mobile_no", r.get("req_mobile"));
                d.addProperty("amount", amount(t).abs().toPlainString());
                d.addProperty("sys_date", t.get("date").getAsString());
                d.addProperty("ben_account_no", text(t, "to_account", ""));
                d.addProperty("shop_name", text(t, "remarks", ""));
                d.addProperty("vch_no", voucher(t));
                list.add(d);
            }
            JsonObject res = AuthRoutes.result("success", list.size() + " cashless transactions");
            res.add("data", list);
            return res;
        });
        s.route("/mobilebanking/v1/api/ay123opbW9iaWxlYmFua2luZ29ubGluZQ==", r -> {
            Map<String, String> q = oldData(r.get("data"));
            JsonObject c = bank.customer(q.getOrDefault("mobile", ""));
            if (!Bank.pinMatches(c, q.get("pin"))) {
                return AuthRoutes.fail("Invalid PIN");
            }
            LocalDate from = date(q.getOrDefault("date_from", ""));
            LocalDate to = date(q.getOrDefault("date_to", ""));
            if (from == null || to == null) {
                return AuthRoutes.fail("Invalid date range");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject t : transactionsOf(bank, q.get("mobile"))) {
                LocalDate day = LocalDate.parse(t.get("date").getAsString().substring(0, 10));
                if (!day.isBefore(from) && !day.isAfter(to)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("date", t.get("date").getAsString().substring(0, 10));
                    row.addProperty("description", text(t, "remarks", t.get("type").getAsString()));
                    row.addProperty("amount", money(amount(t).abs()));
                    row.addProperty("drcr", amount(t).signum() < 0 ? "DR" : "CR");
                    row.addProperty("balance", money(t.get("balance").getAsBigDecimal()));
                    rows.add(row);
                }
            }
            JsonObject res = AuthRoutes.result(rows.size() > 0 ? "success" : "failure",
                    rows.size() > 0 ? rows.size() + " transactions" : "No transactions in this period");
            res.add("data", rows);
            return res;
        });
        s.route("/mobilebanking/api/v2/fetchLoanAccountList", r -> {
            Map<String, String> q = oldData(r.get("data"));
            JsonArray list = new JsonArray();
            for (JsonElement e : bank.list("loans")) {
                JsonObject loan = e.getAsJsonObject();
                if (loan.get("mobile").getAsString().equals(q.get("mobile"))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("accountNumber", loan.get("accountNumber").getAsString());
                    a.addProperty("productName", loan.get("productName").getAsString());
                    list.add(a);
                }
            }
            JsonObject res = AuthRoutes.result(list.size() > 0 ? "success" : "failure",
                    list.size() > 0 ? "Loan accounts found" : "You have no loan account");
            res.add("data", list);
            return res;
        });
        s.route("/mobilebanking/v1/api/ay123opbG9hbkFjY291bnREZXRhaWxz", r -> {
            Map<String, String> q = oldData(r.get("data"));
            JsonObject loan = bank.find("loans", "accountNumber", q.getOrDefault("account_number", ""));
            if (loan == null || !loan.get("mobile").getAsString().equals(q.get("mobile"))) {
                return AuthRoutes.fail("Loan account not found");
            }
            JsonObject d = loan.deepCopy();
            d.remove("mobile");
            JsonObject res = AuthRoutes.result("success", "Loan account details");
            res.add("data", d);
            return res;
        });
    }

    /** bal, mst, cr and cs: the PIN is checked, the access code picks the customer's account. */
    private static JsonObject mobileBanking(Bank bank, BankServer.Request r) {
        JsonObject c = bank.customer(r.get("req_mobile"));
        if (!Bank.pinMatches(c, r.get("pin"))) {
            return AuthRoutes.fail("Invalid PIN");
        }
        JsonObject acc = byAccessCode(bank, r.get("req_mobile"), r.get("access_code"));
        if (acc == null) {
            return AuthRoutes.fail("Invalid access code");
        }
        String number = acc.get("account_number").getAsString();
        String text;
        switch (r.get("type")) {
            case "bal":
                text = "A/C " + number + " (" + acc.get("type").getAsString() + ")\nAvailable balance: Rs. "
                        + money(acc.get("balance").getAsBigDecimal());
                break;
            case "mst": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : bank.list("transactions")) {
                    if (e.getAsJsonObject().get("account_number").getAsString().equals(number)) {
                        rows.add(e.getAsJsonObject());
                    }
                }
                StringBuilder b = new StringBuilder("A/C " + number);
                for (JsonObject t : rows.subList(Math.max(0, rows.size() - 5), rows.size())) {
                    BigDecimal amt = amount(t);
                    b.append('\n').append(t.get("date").getAsString(), 0, 10).append("  ")
                            .append(text(t, "remarks", t.get("type").getAsString())).append("  ")
                            .append(amt.signum() < 0 ? "DR " : "CR ").append(money(amt.abs()));
                }
                b.append("\nBalance: Rs. ").append(money(acc.get("balance").getAsBigDecimal()));
                text = b.toString();
                break;
            }
            case "cr": {
                JsonObject req = new JsonObject();
                req.addProperty("account_number", number);
                req.addProperty("date", Bank.now());
                bank.list("cheque_requests").add(req);
                text = "Your cheque book request for A/C " + number + " has been received.";
                break;
            }
            case "cs": {
                String cheque = r.get("cheque_number").trim();
                if (cheque.isEmpty()) {
                    return AuthRoutes.fail("Please enter the cheque number");
                }
                for (JsonElement e : bank.list("stopped_cheques")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("account_number").getAsString().equals(number) && o.get("cheque_number").getAsString().equals(cheque)) {
                        return AuthRoutes.fail("Cheque " + cheque + " of A/C " + number + " is already stopped.");
                    }
                }
                JsonObject stop = new JsonObject();
                stop.addProperty("account_number", number);
                stop.addProperty("cheque_number", cheque);
                stop.addProperty("date", Bank.now());
                bank.list("stopped_cheques").add(stop);
                text = "Cheque " + cheque + " of A/C " + number + " has been stopped.";
                break;
            }
            default:
                return AuthRoutes.fail("Unknown service");
        }
        JsonObject res = AuthRoutes.result("success", text);
        res.addProperty("data", text);
        return res;
    }

    /** The rows of one account between two dates (AD or BS), with the balances around them. */
    private static JsonObject depositStatement(Bank bank, BankServer.Request r) {
        JsonObject c = bank.customer(r.get("req_mobile"));
        if (!Bank.pinMatches(c, r.get("pin"))) {
            return AuthRoutes.fail("Invalid PIN");
        }
        JsonObject acc = bank.account(r.get("account_no"));
        if (acc == null || !acc.get("mobile").getAsString().equals(r.get("req_mobile"))) {
            return AuthRoutes.fail("Account not found");
        }
        LocalDate from = date(r.get("date_from"));
        LocalDate to = date(r.get("date_to"));
        if (from == null || to == null) {
            return AuthRoutes.fail("Invalid date range");
        }
        String number = acc.get("account_number").getAsString();
        BigDecimal opening = acc.get("balance").getAsBigDecimal();
        BigDecimal closing = opening;
        JsonArray rows = new JsonArray();
        for (JsonElement e : bank.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("account_number").getAsString().equals(number)) {
                continue;
            }
            LocalDate day = LocalDate.parse(t.get("date").getAsString().substring(0, 10));
            if (!day.isBefore(from)) {
                opening = opening.subtract(amount(t));
            }
            if (day.isAfter(to)) {
                closing = closing.subtract(amount(t));
            } else if (!day.isBefore(from)) {
                JsonObject row = new JsonObject();
                row.addProperty("Sn", String.valueOf(rows.size() + 1));
                row.addProperty("ValueDate", t.get("date").getAsString().replace(' ', 'T'));
                row.addProperty("Desc", text(t, "remarks", t.get("type").getAsString()));
                row.addProperty("Amount", amount(t).abs());
                row.addProperty("DrCr", amount(t).signum() < 0 ? "DR" : "CR");
                row.addProperty("Balance", t.get("balance").getAsString());
                row.addProperty("BalDrCr", "CR");
                rows.add(row);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("AccountNumber", number);
        d.addProperty("OpeningBalance", opening);
        d.addProperty("ClosingBalance", closing);
        d.add("Statement", rows);
        JsonObject res = AuthRoutes.result("success", rows.size() + " transactions");
        res.add("data", d);
        return res;
    }

    private static JsonObject history(Bank bank, BankServer.Request r) {
        LocalDate from = date(r.get("date_from"));
        LocalDate to = date(r.get("date_to"));
        if (bank.customer(r.get("req_mobile")) == null || from == null || to == null) {
            return AuthRoutes.fail("Invalid request");
        }
        String service = r.get("service_id");
        JsonArray list = new JsonArray();
        List<JsonObject> all = transactionsOf(bank, r.get("req_mobile"));
        all.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        for (JsonObject t : all) {
            LocalDate day = LocalDate.parse(t.get("date").getAsString().substring(0, 10));
            if (day.isBefore(from) || day.isAfter(to)
                    || !(service.isEmpty() || service.equals("0") || service.equals(t.get("type").getAsString()))) {
                continue;
            }
            list.add(historyItem(bank, t));
        }
        JsonObject res = AuthRoutes.result("success", list.size() + " transactions");
        res.add("data", list);
        return res;
    }

    private static JsonObject historyItem(Bank bank, JsonObject t) {
        JsonObject acc = bank.account(t.get("account_number").getAsString());
        JsonObject names = bank.data.getAsJsonObject("service_names");
        String type = t.get("type").getAsString();
        JsonObject h = new JsonObject();
        h.addProperty("TRAN_ID", t.get("id").getAsString());
        h.addProperty("SYS_DATE", t.get("date").getAsString());
        h.addProperty("PAYMENT_DATE", t.get("date").getAsString());
        h.addProperty("PAYMENT_AMT", amount(t).abs().toPlainString());
        h.addProperty("AC_NO", acc.get("account_number").getAsString());
        h.addProperty("REQ_MOBILE_NO", acc.get("mobile").getAsString());
        h.addProperty("BEN_MOBILE_NO", text(t, "beneficiary_mobile", acc.get("mobile").getAsString()));
        h.addProperty("SERVICE_TYPE", type.toLowerCase());
        h.addProperty("SERVICE_DESCRIPTION", (names.has(type) ? names.get(type).getAsString() : type)
                + (t.has("remarks") ? ": " + t.get("remarks").getAsString() : ""));
        h.addProperty("CHANNEL", "1");
        h.addProperty("VCH_NO", voucher(t));
        return h;
    }

    /** The customer's accounts in the order the bank holds them; access codes follow it. */
    static List<JsonObject> accounts(Bank bank, String mobile) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : bank.list("accounts")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String accessCode(int index) {
        return String.valueOf((char) ('a' + index));
    }

    private static JsonObject byAccessCode(Bank bank, String mobile, String code) {
        List<JsonObject> accounts = accounts(bank, mobile);
        for (int i = 0; i < accounts.size(); i++) {
            if (accessCode(i).equalsIgnoreCase(code.trim())) {
                return accounts.get(i);
            }
        }
        return null;
    }

    private static List<JsonObject> transactionsOf(Bank bank, String mobile) {
        List<String> numbers = new ArrayList<>();
        for (JsonObject a : accounts(bank, mobile)) {
            numbers.add(a.get("account_number").getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : bank.list("transactions")) {
            if (numbers.contains(e.getAsJsonObject().get("account_number").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject ownTransaction(Bank bank, String mobile, String id) {
        for (JsonObject t : transactionsOf(bank, mobile)) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject service(String description, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("description", description);
        o.addProperty("actionCode", code);
        return o;
    }

    private static BigDecimal amount(JsonObject t) {
        return t.get("amount").getAsBigDecimal();
    }

    private static String voucher(JsonObject t) {
        return "VCH" + t.get("id").getAsString().replaceAll("\\D", "") + "0000";
    }

    private static String text(JsonObject o, String field, String fallback) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : fallback;
    }

    private static String money(BigDecimal v) {
        return new DecimalFormat("#,##0.00").format(v);
    }

    /** "yyyy-MM-dd" (AD) or "yyyy/MM/dd"; a year after 2060 is read as Bikram Sambat. */
    static LocalDate date(String text) {
        String[] p = text.trim().split("[-/]");
        if (p.length != 3) {
            return null;
        }
        try {
            int y = Integer.parseInt(p[0]);
            int m = Integer.parseInt(p[1]);
            int d = Integer.parseInt(p[2].length() > 2 ? p[2].substring(0, 2) : p[2]);
            if (y > 2060) {
                Model ad = new DateConverter().getEnglishDate(y, m, d);
                return LocalDate.of(ad.getYear(), ad.getMonth() + 1, ad.getDay());
            }
            return LocalDate.of(y, m, d);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The app's older "data" field: markers around base64 of a map printed as {k=v, k2=v2}. */
    static Map<String, String> oldData(String data) {
        Map<String, String> out = new LinkedHashMap<>();
        int start = data.indexOf("({");
        int end = data.lastIndexOf("||})");
        if (start < 0 || end < start) {
            return out;
        }
        String text = new String(Base64.getMimeDecoder().decode(data.substring(start + 2, end).trim()),
                StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") && text.endsWith("}")) {
            text = text.substring(1, text.length() - 1);
        }
        for (String pair : text.split(",\\s*")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return out;
    }
}
