/*
 * Declares an empty public class holding no data.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.MerchantDataResponse;

public class MerchantDataResponse {
}
