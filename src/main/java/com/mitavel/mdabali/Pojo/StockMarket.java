package com.mitavel.mdabali.Pojo;

/** One listed company's share price: last traded price and its change on the day. */
public class StockMarket {
    private String company;
    private String ltp;
    private String change;

    public String getCompany() {
        return company;
    }

    public String getLtp() {
        return ltp;
    }

    public String getChange() {
        return change;
    }
}
