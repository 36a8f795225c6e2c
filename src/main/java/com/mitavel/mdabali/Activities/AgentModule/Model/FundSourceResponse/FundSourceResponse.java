package com.mitavel.mdabali.Activities.AgentModule.Model.FundSourceResponse;

public class FundSourceResponse {
}
