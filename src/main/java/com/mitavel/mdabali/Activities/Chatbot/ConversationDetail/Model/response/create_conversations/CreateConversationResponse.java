/*
 * Answer to a create-conversation call. On status "success" its data holds the thread's
 * conversations; on any other status, the message is shown.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations;

public class CreateConversationResponse {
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
