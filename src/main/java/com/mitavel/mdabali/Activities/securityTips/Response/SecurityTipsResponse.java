/*
 * Holds a security-tips reply: a status string, a message string and a list of
 * SecurityTipsDataItem entries, read through getters only.
 */
package com.mitavel.mdabali.Activities.securityTips.Response;

import java.util.List;

public class SecurityTipsResponse {
    private String status;
    private String message;
    private List<SecurityTipsDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SecurityTipsDataItem> getData() {
        return data;
    }
}
