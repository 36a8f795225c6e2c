/*
 * Holds one preset amount as a string, shown as-is by the amount list.
 */
package com.mitavel.mdabali.Activities.Amount;

public class AmountModel {
    private String amount;

    public AmountModel(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
}
