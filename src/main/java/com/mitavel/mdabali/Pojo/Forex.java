package com.mitavel.mdabali.Pojo;

/** One currency's exchange rate for the day: per "unit" of the currency, in rupees. */
public class Forex {
    private String currency;
    private String unit;
    private String buying;
    private String selling;

    public String getCurrency() {
        return currency;
    }

    public String getUnit() {
        return unit;
    }

    public String getBuying() {
        return buying;
    }

    public String getSelling() {
        return selling;
    }
}
