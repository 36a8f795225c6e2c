/*
 * Holds only the status and message strings of a reply, read through getters.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class LoanProductList {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
