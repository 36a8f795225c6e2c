/*
 * Answer to a fetch-thread call. On status "success" its data holds the conversations; on any
 * other status, the message is shown.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread;

public class FetchThreadResponse {
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
