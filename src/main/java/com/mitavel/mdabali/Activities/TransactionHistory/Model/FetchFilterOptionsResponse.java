/*
 * Declares an empty public class that carries no state.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.Model;

public class FetchFilterOptionsResponse {
}
