package com.mitavel.mdabali.Activities.MobileBanking;

/**
 * Reply of the mobile banking, fund transfer and cashless payment calls. On success data is the
 * text shown to the user (a balance, a mini statement or a confirmation).
 */
public class MobileBankingResponse {
    private String status;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
