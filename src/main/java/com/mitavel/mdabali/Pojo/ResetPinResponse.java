/*
 * Holds a PIN-reset answer's status and message, readable only through getters.
 */
package com.mitavel.mdabali.Pojo;

public class ResetPinResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
