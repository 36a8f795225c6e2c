package com.mitavel.mdabali.Activities.AgentModule.Model.AgentSettlementResponse;

public class AgentSettlementResponse {
}
