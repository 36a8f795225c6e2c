/*
 * Holds a response with a status, a message and a list of Data entries, each entry a code with its
 * name. There are only getters, so any value that was never filled stays null.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model;

import java.util.List;

/**
 * The data list can be null as well as empty.
 */
public class InsuranceCounterModel {
    private String status;
    private String message;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
