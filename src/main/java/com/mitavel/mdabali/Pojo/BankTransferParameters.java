/*
 * Carries the inputs of a bank transfer: bank name, receiver name, receiver account number and a
 * bank spinner position. All four are fixed at construction because no setters exist.
 */
package com.mitavel.mdabali.Pojo;

public class BankTransferParameters {
    private String bankname;
    private String receiverName;
    private String receiverAccountNumber;
    /**
     * The spinner position is a plain int index, and nothing here checks its range.
     */
    private int bankSpinnerPos;

    public BankTransferParameters(String bankname, String receiverName, String receiverAccountNumber, int bankSpinnerPos) {
        this.bankname = bankname;
        this.receiverName = receiverName;
        this.receiverAccountNumber = receiverAccountNumber;
        this.bankSpinnerPos = bankSpinnerPos;
    }

    public String getBankname() {
        return bankname;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverAccountNumber() {
        return receiverAccountNumber;
    }

    public int getBankSpinnerPos() {
        return bankSpinnerPos;
    }
}
