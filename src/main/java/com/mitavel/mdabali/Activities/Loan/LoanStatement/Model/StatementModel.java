package com.mitavel.mdabali.Activities.Loan.LoanStatement.Model;

/**
 * One loan statement row. The amount stays the string received; the adapter parses it.
 */
public class StatementModel {
    private String valueDate;
    private String drCr;
    private String amount;
    private String tranType;
    private String desc;

    public String getValueDate() {
        return valueDate;
    }

    public String getDrCr() {
        return drCr;
    }

    public String getAmount() {
        return amount;
    }

    public String getTranType() {
        return tranType;
    }

    public String getDesc() {
        return desc;
    }
}
