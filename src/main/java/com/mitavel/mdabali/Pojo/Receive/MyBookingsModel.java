/*
 * Models a bookings reply: status, message and a list of booking records. Each record holds
 * booking id, flight number, from and to, flight date, fare total and booked_on. It also holds
 * return_flight_no and return_fare_total.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

public class MyBookingsModel {
    private String status;
    private String message;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String booking_id;
        private String flight_no;
        private String from;
        private String to;
        private String flight_date;
        /**
         * The fare total is text, so adding the outbound and return fares means parsing both
         * strings.
         */
        private String fare_total;
        private String booked_on;
        /**
         * Both return fields stay null when not set, and code reading them should allow for that.
         */
        private String return_flight_no;
        private String return_fare_total;

        public String getBooking_id() {
            return booking_id;
        }

        public String getFlight_no() {
            return flight_no;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getFlight_date() {
            return flight_date;
        }

        public String getFare_total() {
            return fare_total;
        }

        public String getBooked_on() {
            return booked_on;
        }

        public String getReturn_flight_no() {
            return return_flight_no;
        }

        public String getReturn_fare_total() {
            return return_fare_total;
        }
    }
}
