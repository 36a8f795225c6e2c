/*
 * Declares an empty public class with no fields or methods.
 */
package com.mitavel.mdabali.Activities.Tv.ClearTV;

public class ClearTVPaymentResponse {
}
