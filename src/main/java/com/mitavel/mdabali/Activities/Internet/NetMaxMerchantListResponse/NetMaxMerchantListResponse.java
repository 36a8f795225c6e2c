/*
 * Holds the merchant list response: a message and a list of merchants, each one a school-payment
 * DataItem record.
 */
package com.mitavel.mdabali.Activities.Internet.NetMaxMerchantListResponse;

import java.util.List;

public class NetMaxMerchantListResponse {
    private String message;
    private List<NetMaxMerchantListDataItem> data;

    public String getMessage() {
        return message;
    }

    public List<NetMaxMerchantListDataItem> getData() {
        return data;
    }
}
