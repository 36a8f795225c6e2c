/*
 * An empty public class that defines no members.
 */
package com.mitavel.mdabali.Activities.Tv.MaxTV.MaxTvPaymentResponse;

public class MaxTvPaymentResponse {
}
