/*
 * Holds a balance reply as strings: status, message and the balance, with getters only.
 */
package com.mitavel.mdabali.Pojo;

public class GetUserBalanceResponse {
    private String status;
    private String message;
    private String balance;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }
}
