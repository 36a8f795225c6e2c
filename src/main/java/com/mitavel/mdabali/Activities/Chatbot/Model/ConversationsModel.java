package com.mitavel.mdabali.Activities.Chatbot.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConversationsModel {
    private String status;
    private String message;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One thread, under the same JSON keys as the thread's own record (fetch_thread.Data), so the
     * thread read from the list can be handed on as that record.
     */
    public static class Data {
        @SerializedName("ThreadId")
        private int threadId;
        @SerializedName("BranchCategoryCode")
        private String branchCategoryCode;
        /** Who wrote last: 1 the customer, 2 the bank. */
        @SerializedName("LastInitiator")
        private int lastInitiator;
        @SerializedName("MessageText")
        private String messageText;
        @SerializedName("MessageType")
        private String messageType;
        @SerializedName("ThreadMiti")
        private String threadMiti;

        public int getThreadId() {
            return threadId;
        }

        public String getBranchCategoryCode() {
            return branchCategoryCode;
        }

        public int getLastInitiator() {
            return lastInitiator;
        }

        public String getMessageText() {
            return messageText;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getThreadMiti() {
            return threadMiti;
        }
    }
}
