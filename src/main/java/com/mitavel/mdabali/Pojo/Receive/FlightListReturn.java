/*
 * Models a flight search reply: status and message text plus a data block. The block has a boolean
 * status and separate outbound and inbound flight lists. Both element types extend one Flight
 * class, so they share every field and getter while staying distinct list types. Every class here
 * is Serializable and the lists are ArrayLists, so a whole reply can be written to an object
 * stream.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightListReturn implements Serializable {
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * A primitive boolean reads as false when not set, so an absent value cannot be told apart
         * from false.
         */
        private boolean status;
        /**
         * Outbound and Inbound add nothing to Flight, so code can treat either list's elements as
         * Flight.
         */
        private ArrayList<Outbound> outbound;
        private ArrayList<Inbound> inbound;

        public boolean getStatus() {
            return status;
        }

        public ArrayList<Outbound> getOutbound() {
            return outbound;
        }

        public ArrayList<Inbound> getInbound() {
            return inbound;
        }

        /** One flight of a search: the outbound and inbound lists hold the same fields. */
        public static class Flight implements Serializable {
            private String flight_no;
            private String airline_name;
            private String airline_logo;
            private String flight_class_code;
            private String departure_time;
            private String arrival_time;
            /**
             * Fares, surcharge, tax and total are strings. Any sum or comparison must parse them
             * first, and nothing here checks their format.
             */
            private String adult_fare;
            private String child_fare;
            private String fuel_surcharge;
            private String tax;
            private String fare_total;
            /**
             * Read through isRefundable rather than a get-prefixed getter.
             */
            private boolean refundable;

            public String getFlight_no() {
                return flight_no;
            }

            public String getAirline_name() {
                return airline_name;
            }

            public String getAirline_logo() {
                return airline_logo;
            }

            public String getFlight_class_code() {
                return flight_class_code;
            }

            public String getDeparture_time() {
                return departure_time;
            }

            public String getArrival_time() {
                return arrival_time;
            }

            public String getAdult_fare() {
                return adult_fare;
            }

            public String getChild_fare() {
                return child_fare;
            }

            public String getFuel_surcharge() {
                return fuel_surcharge;
            }

            public String getTax() {
                return tax;
            }

            public String getFare_total() {
                return fare_total;
            }

            public boolean isRefundable() {
                return refundable;
            }
        }

        public static class Outbound extends Flight {
        }

        public static class Inbound extends Flight {
        }
    }
}
