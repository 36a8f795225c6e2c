/*
 * The bank stand-in's flight endpoints: destinations, a search of the daily schedule in
 * stubs/data/flights.json (fares for the asked passengers), a booking recorded with its
 * passengers (and its return leg for a return trip), and the customer's bookings for a date range (PIN checked).
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

final class FlightRoutes {
    private FlightRoutes() {
    }

    static void register(BankServer s) {
        Bank bank = s.bank;
        s.route("/mobilebanking/api/v2/getFlightDesinations", r -> {
            JsonObject res = new JsonObject();
            res.add("data", bank.list("flight_destinations"));
            return res;
        });
        s.route("/mobilebanking/api/v2/searchFlight", r -> {
            int adults = Integer.parseInt(r.get("adult").isEmpty() ? "0" : r.get("adult"));
            int children = Integer.parseInt(r.get("children").isEmpty() ? "0" : r.get("children"));
            JsonObject data = new JsonObject();
            data.add("outbound", flights(bank, r.get("from"), r.get("to"), adults, children));
            data.add("inbound", "R".equals(r.get("trip_type"))
                    ? flights(bank, r.get("to"), r.get("from"), adults, children) : new JsonArray());
            data.addProperty("status", true);
            JsonObject res = AuthRoutes.result("success", "Flights found");
            res.add("data", data);
            return res;
        });
        s.route("/mobilebanking/api/v2/sendFlightPassengerDetail", r -> {
            JsonArray passengers = JsonParser.parseString(r.form.getOrDefault("passengerList", "[]")).getAsJsonArray();
            if (bank.customer(r.get("req_mobile")) == null || passengers.size() == 0) {
                return AuthRoutes.fail("Booking could not be made");
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("booking_id", bank.nextId("FB"));
            booking.addProperty("mobile", r.get("req_mobile"));
            for (String k : new String[]{"flight_no", "from", "to", "flight_date", "fare_total", "return_flight_no", "return_fare_total"}) {
                if (!r.get(k).isEmpty()) {
                    booking.addProperty(k, r.get(k));
                }
            }
            booking.addProperty("booked_on", Bank.now().substring(0, 10));
            booking.add("passengers", passengers);
            bank.list("flight_bookings").add(booking);
            return AuthRoutes.result("success", "Your flight is booked. Booking number " + booking.get("booking_id").getAsString());
        });
        s.route("/mobilebanking/api/v2/fetchMyBookingsList", r -> {
            JsonObject c = bank.customer(r.get("req_mobile"));
            if (!Bank.pinMatches(c, r.get("pin"))) {
                return AuthRoutes.fail("Invalid PIN");
            }
            String from = r.get("date_from");
            String to = r.get("date_to");
            JsonArray found = new JsonArray();
            for (JsonElement e : bank.list("flight_bookings")) {
                JsonObject b = e.getAsJsonObject();
                String on = b.get("booked_on").getAsString();
                if (b.get("mobile").getAsString().equals(r.get("req_mobile"))
                        && (from.isEmpty() || on.compareTo(from) >= 0) && (to.isEmpty() || on.compareTo(to) <= 0)) {
                    found.add(b);
                }
            }
            JsonObject res = AuthRoutes.result("success", found.size() + " bookings");
            res.add("data", found);
            return res;
        });
    }

    /** The route's scheduled flights with their total fare for the passengers. */
    private static JsonArray flights(Bank bank, String from, String to, int adults, int children) {
        JsonArray found = new JsonArray();
        for (JsonElement e : bank.list("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("from").getAsString().equals(from) && f.get("to").getAsString().equals(to)) {
                JsonObject flight = f.deepCopy();
                BigDecimal perHead = f.get("fuel_surcharge").getAsBigDecimal().add(f.get("tax").getAsBigDecimal());
                BigDecimal total = f.get("adult_fare").getAsBigDecimal().add(perHead).multiply(BigDecimal.valueOf(adults))
                        .add(f.get("child_fare").getAsBigDecimal().add(perHead).multiply(BigDecimal.valueOf(children)));
                flight.addProperty("fare_total", total.toPlainString());
                found.add(flight);
            }
        }
        return found;
    }
}
