/*
 * Models a reply with status, message and a list of counters, each holding a name and a
 * value_OfficeCode string.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

public class OnlineCounterList {
    private String status;
    private String message;
    /**
     * The field and the nested type share the name counterlist; Java keeps a field and a type in
     * separate namespaces.
     */
    private List<counterlist> counterlist;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<counterlist> getCounterlist() {
        return counterlist;
    }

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
