/*
 * Reply of a PIN check, holding only a string status and a message.
 */
package com.mitavel.mdabali.Activities.ValidatePin;

public class ValidatePinModel {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
