/*
 * The bank stand-in's information and support endpoints: exchange rates and share prices, news,
 * help videos, security tips, documents, the suggestion box (branch categories, the customer's
 * threads, a new suggestion, a thread and a reply to it) and the customer's app feedback. Seeded in
 * stubs/data/info.json; a suggestion checks the customer's PIN and is recorded as a new thread.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;

import java.time.LocalDate;

final class InfoRoutes {
    private InfoRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.route("/mobilebanking/v2/api/fetchForexRates", r -> {
            JsonObject res = list(bank, "forex_rates");
            JsonObject date = new JsonObject();
            date.addProperty("eng_date", LocalDate.now().toString());
            date.addProperty("nep_date", miti());
            res.add("date", date);
            return res;
        });
        s.route("/mobilebanking/v2/api/fetchStockMarket", r -> {
            JsonObject res = list(bank, "stocks");
            res.add("summary", new JsonArray());
            return res;
        });
        s.route("/mobilebanking/api/v2/fetchBranchInformation", r -> list(bank, "branches"));
        s.route("/mobilebanking/v2/api/fetchNewsEvents", r -> list(bank, "news_events"));
        s.route("/mobilebanking/v2/api/ay123opZmV0Y2hIZWxwVmlkZW9MaW5rc01kYWJhbGk=", r -> list(bank, "help_videos"));
        s.route("/mobilebanking/v2/api/ay123opZmV0Y2hTZWN1cml0eVRpcHM=", r -> list(bank, "security_tips"));
        s.route("/mobilebanking/v2/api/fetchDocumentList", r -> {
            JsonArray titles = new JsonArray();
            for (JsonElement e : bank.list("documents")) {
                JsonObject item = new JsonObject();
                item.add("documentId", e.getAsJsonObject().get("documentId"));
                item.add("documentTitle", e.getAsJsonObject().get("documentTitle"));
                titles.add(item);
            }
            JsonObject res = AuthRoutes.result("success", "");
            res.add("data", titles);
            return res;
        });
        s.route("/mobilebanking/v2/api/ay123opZmV0Y2hEb2N1bWVudERldGFpbHM=", r -> {
            JsonObject document = bank.find("documents", "documentId", r.get("document_id"));
            if (document == null) {
                return AuthRoutes.fail("Document not found");
            }
            JsonObject res = AuthRoutes.result("success", "");
            JsonArray data = new JsonArray();
            data.add(document);
            res.add("data", data);
            return res;
        });
        s.route("/mobilebanking/api/v2/fetchBranchCategories", r -> list(bank, "suggestion_branches"));
        s.route("/mobilebanking/api/v2/fetchCustomerQueryRequest", r -> {
            JsonArray threads = new JsonArray();
            for (JsonElement e : bank.list("suggestion_threads")) {
                if (e.getAsJsonObject().get("mobile").getAsString().equals(r.get("req_mobile"))) {
                    threads.add(e);
                }
            }
            JsonObject res = AuthRoutes.result("success", "");
            res.add("data", threads);
            return res;
        });
        s.route("/mobilebanking/api/v2/customerQueryRequest", r -> newThread(bank, r));
        s.route("/mobilebanking/api/v2/fetchThreadConversations", r -> {
            JsonObject thread = thread(bank, r);
            if (thread == null) {
                return AuthRoutes.fail("Conversation not found");
            }
            JsonObject res = AuthRoutes.result("success", "");
            res.add("data", thread);
            return res;
        });
        s.route("/mobilebanking/api/v2/createConversation", r -> {
            JsonObject thread = thread(bank, r);
            if (thread == null) {
                return AuthRoutes.fail("Conversation not found");
            }
            if (r.get("message_text").trim().isEmpty()) {
                return AuthRoutes.fail("Please write a message");
            }
            thread.getAsJsonArray("Conversations").add(message(r.get("message_text")));
            thread.addProperty("LastInitiator", 1);
            JsonObject res = AuthRoutes.result("success", "Message sent");
            res.add("data", thread);
            return res;
        });
        s.route("/mobilebanking/v2/api/fetchAppFeedbacks", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : bank.list("app_feedbacks")) {
                if (e.getAsJsonObject().get("mobile").getAsString().equals(r.get("req_mobile"))) {
                    mine.add(e);
                }
            }
            JsonObject res = AuthRoutes.result("success", "");
            res.add("data", mine);
            return res;
        });
    }

    private static JsonObject list(Bank bank, String key) {
        JsonObject res = AuthRoutes.result("success", "");
        res.add("data", bank.list(key));
        return res;
    }

    /** Today in Bikram Sambat, yyyy-MM-dd. */
    private static String miti() {
        LocalDate today = LocalDate.now();
        Model bs = new DateConverter().getNepaliDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        return String.format("%04d-%02d-%02d", bs.getYear(), bs.getMonth() + 1, bs.getDay());
    }

    private static JsonObject message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("Initiator", 1);
        m.addProperty("MessageText", text);
        m.addProperty("MessageMiti", miti());
        return m;
    }

    /** The requesting customer's thread of that id, or null. */
    private static JsonObject thread(Bank bank, BankServer.Request r) {
        for (JsonElement e : bank.list("suggestion_threads")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("ThreadId").getAsString().equals(r.get("thread_id"))
                    && t.get("mobile").getAsString().equals(r.get("req_mobile"))) {
                return t;
            }
        }
        return null;
    }

    /** A suggestion, complaint or question: checks the PIN, then records it as a new thread. */
    private static JsonObject newThread(Bank bank, BankServer.Request r) {
        JsonObject customer = bank.customer(r.get("req_mobile"));
        if (!Bank.pinMatches(customer, r.get("pin"))) {
            return AuthRoutes.fail("Invalid PIN");
        }
        if (bank.find("suggestion_branches", "code", r.get("category_code")) == null) {
            return AuthRoutes.fail("Please select a branch");
        }
        if (r.get("message_text").trim().isEmpty()) {
            return AuthRoutes.fail("Please fill all fields");
        }
        int id = 0;
        for (JsonElement e : bank.list("suggestion_threads")) {
            id = Math.max(id, e.getAsJsonObject().get("ThreadId").getAsInt());
        }
        JsonObject thread = new JsonObject();
        thread.addProperty("ThreadId", id + 1);
        thread.addProperty("mobile", r.get("req_mobile"));
        thread.addProperty("BranchCategoryCode", r.get("category_code"));
        thread.addProperty("MessageType", r.get("message_type"));
        thread.addProperty("MessageText", r.get("message_text"));
        thread.addProperty("ThreadMiti", miti());
        thread.addProperty("LastInitiator", 1);
        JsonArray conversations = new JsonArray();
        conversations.add(message(r.get("message_text")));
        thread.add("Conversations", conversations);
        bank.list("suggestion_threads").add(thread);
        return AuthRoutes.result("success", "Query submitted successfully");
    }
}
