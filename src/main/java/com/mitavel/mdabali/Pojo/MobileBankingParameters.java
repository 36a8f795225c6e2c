/*
 * Carries the inputs of a mobile banking request: mobile, cooperative id, imei, PIN, banking type
 * and access code, with an optional cheque number. The six-argument constructor leaves
 * chequeNumber null, and the seven-argument one sets it. No setters exist, so values are fixed
 * once built.
 */
package com.mitavel.mdabali.Pojo;

public class MobileBankingParameters {
    private String mobile;
    private String cooperativeID;
    private String imei;
    private String pin;
    private String bankingType;
    private String accessCode;
    /**
     * Stays null unless the seven-argument constructor is used.
     */
    private String chequeNumber;

    public MobileBankingParameters(String mobile, String cooperativeID, String imei, String pin, String bankingType, String accessCode) {
        this.mobile = mobile;
        this.cooperativeID = cooperativeID;
        this.imei = imei;
        this.pin = pin;
        this.bankingType = bankingType;
        this.accessCode = accessCode;
    }

    /**
     * Repeats the six assignments of the shorter constructor and adds chequeNumber. New fields
     * must be added to both constructors.
     */
    public MobileBankingParameters(String mobile, String cooperativeID, String imei, String pin, String bankingType, String accessCode, String chequeNumber) {
        this.mobile = mobile;
        this.cooperativeID = cooperativeID;
        this.imei = imei;
        this.pin = pin;
        this.bankingType = bankingType;
        this.accessCode = accessCode;
        this.chequeNumber = chequeNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCooperativeID() {
        return cooperativeID;
    }

    public String getImei() {
        return imei;
    }

    public String getPin() {
        return pin;
    }

    public String getBankingType() {
        return bankingType;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }
}
