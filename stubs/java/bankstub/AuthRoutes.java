/*
 * The bank stand-in's sign-in endpoints: registration, login (with a one-time code on a new
 * device), re-registration, the code's check, the PIN check and the PIN reset request.
 * A customer is a bank record (stubs/data/bank.json); registering gives it the app PIN and device.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class AuthRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.route("/mobilebanking/api/v2/android_register", r -> {
            JsonObject c = bank.customer(r.get("mobileno"));
            if (c == null) {
                return fail("This mobile number is not registered with the bank. Please visit your branch.");
            }
            if (c.has("pin")) {
                return fail("This mobile number is already registered. Please re-register.");
            }
            if (!r.get("pin").matches("\\d{4,6}")) {
                return fail("PIN must be 4 to 6 digits.");
            }
            c.addProperty("pin", r.get("pin"));
            devices(c).add(r.get("IMEI"));
            return signedIn(c, "Registration successful");
        });
        s.route("/mobilebanking/api/v2/android_login", r -> login(bank, r, "isOtp"));
        s.route("/mobilebanking/api/v2/re_registerUser", r -> login(bank, r, "otpService"));
        s.route("/mobilebanking/api/v2/verifyOTP", r -> {
            JsonObject c = bank.customer(r.get("mobileno"));
            if (c == null || !c.has("otp") || !c.get("otp").getAsString().equals(r.get("otp"))) {
                return fail("Invalid OTP");
            }
            c.remove("otp");
            devices(c).add(r.get("IMEI"));
            return signedIn(c, "OTP verified");
        });
        s.route("/mobilebanking/api/v2/validateAccountPin", r -> {
            JsonObject c = bank.customer(r.get("req_mobile"));
            if (!Bank.pinMatches(c, r.get("pin"))) {
                return fail("Invalid PIN");
            }
            return result("success", "PIN verified");
        });
        s.route("/mobilebanking/v2/api/ay123opb25saW5lUGluUmVzZXRSZXF1ZXN0", r -> {
            JsonObject c = bank.customer(r.get("req_mobile"));
            JsonObject account = bank.account(r.get("account_number"));
            if (c == null || account == null || !account.get("mobile").getAsString().equals(c.get("mobile").getAsString())
                    || !c.get("name").getAsString().equalsIgnoreCase(r.get("customer_name").trim())) {
                return fail("The details do not match our records.");
            }
            JsonObject request = new JsonObject();
            request.addProperty("mobile", c.get("mobile").getAsString());
            request.addProperty("account_number", r.get("account_number"));
            request.addProperty("date", Bank.now());
            bank.list("pin_reset_requests").add(request);
            return result("success", "Your PIN reset request has been received. You will get your new PIN by SMS.");
        });
    }

    /** The PIN is checked; a device the customer hasn't used gets a one-time code first. */
    private static JsonObject login(Bank bank, BankServer.Request r, String otpFlag) {
        JsonObject c = bank.customer(r.get("mobileno"));
        if (c == null || !c.has("pin")) {
            return fail("This mobile number is not registered. Please register first.");
        }
        if (!c.get("pin").getAsString().equals(r.get("pin"))) {
            return fail("Invalid mobile number or PIN");
        }
        if (devices(c).contains(new com.google.gson.JsonPrimitive(r.get("IMEI")))) {
            JsonObject ok = signedIn(c, "Login successful");
            ok.addProperty(otpFlag, false);
            return ok;
        }
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        c.addProperty("otp", otp);
        System.err.println("[bank] SMS to " + c.get("mobile").getAsString() + ": your OTP is " + otp);
        JsonObject res = result("success", "An OTP has been sent to your mobile number.");
        res.addProperty(otpFlag, true);
        return res;
    }

    private static JsonArray devices(JsonObject c) {
        if (!c.has("devices")) {
            c.add("devices", new JsonArray());
        }
        return c.getAsJsonArray("devices");
    }

    private static JsonObject signedIn(JsonObject c, String message) {
        JsonObject res = result("success", message);
        JsonObject user = new JsonObject();
        user.addProperty("username", c.get("name").getAsString());
        user.addProperty("mobile", c.get("mobile").getAsString());
        user.addProperty("customercode", c.get("customer_code").getAsString());
        res.add("userdetail", user);
        return res;
    }

    static JsonObject result(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        return result("failure", message);
    }
}
