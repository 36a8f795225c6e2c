/*
 * A response type with no fields or methods to read.
 */
package com.mitavel.mdabali.Activities.AgentModule.Model.AgentResponse;

public class AgentResponse {
}
