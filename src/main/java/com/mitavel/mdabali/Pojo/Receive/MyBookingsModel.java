package com.mitavel.mdabali.Pojo.Receive;

import java.util.List;

public class MyBookingsModel {
    private String status;
    private String message;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
    }
}
