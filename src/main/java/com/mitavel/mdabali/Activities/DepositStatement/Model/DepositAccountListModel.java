/*
 * Holds a deposit account list answer: a status, a message and the accounts, each with an account
 * number and an access code as strings.
 */
package com.mitavel.mdabali.Activities.DepositStatement.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class DepositAccountListModel {
    private String status;
    private String message;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Serializable, so these entries can be put in a Bundle or an Intent extra.
     */
    public static class Data implements Serializable {
        private String accountNumber;
        private String accessCode;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccessCode() {
            return accessCode;
        }
    }
}
