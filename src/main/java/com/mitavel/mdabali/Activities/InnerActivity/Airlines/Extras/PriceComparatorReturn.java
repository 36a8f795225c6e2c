/*
 * Sorts inbound flights by their fare_total text, read as a number.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;

import java.util.Comparator;

/** Orders return flights by total fare, lowest first. */
public class PriceComparatorReturn implements Comparator<FlightListReturn.Data.Inbound> {
    @Override
    public int compare(FlightListReturn.Data.Inbound a, FlightListReturn.Data.Inbound b) {
        // Fares are parsed as doubles, so "99" sorts before "100.5", which a text compare would
        // not do. A fare that is not a number throws NumberFormatException.
        return Double.compare(Double.parseDouble(a.getFare_total()), Double.parseDouble(b.getFare_total()));
    }
}
