package com.mitavel.mdabali.Pojo;

public class MessageAndStatus {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
