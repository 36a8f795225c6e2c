package com.mitavel.mdabali.Pojo.Receive;

import com.mitavel.mdabali.Pojo.NewsEvent;

import java.util.List;

public class News_Events_Model {
    private String status;
    private String message;
    private List<NewsEvent> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewsEvent> getData() {
        return data;
    }

    /** A news item under the name the dashboard gives it. */
    public static class Data extends NewsEvent {
    }
}
