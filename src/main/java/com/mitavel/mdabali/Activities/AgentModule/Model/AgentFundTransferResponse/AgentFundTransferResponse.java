/*
 * A response type with no fields or methods to read.
 */
package com.mitavel.mdabali.Activities.AgentModule.Model.AgentFundTransferResponse;

public class AgentFundTransferResponse {
}
