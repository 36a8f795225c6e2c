/*
 * A reply of status, message and a list of entries, each pairing a description with an action
 * code.
 */
package com.mitavel.mdabali.Activities.Cashback.Model;

import java.util.ArrayList;

public class ServiceListResponse {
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
     * An entry with a read-only description and action code; neither field has a setter.
     */
    public static class Data {
        private String description;
        private String actionCode;

        public String getDescription() {
            return description;
        }

        public String getActionCode() {
            return actionCode;
        }
    }
}
