/*
 * Carries the fields of a utility payment request behind read-only getters. Two constructors fill
 * either a payment-only subset or every field, and whatever is not passed stays null.
 */
package com.mitavel.mdabali.Pojo;

public class UtilityParameters {
    private String imei;
    private String ID;
    private String mobile;
    private String accountType;
    private String amount;
    private String networkType;
    private String pin;
    private String cooperativeID;

    /**
     * Fills only the payment details; imei, mobile, pin and cooperativeID stay null and cannot be
     * set later, since there are no setters.
     */
    public UtilityParameters(String ID, String accountType, String amount, String networkType) {
        this.ID = ID;
        this.accountType = accountType;
        this.amount = amount;
        this.networkType = networkType;
    }

    /**
     * Fills all eight fields; ID is second here but first in the four-argument form, and all
     * arguments are Strings, so a changed order still compiles.
     */
    public UtilityParameters(String imei, String ID, String mobile, String accountType, String amount, String networkType, String pin, String cooperativeID) {
        this.imei = imei;
        this.ID = ID;
        this.mobile = mobile;
        this.accountType = accountType;
        this.amount = amount;
        this.networkType = networkType;
        this.pin = pin;
        this.cooperativeID = cooperativeID;
    }

    public String getImei() {
        return imei;
    }

    public String getID() {
        return ID;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAmount() {
        return amount;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getPin() {
        return pin;
    }

    public String getCooperativeID() {
        return cooperativeID;
    }
}
