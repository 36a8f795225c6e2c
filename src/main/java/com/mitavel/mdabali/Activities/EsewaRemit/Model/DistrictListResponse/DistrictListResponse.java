/*
 * Holds a status, a message and a plain list of district names. The receive screen uses the list
 * only when the status equals "success".
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse;

import java.util.List;

public class DistrictListResponse {
    private String status;
    private String message;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
