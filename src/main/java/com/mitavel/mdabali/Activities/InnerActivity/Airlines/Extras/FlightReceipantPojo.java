/*
 * Holds a status and a message for reading. Nothing here assigns either field, so both stay null
 * unless they are set from outside.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

public class FlightReceipantPojo {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
