/*
 * Response type with no fields or methods of its own.
 */
package com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse;

public class DepositScheduleResponse {
}
