/*
 * Holds a list of destinations, each a name and code string pair, exposed only through getters.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

public class FlightDestination {
    private List<flightlist> data;

    public List<flightlist> getData() {
        return data;
    }

    public static class flightlist {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
