/*
 * Reply of the school payment call: a boolean status, a message and a Data payload, exposed
 * through getters only.
 */
package com.mitavel.mdabali.Activities.School.Model.Response;

public class SchoolPayResponse {
    private boolean status;
    private String message;
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
