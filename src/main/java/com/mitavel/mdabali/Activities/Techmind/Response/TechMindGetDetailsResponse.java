/*
 * Reply of a TechMind details call, holding only a string status.
 */
package com.mitavel.mdabali.Activities.Techmind.Response;

public class TechMindGetDetailsResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
