/*
 * The bank stand-in's utility-bill endpoints: electricity (NEA) counters, bills and payment, water
 * (Khanepani) counters, bills and payment, insurance companies, policy look-up and premium
 * payment, and the online top-up. Bills and policies are seeded in stubs/data/utility_bills.json;
 * a payment checks the customer's PIN, debits the account and settles what it paid.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class UtilityBillRoutes {
    private UtilityBillRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.route("/mobilebanking/api/v2/getOnlineCounterList", r -> list(bank, "counterlist", "nea_counters"));
        s.route("/mobilebanking/api/v2/getNeaBills", r -> neaBill(bank, r));
        s.route("/mobilebanking/api/v2/confirmNEAPayment", r -> payNea(bank, r));
        s.route("/mobilebanking/api/v2/getKhapaniCounters", r -> list(bank, "data", "khanepani_counters"));
        s.route("/mobilebanking/api/v2/getKhapaniBillDetails", r -> khanepaniBill(bank, r));
        s.route("/mobilebanking/api/v2/confirmKhapaniPayment", r -> payKhanepani(bank, r));
        s.route("/mobilebanking/v2/api/ay123opZ2V0SW5zdXJhbmNlQ291bnRlcnM=", r -> list(bank, "data", "insurance_counters"));
        s.route("/mobilebanking/v2/api/ay123opZ2V0SW5zdXJhbmNlUG9saWN5RGV0YWlscw==", r -> policy(bank, r));
        s.route("/mobilebanking/api/v2/confirmInsurancePayment", r -> payInsurance(bank, r));
        s.route("/mobilebanking/v2/api/ay123opY29uZmlybUluc3VyYW5jZVBheW1lbnQ=", r -> payInsurance(bank, r));
        s.route("/mobilebanking/api/v2/mobileTopup", r -> {
            String refused = pay(bank, r, new BigDecimal(r.get("amount")), "TOPUP", "Top-up " + r.get("beneficiary"));
            return refused == null ? reply("success", "Rs. " + r.get("amount") + " topped up to " + r.get("beneficiary")) : reply("failure", refused);
        });
    }

    /**
     * Checks the requesting customer's PIN and debits the customer's first account; null on
     * success, else the refusal.
     */
    private static String pay(Bank bank, BankServer.Request r, BigDecimal amount, String type, String remarks) {
        JsonObject customer = bank.customer(r.get("req_mobile"));
        if (customer == null || !customer.has("pin")) {
            return "Customer not registered";
        }
        if (!customer.get("pin").getAsString().equals(r.get("pin"))) {
            return "Invalid PIN";
        }
        JsonObject account = bank.find("accounts", "mobile", r.get("req_mobile"));
        if (account == null) {
            return "No account for this customer";
        }
        return bank.debit(account.get("account_number").getAsString(), amount, type, remarks);
    }

    private static Map<String, Object> reply(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> list(Bank bank, String field, String key) {
        Map<String, Object> m = reply("success", "");
        m.put(field, bank.list(key));
        return m;
    }

    private static BigDecimal money(JsonObject o, String field) {
        return new BigDecimal(o.get(field).getAsString());
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The consumer's unpaid NEA bills, with their total, or a refusal for an unknown consumer. */
    private static Object neaBill(Bank bank, BankServer.Request r) {
        JsonObject consumer = neaConsumer(bank, r);
        if (consumer == null) {
            return reply("failure", "Consumer not found for this counter, SC number and consumer ID");
        }
        JsonArray due = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : consumer.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("status").getAsString().equals("PAID")) {
                due.add(b);
                total = total.add(money(b, "payable_amount"));
            }
        }
        JsonObject bills = new JsonObject();
        bills.addProperty("consumer_name", consumer.get("consumer_name").getAsString());
        bills.addProperty("total_due_amount", text(total));
        bills.addProperty("session_id", bank.nextId("NEA"));
        bills.add("due_bills", due);
        Map<String, Object> m = reply("success", "");
        m.put("gateway_id", "NEA");
        m.put("bills", bills);
        return m;
    }

    private static JsonObject neaConsumer(Bank bank, BankServer.Request r) {
        for (JsonElement e : bank.list("nea_consumers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("officeCode").getAsString().equals(r.get("officeCode"))
                    && c.get("scNo").getAsString().equals(r.get("scNo"))
                    && c.get("consumerId").getAsString().equals(r.get("consumerId"))) {
                return c;
            }
        }
        return null;
    }

    /** Pays every unpaid bill of the consumer; what is paid beyond them stays as an advance. */
    private static Object payNea(Bank bank, BankServer.Request r) {
        JsonObject consumer = neaConsumer(bank, r);
        if (consumer == null) {
            return reply("failure", "Consumer not found");
        }
        BigDecimal amount = new BigDecimal(r.get("amount"));
        BigDecimal due = BigDecimal.ZERO;
        for (JsonElement e : consumer.getAsJsonArray("bills")) {
            if (!e.getAsJsonObject().get("status").getAsString().equals("PAID")) {
                due = due.add(money(e.getAsJsonObject(), "payable_amount"));
            }
        }
        if (amount.compareTo(due) < 0) {
            return reply("failure", "Amount is less than the total due of Rs. " + text(due));
        }
        String refused = pay(bank, r, amount, "NEA", "NEA bill " + r.get("scNo"));
        if (refused != null) {
            return reply("failure", refused);
        }
        for (JsonElement e : consumer.getAsJsonArray("bills")) {
            e.getAsJsonObject().addProperty("status", "PAID");
        }
        BigDecimal advance = consumer.has("advance") ? money(consumer, "advance") : BigDecimal.ZERO;
        consumer.addProperty("advance", text(advance.add(amount.subtract(due))));
        return reply("success", "NEA bill of Rs. " + text(amount) + " paid for SC No. " + r.get("scNo"));
    }

    private static JsonObject khanepaniCustomer(Bank bank, BankServer.Request r) {
        for (JsonElement e : bank.list("khanepani_customers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("counter").getAsString().equals(r.get("counterValue"))
                    && c.get("customer_code").getAsString().equalsIgnoreCase(r.get("customerCode"))) {
                return c;
            }
        }
        return null;
    }

    private static Object khanepaniBill(Bank bank, BankServer.Request r) {
        JsonObject c = khanepaniCustomer(bank, r);
        if (c == null) {
            return reply("failure", "Customer not found for this counter");
        }
        Map<String, Object> m = reply("success", "");
        m.put("gateway_id", "KHANEPANI");
        m.put("customer_name", c.get("customer_name").getAsString());
        m.put("total_due", c.get("total_due").getAsString());
        return m;
    }

    private static Object payKhanepani(Bank bank, BankServer.Request r) {
        JsonObject c = khanepaniCustomer(bank, r);
        if (c == null) {
            return reply("failure", "Customer not found");
        }
        BigDecimal amount = new BigDecimal(r.get("amount"));
        String refused = pay(bank, r, amount, "KHANEPANI", "Khanepani bill " + r.get("customerCode"));
        if (refused != null) {
            return reply("failure", refused);
        }
        c.addProperty("total_due", text(money(c, "total_due").subtract(amount).max(BigDecimal.ZERO)));
        return reply("success", "Khanepani bill of Rs. " + text(amount) + " paid for " + r.get("customerCode"));
    }

    /** A policy matches on code and number, then date of birth (or BS birth year and last name). */
    private static JsonObject findPolicy(Bank bank, BankServer.Request r) {
        for (JsonElement e : bank.list("insurance_policies")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("insuranceCode").getAsString().equals(r.get("insuranceCode"))
                    || !p.get("policyNo").getAsString().equals(r.get("policyNo"))) {
                continue;
            }
            boolean byYear = !r.get("bsyearofbirth").isEmpty();
            if (byYear ? p.get("bsyearofbirth").getAsString().equals(r.get("bsyearofbirth"))
                    && p.get("lastName").getAsString().equalsIgnoreCase(r.get("lastName"))
                    : p.get("dateofBirth").getAsString().equals(r.get("dateofBirth"))) {
                return p;
            }
        }
        return null;
    }

    private static Object policy(Bank bank, BankServer.Request r) {
        JsonObject p = findPolicy(bank, r);
        if (p == null) {
            return reply("failure", "Policy not found");
        }
        Map<String, Object> m = reply("success", "");
        m.put("gateway_id", "INSURANCE");
        m.put("bills", p.getAsJsonObject("bills"));
        return m;
    }

    /** Pays the premium due on the policy: the due amount falls to zero and the next due date moves a year on. */
    private static Object payInsurance(Bank bank, BankServer.Request r) {
        JsonObject p = null;
        for (JsonElement e : bank.list("insurance_policies")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("insuranceCode").getAsString().equals(r.get("insuranceCode"))
                    && o.get("policyNo").getAsString().equals(r.get("policyNo"))) {
                p = o;
            }
        }
        if (p == null) {
            return reply("failure", "Policy not found");
        }
        BigDecimal amount = new BigDecimal(r.get("amount"));
        String refused = pay(bank, r, amount, "INSURANCE", "Premium " + r.get("insuranceCode") + " " + r.get("policyNo"));
        if (refused != null) {
            return reply("failure", refused);
        }
        JsonObject bills = p.getAsJsonObject("bills");
        // The app shows "amount" as the due of these companies and "amountToPay" for the others.
        String code = r.get("insuranceCode");
        String dueField = code.startsWith("PRIME") || code.equals("SANIMALIFE") ? "amount" : "amountToPay";
        BigDecimal due = money(bills, dueField).subtract(amount).max(BigDecimal.ZERO);
        bills.addProperty(dueField, text(due));
        if (due.signum() == 0 && bills.has("nextDueDate")) {
            String next = bills.get("nextDueDate").getAsString();
            bills.addProperty("lastPaidDate", Bank.now().substring(0, 10));
            bills.addProperty("nextDueDate", (Integer.parseInt(next.substring(0, 4)) + 1) + next.substring(4));
        }
        return reply("success", "Premium of Rs. " + text(amount) + " paid for policy " + r.get("policyNo"));
    }
}
