/*
 * Declares an empty public class with no fields, accessors or behaviour of its own.
 */
package com.mitavel.mdabali.Activities.MerchantSchoolActivity.Model;

public class MerchantSchoolPaymentResponse {
}
