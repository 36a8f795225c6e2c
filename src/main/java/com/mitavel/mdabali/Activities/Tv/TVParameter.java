package com.mitavel.mdabali.Activities.Tv;

/**
 * A TV payment kept for reuse: beneficiary number, amount and TV type. It is stored in the local
 * database and as JSON in the preferences.
 */
public class TVParameter {
    private String beneficaryNumber;
    private String amount;
    private String type;

    public TVParameter() {
    }

    public TVParameter(String beneficaryNumber, String amount, String type) {
        this.beneficaryNumber = beneficaryNumber;
        this.amount = amount;
        this.type = type;
    }

    public String getBeneficaryNumber() {
        return beneficaryNumber;
    }

    public void setBeneficaryNumber(String beneficaryNumber) {
        this.beneficaryNumber = beneficaryNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
