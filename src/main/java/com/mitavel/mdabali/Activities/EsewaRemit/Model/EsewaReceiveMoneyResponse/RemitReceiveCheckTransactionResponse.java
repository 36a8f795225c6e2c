/*
 * Result of a remittance check: a status, a message and one Data record. The receive screen fills
 * its details from Data and keeps it for the pay step, which sends reference_no back under pin_no
 * and puts amount and names on the slip.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse;

public class RemitReceiveCheckTransactionResponse {
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The fields are snake_case while the getters are camelCase. Each getter returns its field
     * unchanged.
     */
    public static class Data {
        private String reference_no;
        private String sender_name;
        private String sender_address;
        private String receiver_name;
        private String receiver_address;
        private String amount;
        private String payment_type;

        public String getReferenceNo() {
            return reference_no;
        }

        public String getSenderName() {
            return sender_name;
        }

        public String getSenderAddress() {
            return sender_address;
        }

        public String getReceiverName() {
            return receiver_name;
        }

        public String getReceiverAddress() {
            return receiver_address;
        }

        /**
         * The amount is kept as text and shown and printed unchanged. No number parsing happens on
         * it.
         */
        public String getAmount() {
            return amount;
        }

        public String getPaymentType() {
            return payment_type;
        }
    }
}
