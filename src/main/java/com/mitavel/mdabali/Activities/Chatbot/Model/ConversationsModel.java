package com.mitavel.mdabali.Activities.Chatbot.Model;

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

    public static class Data {
        private String branchCategoryCode;
        private String lastInitiator;
        private String messageText;
        private String messageType;
        private String threadMiti;

        public String getBranchCategoryCode() {
            return branchCategoryCode;
        }

        public String getLastInitiator() {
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
