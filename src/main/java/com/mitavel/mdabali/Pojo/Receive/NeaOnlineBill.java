/*
 * Models a bill lookup reply: status, message, gateway id and a bills block. The block holds
 * consumer name, session id, total due amount and a list of due bills. Each due bill holds status,
 * days, due_bill_of, bill amount, payable amount and bill date as strings. Every level is
 * Serializable, so the whole reply can be written to an object stream.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.io.Serializable;
import java.util.List;

public class NeaOnlineBill implements Serializable {
    private String status;
    private String message;
    private String gateway_id;
    private bills bills;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public bills getBills() {
        return bills;
    }

    public static class bills implements Serializable {
        private String consumer_name;
        private String session_id;
        /**
         * The total due is stored as given; nothing here sums due_bills or checks the total
         * against them.
         */
        private String total_due_amount;
        private List<due_bills> due_bills;

        public String getConsumer_name() {
            return consumer_name;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getTotal_due_amount() {
            return total_due_amount;
        }

        public List<due_bills> getDue_bills() {
            return due_bills;
        }

        public static class due_bills implements Serializable {
            private String status;
            private String days;
            private String due_bill_of;
            private String bill_amount;
            /**
             * bill_amount and payable_amount are separate strings, and this class does not derive
             * one from the other.
             */
            private String payable_amount;
            private String bill_date;

            public String getStatus() {
                return status;
            }

            public String getDays() {
                return days;
            }

            public String getDue_bill_of() {
                return due_bill_of;
            }

            public String getBill_amount() {
                return bill_amount;
            }

            public String getPayable_amount() {
                return payable_amount;
            }

            public String getBill_date() {
                return bill_date;
            }
        }
    }
}
