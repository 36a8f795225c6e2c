package com.mitavel.mdabali.Activities.AgentModule.Model.AgentSettlementRequestsResponse;

public class AgentSettlementRequestsResponse {
}
