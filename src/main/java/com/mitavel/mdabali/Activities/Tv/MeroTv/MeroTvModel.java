package com.mitavel.mdabali.Activities.Tv.MeroTv;

public class MeroTvModel {

    /**
     * One Mero TV user entry.
     */
    public static class Data {
    }
}
