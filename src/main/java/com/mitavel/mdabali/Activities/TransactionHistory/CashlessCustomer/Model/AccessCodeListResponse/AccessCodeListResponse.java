/*
 * Declares an empty public class with no members of its own.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse;

public class AccessCodeListResponse {
}
