/*
 * Response type with no fields or methods of its own.
 */
package com.mitavel.mdabali.Activities.Internet.wlink.wlinkPaymentResponse;

public class WLinkPaymentResponse {
}
