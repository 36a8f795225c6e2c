/*
 * Holds the identity sent when registering a device: IMEI, cooperative ID, mobile number, PIN and
 * installation ID. RegisterUserPresenterImpl writes every getter's value into its request JSON.
 */
package com.mitavel.mdabali.Pojo;

public class User {
    private String imei;
    private String cooperativeID;
    private String mobileno;
    private String pin;
    private String installationId;

    public User(String imei, String cooperativeID, String mobileno, String pin, String installationId) {
        this.imei = imei;
        this.cooperativeID = cooperativeID;
        this.mobileno = mobileno;
        this.pin = pin;
        this.installationId = installationId;
    }

    /**
     * Leaves pin and installationId null, so they drop out of that JSON; mobileno comes first here
     * but third in the five-argument constructor.
     */
    public User(String mobileno, String imei, String cooperativeID) {
        this.mobileno = mobileno;
        this.imei = imei;
        this.cooperativeID = cooperativeID;
    }

    public String getImei() {
        return imei;
    }

    public String getCooperativeID() {
        return cooperativeID;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getPin() {
        return pin;
    }

    public String getInstallationId() {
        return installationId;
    }
}
