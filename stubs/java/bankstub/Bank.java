/*
 * The bank stand-in's state: every stubs/data/*.json file merged into one JSON tree (each file
 * holds its own top-level keys), changed in place by the routes. Common records have helpers.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Bank {
    public final JsonObject data = new JsonObject();
    private int sequence = 1000;

    /** The seed folder: bank.data, or stubs/data. */
    static File folder() {
        return new File(System.getProperty("bank.data", "stubs/data"));
    }

    /** Loads the seed files from bank.data (a folder) or stubs/data. */
    public static Bank load() throws IOException {
        Bank bank = new Bank();
        File dir = folder();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            o.entrySet().forEach(e -> bank.data.add(e.getKey(), e.getValue()));
        }
        return bank;
    }

    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The first record of the list whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject customer(String mobile) {
        return find("customers", "mobile", mobile);
    }

    /** Whether the customer is there, has an app PIN, and it is this one. */
    public static boolean pinMatches(JsonObject customer, String pin) {
        return customer != null && customer.has("pin") && customer.get("pin").getAsString().equals(pin);
    }

    public JsonObject account(String number) {
        return find("accounts", "account_number", number);
    }

    public String nextId(String prefix) {
        return prefix + (++sequence);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Debits an account and records the transaction; returns null on success or the refusal's
     * message (unknown account, short balance).
     */
    public String debit(String accountNumber, BigDecimal amount, String type, String remarks) {
        JsonObject acc = account(accountNumber);
        if (acc == null) {
            return "Account not found";
        }
        BigDecimal balance = acc.get("balance").getAsBigDecimal();
        if (amount.signum() <= 0) {
            return "Invalid amount";
        }
        if (balance.compareTo(amount) < 0) {
            return "Insufficient balance";
        }
        acc.addProperty("balance", balance.subtract(amount).toPlainString());
        record(accountNumber, amount.negate(), type, remarks);
        return null;
    }

    public void credit(String accountNumber, BigDecimal amount, String type, String remarks) {
        JsonObject acc = account(accountNumber);
        acc.addProperty("balance", acc.get("balance").getAsBigDecimal().add(amount).toPlainString());
        record(accountNumber, amount, type, remarks);
    }

    /**
     * Moves money between two recorded accounts, with a charge to the sender, both sides recorded
     * with the type; the sender's record keeps the account it went to. Null on success.
     */
    public String transfer(String from, String to, BigDecimal amount, BigDecimal charge, String type, String remarks) {
        if (account(to) == null) {
            return "Beneficiary account not found";
        }
        String refused = debit(from, amount.add(charge), type, remarks);
        if (refused == null) {
            latest().addProperty("to_account", to);
            credit(to, amount, type, remarks);
        }
        return refused;
    }

    /** The transaction recorded last. */
    public JsonObject latest() {
        JsonArray all = list("transactions");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    public JsonObject record(String accountNumber, BigDecimal amount, String type, String remarks) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId("TX"));
        t.addProperty("account_number", accountNumber);
        t.addProperty("amount", amount.toPlainString());
        t.addProperty("type", type);
        t.addProperty("remarks", remarks);
        t.addProperty("date", now());
        t.addProperty("balance", account(accountNumber).get("balance").getAsString());
        list("transactions").add(t);
        return t;
    }
}
