package com.mitavel.mdabali.Activities.ETeller.Model;

public class GetTokenResponse {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
