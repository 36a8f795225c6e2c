/*
 * Holds the status and message strings of a payment confirmation, with getters only.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class Confirm_Websurfer_Payment_Model {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
