/*
 * Holds a deposit statement reply: status, message and an inner Data block with the account
 * number, both balances and the Statement rows; nothing shown assigns any field.
 */
package com.mitavel.mdabali.Activities.DepositStatement.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class DepositStatementModelV2 implements Serializable {

    private String status;

    private String message;

    Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so each instance keeps a hidden reference to its enclosing
     * object, and Java serialization writes that object as well.
     */
    public class Data implements Serializable {
        private String AccountNumber;

        private double OpeningBalance;

        private double ClosingBalance;

        ArrayList<Statement> Statement;

        public String getAccountNumber() {
            return AccountNumber;
        }

        public double getOpeningBalance() {
            return OpeningBalance;
        }

        public double getClosingBalance() {
            return ClosingBalance;
        }

        public ArrayList<Statement> getStatement() {
            return Statement;
        }
    }
}
