/*
 * Bundles a flight search as strings: route, dates, trip type, passenger counts, nationality and
 * route codes. Because it implements Serializable, the whole object can be passed as one extra
 * between Android components.
 */
package com.mitavel.mdabali.Pojo;

import java.io.Serializable;

public class FlightSearchInfo implements Serializable {
    private String from;
    private String to;
    private String departDate;
    private String returnDate;
    private String nationality;
    private String ways;
    /**
     * Passenger counts are held as strings, and nothing here checks that they are numeric.
     */
    private String child;
    private String adult;
    private String fromCode;
    private String toCode;

    /**
     * Each argument is stored in the given order with no checks. Because all ten are Strings, the
     * compiler will not notice two swapped arguments.
     */
    public FlightSearchInfo(String from, String to, String departDate, String returnDate, String nationality, String ways, String child, String adult, String fromCode, String toCode) {
        this.from = from;
        this.to = to;
        this.departDate = departDate;
        this.returnDate = returnDate;
        this.nationality = nationality;
        this.ways = ways;
        this.child = child;
        this.adult = adult;
        this.fromCode = fromCode;
        this.toCode = toCode;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getWays() {
        return ways;
    }

    public String getChild() {
        return child;
    }

    public String getAdult() {
        return adult;
    }
}
