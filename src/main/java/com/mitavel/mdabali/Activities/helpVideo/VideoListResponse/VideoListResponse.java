/*
 * Holds the help-video list reply: a status string, a message, and the list of VideoListDataItem
 * entries.
 */
package com.mitavel.mdabali.Activities.helpVideo.VideoListResponse;

import java.util.List;

public class VideoListResponse {
    private String status;
    private String message;
    private List<VideoListDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoListDataItem> getData() {
        return data;
    }
}
