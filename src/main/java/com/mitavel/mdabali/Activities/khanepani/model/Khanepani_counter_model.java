package com.mitavel.mdabali.Activities.khanepani.model;

public class Khanepani_counter_model {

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
