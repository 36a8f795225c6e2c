/*
 * Models a reply listing loan accounts, each with only an account number and product name string.
 * Its nested data class is separate from the data class inside LoanAccountDetails.
 */
package com.mitavel.mdabali.Pojo.Receive;

import java.util.ArrayList;

public class LoanAccountReturn {
    private String status;
    private String message;
    private ArrayList<data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<data> getData() {
        return data;
    }

    public static class data {
        private String accountNumber;
        private String productName;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getProductName() {
            return productName;
        }
    }
}
