/*
 * One bank entry with code and name; toString yields only the name, which is what adapters
 * display.
 */
package com.mitavel.mdabali.Activities.BankFundTransfer.Response;

public class DataItem {
    private String BANKCODE;
    private String BANKNAME;

    public String getBANKCODE() {
        return BANKCODE;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    @Override
    public String toString() {
        return BANKNAME;
    }
}
