/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.details;

public class TransactionDetailsResponse {
}
