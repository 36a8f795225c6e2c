package com.mitavel.mdabali.Activities.AgentModule.Model.AgentFundSettlementResponse;

public class AgentFundSettlementResponse {
}
