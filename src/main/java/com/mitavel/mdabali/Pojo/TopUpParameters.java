/*
 * Carries the fields of an online top-up request; TopUpOnlinePresenterImpl reads them through the
 * getters and writes each one into its JSON request. Three constructors fill different subsets,
 * and every field a constructor skips stays null. Only the beneficiary number and the amount have
 * setters, so everything else is fixed at construction.
 */
package com.mitavel.mdabali.Pojo;

public class TopUpParameters {
    private String beneficaryNumber;
    private String mobile;
    private String accessCode;
    private String amount;
    private String serviceType;
    private String networkType;
    private String imei;
    private String pin;
    private String cooperativeID;

    public TopUpParameters() {
    }

    /**
     * Fills only the number and amount, so mobile, accessCode, pin and the other fields stay null
     * and are left out of the JSON built from them.
     */
    public TopUpParameters(String beneficaryNumber, String amount) {
        this.beneficaryNumber = beneficaryNumber;
        this.amount = amount;
    }

    /**
     * Fills the only field the eight-argument form skips, networkType, but leaves mobile, imei,
     * pin and cooperativeID null; amount is the second argument here.
     */
    public TopUpParameters(String beneficaryNumber, String amount, String accessCode, String serviceType, String networkType) {
        this.beneficaryNumber = beneficaryNumber;
        this.amount = amount;
        this.accessCode = accessCode;
        this.serviceType = serviceType;
        this.networkType = networkType;
    }

    /**
     * Argument order differs from the five-argument form: mobile is second and amount fourth, and
     * every argument is a String, so a swap still compiles. Example: passing ("98...", "100", ...)
     * here sets mobile to "100".
     */
    public TopUpParameters(String beneficaryNumber, String mobile, String accessCode, String amount, String serviceType, String imei, String pin, String cooperativeID) {
        this.beneficaryNumber = beneficaryNumber;
        this.mobile = mobile;
        this.accessCode = accessCode;
        this.amount = amount;
        this.serviceType = serviceType;
        this.imei = imei;
        this.pin = pin;
        this.cooperativeID = cooperativeID;
    }

    public String getBeneficaryNumber() {
        return beneficaryNumber;
    }

    public void setBeneficaryNumber(String beneficaryNumber) {
        this.beneficaryNumber = beneficaryNumber;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getNetworkType() {
        return networkType;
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
}
