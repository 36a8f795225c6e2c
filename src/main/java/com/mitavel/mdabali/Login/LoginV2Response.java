/*
 * Holds a login reply as read-only values: status and message text, an OTP flag and a user detail
 * object.
 */
package com.mitavel.mdabali.Login;

import com.mitavel.mdabali.ReRegister.Userdetail;

public class LoginV2Response {
    private String status;
    private String message;
    private boolean isOtp;
    private Userdetail userdetail;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIsOtp() {
        return isOtp;
    }

    public Userdetail getUserdetail() {
        return userdetail;
    }
}
