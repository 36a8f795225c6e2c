/*
 * Holds the dynamic-fields response: a boolean status, a message, and data giving the merchant's
 * field definitions with an account number and shop id.
 */
package com.mitavel.mdabali.Activities.Internet.NetMaxDynamicFieldsResponse;

import java.util.List;

public class NetMaxDynamicFieldsResponse {
    /**
     * status is a primitive boolean, so a missing value reads false.
     */
    private boolean status;
    private String message;
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The field list and the two identifiers arrive together in this object and are read from it
     * as a set.
     */
    public static class Data {
        private List<MerchantFieldsItem> merchantFields;
        private String accountNo;
        private String shopId;

        public List<MerchantFieldsItem> getMerchantFields() {
            return merchantFields;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getShopId() {
            return shopId;
        }
    }
}
