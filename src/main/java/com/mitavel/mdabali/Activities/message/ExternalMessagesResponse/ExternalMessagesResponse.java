/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.mitavel.mdabali.Activities.message.ExternalMessagesResponse;

public class ExternalMessagesResponse {
}
