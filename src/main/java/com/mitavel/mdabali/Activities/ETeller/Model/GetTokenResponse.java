/*
 * Holds one access token. Both getters return the same field.
 */
package com.mitavel.mdabali.Activities.ETeller.Model;

public class GetTokenResponse {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getAccessToken() {
        return access_token;
    }
}
