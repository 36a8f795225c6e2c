/*
 * Response type with no fields or methods of its own.
 */
package com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse;

public class LoanScheduleResponse {
}
