package com.mitavel.mdabali.Activities.EsewaRemit.Model.TransactionUnlockResponse;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class TransactionUnlockResponse {
}
