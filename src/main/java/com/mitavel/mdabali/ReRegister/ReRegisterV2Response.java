/*
 * Read-only holder of a re-registration answer: a status, a message, an OTP flag and a Userdetail,
 * each with a getter and none with a setter.
 */
package com.mitavel.mdabali.ReRegister;

public class ReRegisterV2Response {
    private String status;
    private String message;
    private boolean otpService;
    private Userdetail userdetail;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOtpService() {
        return otpService;
    }

    public Userdetail getUserdetail() {
        return userdetail;
    }
}
