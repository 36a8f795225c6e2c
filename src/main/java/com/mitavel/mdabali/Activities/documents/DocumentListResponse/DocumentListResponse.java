/*
 * Reply of the document list call: a string status, a message and the document items that the list
 * screen shows.
 */
package com.mitavel.mdabali.Activities.documents.DocumentListResponse;

import java.util.List;

public class DocumentListResponse {
    private String status;
    private String message;
    private List<DocumentListDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DocumentListDataItem> getData() {
        return data;
    }
}
