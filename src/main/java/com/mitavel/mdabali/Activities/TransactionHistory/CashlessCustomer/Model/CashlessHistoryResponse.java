/*
 * An empty public class; it defines no fields or methods.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model;

public class CashlessHistoryResponse {
}
