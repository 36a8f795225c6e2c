package com.mitavel.mdabali.Activities.helpVideo.VideoListResponse;

/**
 * One help video. videoUrl is a full YouTube watch address; the player takes the id after its
 * first 32 characters.
 */
public class VideoListDataItem {
    private String videoUrl;
    private String videoLength;
    private String videoTitle;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getVideoTitle() {
        return videoTitle;
    }
}
