/*
 * Holds the values of a payment request behind setters only. With no getters, the fields are read
 * only by serialising the object, and each field name becomes a JSON key.
 */
package com.mitavel.mdabali.Activities.School.Model.Request;

import java.util.List;

/**
 * Body of the merchant payment request, sent as Gson JSON.
 */
public class SchoolPayRequest {
    private int clientId;
    private String IME;
    private int merchantId;
    private String mobileNumber;
    /**
     * Stays null until setMerchantFields is called; the list passed in is stored as given.
     */
    private List<MerchantUploadField> merchantFields;

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setIME(String IME) {
        this.IME = IME;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMerchantFields(List<MerchantUploadField> merchantFields) {
        this.merchantFields = merchantFields;
    }
}
