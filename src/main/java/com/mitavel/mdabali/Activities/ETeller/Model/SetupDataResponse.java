/*
 * Read-only holder of a single string field, data, with no setter.
 */
package com.mitavel.mdabali.Activities.ETeller.Model;

public class SetupDataResponse {
    private String data;

    public String getData() {
        return data;
    }
}
