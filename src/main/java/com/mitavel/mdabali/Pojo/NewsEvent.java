/*
 * Holds a title and content string. Because it implements Serializable, an instance can be written
 * whole to an object stream.
 */
package com.mitavel.mdabali.Pojo;

import java.io.Serializable;

public class NewsEvent implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
