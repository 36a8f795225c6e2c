package com.mitavel.mdabali.Pojo.Receive;

public class News_Events_Model {

    public static class Data {
    }
}
