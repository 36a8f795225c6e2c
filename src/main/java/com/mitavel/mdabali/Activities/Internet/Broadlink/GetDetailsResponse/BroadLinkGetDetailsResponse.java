/*
 * Response type with no fields or methods of its own.
 */
package com.mitavel.mdabali.Activities.Internet.Broadlink.GetDetailsResponse;

public class BroadLinkGetDetailsResponse {
}
