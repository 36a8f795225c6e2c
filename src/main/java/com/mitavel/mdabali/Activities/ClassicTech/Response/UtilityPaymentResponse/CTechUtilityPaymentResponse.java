/*
 * Answer to a ClassicTech utility payment, holding only its status and message.
 */
package com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse;

public class CTechUtilityPaymentResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
