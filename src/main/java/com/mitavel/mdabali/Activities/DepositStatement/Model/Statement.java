/*
 * One row of a deposit statement, set once through the constructor and afterwards only read
 * through getters, since no field is reassigned.
 */
package com.mitavel.mdabali.Activities.DepositStatement.Model;

import java.io.Serializable;

public class Statement implements Serializable {
    private String Sn;

    private String ValueDate;

    private String Desc;

    /**
     * Amount is a number while Balance is kept as text, so code that shows or compares both has to
     * handle the two types differently.
     */
    private double Amount;

    private String DrCr;

    private String Balance;

    private String BalDrCr;

    public Statement(String sn, String valueDate, String desc, double amount, String drCr, String balance, String balDrCr) {
        Sn = sn;
        ValueDate = valueDate;
        Desc = desc;
        Amount = amount;
        DrCr = drCr;
        Balance = balance;
        BalDrCr = balDrCr;
    }

    public String getSn() {
        return Sn;
    }

    public String getValueDate() {
        return ValueDate;
    }

    public String getDesc() {
        return Desc;
    }

    public double getAmount() {
        return Amount;
    }

    public String getDrCr() {
        return DrCr;
    }

    public String getBalance() {
        return Balance;
    }

    public String getBalDrCr() {
        return BalDrCr;
    }
}
