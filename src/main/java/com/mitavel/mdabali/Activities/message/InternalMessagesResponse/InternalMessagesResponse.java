/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.mitavel.mdabali.Activities.message.InternalMessagesResponse;

public class InternalMessagesResponse {
}
