package com.mitavel.mdabali.Activities.khanepani.model;

import java.util.List;

public class Khanepani_counter_model {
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

    /**
     * One Khanepani counter: its name, its id (value), whether bills need a month, and the
     * provider it belongs to.
     */
    public static class Data {
        private String name;
        private String value;
        private String has_month;
        private String provider;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getHas_month() {
            return has_month;
        }

        public String getProvider() {
            return provider;
        }
    }
}
