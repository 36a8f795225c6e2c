package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose;

/**
 * Holds only a status and a message. The receive screen opens the slip on "success" and otherwise
 * shows the message.
 */
public class RemitReceivePayTxnResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
