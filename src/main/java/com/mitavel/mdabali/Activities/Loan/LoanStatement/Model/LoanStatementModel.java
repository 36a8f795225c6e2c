/*
 * Model type with no fields or methods of its own.
 */
package com.mitavel.mdabali.Activities.Loan.LoanStatement.Model;

public class LoanStatementModel {
}
