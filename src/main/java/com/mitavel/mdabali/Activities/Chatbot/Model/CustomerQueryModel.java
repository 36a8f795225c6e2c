/*
 * Answer to a customer query, holding only its status and message.
 */
package com.mitavel.mdabali.Activities.Chatbot.Model;

public class CustomerQueryModel {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
