/*
 * An empty public class with only the implicit default constructor.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model;

public class CashlessMerchantResponse {
}
