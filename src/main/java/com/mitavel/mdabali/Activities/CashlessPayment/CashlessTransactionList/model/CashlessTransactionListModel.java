/*
 * Empty model class with no fields, methods or state of its own.
 */
package com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionList.model;

public class CashlessTransactionListModel {
}
