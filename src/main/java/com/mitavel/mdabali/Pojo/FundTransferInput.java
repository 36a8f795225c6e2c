/*
 * Collects the values of a fund transfer request: account, mobile, access code, amount, type,
 * imei, PIN, cooperative and shop ids, and an optional description. The two constructors differ
 * only in the description, which the nine-argument form leaves null. No setters exist, so values
 * stay fixed once built.
 */
package com.mitavel.mdabali.Pojo;

public class FundTransferInput {
    private String accountNumber;
    private String mobile;
    private String accessCode;
    /**
     * The amount is held as text, with no numeric or sign check made here.
     */
    private String amount;
    private String type;
    private String imei;
    private String pin;
    private String cooperativeID;
    private String shopId;
    private String description;

    /**
     * Use this form when no description is sent; getDescription then returns null.
     */
    public FundTransferInput(String accountNumber, String mobile, String accessCode, String amount, String type, String imei, String pin, String cooperativeID, String shopId) {
        this.accountNumber = accountNumber;
        this.mobile = mobile;
        this.accessCode = accessCode;
        this.amount = amount;
        this.type = type;
        this.imei = imei;
        this.pin = pin;
        this.cooperativeID = cooperativeID;
        this.shopId = shopId;
    }

    /**
     * Sets the same nine fields as the shorter constructor, plus description. Any field added
     * later must be assigned in both constructors.
     */
    public FundTransferInput(String accountNumber, String mobile, String accessCode, String amount, String type, String imei, String pin, String cooperativeID, String shopId, String description) {
        this.accountNumber = accountNumber;
        this.mobile = mobile;
        this.accessCode = accessCode;
        this.amount = amount;
        this.type = type;
        this.imei = imei;
        this.pin = pin;
        this.cooperativeID = cooperativeID;
        this.shopId = shopId;
        this.description = description;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }

    public String getPin() {
        return pin;
    }

    public String getCooperativeID() {
        return cooperativeID;
    }

    public String getShopId() {
        return shopId;
    }

    public String getDescription() {
        return description;
    }
}
