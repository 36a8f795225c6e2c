package com.mitavel.mdabali.Activities.LoginMessage;

import java.util.ArrayList;

public class LoginMessageResponse {
    private String status;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One login message, listed by NewFeatureAdapter.
     */
    public static class Data {
    }
}
