/*
 * Holds a branch list answer: a status, a message and a list of entries, each with a name and a
 * code as strings.
 */
package com.mitavel.mdabali.Activities.Chatbot.Model;

import java.util.ArrayList;

public class BranchesModel {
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
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
