/*
 * Status, message and the list of history rows. The history screen shows the list only when the
 * status is "success" and the list is non-null and non-empty.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse;

import java.util.List;

public class RemitHistoryResponse {
    private String status;
    private String message;
    private List<RemitHistoryDataItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<RemitHistoryDataItem> getData() {
        return data;
    }
}
