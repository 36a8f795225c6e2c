package com.mitavel.mdabali.Pojo.Receive;

public class OnlineCounterList {

    public static class counterlist {
        private String name;
        private String value_OfficeCode;

        public String getName() {
            return name;
        }

        public String getValue_OfficeCode() {
            return value_OfficeCode;
        }
    }
}
