/*
 * Sorts inbound flights by comparing their departure_time strings.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;

import java.util.Comparator;

/** Orders return flights by departure time (HH:mm, earliest first). */
public class TimeComparatorReturn implements Comparator<FlightListReturn.Data.Inbound> {
    @Override
    public int compare(FlightListReturn.Data.Inbound a, FlightListReturn.Data.Inbound b) {
        // This is a plain string compare, so it matches clock order only for zero-padded times:
        // "09:30" comes before "10:05", but "9:30" would come after it.
        return a.getDeparture_time().compareTo(b.getDeparture_time());
    }
}
