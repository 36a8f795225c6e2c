/*
 * Reply listing schools: a boolean status, a message and the DataItem list that the school adapter
 * shows.
 */
package com.mitavel.mdabali.Activities.SchoolPayment.Model;

import java.util.List;

public class SchoolListResponse {
    private boolean status;
    private String message;
    private List<DataItem> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataItem> getData() {
        return data;
    }
}
