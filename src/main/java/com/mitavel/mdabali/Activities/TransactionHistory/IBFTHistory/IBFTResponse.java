/*
 * An empty public class with no fields, getters or setters.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

public class IBFTResponse {
}
