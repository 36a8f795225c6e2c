/*
 * Response type with no fields or methods of its own.
 */
package com.mitavel.mdabali.Activities.LoanPayment.GoodBalanceResponse;

public class GoodBalanceResponse {
}
